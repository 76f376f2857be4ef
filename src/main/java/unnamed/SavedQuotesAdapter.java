/*
 * Lists saved quote images, one item_saved_quote row per File. Each row's buttons are wired once
 * in onCreateViewHolder and look up their file by the holder's adapter position at click time, so
 * they follow the row after other rows are removed. Set streams the file to WallpaperManager, and
 * share hands it to the app's share helper. Delete removes the file, the list entry and the row,
 * then asks SavedQuotesActivity to refresh.
 */
package unnamed;

import android.app.WallpaperManager;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.ui.activity.b.SavedQuotesActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Saved quote images, each with set (as wallpaper), share and delete actions.
 */
public class SavedQuotesAdapter extends BaseRecyclerAdapter<File, RecyclerViewHolder> {

    public SavedQuotesAdapter(AppActivity activity, List<File> data) {
        super(R.layout.item_saved_quote, data);
        this.activity = activity;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class inflates the row, and the binding is read back from the inflated view, so
        // item_saved_quote must be a data-binding layout.
        final RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        QuoteActionsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper(getItem(holder.getAdapterPosition()));
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.app.shareHelper.shareImage(activity, getItem(holder.getAdapterPosition()));
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. The file is deleted from storage before its
                // entry leaves the list, and notifyItemRemoved redraws only this row. The cast
                // below means the adapter must be used from a SavedQuotesActivity.
                int position = holder.getAdapterPosition();
                getItem(position).delete();
                items.remove(position);
                notifyItemRemoved(position);
                ((SavedQuotesActivity) activity).refresh();
            }
        });
        return holder;
    }

    @Override
    protected void bindStatusItem(RecyclerViewHolder holder, File file, int position) {
        QuoteActionsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Glide.with(activity).load(file).into(binding.image);
    }

    private void setWallpaper(File file) {
        // A failure to open the file or set the wallpaper is printed and reported, and no toast is
        // shown. The inner finally closes the stream even when setStream throws.
        try {
            InputStream in = new FileInputStream(file);
            try {
                WallpaperManager.getInstance(activity).setStream(in);
            } finally {
                in.close();
            }
            Toast.makeText(activity, R.string.list_wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }
}
