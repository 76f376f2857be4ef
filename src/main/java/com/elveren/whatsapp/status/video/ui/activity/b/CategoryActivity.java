/*
 * Shows the videos of one category passed as a Parcelable Datum in the data extra. It titles the
 * toolbar with the category's title, or else its name, and hosts a VideoListFragment2 in the
 * container.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.model.data.category_old.Datum;

import unnamed.AppActivity;
import unnamed.ContainerToolbarBinding;
import unnamed.ReportUtil;
import unnamed.VideoListFragment2;

public class CategoryActivity extends AppActivity {

    Datum category;
    ContainerToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);

        category = getIntent().getParcelableExtra("data");
        // Without a category or a name there is nothing to show, so the activity closes before
        // touching the toolbar.
        if (category == null || category.getName() == null) {
            finish();
            return;
        }

        try {
            if (category.getTitle() != null)
                setToolbarTitle(binding.toolbar, category.getTitle());
            else
                setToolbarTitle(binding.toolbar, category.getName());

            // Type 0 gives the fragment the argument 3, and any other type gives it 6.
            VideoListFragment2 fragment = VideoListFragment2.newInstance(category.getType() == 0 ? 3 : 6);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }catch (Exception exception){
            exception.printStackTrace();
            ReportUtil.logException(exception);
            finish();
        }
    }

    /**
     * Null when the extra was absent.
     */
    public Datum getCategory() {
        return category;
    }

}
