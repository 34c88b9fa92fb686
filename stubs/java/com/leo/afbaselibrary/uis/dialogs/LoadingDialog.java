// Stand-in for the base library com.leo.afbaselibrary: a modal spinner with a message.
package com.leo.afbaselibrary.uis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.leo.afbaselibrary.R;

public class LoadingDialog extends Dialog {
    private final TextView mTvMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.pre_LoadingDialog);
        setContentView(R.layout.pre_dialog_loading);
        mTvMsg = (TextView) findViewById(R.id.pre_tv_loading_msg);
    }

    /** Shows the dialog with msg (the default "loading" text when msg is empty). */
    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg)) {
            mTvMsg.setText(R.string.pre_loading);
        } else {
            mTvMsg.setText(msg);
        }
        show();
    }
}
