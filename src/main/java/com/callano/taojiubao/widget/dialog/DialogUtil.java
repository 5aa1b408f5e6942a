package com.callano.taojiubao.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.callano.taojiubao.R;

/**
 * A prompt with a confirm button and, unless hidden, a cancel button. Confirm calls the
 * CallBackConfirm2 given at construction; cancel only closes the dialog. The context must be an
 * activity with an AppCompat theme.
 */
public class DialogUtil {

    private Context mContext;
    private CallBackConfirm2 mCallBack;
    private String mPromt;
    private boolean mCancelTextGone;

    public DialogUtil(Context context, CallBackConfirm2 callBack) {
        mContext = context;
        mCallBack = callBack;
        // Used until setPromt is called.
        mPromt = context.getString(R.string.dialog_default_prompt);
    }

    /**
     * The message of the next dialogShow.
     */
    public void setPromt(String promt) {
        mPromt = promt;
    }

    /**
     * true leaves only the confirm button.
     */
    public void setCancelTextGone(boolean gone) {
        mCancelTextGone = gone;
    }

    public void dialogShow() {
        // Built afresh on every call, so prompt and button settings changed between calls take
        // effect on the next one.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title)
                .setMessage(mPromt)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes itself after a button click; the callback runs on
                        // that click.
                        mCallBack.confirm();
                    }
                });
        if (!mCancelTextGone) {
            // A null listener means the cancel button only closes the dialog.
            builder.setNegativeButton(R.string.dialog_cancel, null);
        }
        builder.show();
    }

    public interface CallBackConfirm2 {
        void confirm();
    }
}
