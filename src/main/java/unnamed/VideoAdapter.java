/*
 * Shows either downloaded video files or mixed home-list rows in one RecyclerView, with an
 * optional footer row after the data. getItemCount and getItemViewType use the items list and
 * footerShown to decide whether a position is data or the footer. onCreateViewHolder inflates one
 * layout per view type and wires its buttons once, and onBindViewHolder fills the row from its
 * item. Paging callers drive the footer with showFooter, hideFooter and resetFooter, each of which
 * sets the state and redraws the list; the footer's retry tap calls the base class's
 * loadMoreListener.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elveren.whatsapp.status.video.R;
import com.facebook.ads.NativeAdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video and quote lists. With files (the downloads tab) every row is a video file. With
 * ListItems (the home lists) the row follows the item's type: 3 a video, 5 and 6 a quote, 9 a
 * promoted app, 4 and 10 a spacer; a footer row after the items shows loading, a failed load
 * (tap to retry) or the end of the list.
 */
public class VideoAdapter extends BaseRecyclerAdapter<Object, RecyclerViewHolder> {
    /**
     * 100 lies outside the row types 3 to 10, so the footer never shares a view type with a data
     * row. The three footer states are what bindFooter switches on.
     */
    private static final int TYPE_FOOTER = 100;
    private static final int FOOTER_LOADING = 0, FOOTER_FAILED = 1, FOOTER_END = 2;

    public boolean adLoaded;
    /**
     * Height in pixels applied to the image frame of file, video and quote rows.
     */
    private int imageHeight;
    private boolean footerShown;
    private int footerState;
    /**
     * When set, hideFooter keeps the footer in its end state showing this text instead of removing
     * it.
     */
    private String footerMessage;
    private int padding;

    /**
     * Each file becomes one row of view type 3. The list is copied into a new ArrayList, so later
     * changes to the caller's list do not reach the adapter.
     */
    public VideoAdapter(AppActivity activity, List<File> files, int videoViewHeight) {
        super(R.layout.item_video, new ArrayList<Object>(files));
        this.activity = activity;
        this.imageHeight = videoViewHeight;
    }

    public VideoAdapter(AppActivity activity, List<ListItem> items, int contentType, int scaledHeight, NativeAdsManager adsManager) {
        super(R.layout.item_video, new ArrayList<Object>(items));
        this.activity = activity;
        this.imageHeight = scaledHeight;
    }

    /**
     * The footer row follows the items and is counted only when there are items.
     */
    @Override
    public int getItemCount() {
        // For example, 20 items with the footer shown give 21 rows. With no items the count is 0,
        // so an empty list never shows a lone footer.
        return items.size() + (footerShown && !items.isEmpty() ? 1 : 0);
    }

    public void addItems(List<?> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position items.size() can reach here, since getItemCount adds at most one footer
        // row.
        if (position >= items.size()) {
            return TYPE_FOOTER;
        }
        Object item = items.get(position);
        // Files from the downloads tab carry no type of their own and are shown as type 3 videos.
        return item instanceof ListItem ? ((ListItem) item).getType() : 3;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder;
        // Types 4, 10 and any other unlisted type fall through to default and get the spacer
        // layout.
        switch (viewType) {
            case 3:
                holder = inflateHolder(parent, R.layout.item_video);
                break;
            case 5:
            case 6:
                holder = inflateHolder(parent, R.layout.item_quotes_list);
                setupQuoteRow(holder);
                break;
            case 9:
                holder = inflateHolder(parent, R.layout.item_custom_ad);
                ((ContentAdBinding) DataBindingUtil.getBinding(holder.itemView)).callToAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.performItemClick(v);
                    }
                });
                break;
            case TYPE_FOOTER:
                holder = inflateHolder(parent, R.layout.item_load_more);
                ((LoadMoreBinding) DataBindingUtil.getBinding(holder.itemView)).loadMoreFailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the page that failed.
                        setFooter(true, FOOTER_LOADING);
                        // The owner must set loadMoreListener before a failed footer can be
                        // tapped.
                        loadMoreListener.onLoadMore();
                    }
                });
                // Footer and spacer rows return here and so never receive the horizontal row
                // padding.
                return holder;
            default:
                holder = inflateHolder(parent, R.layout.item_spacer);
                return holder;
        }
        // Padding is applied when the holder is created, so setPadding must run before the rows
        // are built; holders made earlier keep their old padding. The layout's top and bottom
        // padding are left as they are.
        if (padding > 0) {
            holder.itemView.setPadding(padding, holder.itemView.getPaddingTop(), padding, holder.itemView.getPaddingBottom());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The footer has no item behind it, so it must be caught before getItem, which would read
        // past the end of the list.
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindFooter((LoadMoreBinding) DataBindingUtil.getBinding(holder.itemView));
        } else {
            bindStatusItem(holder, getItem(position), position);
        }
    }

    @Override
    protected void bindStatusItem(RecyclerViewHolder holder, Object item, int position) {
        if (item instanceof File) {
            CardItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.description.setText(((File) item).getName());
            binding.flayout.getLayoutParams().height = imageHeight;
            Glide.with(activity).load(item).placeholder(R.drawable.ic_place_holder).centerCrop().into(binding.image);
            return;
        }
        ListItem listItem = (ListItem) item;
        switch (listItem.getType()) {
            case 3:
                DownloadItem video = (DownloadItem) listItem.getData();
                CardItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.description.setText(video.getTitle());
                binding.flayout.getLayoutParams().height = imageHeight;
                // The full address joins the base url, the folder and the file name; an empty base
                // url with folder "x/" and name "a.jpg" gives "x/a.jpg".
                Glide.with(activity).load(video.getImage().getBaseUrl() + video.getImage().getPath())
                        .placeholder(R.drawable.ic_place_holder).centerCrop().into(binding.image);
                break;
            case 5:
            case 6:
                bindQuote((QuoteBinding) DataBindingUtil.getBinding(holder.itemView), (QuoteItem) listItem.getData());
                break;
            case 9:
                // getContent casts the row's data to AdItem, so a type 9 row must carry one. When
                // the ad has no action text, the button keeps the layout's own text.
                AdItem ad = listItem.getContent();
                ContentAdBinding adBinding = DataBindingUtil.getBinding(holder.itemView);
                adBinding.headline.setText(ad.getTitle());
                adBinding.body.setText(ad.getBody());
                adBinding.advertiser.setText(ad.getPackage());
                if (ad.getAction() != null) {
                    adBinding.callToAction.setText(ad.getAction());
                }
                Glide.with(activity).load(ad.getIcon()).placeholder(R.drawable.ic_place_holder).into(adBinding.logo);
                Glide.with(activity).load(ad.getImage()).into(adBinding.image);
                break;
        }
    }

    /**
     * Copy, save and share act on the quote of the row as QuotesActivity does. A tap on the card
     * loads another background of the quote's category.
     */
    private void setupQuoteRow(final RecyclerViewHolder holder) {
        // Each listener reads the quote through quoteAt at click time, so a recycled holder acts
        // on the quote currently bound to it.
        final QuoteBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("quote", decode(quoteAt(holder).getText())));
                Toast.makeText(activity, R.string.list_quote_copied, Toast.LENGTH_SHORT).show();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name embeds the current time twice, in milliseconds and then in
                // seconds, so successive saves get different names.
                ShareHelper.saveQuoteImage(activity, binding.quotesLayout, "Quote" + System.currentTimeMillis() + "_14" + System.currentTimeMillis() / 1000 + ".jpg", false);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.app.shareHelper.shareScreenshot(activity, binding.quotesLayout);
            }
        });
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The random query character usually makes each tap's URL differ from the last, so
                // Glide, which caches by URL, does not hand back the earlier image.
                loadQuoteImage(binding, activity.getPreferences().getImageBaseUrl() + quoteAt(holder).getCategory() + "?" + ShareHelper.randomChar());
            }
        });
    }

    private QuoteItem quoteAt(RecyclerViewHolder holder) {
        // The cast holds only for quote rows (types 5 and 6), which are the only rows whose
        // listeners call this.
        return (QuoteItem) ((ListItem) getItem(holder.getAdapterPosition())).getData();
    }

    private void bindQuote(QuoteBinding binding, QuoteItem quote) {
        // Adds 5 dp of line spacing, converted to pixels for this screen, with a multiplier of 1.
        binding.container.getLayoutParams().height = imageHeight;
        binding.quoteTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics()), 1);
        binding.quoteTextView.setText(Html.fromHtml("\"" + decode(quote.getText()) + "\""));
        String imageUrl = quote.getImgurl();
        // A missing or empty imgurl falls back to the category image under the configured image
        // base url, the same address a card tap builds.
        if (imageUrl == null || imageUrl.length() < 1) {
            imageUrl = activity.getPreferences().getImageBaseUrl() + quote.getCategory() + "?" + ShareHelper.randomChar();
        }
        loadQuoteImage(binding, imageUrl);
    }

    private void loadQuoteImage(QuoteBinding binding, String url) {
        Glide.with(activity)
                .load(url)
                .transform(new RoundedCornersTransform((int) binding.cardView.getRadius(), 0, RoundedCornersTransform.CornerType.ALL))
                .placeholder(R.drawable.ic_place_holder)
                .into(binding.imageView);
    }

    /**
     * The text as sent when it cannot be decoded.
     */
    private String decode(String text) {
        // For example, a malformed percent sequence such as "%G1" makes URLDecoder throw
        // IllegalArgumentException, and the undecoded text is returned.
        try {
            return TextDecoder.decode(text);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    private void bindFooter(LoadMoreBinding binding) {
        // Each footer state makes exactly one of the three views visible.
        binding.loadMoreLoadingView.setVisibility(footerState == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        binding.loadMoreFailView.setVisibility(footerState == FOOTER_FAILED ? View.VISIBLE : View.GONE);
        binding.loadMoreEndView.setVisibility(footerState == FOOTER_END ? View.VISIBLE : View.GONE);
        // A null message leaves the layout's own end text in place.
        if (footerMessage != null) {
            binding.loadMoreEnd.setText(footerMessage);
        }
    }

    private void setFooter(boolean shown, int state) {
        footerShown = shown;
        footerState = state;
        // The whole list is redrawn rather than a single item because the footer row may appear or
        // disappear, which changes getItemCount.
        notifyDataSetChanged();
    }

    /**
     * A footer that shows the next page loading.
     */
    public void showFooter() {
        setFooter(true, FOOTER_LOADING);
    }

    /**
     * The last page is shown: the footer goes, or shows the message of showFooterMessage.
     */
    public void hideFooter() {
        // Without a message, footerShown becomes false and getItemCount drops by one. With a
        // message, the footer stays and shows it in the end state.
        setFooter(footerMessage != null, FOOTER_END);
    }

    /**
     * A page failed to load: a shown footer offers to retry.
     */
    public void resetFooter() {
        // A footer that was hidden stays hidden on failure, so no retry row appears unless a
        // loading footer was showing.
        if (footerShown) {
            setFooter(true, FOOTER_FAILED);
        }
    }

    public void showFooterMessage(String message) {
        // The message is only stored here. It takes effect at the next hideFooter and the next
        // bind of the footer.
        this.footerMessage = message;
    }

    /**
     * Horizontal padding of the rows, in dp.
     */
    public void setPadding(int dp) {
        // For example, 8 dp on a screen of density 2.0 gives 16 pixels. The cast truncates any
        // fraction.
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
