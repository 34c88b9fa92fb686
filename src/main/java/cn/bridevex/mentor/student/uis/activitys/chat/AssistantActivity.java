/*
 * Shows a web page inside a pull-to-refresh screen. The title comes from the "value_1" extra and
 * the address from "value_2". Each refresh loads the address and calls loadingComplete with 0 once
 * a page finishes, or with 1 when the address is missing or empty.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bridevex.mentor.student.R;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.widgets.WebView4Scroll;

/**
 * 小助手活动界面
 */
public class AssistantActivity extends BaseStateRefreshingActivity {
    protected WebView4Scroll mWebView;

    private String url;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        url = getIntent().getStringExtra("value_2");
        initWebView();
    }

    private void initWebView() {
        mWebView = (WebView4Scroll) getView(R.id.pre_web_view);
        // The web view is given the refresh layout that the base class created.
        mWebView.setSwipeRefreshLayout(mLayoutRefresh);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
    }

    @Override
    public void onRefresh() {
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so neither one
        // reaches loadUrl.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);

            // A new client is installed on every refresh, replacing the previous one. Its
            // onPageFinished reports completion for each finished page.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each link navigated to is loaded in this same web view, and returning true
                    // marks the load as handled here.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingComplete(0);
                }
            });
        } else {
            loadingComplete(1);
        }
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("value_1");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_html;
    }
}
