/*
 * A full-screen popup lets the user pick one of two sort orders from a radio group and reports the
 * pick as a string resource value. The constructor shows the current order through setSelected. A
 * check made by the user then goes through onCheckedChanged to the listener and closes the window.
 * Strings are compared by equality against new_first and comment_first, so the caller must pass
 * exactly those resource texts for a button to appear checked.
 */
package com.callano.taojiubao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.callano.taojiubao.R;

public class RankingWindow extends PopupWindow implements OnCheckedChangeListener {
    private final View rootView;
    private Context mContext;
    private RadioGroup mRadioGroup;
    private String selected;
    
    private OnRankingListener mOnRankingListener;
    
    public RankingWindow(Context context, String ranking) {
        super(context);
        mContext = context;
        // ranking must be non-null, since setSelected calls equals on it.
        selected = ranking;
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);  
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);  
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.popouwindow_filter, null);
        mRadioGroup = (RadioGroup) rootView.findViewById(R.id.popou_rg);
        // setSelected below only shows the given ranking: it reports nothing and does not dismiss.
        mRadioGroup.setOnCheckedChangeListener(this);
        this.setContentView(rootView);
        rootView.setOnClickListener(new OnClickListener() {  
            public void onClick(View v) {  
                dismiss();  
            }  
        });
        setSelected(ranking);
    }
    
    public void setSelected(String ranking) {
        selected = ranking;
        // Checking from code is no choice: the listener is off meanwhile, so nothing is reported.
        mRadioGroup.setOnCheckedChangeListener(null);
        // The string is matched against the resource texts on each call. For example, passing the
        // comment_first text checks popou_rb_comment, and any other string falls through to
        // check(0).
        if (selected.equals(mContext.getResources().getString(R.string.new_first))) {
            mRadioGroup.check(R.id.popou_rb_new);
        } else if(selected.equals(mContext.getResources().getString(R.string.comment_first))){
            mRadioGroup.check(R.id.popou_rb_comment);
        } else{
            mRadioGroup.check(0);
        }
        // The listener is restored afterwards so that later checks by the user are reported again.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mOnRankingListener != null) {
            if (checkedId == R.id.popou_rb_new) {
                mOnRankingListener.ranking(mContext.getResources().getString(R.string.new_first));
            } else {
                mOnRankingListener.ranking(mContext.getResources().getString(R.string.comment_first));
            }
        }
        // The window dismisses after every check by the user, even when no listener is set.
        dismiss();
    }
    
    public void setOnRankingListener(OnRankingListener onRankingListener) {
        this.mOnRankingListener = onRankingListener;
    }

    public interface OnRankingListener{
        public void ranking(String ranking);
    }
}
