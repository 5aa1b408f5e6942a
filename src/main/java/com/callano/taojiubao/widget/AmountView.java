/*
 * Compound view whose minus and plus buttons change a quantity held in amount. After each real
 * change it updates the text and tells the listener.
 */
package com.callano.taojiubao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callano.taojiubao.R;

/**
 * A quantity with "-" and "+": it starts at 1, never goes below 1 nor above the stock.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private final TextView mTvAmount;
    private int amount = 1;
    /**
     * Stock limit. It stays 0 until setGoods_storage is called, and while it is 0 the plus button
     * never raises the amount.
     */
    private int goods_storage;
    private OnAmountChangeListener mOnAmountChangeListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        mTvAmount = (TextView) findViewById(R.id.amount_tv_amount);
        findViewById(R.id.amount_btn_decrease).setOnClickListener(this);
        findViewById(R.id.amount_btn_increase).setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mOnAmountChangeListener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        // With stock 3 and amount 3, plus falls through to the else branch, as does minus at 1.
        if (v.getId() == R.id.amount_btn_decrease && amount > 1) {
            amount--;
        } else if (v.getId() == R.id.amount_btn_increase && amount < goods_storage) {
            amount++;
        } else {
            // A press at a limit leaves the text untouched and the listener is not called.
            return;
        }
        mTvAmount.setText(String.valueOf(amount));
        if (mOnAmountChangeListener != null) {
            mOnAmountChangeListener.onAmountChange(this, amount);
        }
    }
}
