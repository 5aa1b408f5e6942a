/*
 * Feeds a RecyclerView with store rows built from PlaceData entries, one row per list element. The
 * constructor hands the list to BaseLoadingAdapter and keeps its own reference, which
 * getItemCount, onBindData and getItem read; setDatas swaps only that reference and redraws all
 * rows. Each row inflates one layout, fills the name and forwards taps to the listener set through
 * setmOnItemClickLitener.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PlaceData;

import java.util.List;

public class FindStoreAdapter extends BaseLoadingAdapter<PlaceData> {

	private List<PlaceData> mLists;
	private Context mContext;

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	private OnItemClickLitener mOnItemClickLitener;

	public FindStoreAdapter(List<PlaceData> list, Context context) {
		super(list, context);
		this.mLists = list;
		this.mContext = context;
	}

	public void setDatas(List<PlaceData> list) {
		this.mLists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getDisplayType(int postion) {
		return 0;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so setDatas(null) yields no rows here rather than a crash.
		return mLists == null ? 0 : mLists.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_find_store_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindData(RecyclerView.ViewHolder viewHolder,
                           final int position) {
		final ViewHolder holder = (ViewHolder) viewHolder;
		holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);

		PlaceData d = mLists.get(position);
		holder.tvName.setText(d.getChandi_name());

		// The handler reads getLayoutPosition at click time instead of the bound position, so the
		// index passed on matches the row's current place even after items move.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickLitener != null) {
					mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
				}
			}
		});

	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.store_tv_distance) TextView tvDistance;
		@Bind(R.id.store_tv_name) TextView tvName;
		@Bind(R.id.store_tv_address) TextView tvAddress;
		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public PlaceData getItem(int position) {
		return mLists.get(position);
	}

}
