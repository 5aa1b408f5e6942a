/*
 * Binds each view field of the order-list row holder to the view with the matching id under the
 * source, and clears those fields again. bind finds every id with findRequiredView, which throws
 * when the view is absent, and castView then assigns it to the field's declared type. The quoted
 * text in each call, such as "field 'tvTime'", only names the field in the finder's error message.
 * unbind sets the same eleven fields back to null, so a field added to one method has to be added
 * to the other.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

/**
 * T is bounded by WaitOrderAdapter.ViewHolder, whose fields have no access modifier, so this class
 * can assign them only because it sits in the same package.
 */
public class WaitOrderAdapter$ViewHolder$$ViewBinder<T extends WaitOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for every pair of lookup and cast; each pair repeats the same R id
     * in both calls, so changing an id means changing both.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.order_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.order_tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.order_tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.order_tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.order_tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
        target.tvUnitPrice = finder.castView(view, R.id.order_tv_unit_price, "field 'tvUnitPrice'");
        view = finder.findRequiredView(source, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
        target.tvPurchaseNum = finder.castView(view, R.id.order_tv_purchasenum, "field 'tvPurchaseNum'");
        view = finder.findRequiredView(source, R.id.order_tv_buy_num, "field 'tvBuyNum'");
        target.tvBuyNum = finder.castView(view, R.id.order_tv_buy_num, "field 'tvBuyNum'");
        view = finder.findRequiredView(source, R.id.order_tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.order_tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.order_btn_bottom_left, "field 'btnLeft'");
        target.btnLeft = finder.castView(view, R.id.order_btn_bottom_left, "field 'btnLeft'");
        view = finder.findRequiredView(source, R.id.order_btn_bottom_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.order_btn_bottom_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.order_iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.order_iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.order_ll, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.order_ll, "field 'llLayout'");
    }

    /**
     * Dropping these references means the holder no longer holds views after unbinding; it touches
     * only the holder's fields, never the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvTime = null;
        target.tvStatus = null;
        target.tvTitle = null;
        target.tvUnitPrice = null;
        target.tvPurchaseNum = null;
        target.tvBuyNum = null;
        target.tvTotalPrice = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.ivCover = null;
        target.llLayout = null;
    }
}
