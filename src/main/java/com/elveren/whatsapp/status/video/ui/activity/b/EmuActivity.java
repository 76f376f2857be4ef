/*
 * Shows the activity_emu screen with its toolbar and sends the EDETECT report event every time the
 * activity is created.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.os.Bundle;

import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.ReportUtil;

public class EmuActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emu);
        setupToolbar(findViewById(R.id.toolbar));
        ReportUtil.sendEvent(ReportUtil.ReportEvent.EDETECT);
    }
}
