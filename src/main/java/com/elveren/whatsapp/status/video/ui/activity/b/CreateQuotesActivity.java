package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.AppConfig;
import unnamed.EditorLayoutBinding;
import unnamed.RoundedCornersTransform;
import unnamed.ShareHelper;

/**
 * The quote editor: the typed text over a background image of a quote category. Save writes the
 * picture as a JPEG into the Quotes folder and share sends it; both carry the logo view until the
 * watermark is removed. A tap on the background button loads another image.
 */
public class CreateQuotesActivity extends AppActivity implements View.OnClickListener {
    EditorLayoutBinding binding;
    private AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_quotes);
        setToolbarTitle(binding.toolbar, getString(R.string.action_create_quote));
        config = getPreferences();

        binding.saveButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        binding.changeBgLayout.setOnClickListener(this);
        binding.removeWatermark.setOnClickListener(this);
        loadBackground();
    }

    /**
     * A category of the quote backgrounds, picked at random, as QuotesActivity.getImageUrl builds
     * its url.
     */
    public String getImageUrl() {
        String[] categories = getResources().getStringArray(R.array.quote_categories);
        return config.getImageBaseUrl() + categories[app.random.nextInt(categories.length)] + "?" + ShareHelper.randomChar();
    }

    private void loadBackground() {
        Glide
                .with(activity)
                .load(getImageUrl())
                .transform(new RoundedCornersTransform((int) binding.cardview.getRadius(), 0, RoundedCornersTransform.CornerType.ALL))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .placeholder(R.drawable.ic_place_holder)
                .centerCrop()
                .into(binding.image);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveQ:
                // The logo is a view of the captured picture, so the helper adds no second one.
                binding.quotes.setCursorVisible(false);
                ShareHelper.saveQuoteImage(activity, binding.relativeContainer, "Quote" + System.currentTimeMillis() + "_14" + System.currentTimeMillis() / 1000 + ".jpg", false);
                binding.quotes.setCursorVisible(true);
                break;
            case R.id.shareQ:
                binding.quotes.setCursorVisible(false);
                app.shareHelper.shareScreenshot(activity, binding.relativeContainer);
                binding.quotes.setCursorVisible(true);
                break;
            case R.id.changeBg:
                loadBackground();
                break;
            case R.id.removeWatermark:
                binding.logo.setVisibility(View.GONE);
                binding.removeWatermark.setVisibility(View.GONE);
                break;
        }
    }
}
