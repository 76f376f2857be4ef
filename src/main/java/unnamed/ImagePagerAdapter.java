/*
 * Pager adapter that shows one image file per page. Each file is loaded with Glide, fitted to
 * center, when its page is created, and the page view is removed when the page is destroyed.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    List<File> files = new ArrayList<>();

    LayoutInflater inflater;

    public ImagePagerAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself as the page key, so an identity comparison
        // is enough.
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewItemBinding binding = ImageViewItemBinding.inflate(inflater);
        // A load error is only printed; the page is still added, without an image.
        try {
            Glide.with(context).load(files.get(position)).fitCenter().into(binding.photoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adding the View
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Relies on the inflated binding's root being a FrameLayout, since the page key is cast to
        // that type.
        container.removeView((FrameLayout) object);
    }
}
