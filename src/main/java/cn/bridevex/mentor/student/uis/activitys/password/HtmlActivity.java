/*
 * Base for screens that show either a web page or server-supplied rich text in a WebView with
 * pull-to-refresh. initViews links the WebView to the refresh layout, enables JavaScript and DOM
 * storage, and keeps link taps inside the view. On each refresh, a subclass's OnLoadUrl decides
 * the page when one is given. Otherwise the rich text for the value_2 type is fetched and shown as
 * HTML.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.widgets.WebView4Scroll;

/**
 * 网页界面：子类给出标题；页面地址来自 getOnLoadUrl()，没有时按 value_2 的协议类型向服务器取富文本
 */
public abstract class HtmlActivity extends BaseStateRefreshingActivity {

    /**
     * 提供要打开的网页地址
     */
    public interface OnLoadUrl {
        String getUrl();
    }

    protected WebView4Scroll mWebView;

    /**
     * Returning null makes onRefresh fall back to the rich-text request.
     */
    protected abstract OnLoadUrl getOnLoadUrl();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mWebView = (WebView4Scroll) getView(R.id.pre_web_view);
        mWebView.setSwipeRefreshLayout(mLayoutRefresh);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links in this WebView
                // instead of handing them on.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This ends the refresh state when a page finishes, which is how the URL path
                // reports completion.
                loadingComplete(0);
            }
        });
    }

    @Override
    public void onRefresh() {
        OnLoadUrl onLoadUrl = getOnLoadUrl();
        if (onLoadUrl != null) {
            mWebView.loadUrl(onLoadUrl.getUrl());
            return;
        }
        // If the intent has no value_2, the type defaults to 0.
        NetService.getInstance().richText(getIntent().getIntExtra("value_2", 0))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        loadingComplete(3);
                    }

                    @Override
                    public void onNext(String html) {
                        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        loadingComplete(0);
                    }
                });
    }
}
