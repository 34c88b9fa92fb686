/*
 * A search screen that keeps a per-account history of search terms, shown as wrapping tags.
 * Submitting a term from the keyboard, or tapping a history tag, shows the results panel in place
 * of the history panel and triggers a refresh. Each loadData call then posts the term and a region
 * id to the mentor recommendation request and pages the results into mItems. The region id comes
 * either from the device location, matched against the bundled city list, or from the region
 * picker screen. Tapping a result opens a profile page, and on return the saved row position is
 * used to update that row's praise count.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.MentorRecommendEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.LocationUtil;
import cn.bridevex.mentor.student.utils.SaveRecordUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.baidu.location.BDLocation;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the base refreshing list activity, which supplies mItems and mAdapter; the view fields
 * below are assigned by RecruitmentSearchActivity_ViewBinding.
 */
public class RecruitmentSearchActivity extends BaseStateRefreshingLoadingActivity<MentorRecommendEntity> {

    RecyclerView rlHistorySearch;
    TextView tvAddress;
    EditText etSearch;
    ImageView ivClear;
    LinearLayout llSearchResults;
    LinearLayout layoutHistoryandhotSearch;
    LinearLayout rlAll;

    /**
     * Adapter position of the last opened result, read back in onActivityResult for request 4003
     * to update that same row.
     */
    private int postion;

    MultiItemTypeAdapter<String> historadapter;
    /**
     * Backing list of the history adapter; getdata clears and refills this same instance, so the
     * adapter keeps seeing it.
     */
    List<String> historDearchData = new ArrayList<>();
    /**
     * Request parameters reused for every page load; each call overwrites all four keys before
     * sending.
     */
    Map<String, Object> map = new HashMap<>();

    private LocationUtil locationutil;

    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private String currentcity;
    /**
     * Region id sent as "regin"; it stays 0 until the location callback or the region picker sets
     * it.
     */
    private int AddressId;
    /**
     * Storage names for the history, always passed as a pair to SaveRecordUtil; init replaces both
     * with account-prefixed names when an account is set.
     */
    private String SEARCH = "RECRUITMENTDESRCH";
    private String SEARCHKEY = "RECRUITMENTDESRCHKEY";
    private String searchresults;
    /**
     * Overwritten on every result row bind, so it refers only to the most recently bound row's
     * photo adapter.
     */
    private MultiItemTypeAdapter<String> adapterpoto;
    /**
     * True until the first loadData call, which it makes return without sending a request.
     */
    private boolean ashow = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recruitment_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // With account "abc" the names become "abcrecruitment" and "abcrecruitmentkey", giving
        // each account its own history; with no account, the shared defaults stay.
        if (!TextUtils.isEmpty(DataSharedPreferences.getUserBean().getAccount())) {
            SEARCH = String.format("%srecruitment", DataSharedPreferences.getUserBean().getAccount());
            SEARCHKEY = String.format("%srecruitmentkey", DataSharedPreferences.getUserBean().getAccount());
        }
        // searchhistory must run before getdata, because getdata calls notifyDataSetChanged on the
        // adapter that searchhistory creates.
        searchhistory();
        getdata();
        intlocation();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor action unconsumed when the box is empty.
                if (CommonUtil.editTextIsEmpty(etSearch)) {
                    showToast("请输入搜索内容");
                    return false;
                }
                searchresults = CommonUtil.getEditText(etSearch);
                // The term is saved before the refresh, so it is in the history the next time
                // getdata reloads it.
                SaveRecordUtil.saveSearchHistory(searchresults, SEARCH, SEARCHKEY);
                isShowResults(llSearchResults, layoutHistoryandhotSearch, true, false);
                etSearch.setSelection(etSearch.getText().toString().length());
                autoRefresh();
                getCurrentFocus();
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText from a history tap or from the clear
                // icon.
                if (CommonUtil.getEditText(etSearch).length() > 0) {
                    //清楚图标显示
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    //输入框中没有内容，将清除图标隐藏
                    ivClear.setVisibility(View.GONE);
                    // When the box empties, the history is reloaded. If it is empty, getdata hides
                    // both panels, but the next call shows the history panel again and hides and
                    // clears the results.
                    getdata();
                    isShowResults(llSearchResults, layoutHistoryandhotSearch, false, true);
                }
            }
        });
    }

    /*历史搜索*/
    private void searchhistory() {
        // History tags are laid out left to right from the start and wrap onto new rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        //主轴起点对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rlHistorySearch.setLayoutManager(flexboxLayoutManager);
        historadapter = gethistoradapter();
        rlHistorySearch.setAdapter(historadapter);
        historadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // A tapped tag runs the same steps as a keyboard submit, except that it is not
                // saved to the history again.
                if (o instanceof String) {
                    searchresults = o.toString();
                    etSearch.setText(searchresults);
                    isShowResults(llSearchResults, layoutHistoryandhotSearch, true, false);
                    etSearch.setSelection(etSearch.getText().toString().length());
                    autoRefresh();
                    getCurrentFocus();
                }
            }
        });
    }

    public void getdata() {
        // Reloads the stored history into the shared list. With entries it shows the history
        // panel; otherwise it hides both panels through isShowResults, which also clears the
        // results.
        List<String> history = SaveRecordUtil.getSearchHistory(SEARCH, SEARCHKEY);
        /*清除数据*/
        historDearchData.clear();
        historDearchData.addAll(history);
        if (historDearchData.size() != 0) {
            layoutHistoryandhotSearch.setVisibility(View.VISIBLE);
            /*通知改变*/
            historadapter.notifyDataSetChanged();
        } else {
            isShowResults(llSearchResults, layoutHistoryandhotSearch, false, false);
        }
    }

    /*是否显示搜索页面*/
    public void isShowResults(LinearLayout llSearchResults, LinearLayout layoutHistoryandhotSearch, boolean isResults, boolean isHistory) {
        // Hiding the results also empties mItems and refreshes the list, so old rows do not show
        // when the results panel reappears.
        if (isResults) {
            llSearchResults.setVisibility(View.VISIBLE);
        } else {
            llSearchResults.setVisibility(View.GONE);
            /*清除*/
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (isHistory) {
            layoutHistoryandhotSearch.setVisibility(View.VISIBLE);
        } else {
            layoutHistoryandhotSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitleText() {
        return "导师搜索";
    }

    protected MultiItemTypeAdapter<String> gethistoradapter() {
        // Binds each stored term into the tag label; the adapter shares historDearchData, so list
        // changes show once it is notified.
        return new BaseAdapter<String>(this, R.layout.tag_search_item, historDearchData) {
            @Override
            protected void convert(CommonHolder holder, String s, int position) {
                holder.setText(R.id.tv_lable, s);
            }
        };
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, MentorRecommendEntity mentor, int position) {
        super.onItemClick(view, holder, mentor, position);
        Bundle bundle = new Bundle();
        bundle.putString("value_1", mentor.getObject_id());
        postion = position;
        startActivityForResult(PreviewPersonalHomePageActivity.class, 4003, bundle);
    }

    @Override
    protected MultiItemTypeAdapter<MentorRecommendEntity> getAdapter() {

        // The row adapter reads mItems directly, so changes to mItems show once mAdapter is
        // notified.
        return new BaseAdapter<MentorRecommendEntity>(this, R.layout.item_recommended, mItems) {
            @Override
            protected void convert(CommonHolder holder, MentorRecommendEntity mentor, int position) {
                holder.setAvatarImage(R.id.iv_header, mentor.getPhoto());
                holder.setText(R.id.tv_recommended_title, mentor.getTitle());
                holder.setText(R.id.tv_position_name, String.format("%s·%s·%s", mentor.getFullname(), mentor.getPosition_name(), mentor.getExperience()));
                holder.setText(R.id.tv_advantage, mentor.getAdvantage());
                holder.setText(R.id.tv_guidance_number, String.format("%s受指导", mentor.getGuidance_number()));
                holder.setText(R.id.tv_comment_number, String.format("%s评论", mentor.getComment_number()));
                holder.setText(R.id.tv_praise_number, String.format("%s点赞", mentor.getPraise_number()));

                // Each bind builds a fresh horizontal layout manager and photo adapter for the
                // row's inner list.
                RecyclerView rvPoto = holder.getView(R.id.rv_imgs);
                LinearLayoutManager layoutManager = new LinearLayoutManager(RecruitmentSearchActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvPoto.setLayoutManager(layoutManager);
                adapterpoto = getMentorAdapter();
                // With null or empty photos, the new adapter keeps its own empty list.
                if (mentor.getPhotos() != null && mentor.getPhotos().size() != 0) {
                    adapterpoto.setmItems(mentor.getPhotos());
                }
                rvPoto.setAdapter(adapterpoto);
                rvPoto.setNestedScrollingEnabled(false);
                // A tap on any photo is forwarded as a click on the whole row view, so it acts
                // like tapping the row.
                adapterpoto.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder1, Object o, int position) {
                        holder.getConvertView().performClick();
                    }
                });
            }
        };
    }

    protected MultiItemTypeAdapter<String> getMentorAdapter() {
        return new BaseAdapter<String>(this, R.layout.item_tips_poto, new ArrayList<String>()) {
            @Override
            protected void convert(CommonHolder holder, String photo, int position) {

                // A right margin of -30 makes neighbouring photos overlap, and the last item
                // always gets 0. With more than three items, the last position shows the fixed
                // tpng image instead of its photo: for five photos, positions 0 to 3 show
                // overlapping avatars and position 4 shows the fixed image. A single photo gets
                // margin 0.
                FrameLayout view = holder.getView(R.id.fl_header);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (getItems().size() > 1) { //显示多张
                    if (getItems().size() > 3) { //显示三张 更多
                        if (getItems().size() - 1 == position) {
                            holder.setImageResource(R.id.iv_img, R.mipmap.tpng);
                            layoutParams.rightMargin = 0;
                            view.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = -30;
                            view.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (getItems().size() - 1 == position) {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = 0;
                            view.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = -30;
                            view.setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    holder.setAvatarImage(R.id.iv_img, photo);
                    layoutParams.rightMargin = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        };
    }

    @Override
    protected void loadData(int page) {
        // The first call only clears the flag and returns, so no request is made for it.
        if (ashow) {
            ashow = false;
            return;
        }
        map.put("page", page);
        // method is always 1. search_value is read from the box at request time, so later pages
        // use whatever the box holds at that moment.
        map.put("method", 1);
        map.put("regin", AddressId);
        map.put("search_value", CommonUtil.getEditText(etSearch));
        NetService.getInstance().mentorrecommend(map)
                .compose(this.<PageListEntity<MentorRecommendEntity>>bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<MentorRecommendEntity>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // Reports the failure to the base loader and shows the server's message.
                        loadingComplete(false, 10000);
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PageListEntity<MentorRecommendEntity> infoPageListEntity) {
                        if (null == infoPageListEntity) {
                            throw new ResultException(9001, "返回参数异常");
                        }
                        // Page 1 replaces the list and later pages append to it; the total page
                        // count is passed along with the success flag.
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(infoPageListEntity.getContent());
                        loadingComplete(true, infoPageListEntity.getTotalPages());
                    }
                });

    }

    public void onViewClicked(View view) {
        // beFastClick drops rapid repeated taps.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address: /*定位*/
                startActivityForResult(WorkRegionActivity.class, 4001);
                break;
            case R.id.iv_clear: /*删除*/
                // Clearing the text fires the TextWatcher, which restores the history panel.
                etSearch.setText("");
                break;
            case R.id.tv_cancel: /*取消*/
                finish();
                break;
            case R.id.rl_delete_search: /*删除 弹窗*/
                TipDialog<String> dialog = new TipDialog<>(this);
                dialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String entity) {
                        // Confirming erases the stored history under the current names and hides
                        // both panels; cancelling does nothing.
                        SaveRecordUtil.clear(SEARCH, SEARCHKEY);
                        isShowResults(llSearchResults, layoutHistoryandhotSearch, false, false);
                    }

                    @Override
                    public void onCancelClick(String entity) {
                    }
                });
                dialog.show("确定删除历史搜索记录吗");
                break;
        }

    }

    private void intlocation() {
        // The location listener is registered only after both location permissions are granted.
        this.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                locationutil = LocationUtil.getInstance(RecruitmentSearchActivity.this);
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation bdLocation) {
                        currentcity = bdLocation.getCity();
                        // Only a non-empty city name updates the default city and the address
                        // label.
                        if (!TextUtils.isEmpty(bdLocation.getCity())) {
                            CommonUtil.setDefaultcity(currentcity);
                            tvAddress.setText(currentcity);
                            // Searches each entry's children for the located city name. The first
                            // match sets AddressId and the default city id, replaces currentcity
                            // with the parent entry's name, and ends the search. With no match,
                            // AddressId keeps its previous value.
                            for (CityDataEntity cityDataEntity : AddressCityParsing.getInstance().getCitylist(RecruitmentSearchActivity.this)) {
                                for (CityDataEntity.ChildsBeanX childsBeanX : cityDataEntity.getChilds()) {
                                    if (currentcity.equals(childsBeanX.getName())) {
                                        AddressId = childsBeanX.getObject_id();
                                        currentcity = cityDataEntity.getName();
                                        CommonUtil.setDefaultcityId(AddressId);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void passAllPermission() {

            }
        }, "定位需要权限", perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001:
                // Region picker result: the label comes from "value_1" and the id from "value_2",
                // which defaults to 1 when absent.
                if (resultCode == 4002) {
                    if (data != null) {
                        tvAddress.setText(data.getStringExtra("value_1"));
                        AddressId = data.getIntExtra("value_2", 1);
                    }
                }
                break;
            case 4003:
                // Profile page result: "value_1" carries the new praise count as a string, which
                // is parsed and written into the row saved in postion.
                if (resultCode == 4001) {
                    if (data != null) {
                        int zan = Integer.parseInt(data.getStringExtra("value_1"));
                        mItems.get(postion).setPraise_number(zan);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each touch-down, the keyboard is hidden when isShouldHideKeyboard says so for the
        // focused view; the event is always passed on to super, so normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
