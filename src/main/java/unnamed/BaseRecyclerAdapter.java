package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over one row layout. A row whose layout root carries a "layout/..." tag gets its
 * binding made here, so subclasses read it with DataBindingUtil.getBinding(holder.itemView).
 */
public class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    public AppActivity activity;
    protected int layoutResId;
    protected List<T> items;
    ItemClickListener itemClickListener;
    protected LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;

    public interface ItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View v, int position);
    }

    /**
     * Same call as ItemClickListener, under the name the status grid uses.
     */
    public interface OnItemClickListener extends ItemClickListener {
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.items = new ArrayList<>(data);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces all rows. The collection is copied, so a fixed-size list can be passed.
     */
    public void setData(Collection<? extends T> collection) {
        items = new ArrayList<>(collection);
        notifyDataSetChanged();
    }

    public void setItems(List<? extends T> list) {
        setData(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, layoutResId);
    }

    /**
     * Inflates a row, binds it when its layout has a binding, and lets a tap on the whole row
     * reach the item click listener.
     */
    @SuppressWarnings("unchecked")
    protected VH inflateHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            DataBindingUtil.bind(view);
        }
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.performItemClick(v);
            }
        });
        return (VH) holder;
    }

    /**
     * Builds a holder the same way onCreateViewHolder does.
     */
    public RecyclerView.ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindStatusItem(holder, getItem(position), position);
    }

    protected void bindStatusItem(VH holder, T item, int position) {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * When load-more is enabled and the list is scrolled so that its last row shows, the listener
     * is called once and load-more is disabled until setLoadMoreEnabled(true).
     */
    public void setOnLoadMoreListener(LoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loadMoreEnabled || getItemCount() < 1) {
                    return;
                }
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= getItemCount() - 1) {
                    loadMoreEnabled = false;
                    // Posted, because the adapter may not change inside a scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListener.onLoadMore();
                        }
                    });
                }
            }
        });
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }
}
