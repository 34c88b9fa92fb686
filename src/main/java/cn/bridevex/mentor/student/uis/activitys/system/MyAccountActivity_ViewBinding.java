/*
 * Wires MyAccountActivity to its layout: it fills five view fields by id and sends clicks on the
 * phone row and the WeChat row to onViewClicked. unbind clears the fields and removes both
 * listeners. The one-argument constructor searches from the window's decor view.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    /**
     * Kept only so unbind can remove this row's click listener.
     */
    private View viewRlBindWechat;
    /**
     * The phone row has no field in the activity, so this reference is the only way to remove its
     * listener later.
     */
    private View viewRlTel;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
        target.tvEmailName = Utils.findRequiredViewAsType(source, R.id.tv_email_name, "field 'tvEmailName'", TextView.class);
        // The WeChat row is both a bound field and a click target. It is found once, and castView
        // checks that it is a RelativeLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "field 'rlBindWechat' and method 'onViewClicked'");
        target.rlBindWechat = Utils.castView(view, R.id.rl_bind_wechat, "field 'rlBindWechat'", RelativeLayout.class);
        viewRlBindWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The phone row is only a click target, so it is found without being assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onViewClicked'");
        viewRlTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second unbind throws. Nulling target first marks this binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.tvTel = null;
        target.tvWechatName = null;
        target.tvEmailName = null;
        target.rlBindWechat = null;

        // Removing the listeners drops the references they hold to the activity.
        viewRlBindWechat.setOnClickListener(null);
        viewRlBindWechat = null;
        viewRlTel.setOnClickListener(null);
        viewRlTel = null;
    }
}
