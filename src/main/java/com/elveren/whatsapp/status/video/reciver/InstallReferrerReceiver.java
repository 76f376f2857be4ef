/*
 * Reports each Play Store install referrer broadcast as an Install event whose Referrer attribute
 * is either the full referrer string or one marker found in it.
 */
package com.elveren.whatsapp.status.video.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ReportUtil;
import unnamed.EventBuilder;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                // A missing referrer extra makes contains throw; the outer catch swallows it and
                // nothing is reported.
                String referrerString = intent.getStringExtra("referrer");
                String utmSource = referrerString;

                // Referrers from Google Play are reported whole, others only by their marker
                if (referrerString.contains("utm_source")) {
                    // A utm_source referrer without google-play is reduced to the word utm_source;
                    // a referrer containing none of the four markers falls through and is sent
                    // whole.
                    if (!referrerString.contains("google-play"))
                        utmSource = "utm_source";
                } else if (referrerString.contains("adjust_reftag"))
                    utmSource = "adjust_reftag";
                else if (referrerString.contains("mat_click_id"))
                    utmSource = "mat_click_id";
                else if (referrerString.contains("adjust_external_click_id"))
                    utmSource = "adjust_external_click_id";

                try {
                    ReportUtil.sendBuilder(new EventBuilder("Install")
                            .putAttribute("Referrer", utmSource));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception exception){

        }
    }
}
