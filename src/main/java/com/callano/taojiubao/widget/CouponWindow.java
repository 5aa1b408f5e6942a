/*
 * A full-screen popup shows a price offer with a receive button and a close icon. The constructor
 * inflates the layout, fills in the price and wires the clicks. The window handles its own two
 * buttons, and a tap on the root view dismisses it. A receive tap calls the registered listener
 * first and then dismisses.
 */
package com.callano.taojiubao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callano.taojiubao.R;

public class CouponWindow extends PopupWindow implements OnClickListener {
    private final View rootView;
    private Context mContext;
    private TextView mTvPrice;
    private ImageView mBtnReceive;
    private ImageView mIvClose;
    private OnReceiveCouponListener mOnReceiveCouponListener;
    
    public CouponWindow(Context context, int price) {
        super(context);
        this.mContext = context;
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);  
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);  
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        mTvPrice  = (TextView) rootView.findViewById(R.id.coupon_tv_price);
        mBtnReceive = (ImageView) rootView.findViewById(R.id.coupon_btn_receive);
        mIvClose = (ImageView) rootView.findViewById(R.id.coupon_iv_close);
        // Prefixes the escaped character to the integer price, so a price of 20 shows that
        // character followed by "20".
        mTvPrice.setText("\uffe5"+ price);
        mBtnReceive.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        this.setContentView(rootView);
        // Children with their own listeners take their own clicks, so only taps on the rest of the
        // root reach this dismiss.
        rootView.setOnClickListener(new OnClickListener() {  
            public void onClick(View v) {  
                dismiss();  
            }  
        });
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.coupon_btn_receive:
            // The listener is optional; with none set, the tap still dismisses the window.
            if(mOnReceiveCouponListener != null){//接受优惠券回调
                mOnReceiveCouponListener.onReceive();
            }
            dismiss();
            break;
        case R.id.coupon_iv_close:
            dismiss();
        default:
            break;
        }
    }


    /**
     * A later call replaces the earlier listener, and passing null turns the callback off.
     */
    public void setOnReceiveCouponListener(
            OnReceiveCouponListener onReceiveCouponListener) {
        this.mOnReceiveCouponListener = onReceiveCouponListener;
    }

    public interface OnReceiveCouponListener {
        public void onReceive();
    }
}
