/*
 * Recycler adapter for selectable files. It keeps one Boolean per item in selectedStates, in step
 * with the adapter's data. The constructor and setData fill the list with false, toggleSelected
 * and setAllSelected change it and refresh rows, binding reads it to pick the icon, and
 * getSelectedCount and getSelectedFiles walk it.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elveren.whatsapp.status.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StatusSelectionAdapter extends BaseRecyclerAdapter {

    /**
     * Index i holds the selection of item i. Its size must match the data for binding and
     * getSelectedFiles to stay in range.
     */
    List<Boolean> selectedStates = new ArrayList<>();
    /**
     * Only setAllSelected changes this flag; single toggles leave it alone, so getAllSelected
     * reports the last bulk choice.
     */
    private boolean allSelected;

    @Override
    protected void bindStatusItem(RecyclerViewHolder holder, Object item, int position) {
        // Untyped entry point from the base class; casts the item to File and delegates to the
        // overload below.
        bindStatusItem(holder, (File) item, position);
    }

    @Override
    public RecyclerView.ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Goes through onCreateViewHolder, so these holders also get the click listeners.
        return onCreateViewHolder(parent, viewType);
    }

    public StatusSelectionAdapter(AppActivity activity, List<File> files) {
        super(R.layout.item_status, files);
        this.activity = activity;
        for (int i = 0; i < files.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Registers clicks on both the main row and the check area of each holder.
        holder.addOnClickListener(R.id.llmain);
        holder.addOnClickListener(R.id.rlcheck);
        return holder;
    }

    @Override
    public void setData(Collection collection) {
        super.setData(collection);
        // The old flags are discarded, so any selection is lost when new data arrives.
        selectedStates.clear();
        for (int i = 0; i < collection.size(); i++) {
            selectedStates.add(false);
        }
    }

    protected void bindStatusItem(RecyclerViewHolder holder, File item, final int position) {

        final StatusItemBinding statusItemBinding = DataBindingUtil.getBinding(holder.itemView);

        if (item != null) {
            statusItemBinding.ivCheck.setVisibility(selectedStates.get(position) ? View.GONE : View.VISIBLE);
            statusItemBinding.ivChecked.setVisibility(selectedStates.get(position) ? View.VISIBLE : View.GONE);
            statusItemBinding.ivVideo.setVisibility(activity.isFilteredOut(item) ? View.VISIBLE : View.GONE);
            // Decodes at a 200-pixel override size and shows a placeholder until the image loads.
            Glide.with(activity).load(item).apply(RequestOptions.overrideOf(200)).placeholder(R.drawable.ic_place_holder).centerCrop().into(statusItemBinding.image);
        }


    }

    public void toggleSelected(int listPos) {
        try {
            // An out-of-range index throws; the exception is caught and logged.
            selectedStates.set(listPos, !selectedStates.get(listPos));
            this.notifyItemChanged(listPos);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    public boolean getAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        for (int i = 0; i < selectedStates.size(); i++) {
            selectedStates.set(i, this.allSelected);
        }

        this.notifyDataSetChanged();
    }

    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                count++;
            }
        }
        return count;
    }

    public List<File> getSelectedFiles() {
        List list = new ArrayList<>();
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                // getItem(i) shares its index with selectedStates, so states [true, false, true]
                // return items 0 and 2, in list order.
                list.add(this.getItem(i));
            }
        }
        return list;
    }
}
