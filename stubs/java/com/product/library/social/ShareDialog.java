// Stand-in for the social share and sign-in library (com.product.library.social): a bottom dialog of the
// share targets the provider offers (a target whose params are null is left out). Picking one shares
// the title, text and link through the platform's share intent (ACTION_SEND), sent to the target's
// app when it is installed, else through the system chooser.
package com.product.library.social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

public class ShareDialog extends Dialog {

    public interface ShareParamsProvider {
        Platform.ShareParams getParamsWeChat();

        Platform.ShareParams getParamsWeChatMoments();

        Platform.ShareParams getParamsWeChatImages();

        Platform.ShareParams getParamsQQ();

        Platform.ShareParams getParamsSina();

        /** Plain text for the system chooser ("more"), or null. */
        String getParamsMore();

        ShareEntity getShareEntity();
    }

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String SINA = "com.sina.weibo";

    private final ShareParamsProvider provider;

    public ShareDialog(Context context, ShareParamsProvider provider) {
        super(context);
        this.provider = provider;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row("分享到", null, Color.GRAY));
        addTarget(root, "微信", provider.getParamsWeChat(), WECHAT);
        addTarget(root, "微信朋友圈", provider.getParamsWeChatMoments(), WECHAT);
        addTarget(root, "微信图片", provider.getParamsWeChatImages(), WECHAT);
        addTarget(root, "QQ", provider.getParamsQQ(), QQ);
        addTarget(root, "新浪微博", provider.getParamsSina(), SINA);
        final String more = provider.getParamsMore();
        if (more != null) {
            root.addView(row("更多", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share("更多", null, more, null);
                }
            }, Color.BLACK));
        }
        root.addView(row("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, Color.GRAY));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    private void addTarget(LinearLayout root, final String label, final Platform.ShareParams params, final String packageName) {
        if (params == null) {
            return;
        }
        root.addView(row(label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = params.getText();
                if (params.getShareType() == Platform.SHARE_WEBPAGE && !TextUtils.isEmpty(params.getUrl())) {
                    text = TextUtils.isEmpty(text) ? params.getUrl() : text + "\n" + params.getUrl();
                }
                share(label, params.getTitle(), text, packageName);
            }
        }, Color.BLACK));
    }

    private TextView row(String text, View.OnClickListener listener, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    private void share(String label, String title, String text, String packageName) {
        dismiss();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            text = TextUtils.isEmpty(text) ? title : title + "\n" + text;
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        Context context = getContext();
        if (packageName != null) {
            send.setPackage(packageName);
            if (send.resolveActivity(context.getPackageManager()) == null) {
                send.setPackage(null);
            }
        }
        Intent intent = send.getPackage() != null ? send : Intent.createChooser(send, label);
        context.startActivity(intent);
    }
}
