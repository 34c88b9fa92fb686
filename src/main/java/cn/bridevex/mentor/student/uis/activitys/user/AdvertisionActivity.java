/*
 * Shows the shared HTML layout for a page whose title comes from the launching intent's "value_1"
 * extra, switching the status bar to dark text when the title is requested and supplying no
 * URL-loading callback.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.uis.activitys.password.HtmlActivity;

import com.gyf.barlibrary.ImmersionBar;

public class AdvertisionActivity extends HtmlActivity {

    @Override
    protected OnLoadUrl getOnLoadUrl() {
        return null;
    }

    @Override
    protected String getTitleText() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return getIntent().getStringExtra("value_1");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_html;
    }

}
