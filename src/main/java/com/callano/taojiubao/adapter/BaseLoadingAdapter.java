package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callano.taojiubao.R;

import java.util.List;

/**
 * RecyclerView adapter with an optional "load more" footer. Subclasses give each row's type,
 * holder and binding through getDisplayType, onCreateDisplayHolder and onBindData.
 *
 * <p>While load-more is on, reaching the end of the list by scrolling (or a list that ends on
 * screen) calls OnLoadMoreListerner.loadMore() once; the next data change or setIsLoadMore call
 * allows the next one. The footer row counts only in this class's getItemCount, over the list
 * given at construction; subclasses that count their own list show no footer but still load
 * more from scrolling.
 */
public abstract class BaseLoadingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer. Subclasses use small types (0, 12, 13), so this cannot collide.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    protected Context context;

    /**
     * The list given at construction. Subclasses that replace their own list leave this one.
     */
    private List<T> mList;

    private boolean isLoadMore;

    /**
     * true from a loadMore() call until the data changes or setIsLoadMore is called.
     */
    private boolean isLoading;

    private OnLoadMoreListerner mLoadMoreListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Also called with 0, 0 after a layout, so a list that ends on screen loads more too.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Skips upward scrolls and works only with a LinearLayoutManager; GridLayoutManager is
            // one. Example: 10 rows plus the footer gives a count of 11, so it fires once position
            // 10 is visible.
            if (dy >= 0 && layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                    >= getItemCount() - 1) {
                loadMore();
            }
        }
    };

    public BaseLoadingAdapter(List<T> list, Context context) {
        this.mList = list;
        this.context = context;
        // Only onChanged, from notifyDataSetChanged, clears isLoading. Range notifications such as
        // notifyItemInserted leave it set until setIsLoadMore is called.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isLoading = false;
            }
        });
    }

    public abstract int getDisplayType(int position);

    public abstract RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType);

    public abstract void onBindData(RecyclerView.ViewHolder holder, int position);

    /**
     * Turns the footer and loading more on or off. It does not redraw: callers refresh their data
     * right after.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        isLoading = false;
    }

    /**
     * Row types always come from getDisplayType (StoreProductAdapter has a header without calling
     * this), so nothing changes here; kept for the callers that declare several types.
     */
    public void setIsMultiType(boolean isMultiType) {
    }

    /**
     * May stay unset: reaching the end then does nothing.
     */
    public void setMoreListerner(OnLoadMoreListerner listener) {
        this.mLoadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataSize() + (isLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Footer detection comes first, so getDisplayType is never asked about the footer
        // position.
        return isFooter(position) ? TYPE_FOOTER : getDisplayType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(createFooterView(parent.getContext()));
        }
        return onCreateDisplayHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is never bound; its view is fixed when it is created.
        if (!(holder instanceof FooterHolder)) {
            onBindData(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener lives only while attached, so an adapter that is swapped out stops loading
        // more.
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    private int dataSize() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The footer is the last row, just after the base list. Both checks matter when a subclass
     * counts its own list.
     */
    private boolean isFooter(int position) {
        return isLoadMore && position == dataSize() && position == getItemCount() - 1;
    }

    /**
     * Nothing is asked for while the list is empty: the first page is the caller's own request.
     */
    private void loadMore() {
        if (isLoadMore && !isLoading && mLoadMoreListener != null && dataSize() > 0) {
            // Set before the callback, so a second scroll event during the request does not ask
            // again.
            isLoading = true;
            mLoadMoreListener.loadMore();
        }
    }

    private static LinearLayout createFooterView(Context context) {
        // 12 dp in pixels; at density 2.0 this is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout footer = new LinearLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(R.string.load_more_loading);
        text.setPadding(padding, 0, 0, 0);
        footer.addView(text);
        return footer;
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(LinearLayout view) {
            super(view);
        }
    }

    public interface OnLoadMoreListerner {
        void loadMore();
    }
}
