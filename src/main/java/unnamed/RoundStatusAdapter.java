/*
 * Recycler adapter that shows files in a round status view. It binds each item through the view's
 * existing data binding and loads the file into that view with Glide.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.insta.StatusView;

import java.io.File;
import java.util.List;

public class RoundStatusAdapter extends BaseRecyclerAdapter<File, RecyclerViewHolder> {

    public RoundStatusAdapter(AppActivity activity, List<File> data) {
        super(R.layout.item_status_round, data);
        this.activity = activity;
    }

    @Override
    protected void bindStatusItem(RecyclerViewHolder holder, File file, int index) {
        StatusViewItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // A null file leaves the recycled view unchanged. Otherwise the status is reset to
        // UNCLICKED on every bind, so a reused view does not keep an earlier state.
        if (file!=null){
            binding.ivVideo.setVisibility(activity.isFilteredOut(file) ? View.VISIBLE : View.GONE);
            binding.statusView.setStatus(StatusView.Status.UNCLICKED);
            Glide.with(activity).load(file).into(binding.statusView);
        }
    }
}
