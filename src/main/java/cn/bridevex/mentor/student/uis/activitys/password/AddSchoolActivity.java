/*
 * Lets the user pick or type a school name and hands it back to the calling screen. Each edit
 * stores the text and starts a paged search, which sends the live field text and whatever location
 * fix has arrived. Results fill the base class's item list, and each row highlights every
 * character of the typed text. The first loadData call sends nothing, so the screen opens empty.
 * Tapping a row or pressing the confirm text both finish with result code 4001 and the name under
 * "value_1", so the caller reads one extra either way.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.GeneralEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.LocationUtil;

import com.baidu.location.BDLocation;
import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：添加学校
 */

public class AddSchoolActivity extends BaseStateRefreshingLoadingActivity<GeneralEntity> {

    LinearLayout rlAll;
    EditText locationSearch;
    TextView preRightText;
    ImageView ivClear;
    LinearLayout rdfreshAll;
    private boolean skipFirstLoad=true; //  确保第一次默认不搜索
    /**
     * Coarse and fine location are requested together, and the location listener is attached only
     * when all of them are granted.
     */
    private String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * These are boxed Double values, so they stay null until the first location fix arrives, and
     * until then the search call gets null coordinates.
     */
    private Double longitude;
    private Double latitude;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_school;
    }

    /**
     * Holds the field's current non-empty text, or "" when the field is empty. The text watcher
     * keeps it in step, and convert reads it to decide whether to highlight.
     */
    private String schoolname="";

    private LocationUtil locationutil;
    /**
     * One list is shared by every row. convert clears and refills it before each use, so it only
     * ever holds the characters of the current schoolname.
     */
    List<String> keywords=new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mLayoutRefresh.setEnabled(false); //只允许加载更多

        // Requested at start-up so the coordinates can be filled before the first search is sent.
        intlocation();

        locationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field is emptied, including by the clear icon, the panel and clear icon
                // are hidden and schoolname is reset, and no search is sent.
                if (TextUtils.isEmpty(s)){
                    // 不显示
                    ivClear.setVisibility(View.GONE);
                    rdfreshAll.setVisibility(View.GONE);
                    schoolname="";

                }else {
                    // schoolname is set before onfresh so that rows drawn for this search
                    // highlight the new text.
                    schoolname=s.toString();
                    onfresh();
                    ivClear.setVisibility(View.VISIBLE);

                }


            }
        });

    }

    /**
     * A tapped row returns its name under the same result code and extra key that the confirm
     * button uses.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, GeneralEntity data, int position) {
        super.onItemClick(view, holder, data, position);


        Intent i=new Intent();
        i.putExtra("value_1",data.getName());
        setResult(4001,i);
        finish();
    }

    @Override
    protected MultiItemTypeAdapter<GeneralEntity> getAdapter() {
        return new BaseAdapter<GeneralEntity>(AddSchoolActivity.this,
                R.layout.position3_item, mItems) {
            @Override
            protected void convert(CommonHolder holder, GeneralEntity item, int position) {
                // Without the clear, the shared list would keep growing with each row drawn.
                keywords.clear();
                TextView v=holder.getView(R.id.tv_lable);
                if (!TextUtils.isEmpty(schoolname)){
                    // Each character becomes a separate keyword, so matching is done per character
                    // and not per substring. For example, typing "ab" against the name "Cabab"
                    // colours positions 1 to 4, each a and each b on its own.
                    char[] c=schoolname.toCharArray();
                    for (int i=0;i<c.length;i++){
                        String shcoolkey=String.valueOf(c[i]);
                        keywords.add(shcoolkey);
                    }
                    // When schoolname is empty, holder.setText is used instead, so rows show plain
                    // text with no spans.
                    v.setText(matcherSearchText(getResources().getColor(R.color.colorAccent), item.getName(), keywords));

                }else {
                    holder.setText(R.id.tv_lable, item.getName());

                }
            }
        };
    }

    /**
     * For each keyword, finds every non-overlapping literal match in text and adds a span of the
     * given color over it. Spans from different keywords may overlap or repeat, but they all carry
     * that one color. If the list is empty, the text comes back uncoloured.
     */
    public SpannableString matcherSearchText(int color, String text, List<String> keyword) {

        SpannableString ss = new SpannableString(text);
        //用于正则匹配的临时变量
        Pattern p ;
        Matcher m ;
        //待匹配的关键词
        for (String str : keyword) {
            // 关键字按字面匹配，避免特殊字符被当作正则
            p = Pattern.compile(Pattern.quote(str));
            m = p.matcher(ss);
            while (m.find()) {//多处位置有关键字符，全部标志上颜色
                int start = m.start();
                int end = m.end();
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    @Override
    protected void loadData(int page) {

        if (skipFirstLoad){//  确保第一次默认不搜索
            // Turns the refresh indicator off, because this call sends no request that would
            // otherwise end it.
            mLayoutRefresh.setRefreshing(false);
            skipFirstLoad=false;
            return;
        }
        // The query uses the live field text, not schoolname. longitude and latitude may be null here. A reply
        // for a text the field no longer holds is dropped; the search for the current text follows.
        final String term = CommonUtil.getEditText(locationSearch);
        NetService.getInstance()
                .usereducationschoolsearch(term,longitude,latitude,page)
                .compose(this.<PageListEntity<GeneralEntity>>bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<GeneralEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        if (!term.equals(CommonUtil.getEditText(locationSearch)))
                            return;
                        // On failure, the load is closed with a page count of 1 and the result
                        // panel is hidden.
                        loadingComplete(true, 1);
                        rdfreshAll.setVisibility(View.GONE);

                    }
                    @Override
                    public void onNext(PageListEntity<GeneralEntity> pageListEntity) {
                        if (!term.equals(CommonUtil.getEditText(locationSearch)))
                            return;
                        // Page 1 replaces the list and later pages append to it, so a new search
                        // starting at page 1 drops the old results.
                        if (1 == page) {
                            mItems.clear();

                        }
                        mItems.addAll(pageListEntity.getContent());
                        loadingComplete(true, pageListEntity.getTotalPages());
                        showState(0);
                        // The result panel shows only while the field still holds text.
                        if (TextUtils.isEmpty(CommonUtil.getEditText(locationSearch))){
                            rdfreshAll.setVisibility(View.GONE);

                        }else {
                            rdfreshAll.setVisibility(View.VISIBLE);

                        }
                    }
                });

    }

    @Override
    protected String getTitleText() {

        // As a side effect, this makes the right-hand header text visible as the confirm button.
        // The empty return leaves the page with no title.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "";
    }

    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here.
        if(beFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_clear: // 清除
                // Setting empty text fires the watcher's empty branch, which hides the panel and
                // the clear icon.
                locationSearch.setText("");
                break;
            case R.id.pre_right_text: // 确定
                if (CommonUtil.editTextIsEmpty(locationSearch)){
                    showToast("请输入学校名称");
                    return;
                }
                Intent i=new Intent();
                // Returns the typed text as it stands, even when no result was picked.
                i.putExtra("value_1",CommonUtil.getEditText(locationSearch));
                setResult(4001,i);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The keyboard opens on every resume, so returning to this screen puts the user straight
        // back in the search field.
        CommonUtil.openKeyBoard(this,locationSearch);
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev) {

        // Only ACTION_DOWN is checked. The event is always passed on to super, so the touch still
        // reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * The location listener is set only after both location permissions are granted.
     * passAllPermission does nothing, so in that path longitude and latitude stay null.
     */
    private void intlocation() {

        // 本地定位
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // The helper is fetched only on the granted path. Each reported fix overwrites
                // both coordinates, so the next search uses the latest one.
                locationutil=LocationUtil.getInstance(AddSchoolActivity.this);
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation location) {
                        longitude=location.getLongitude();
                        latitude=location.getLatitude();
                    }
                });
            }

            @Override
            public void passAllPermission() {

            }
        },"定位需要权限",perms);
    }
}
