package cn.bridevex.mentor.student.uis.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    private View ivHeaderView;
    private View rlUserDetails1View;
    private View rlUserDetails2View;
    private View rlUserDetails3View;
    private View ivHaveBeenReadView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
        target.tvItips1 = Utils.findRequiredViewAsType(source, R.id.tv_itips1, "field 'tvItips1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
        target.tvItips2 = Utils.findRequiredViewAsType(source, R.id.tv_itips2, "field 'tvItips2'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
        target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
        target.llOfficial = Utils.findRequiredViewAsType(source, R.id.ll_official, "field 'llOfficial'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_user_details1, "method 'onViewClicked'");
        rlUserDetails1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_details2, "method 'onViewClicked'");
        rlUserDetails2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_details3, "method 'onViewClicked'");
        rlUserDetails3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_have_been_read, "method 'onViewClicked'");
        ivHaveBeenReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvTips1 = null;
        target.tvItips1 = null;
        target.tvTime1 = null;
        target.tvTips2 = null;
        target.tvItips2 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTips3 = null;
        target.tvAssistant = null;
        target.llOfficial = null;

        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        rlUserDetails1View.setOnClickListener(null);
        rlUserDetails1View = null;
        rlUserDetails2View.setOnClickListener(null);
        rlUserDetails2View = null;
        rlUserDetails3View.setOnClickListener(null);
        rlUserDetails3View = null;
        ivHaveBeenReadView.setOnClickListener(null);
        ivHaveBeenReadView = null;
    }
}
