package cn.bridevex.mentor.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bridevex.mentor.student.R;

/**
 * A confirm dialog: a message with "cancel" and "ensure" (and a close icon). Either button closes
 * the dialog and tells the listener; the close icon only closes it. T is the type the listener's
 * callbacks take; no caller hands data in, so they get null.
 */
public class TipDialog<T> extends Dialog {

    TextView tvContent;
    TextView tvCancel;
    TextView tvEnsure;

    private OnOperatClickListener<T> onOperatClickListener;

    public interface OnOperatClickListener<T> {
        void onEnsureClick(T data);

        void onCancelClick(T data);
    }

    public TipDialog(Context context) {
        super(context, R.style.callkefuDialog);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
    }

    public void setOnOperatClickListener(OnOperatClickListener<T> onOperatClickListener) {
        this.onOperatClickListener = onOperatClickListener;
    }

    /**
     * Shows the dialog with this message.
     */
    public void show(String message) {
        tvContent.setText(message);
        show();
    }

    public void onViewClicked(View view) {
        dismiss();
        int id = view.getId();
        if (onOperatClickListener == null) {
            return;
        }
        if (id == R.id.tv_ensure) {
            onOperatClickListener.onEnsureClick(null);
        } else if (id == R.id.tv_cancel) {
            onOperatClickListener.onCancelClick(null);
        }
    }
}
