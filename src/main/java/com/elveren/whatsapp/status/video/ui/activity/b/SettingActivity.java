/*
 * Shows the settings layout and adds no logic beyond BaseCompatActivity's own setup.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.os.Bundle;

import com.elveren.whatsapp.status.video.R;

import unnamed.BaseCompatActivity;

public class SettingActivity extends BaseCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
