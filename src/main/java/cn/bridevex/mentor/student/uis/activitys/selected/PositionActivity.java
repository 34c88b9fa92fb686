/*
 * Position picker over a three-level hierarchy built from the cached configuration, with text
 * search. cdata splits the flat configured list into top, second and third levels using pid and
 * level, and links each child under the parent whose object_id equals its pid. showdata, the
 * adapter's list, starts as the top level. Tapping a top-level row slides in PositionFragment with
 * that row's lower levels; while the fragment is shown, a tap on the list or on the overlay closes
 * it instead. Typing replaces the list with matching third-level names, and tapping one of them
 * returns it directly with code 4002.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.utils.ValueAnimatorUitls;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：职位选择
 */
public class PositionActivity extends BaseHeaderActivity {
    LinearLayout rlAll;
    RecyclerView tvPositionName;
    EditText locationSearch;
    LinearLayout llEmpty;
    /**
     * Overlay frame that ValueAnimatorUitls shows and hides around the fragment; tapping it closes
     * the fragment.
     */
    FrameLayout flAllf;

    /**
     * Created on first use and reused; it is re-added with new data each time it opens.
     */
    private PositionFragment positionFragment;
    private FragmentTransaction transaction;
    private FragmentManager manager = getSupportFragmentManager();
    private MultiItemTypeAdapter<ConfigurationEntity.PositionBean> adapter;
    private List<ConfigurationEntity.PositionBean> data = new ArrayList<>();//一级数据
    private List<ConfigurationEntity.PositionBean.Item2Bean> data1 = new ArrayList<>();//二级数据
    private List<ConfigurationEntity.PositionBean.Item2Bean.Item3Bean> data2 = new ArrayList<>();//三级数据
    private List<ConfigurationEntity.PositionBean> positions;//配置中的职位数据
    private List<ConfigurationEntity.PositionBean> showdata=new ArrayList<>();//显示所有的，或者搜索的
    private boolean hasshowsearch=false;//显示搜索结果时点击直接返回

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this,rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tvPositionName.setLayoutManager(layoutManager);
        adapter = getAdapter();
        tvPositionName.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                ConfigurationEntity.PositionBean item =(ConfigurationEntity.PositionBean) data;
                Intent intent = new Intent();
                // While the fragment is on screen, any list tap only slides it out with
                // bottom_out.
                if(positionFragment!=null&&positionFragment.isAdded()){
                    transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(0,R.anim.bottom_out);
                    transaction.remove(positionFragment).commit();
                    ValueAnimatorUitls.hide(flAllf);
                } else {
                    // In search mode the row is a third-level entry built in matchingshow, so its
                    // own name, id and pid are returned with code 4002.
                    if (hasshowsearch){
                        intent.putExtra("value_1", item.getName());
                        intent.putExtra("value_2", item.getObject_id());
                        intent.putExtra("value_3", item.getPid());
                        setResult(4002, intent);
                        finish();
                    }else{
                        // Otherwise the fragment slides in with this top-level row's second-level
                        // list; setdata runs before add, so its lists are filled before its views
                        // appear.
                        transaction = manager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.bottom_in,0);
                        if (positionFragment == null) {
                            positionFragment = PositionFragment.newInstance();
                        }
                        positionFragment.setdata(item.getItem2());
                        transaction.add(R.id.fl_screening, positionFragment).commit();
                        ValueAnimatorUitls.show(flAllf);
                    }
                }
            }
        });
        //编辑框搜索
        locationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-runs matchingshow with the current text.
                matchingshow(CommonUtil.getEditText(locationSearch));
            }
        });
        // Must come after the adapter is created, because cdata calls
        // adapter.notifyDataSetChanged.
        cdata();
    }
    /**
     * Rebuilds showdata from scratch on each call; empty text restores the top-level list and
     * leaves search mode.
     */
    private void matchingshow(String matching){
        showdata.clear();
        if(TextUtils.isEmpty(matching)){
            llEmpty.setVisibility(View.GONE);
            hasshowsearch=false;
            showdata.addAll(data);
        }else{
            // A non-empty query removes the fragment without animation and turns the overlay
            // white.
            if(positionFragment!=null){
                transaction = manager.beginTransaction();
                transaction.remove(positionFragment).commit();
                flAllf.setBackgroundColor(Color.WHITE);
            }
            boolean flag = false;
            // Only third-level names are searched, by case-sensitive substring: "ab" matches
            // "xaby" but not "xABy". Each match is wrapped in a new PositionBean with its id, name
            // and pid so the same adapter can show it.
            for (int a = 0; a < data2.size(); a++) {
                ConfigurationEntity.PositionBean.Item2Bean.Item3Bean valueBean = data2.get(a);
                String name = valueBean.getName();
                if (name.contains(matching)) {
                    showdata.add(new ConfigurationEntity.PositionBean(valueBean.getObject_id(),valueBean.getName(),valueBean.getPid()));
                    flag = true;
                }
            }
            // With no match, the empty hint shows above the full top-level list and search mode
            // stays off, so a tap opens the fragment.
            if (flag) {
                llEmpty.setVisibility(View.GONE);
                hasshowsearch=true;
            } else {
//                数据为空直接显示全部数据
                llEmpty.setVisibility(View.VISIBLE);
                hasshowsearch=false;
                showdata.addAll(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * In search mode the query is highlighted in colorAccent inside each name, using the live
     * EditText text; otherwise the plain name is shown.
     */
    protected MultiItemTypeAdapter<ConfigurationEntity.PositionBean> getAdapter() {
        return new BaseAdapter<ConfigurationEntity.PositionBean>(this, R.layout.position_item, showdata) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.PositionBean item, int position) {
                TextView tv_lable = holder.getView(R.id.tv_lable);
                if(hasshowsearch){
                    tv_lable.setText(CommonUtil.matcherSearchText(getResources().getColor(R.color.colorAccent), item.getName(), CommonUtil.getEditText(locationSearch)));
                }else{
                    tv_lable.setText(item.getName());
                }
            }
        };
    }

    /**
     * Bound to fl_allf by the view binding; tapping the overlay slides out an open fragment and
     * ignores quick repeats.
     */
    public void onViewClicked(View view) {
        if (beFastClick())//判断是否快速点击
            return;
        switch (view.getId()) {
            case R.id.fl_allf:
                if(positionFragment!=null&&positionFragment.isAdded()){
                    transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(0,R.anim.bottom_out);
                    transaction.remove(positionFragment).commit();
                    ValueAnimatorUitls.hide(flAllf);
                }
                break;
            default:
                break;
        }
    }

    //数据处理
    private void cdata() {
        // Entries with pid "0" are top level; of the others, level 1 becomes an Item2Bean and
        // every other level becomes an Item3Bean.
        positions = DataSharedPreferences.getConfiguBean().getPosition();
        for (ConfigurationEntity.PositionBean bean:positions) {
            if ("0".equals(bean.getPid())) {
                data.add(bean);
            } else {
                if (bean.getLevel() == 1) {
                    ConfigurationEntity.PositionBean.Item2Bean valueBean = new ConfigurationEntity.PositionBean.Item2Bean();
                    valueBean.setName(bean.getName());
                    valueBean.setObject_id(bean.getObject_id());
                    valueBean.setPid(bean.getPid());
                    data1.add(valueBean);
                }else{
                    ConfigurationEntity.PositionBean.Item2Bean.Item3Bean valueBean = new ConfigurationEntity.PositionBean.Item2Bean.Item3Bean();
                    valueBean.setName(bean.getName());
                    valueBean.setObject_id(bean.getObject_id());
                    valueBean.setPid(bean.getPid());
                    data2.add(valueBean);
                }
            }
        }
        // Each second-level item is attached to the top-level item whose object_id equals its pid;
        // for example, a top-level item with id "5" collects every second-level item with pid "5".
        for (ConfigurationEntity.PositionBean value1:data) {
            for (ConfigurationEntity.PositionBean.Item2Bean value2:data1) {
                if(value1.getObject_id().equals(value2.getPid())){
                    value1.addlist(value2);
                }
            }
        }
        // Same linking for third level under second; items whose pid matches no parent stay
        // unattached and appear only through search.
        for (ConfigurationEntity.PositionBean.Item2Bean value2:data1) {
            for (ConfigurationEntity.PositionBean.Item2Bean.Item3Bean value3:data2) {
                if(value2.getObject_id().equals(value3.getPid())){
                    value2.addlist(value3);
                }
            }
        }
        showdata.addAll(data);
        adapter.notifyDataSetChanged();
    }
    //点击EditText以外的区域隐藏键盘的方法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when isShouldHideKeyboard judges the touch to
        // be outside the focused view; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_position;
    }

    @Override
    protected String getTitleText() {
        return "职位选择";
    }
}
