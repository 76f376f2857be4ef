package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseRecyclerAdapter. Clicks on the row, or on a child registered with
 * addOnClickListener, go to the adapter's item click listener with the clicked view.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    BaseRecyclerAdapter adapter;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void addOnClickListener(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performItemClick(v);
            }
        });
    }

    void performItemClick(View v) {
        int position = getAdapterPosition();
        if (adapter != null && adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.itemClickListener.onItemClick(adapter, v, position);
        }
    }
}
