package com.elveren.whatsapp.status.video.ui.activity.b;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.UrlHelper;
import unnamed.WebViewLoadingBinding;

/**
 * Shows the privacy policy in a WebView and passes telephone, mail and web links to other apps.
 */
public class PrivacyPolicyActivity extends AppActivity {

    WebViewLoadingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        setToolbarTitle(binding.toolbar, getString(R.string.privacypolicy));

        try {
            this.binding.webView.getSettings().setJavaScriptEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.binding.webView.setWebViewClient(new PolicyWebViewClient());


        try {
            // The policy address is provided by native code
            String link = UrlHelper.resolve(getpp(), 1);
            // A missing address closes the screen instead of showing an empty page.
            if (link == null || link.isEmpty()) {
                Toast.makeText(app, R.string.video_upload_fail, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            binding.webView.loadUrl(link);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(app, R.string.video_upload_fail, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * A JNI method. The native library that defines it must be loaded before onCreate calls it.
     */
    public native String getpp();

    /**
     * Returning true keeps a link out of the WebView. Other schemes return false and load in
     * place.
     */
    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
                if (url.startsWith("tel:")) {
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mt.getTo()});
                    i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
                    i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
                    i.putExtra(Intent.EXTRA_CC, mt.getCc() == null ? null : new String[]{mt.getCc()});
                    // The rfc822 type makes the chooser offer mail apps.
                    i.setType("message/rfc822");
                    try {
                        startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Web links open in an external browser
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // True even when no browser could be started, so the WebView never loads the
                    // link itself.
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The page stays hidden behind the progress bar until onPageFinished shows it again.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.webView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);

        }
    }
}
