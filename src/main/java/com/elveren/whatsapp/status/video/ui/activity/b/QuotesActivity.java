/*
 * Shows one quote passed in as a JSON string extra, with its decoded text over an image, copy,
 * save, share and image-refresh actions, and a native ad below it. onCreate parses the extra into
 * the quote fields. It then posts two tasks: one sizes the quote card and calls populateQuote, the
 * other sizes and hides the ad container before loadNativeAd. populateQuote and a card tap both
 * take their image from getImageUrl, which gives out the JSON image URL once and category-based
 * URLs after that. onClick routes the buttons by view id and reports each action through
 * trackEvent.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.ads.NativeAd;
import com.elveren.whatsapp.status.video.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppActivity;
import unnamed.EventBuilder;
import unnamed.FacebookNativeAdListener;
import unnamed.QuotesListBinding;
import unnamed.ReportUtil;
import unnamed.RoundedCornersTransform;
import unnamed.ShareHelper;
import unnamed.TextDecoder;

public class QuotesActivity extends AppActivity implements View.OnClickListener {
    QuotesListBinding binding;
    /**
     * Filled from the "text", "category" and "imgurl" keys of the extra. quoteText holds the
     * decoded text if TextDecoder succeeds, otherwise the raw value.
     */
    String quoteText,category,imageUrl;
    JSONObject quoteData;
    private AppConfig config;
    /**
     * True until getImageUrl has returned imageUrl once; after that every image comes from the
     * config base URL.
     */
    boolean useImageUrl = true;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotes);


        // Default title, which stays in place only if parsing fails before the JSON "title" is
        // read.
        String title = getString(R.string.quotes);
        try {
            String data = getIntent().getStringExtra("data");
            // A null or empty extra closes the activity before any layout work is scheduled.
            if (data == null || data.length() <1){
                finish();
                return;
            }
            quoteData = new JSONObject(data);
            // getString throws if "text", "imgurl" or "category" is missing, which sends control
            // to the outer catch. "title" is read with optString, so a missing title falls back to
            // the string resource below.
            quoteText = quoteData.getString("text");
            try {
                // A decode failure is only printed, and the undecoded text stays in quoteText.
                quoteText = TextDecoder.decode(quoteText);
            }catch (Exception e){
                e.printStackTrace();
            }
            imageUrl = quoteData.getString("imgurl");
            category = quoteData.getString("category");

            title = quoteData.optString("title");
            if (title == null || title.length()<1){
                title =getString(R.string.quotes);
            }


        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
            finish();

        }

        setToolbarTitle(binding.toolbar,title);

        // View.post runs the sizing after the view is attached, so its layout params exist. The
        // card height comes from shareHelper.calculateImageWidth with 480 and 380, and the quote
        // is filled in only after that.
        binding.itemQuotesList.container.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams= binding.itemQuotesList.container.getLayoutParams();
                layoutParams.height = activity.app.shareHelper.calculateImageWidth(activity,480,380);
                populateQuote();
            }
        });

        try {


            binding.itemNativeAd.adContainer.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = binding.itemNativeAd.adContainer.getLayoutParams();
                    lp.height = activity.app.shareHelper.calculateImageWidth(activity,480,350);
                    // INVISIBLE keeps the container's space while the ad loads. onAdLoaded makes
                    // it visible only after all the ad views are bound.
                    binding.itemNativeAd.adContainer.setVisibility(View.INVISIBLE);
                    loadNativeAd();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
        }




    }

    private void populateQuote() {
        // The config is parsed once from activity.configJson with Gson and then reused, because
        // getImageUrl needs its image base URL.
        if (config == null)
            config = activity.app.gson.fromJson(activity.configJson, AppConfig.class);
        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.itemQuotesList.cardView.setOnClickListener(this);
        binding.itemQuotesList.saveButton.setOnClickListener(this);
        binding.itemQuotesList.copyButton.setOnClickListener(this);
        binding.itemQuotesList.shareButton.setOnClickListener(this);

        // Adds 5dp of extra line spacing, converted to pixels for the current display, with a
        // multiplier of 1.
        binding.itemQuotesList.quoteTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 1);
        // The text is wrapped in double quotes and parsed as HTML, so markup in the decoded quote
        // is rendered rather than shown as plain characters.
        binding.itemQuotesList.quoteTextView.setText(Html.fromHtml("\""+quoteText+"\""));
        // The corner radius is taken from the card so the image follows its rounded shape. The
        // placeholder shows until the load finishes, and the cross-fade lasts 200 ms.
        Glide
                .with(activity)
                .load(getImageUrl())
                .transform(new RoundedCornersTransform((int) binding.itemQuotesList.cardView.getRadius(), 0, RoundedCornersTransform.CornerType.ALL))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .placeholder(R.drawable.ic_place_holder)
                .centerCrop()
                .into(binding.itemQuotesList.imageView);

    }

    /**
     * Returns the JSON image URL on the first call only, and only if it is non-empty. Otherwise,
     * and on every later call, it joins the config base URL, the category, "?" and
     * ShareHelper.randomChar. For a category of "love" the result is the base URL followed by
     * "love?" and that character.
     */
    public String getImageUrl() {
        if (useImageUrl && imageUrl != null && imageUrl.length() > 0){
            useImageUrl =false;
            return imageUrl;
        }

        return config.getImageBaseUrl()+category+"?"+ShareHelper.randomChar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyQ:
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the decoded text without the quotation marks that were added for
                    // display.
                    ClipData clipData = ClipData.newPlainText("quote", quoteText);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(activity, "Quote Copied!!", Toast.LENGTH_SHORT).show();
                    trackEvent("Quotes Action","Copy");
                }catch (Exception e){
                    e.printStackTrace();
                    ReportUtil.logException(e);
                }

                break;
            case R.id.saveQ:

                trackEvent("Quotes Action","Save");
                // The view to capture is found by id rlsQ inside the button's grandparent
                // FrameLayout. The file name joins "Quote", the time in milliseconds, "_14" and
                // the time in seconds, so at 5000 ms it reads "Quote5000_145.jpg".
                ShareHelper.saveQuoteImage(activity, (((FrameLayout) view.getParent().getParent()).findViewById(R.id.rlsQ)),"Quote"+System.currentTimeMillis()+"_14"+System.currentTimeMillis()/1000+".jpg",false );

                break;
            case R.id.shareQ:

                activity.app.shareHelper.shareScreenshot(this.activity, (((FrameLayout) view.getParent().getParent()).findViewById(R.id.rlsQ)));
                trackEvent("Quotes Action","Share");

                break;

            case R.id.cardview:

                // Tapping the card loads a new image. populateQuote has already made the first
                // getImageUrl call, so this always uses the category URL.
                Glide
                        .with(activity)
                        .load(getImageUrl())
                        .transform(new RoundedCornersTransform((int) binding.itemQuotesList.cardView.getRadius(), 0, RoundedCornersTransform.CornerType.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .placeholder(R.drawable.ic_place_holder)
                        .centerCrop()
                        .into(binding.itemQuotesList.imageView);
                break;

        }

    }

    /**
     * Sends an event named by title, with one attribute keyed by the R.string.type text that holds
     * the action value.
     */
    private void trackEvent(String title,String value) {
        ReportUtil.sendBuilder(
                new EventBuilder(title).putAttribute(getString(R.string.type), value)
        );
    }


    private void loadNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        final FacebookNativeAdListener listener = new FacebookNativeAdListener(){
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
                // Clears any views registered for this ad before binding it again.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                try {
                    AdIconView adIconView = findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
                    
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    // Adds a new ad choices view to its container each time the ad loads.
                    com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(QuotesActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(adIconView);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the title, icon and call-to-action views for clicks.
                    nativeAd.registerViewForInteraction(binding.itemNativeAd.adLayout,nativeAdMedia, adIconView, clickableViews);

                    binding.itemNativeAd.adContainer.setVisibility(View.VISIBLE);

                }catch (Exception e){
                    // On any binding error the exception is only logged, and the container stays
                    // invisible.
                    ReportUtil.logException(e);
                }

            }
        };
        
        // The listener is attached before loadAd so the load callback reaches it.
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }
}
