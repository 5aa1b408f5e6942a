/*
 * Lists brands in a RecyclerView on top of BaseLoadingAdapter. Each row shows the brand's
 * thumbnail, loaded with a placeholder, and its name. A tap reports the holder's current layout
 * position to an optional OnItemClickLitener. setDatas replaces this adapter's list and redraws
 * every row.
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

public class BrandAdapter extends BaseLoadingAdapter<BrandData>{
  public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
    this.mOnItemClickLitener = mOnItemClickLitener;
  }

  private OnItemClickLitener mOnItemClickLitener;
  private List<BrandData> mLists;
  private Context mContext;

  public BrandAdapter(List<BrandData> datas, Context context) {
    super(datas,context);
    this.mLists = datas;
    this.mContext = context;
  }
  public void setDatas(List<BrandData> mLists){
      this.mLists = mLists;
    notifyDataSetChanged();
  }
  public BrandData getItem(int position) {
    return mLists.get(position);
  }

  @Override public int getDisplayType(int postion) {
    return 0;
  }

  @Override public int getItemCount() {
    // A null list yields zero rows, so nothing is shown until a list is given.
    return mLists == null?0:mLists.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_brand_item, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindData(final RecyclerView.ViewHolder viewHolder, int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
    // Reads the list directly, which is the same lookup getItem performs.
    BrandData data = mLists.get(position);
    // default_load_img is shown while the thumbnail loads.
    ImageLoadProxy.displayImageWithLoadingPicture(data.getThum_img(), holder.ivCover,
        R.drawable.default_load_img);
    holder.tvName.setText(data.getBrand_name());

    // The listener is re-attached on every bind. It reads the layout position at click time, so
    // the reported index follows row moves.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if ( mOnItemClickLitener != null){
          mOnItemClickLitener.onItemClick(v,holder.getLayoutPosition());
        }
      }
    });
  }

  /**
   * The constructor binds the name and cover views immediately through the generated binder.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.brand_tv_name) TextView tvName;
    @Bind(R.id.brand_iv_img) ImageView ivCover;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
