/*
 * Shows a video list under a toolbar titled with the "data" string extra. It hosts a
 * VideoListFragment2, created with argument 4, in the container view, and getData exposes the same
 * string.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.ContainerToolbarBinding;
import unnamed.VideoListFragment2;

public class SearchActivity extends AppActivity {

    ContainerToolbarBinding binding;
    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        // getStringExtra gives null when the extra is absent, and the value is used as it is for
        // the title.
        data = getIntent().getStringExtra("data");
        setToolbarTitle(binding.toolbar,data);

        // A recreated activity keeps the fragment that the system restored.
        if (savedInstanceState == null) {
            VideoListFragment2 videoListFragment =   VideoListFragment2.newInstance(4);
            getSupportFragmentManager().beginTransaction().add(R.id.container,videoListFragment).commit();
        }
    }

    public String getData() {
        return data;
    }
}
