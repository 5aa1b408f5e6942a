/*
 * Shows a list of orders as RecyclerView rows, each filled from the order's first goods item plus
 * an order-state-specific status text and pair of action buttons. The constructor hands the list
 * to BaseLoadingAdapter and keeps its own reference, which getItemCount, getItem and onBindData
 * all read. onCreateDisplayHolder inflates a row whose ViewHolder binds its fields through
 * ButterKnife, then onBindData fills them for a position. Row clicks go to the OnItemClickLitener
 * with the current layout position; button clicks go to the OrderClickListner with the button's
 * current label and the position captured when the row was bound, so the listener tells actions
 * apart by label text.
 */
package com.callano.taojiubao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.OrderDetailData;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.Tools;

import java.util.List;

public class WaitOrderAdapter extends BaseLoadingAdapter<OrderDetailData> {
    /**
     * setDatas replaces only this reference, not the list given to the superclass.
     */
    private List<OrderDetailData> mLists;
    private OnItemClickLitener mOnItemClickLitener;

   /**
    * Stays null until setOrderClickListner is called; while null, the two row buttons do nothing
    * when tapped.
    */
   private OrderClickListner mOrderClickListner;

   private Context mContext;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public WaitOrderAdapter(List<OrderDetailData> lists, Context context) {
        super(lists, context);
        mLists = lists;
        mContext = context;
    }

    /**
     * A null list is allowed here and makes getItemCount report zero rows; every row is redrawn
     * afterwards.
     */
    public void setDatas(List<OrderDetailData> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    /**
     * No bounds check: a position outside the list throws IndexOutOfBoundsException, and a null
     * list throws NullPointerException.
     */
    public OrderDetailData getItem(int position) {
        return mLists.get(position);
    }

    /**
     * Every row reports type 0, so all rows share the one holder layout.
     */
    @Override
    public int getDisplayType(int postion) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (mLists == null) ? 0 : mLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row gets its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_list_all, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Set again on every bind, since a recycled holder may come from any earlier row.
        holder.itemView.setBackgroundResource(R.drawable.selector_list_bg);
        OrderDetailData data = mLists.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The layout position is read at click time, not the bound position, so it
                    // still matches after rows move without being rebound.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });


        // Appending "000" to the add time scales its digits by 1000 as text, for example "12"
        // becomes "12000", before Tools.parseTime formats it.
        holder.tvTime.setText(Tools.parseTime(data.getAdd_time() + "000"));
        // Only the first goods item of an order is shown; an order with an empty goods list throws
        // here.
        holder.tvPurchaseNum.setText("x" + data.getGoodslist().get(0).getGoods_num());
        holder.tvUnitPrice.setText("￥" + data.getGoodslist().get(0).getGoods_price());
        // Concatenating with "" turns the value into a String, so setText takes it as text rather
        // than a resource id even when the value is numeric.
        holder.tvBuyNum.setText(data.getGoodslist().get(0).getGoods_num() + "");
        holder.tvTitle.setText(data.getGoodslist().get(0).getGoods_name());
        holder.tvTotalPrice.setText(data.getOrder_amount() + "");
        ImageLoadProxy.displayImageWithLoadingPicture(data.getGoodslist().get(0).getGoods_image(), holder.ivCover, R.drawable.default_load_img);
        // States are matched as exact strings; a null state throws here, and a state outside these
        // five leaves the buttons and status as the holder's previous row set them.
        if (data.getOrder_state().equals("0")) {//取消订单
            holder.llLayout.setVisibility(View.GONE);  //隐藏整个布局
            holder.tvStatus.setText(R.string.has_been_canceled);
        } else if (data.getOrder_state().equals("10")) {//待付款
            // Every branch except the canceled one sets visibility explicitly, because the holder
            // may come from a canceled row whose button bar was hidden.
            holder.llLayout.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(R.string.pending_payment);
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.btnRight.setText(R.string.to_pay);
            holder.btnLeft.setText(R.string.cancle_order);
        } else if (data.getOrder_state().equals("20")) {//待发货
            holder.llLayout.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(R.string.to_be_shipped);
            // Orders waiting for shipment show only the left button.
            holder.btnRight.setVisibility(View.GONE);

            // A refund in progress (lock_state 1) shows 退款中; otherwise the layout's 取消订单,
            // which asks for a refund, so a recycled row never keeps another order's label.
            if(data.getLock_state() == 1){
                holder.btnLeft.setText(R.string.refunding);
            } else {
                holder.btnLeft.setText(R.string.cancle_order);
            }
        } else if (data.getOrder_state().equals("30")) {//待收货
            holder.llLayout.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(R.string.receipt_of_goods);
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.btnRight.setText(R.string.confirm_receipt);
            holder.btnLeft.setText(R.string.view_logicis);
        } else if (data.getOrder_state().equals("40")) {//交易完成
            holder.llLayout.setVisibility(View.VISIBLE);
            // This status is a literal string, unlike the other states, which use string
            // resources.
            holder.tvStatus.setText("交易完成");
            holder.btnLeft.setText(R.string.view_logicis);
            holder.btnRight.setVisibility(View.VISIBLE);
            // Only the first goods item's is_evaluate flag decides the label; "0" offers a review,
            // any other value shows it as already reviewed, and a null flag throws.
            if (data.getGoodslist().get(0).getIs_evaluate().equals("0")) {
                holder.btnRight.setText(R.string.to_comment);
            } else {
                holder.btnRight.setText(R.string.already_comment);
            }
        }

        // Both button listeners are replaced on each bind and read the label at click time, so in
        // state "10" the right button reports the to_pay text; position is the final parameter
        // from this bind.
        holder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderClickListner != null) {
                    mOrderClickListner.onRightClick(holder.btnRight.getText().toString().trim(), position);
                }
            }
        });
        holder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderClickListner != null) {
                    mOrderClickListner.onLeftClick(holder.btnLeft.getText().toString().trim(), position);
                }
            }
        });

    }

    /**
     * Non-static inner class; its fields are package-visible so the binder class in this package
     * can set them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_tv_time)
        TextView tvTime;
        @Bind(R.id.order_tv_status)
        TextView tvStatus;
        @Bind(R.id.order_tv_title)
        TextView tvTitle;
        @Bind(R.id.order_tv_unit_price)
        TextView tvUnitPrice;
        @Bind(R.id.order_tv_purchasenum)
        TextView tvPurchaseNum;
        @Bind(R.id.order_tv_buy_num)
        TextView tvBuyNum;
        @Bind(R.id.order_tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.order_btn_bottom_left)
        Button btnLeft;
        @Bind(R.id.order_btn_bottom_right)
        Button btnRight;
        @Bind(R.id.order_iv_cover)
        ImageView ivCover;
        @Bind(R.id.order_ll)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from the inflated row, which has to happen before onBindData
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

    public void setOrderClickListner(OrderClickListner orderClickListner) {
        mOrderClickListner = orderClickListner;
    }

    /**
     * Both callbacks receive the trimmed button label, which is how the receiver tells the action
     * apart, and the adapter position the row was bound at.
     */
    public interface OrderClickListner {
        void onRightClick(String str, int position);

        void onLeftClick(String str, int position);
    }
}
