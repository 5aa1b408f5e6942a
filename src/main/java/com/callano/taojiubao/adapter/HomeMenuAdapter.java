/*
 * Fills a RecyclerView menu with SortData entries, each cell showing a gc_name title over a
 * thum_img picture. Unlike the other adapters it extends RecyclerView.Adapter directly and starts
 * with no list, so it shows nothing until setDatas supplies one and triggers a redraw. Taps reach
 * the listener from setmOnItemClickLitener as the cell's layout position.
 */
package com.callano.taojiubao.adapter;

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
import com.callano.taojiubao.model.SortData;
import com.callano.taojiubao.utils.ImageLoadProxy;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

	private List<SortData> mLists;
	private OnItemClickLitener mOnItemClickLitener;

	public void setDatas(List<SortData> datas) {
		this.mLists = datas;
		notifyDataSetChanged();
	}

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_home_menu, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
		// The listener looks up the layout position at click time rather than using the bound
		// position, so it stays correct after the list changes.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickLitener != null) {
					mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
				}
			}
		});
		SortData data = getItem(position);
		holder.tvName.setText(data.getGc_name());
		ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover, R.drawable.default_load_img);

	}

	@Override
	public int getItemCount() {
		// Until setDatas runs the list is null, which counts as zero cells, so no cell is bound
		// before data arrives.
		return mLists == null ? 0 : mLists.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.home_menu_tv_title) TextView tvName;
		@Bind(R.id.homt_menu_iv_cover) ImageView ivCover;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public SortData getItem(int position) {
		return mLists.get(position);
	}

}
