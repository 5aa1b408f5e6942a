/*
 * Presents BrandData entries as RecyclerView rows with a cover image, brand name and remark. The
 * constructor passes the list to BaseLoadingAdapter and keeps its own reference, and setDatas
 * swaps only that reference before redrawing; getItemCount, onBindData and getItem all read it. A
 * row tap reaches the listener from setmOnItemClickLitener as the row's layout position, which the
 * caller can map back to a brand through getItem.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class HomeBrandAdapter extends BaseLoadingAdapter<BrandData> {

	private List<BrandData> mLists;
	private Context mContext;

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	private OnItemClickLitener mOnItemClickLitener;

	public HomeBrandAdapter(List<BrandData> list, Context context) {
		super(list, context);
		this.mLists = list;
		this.mContext = context;
	}

	public void setDatas(List<BrandData> list) {
		this.mLists = list;
		notifyDataSetChanged();
	}

	@Override
	public int getDisplayType(int postion) {
		return 0;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
		return mLists == null ? 0 : mLists.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_home_brand, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindData(RecyclerView.ViewHolder viewHolder,
                           final int position) {
		final ViewHolder holder = (ViewHolder) viewHolder;
		holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
		BrandData d = mLists.get(position);
		// default_load_img is handed to the loader as the picture to use while thum_img loads.
		ImageLoadProxy.displayImageWithLoadingPicture(d.getThum_img(), holder.ivCover, R.drawable.default_load_img);
		holder.tvName.setText(d.getBrand_name());
		holder.tvDesc.setText(d.getRemark());
		// Each bind of a recycled row replaces its listener; the position is read at click time,
		// so it stays right after the list shifts.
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
		@Bind(R.id.brand_tv_name) TextView tvName;
		@Bind(R.id.brand_tv_desc) TextView tvDesc;
		@Bind(R.id.brand_iv_cover) ImageView ivCover;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public BrandData getItem(int position) {
		return mLists.get(position);
	}

}
