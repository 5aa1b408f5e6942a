/*
 * A full-screen popup shows a given price string with confirm and cancel buttons. The constructor
 * inflates the layout, sets the text as passed, and sends both button clicks to this window. A tap
 * on the root view outside those buttons also dismisses it. Each of the three paths only dismisses
 * the window, and nothing is reported back to the caller.
 */
package com.callano.taojiubao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callano.taojiubao.R;

public class ExchangeWindow extends PopupWindow implements OnClickListener {
    private final View rootView;
    private Context mContext;
    private TextView mBtnConfirm;
    private TextView mBtnCancle;
    private TextView mTvPrice;
    
    public ExchangeWindow(Context context, String price) {
        super(context);
        this.mContext = context;
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);  
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);  
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
        mTvPrice  = (TextView) rootView.findViewById(R.id.coupon_tv_price);
        mBtnConfirm = (TextView) rootView.findViewById(R.id.coupon_tv_confirm);
        mBtnCancle = (TextView) rootView.findViewById(R.id.coupon_tv_cancle);
        // The price string is shown unchanged, with no prefix or formatting added.
        mTvPrice.setText(price);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancle.setOnClickListener(this);
        this.setContentView(rootView);
        rootView.setOnClickListener(new OnClickListener() {  
            public void onClick(View v) {  
                dismiss();  
            }  
        });
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Confirm and cancel behave alike here, and any other id is ignored.
        case R.id.coupon_tv_confirm:
            dismiss();
            break;
        case R.id.coupon_tv_cancle:
            dismiss();
            break;
        default:
            break;
        }
    }
}
