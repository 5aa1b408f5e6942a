/*
 * Shows BrandData entries as image-only RecyclerView rows, each holding just the brand's cover in
 * a ScaleImageView. Like HomeBrandAdapter it keeps its own list reference beside the one given to
 * BaseLoadingAdapter, swaps it in setDatas and redraws, and reports taps by layout position to the
 * listener from setmOnItemClickLitener.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BrandData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.widget.ScaleImageView;

import java.util.List;

public class HomeBrandAdapter1 extends BaseLoadingAdapter<BrandData> {

	private List<BrandData> mLists;
	private Context mContext;

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	private OnItemClickLitener mOnItemClickLitener;

	public HomeBrandAdapter1(List<BrandData> list, Context context) {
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
		// A null list means zero rows.
		return mLists == null ? 0 : mLists.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_home_brand1, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindData(RecyclerView.ViewHolder viewHolder,
                           final int position) {
		final ViewHolder holder = (ViewHolder) viewHolder;
		holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
		BrandData d = mLists.get(position);
		// Only the cover is bound; default_load_img goes to the loader as the loading picture.
		ImageLoadProxy.displayImageWithLoadingPicture(d.getThum_img(), holder.ivCover, R.drawable.default_load_img);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set taps are ignored; otherwise the current layout position is
				// reported, which getItem maps back to the BrandData.
				if (mOnItemClickLitener != null) {
					mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
				}
			}
		});
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.brand_iv_cover) ScaleImageView ivCover;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public BrandData getItem(int position) {
		return mLists.get(position);
	}

}
