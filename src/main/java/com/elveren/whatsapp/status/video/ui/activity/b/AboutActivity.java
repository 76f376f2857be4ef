/*
 * Shows the About screen: a toolbar titled About and a generated page with the app icon, version
 * text and a Connect with us group of Facebook, YouTube, Play Store and Instagram entries.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elveren.whatsapp.status.video.R;

import unnamed.AboutPageBuilder;
import unnamed.AppActivity;
import unnamed.SimpleToolbarBinding;

public class AboutActivity extends AppActivity {

    SimpleToolbarBinding  binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.toolbar.setTitle("About");
        setupToolbar(binding.toolbar);

        View aboutPage = new AboutPageBuilder(this)
                .setRightToLeft(false)
                .setImage(R.drawable.ic_launcher)
                .setDescription("Ver. 1.0.16.8")
                .addGroup("Connect with us")
                .addFacebook("1234567890123456", "Example-Page-1234567890123456")
                .addYoutube("UCxxxxxxxxxxxxxxxxxxxxxx")
                .addPlayStore("com.elveren.whatsapp.status.video")
                .addInstagram("example.account")
                .create();
        // The built page is only a View, and it appears only after it is added to the container
        // from the activity_about layout.
        binding.container.addView(aboutPage);

    }
}
