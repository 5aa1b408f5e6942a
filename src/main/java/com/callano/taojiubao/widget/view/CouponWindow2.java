/*
 * Full-screen popup that shows the coupon layout and dismisses itself when its close icon is
 * tapped. A receive-coupon listener can also be stored on it.
 */
package com.callano.taojiubao.widget.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.callano.taojiubao.R;

public class CouponWindow2 extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View rootView;
    private ImageView mIvClose;
    private OnReceiveCouponListener mOnReceiveCouponListener;

    public CouponWindow2(Context context, int couponMoney) {
        super(context);
        mContext = context;

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // An empty drawable is set as the background so that the outside-touch setting below can
        // take effect.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent because the popup, not a view group, hosts it.
        rootView = inflater.inflate(R.layout.dialog_coupon2, null);
        mIvClose = (ImageView) rootView.findViewById(R.id.coupon_iv_close);
        mIvClose.setOnClickListener(this);
        this.setContentView(rootView);
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view falls through to the default case and does nothing.
        switch (view.getId()) {
            case R.id.coupon_iv_close:
                dismiss();
                break;


            default:
                break;
        }
    }

    public void setOnReceiveCouponListener(OnReceiveCouponListener onReceiveCouponListener) {
        mOnReceiveCouponListener = onReceiveCouponListener;
    }

    public interface OnReceiveCouponListener {
        void onReceive();
    }
}
