/*
 * Collects an about page's parts through chained setters and add calls, then create turns them
 * into views in one pass. Group titles and MenuItem2 entries share one list, so they appear in the
 * order added. The image and description always come first, whatever order they were set in.
 * rightToLeft is read only in create, so it applies to every entry whenever it was set, and each
 * create builds a fresh view tree from the same state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the about page: an image, a description, then groups of entries. Each entry is a
 * MenuItem2 whose intent opens its page when the entry is tapped.
 */
public class AboutPageBuilder {

    private final Context context;
    private boolean rightToLeft;
    private int imageRes;
    private String description;
    /**
     * Holds String group titles and MenuItem2 entries mixed together. create tells them apart by
     * type, treating anything that is not a MenuItem2 as a String.
     */
    private final List<Object> entries = new ArrayList<>();

    public AboutPageBuilder(Context context) {
        this.context = context;
    }

    public AboutPageBuilder setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
        return this;
    }

    public AboutPageBuilder setImage(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public AboutPageBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * A group title is kept as a plain String among the entries, in the order it was added.
     */
    public AboutPageBuilder addGroup(String name) {
        entries.add(name);
        return this;
    }

    /**
     * Opens facebook.com/ followed by pageName with a view intent, handled by whichever app or
     * browser claims that link.
     */
    public AboutPageBuilder addFacebook(String id, String pageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
        return addItem(new MenuItem2().setTitle("Like us on Facebook").setIconRes(R.drawable.ic_facebook).setIntent(intent));
    }

    public AboutPageBuilder addYoutube(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + id));
        return addItem(new MenuItem2().setTitle("Watch us on YouTube").setIconRes(R.drawable.ic_youtube).setIntent(intent));
    }

    public AboutPageBuilder addPlayStore(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        return addItem(new MenuItem2().setTitle("Rate us on the Play Store").setIconRes(R.drawable.ic_rate).setIntent(intent));
    }

    /**
     * Prefers the Instagram app by pinning the intent to its package. When that app is not
     * installed, the intent is rebuilt as a plain web link without the /_u/ path or package, so a
     * browser can take it.
     */
    public AboutPageBuilder addInstagram(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + id));
        intent.setPackage("com.instagram.android");
        if (!AppUtils.isPackageInstalled(context, "com.instagram.android")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + id));
        }
        return addItem(new MenuItem2().setTitle("Follow us on Instagram").setIconRes(R.drawable.ic_instagram).setIntent(intent));
    }

    public AboutPageBuilder addItem(MenuItem2 item) {
        entries.add(item);
        return this;
    }

    public View create() {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(16);
        page.setPadding(padding, padding, padding, padding);

        // Zero means no image was set, so the image view is skipped; a null description is skipped
        // likewise.
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            page.addView(image, new LinearLayout.LayoutParams(dp(96), dp(96)));
        }
        if (description != null) {
            TextView descriptionView = new TextView(context);
            descriptionView.setText(description);
            descriptionView.setGravity(Gravity.CENTER);
            descriptionView.setPadding(0, dp(8), 0, dp(8));
            page.addView(descriptionView);
        }
        // Entries are laid out full width, in insertion order, under the image and description.
        for (Object entry : entries) {
            if (entry instanceof MenuItem2) {
                page.addView(createItemView((MenuItem2) entry), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                TextView group = new TextView(context);
                group.setText((String) entry);
                group.setTypeface(Typeface.DEFAULT_BOLD);
                group.setGravity(rightToLeft ? Gravity.END : Gravity.START);
                group.setPadding(0, dp(16), 0, dp(8));
                page.addView(group, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Wrapped in a ScrollView so a long list of entries can scroll. The caller attaches the
        // returned view.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(page);
        return scrollView;
    }

    private View createItemView(final MenuItem2 item) {
        TextView view = new TextView(context);
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER_VERTICAL | (rightToLeft ? Gravity.END : Gravity.START));
        view.setPadding(0, dp(12), 0, dp(12));
        view.setCompoundDrawablePadding(dp(16));
        // In right-to-left mode the icon goes to the right drawable slot, otherwise to the left
        // one.
        if (item.getIconRes() != null) {
            if (rightToLeft) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIconRes(), 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            }
        }
        // Entries without an intent get no click listener and do nothing when tapped.
        if (item.getIntent() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed start, such as no app handling the link, is logged and the tap does
                    // nothing more.
                    try {
                        context.startActivity(item.getIntent());
                    } catch (Exception e) {
                        ReportUtil.logException(e);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating: at density 2.0, dp(16) is
     * 32, and at 1.5 it is 24.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
