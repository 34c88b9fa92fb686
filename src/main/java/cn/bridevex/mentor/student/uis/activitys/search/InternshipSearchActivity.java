/*
 * Drives a search screen for recruitment listings. The user types a query or taps a saved history
 * tag, the query is saved to search history, and the paged list inherited from the base refreshing
 * activity fetches matching listings through NetService with the current region id. Two panels
 * share the screen: a history panel fed by SaveRecordUtil and a results panel backed by mItems,
 * and isShowResults switches between them. The region id comes from a device location lookup
 * matched against the bundled city list, or from the result of the region picker screen.
 * InternshipSearchActivity_ViewBinding binds the views and routes the clicks.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.RecruitListEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;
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
 * The base class supplies mItems, mAdapter, autoRefresh and loadingComplete, which the search flow
 * below drives; each row is a RecruitListEntity.
 */
@SuppressLint("NonConstantResourceId")
public class InternshipSearchActivity extends BaseStateRefreshingLoadingActivity<RecruitListEntity> {

    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_results)
    LinearLayout llSearchResults;
    @BindView(R.id.layout_historyandhot_search)
    LinearLayout layoutHistoryandhotSearch;
    @BindView(R.id.rl_history_search)
    RecyclerView rlHistorySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * The history adapter holds this same list instance, so getdata refills it in place with clear
     * and addAll instead of assigning a new list.
     */
    List<String> historDearchData = new ArrayList<>();

    MultiItemTypeAdapter<String> historadapter;
    /**
     * Requested in intlocation before any location listener is installed.
     */
    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private LocationUtil locationutil;
    /**
     * Set to the located city name, then replaced by the name of the outer list entry when a match
     * is found.
     */
    private String currentcity;
    private String searchresults;
    private Typeface typeface;

    /**
     * SEARCH and SEARCHKEY name where history is stored; init replaces both when the account is
     * non-empty, e.g. account "abc" gives "abc" and "abckey", so each account keeps its own
     * history.
     */
    private String SEARCH = "INTERNSHIPSEARCH";
    private String SEARCHKEY = "INTERNSHIPSEARCHKEY";

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_search;
    }

    @Override
    protected String getTitleText() {
        return "实习搜索";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Must run before searchhistory and getdata, which read history under these keys.
        if (!TextUtils.isEmpty(DataSharedPreferences.getUserBean().getAccount())) {
            SEARCH = DataSharedPreferences.getUserBean().getAccount();
            SEARCHKEY = String.format("%skey", DataSharedPreferences.getUserBean().getAccount());
        }
        CommonUtil.openKeyBoard(this, etSearch);
        typeface = Typeface.createFromAsset(getAssets(), "fouts/fouta.ttf");

        // searchhistory must come before getdata, because getdata calls notifyDataSetChanged on
        // historadapter, which stays null until searchhistory creates it.
        searchhistory();
        getdata();
        // Asks for location permission; the region id is filled in later, when a location arrives.
        intlocation();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // With empty input it shows a toast and returns false, so the editor action is not
                // consumed and no search starts.
                if (CommonUtil.editTextIsEmpty(etSearch)) {
                    showToast("请输入搜索内容");
                    return false;
                }
                searchresults = CommonUtil.getEditText(etSearch);
                // The query is saved before loading; loadData reads the query again from etSearch,
                // not from searchresults.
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
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text becomes empty, whether typed away or cleared by ivClear, history
                // is reloaded and the results panel is hidden, which also empties mItems.
                if (CommonUtil.getEditText(etSearch).length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    getdata();
                    isShowResults(llSearchResults, layoutHistoryandhotSearch, false, true);
                }
            }
        });
    }

    /**
     * Lays out history tags in wrapping, left-aligned rows. A tag tap runs the same steps as the
     * search action, but does not save the query to history again.
     */
    private void searchhistory() {
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rlHistorySearch.setLayoutManager(mFlexboxLayoutManager);
        historadapter = gethistoradapter();
        rlHistorySearch.setAdapter(historadapter);

        historadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                if (o instanceof String) {
                    searchresults = o.toString();
                    // Setting non-empty text fires afterTextChanged, which then only shows
                    // ivClear.
                    etSearch.setText(searchresults);
                    isShowResults(llSearchResults, layoutHistoryandhotSearch, true, false);
                    etSearch.setSelection(etSearch.getText().toString().length());
                    autoRefresh();
                    getCurrentFocus();
                }
            }
        });
    }


    /**
     * Reloads stored history into the tag list; when none is stored, both panels are hidden.
     */
    public void getdata() {
        List<String> search_history = SaveRecordUtil.getSearchHistory(SEARCH, SEARCHKEY);
        historDearchData.clear();
        historDearchData.addAll(search_history);
        if (historDearchData.size() != 0) {
            layoutHistoryandhotSearch.setVisibility(View.VISIBLE);
            historadapter.notifyDataSetChanged();
        } else {
            // Both flags false hide history and results together, and hiding results also clears
            // mItems.
            isShowResults(llSearchResults, layoutHistoryandhotSearch, false, false);
        }
    }

    /**
     * isResults toggles the results panel and isHistory the history panel. Hiding the results also
     * clears mItems, so stale rows are not shown when the panel returns.
     */
    public void isShowResults(LinearLayout llSearchResults, LinearLayout layoutHistoryandhotSearch, boolean isResults, boolean isHistory) {
        if (isResults) {
            llSearchResults.setVisibility(View.VISIBLE);
        } else {
            llSearchResults.setVisibility(View.GONE);
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (isHistory) {
            layoutHistoryandhotSearch.setVisibility(View.VISIBLE);
        } else {
            layoutHistoryandhotSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Each history string is drawn with tag_search_item, with its text in tv_lable.
     */
    protected MultiItemTypeAdapter<String> gethistoradapter() {
        return new BaseAdapter<String>(this, R.layout.tag_search_item, historDearchData) {
            @Override
            protected void convert(CommonHolder holder, String element, int position) {
                holder.setText(R.id.tv_lable, element);
            }
        };
    }

    /**
     * Opens the detail screen and passes the listing's object id under "value_1".
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, RecruitListEntity recruitListEntity, int position) {
        super.onItemClick(view, holder, recruitListEntity, position);
        Bundle bundle = new Bundle();
        bundle.putString("value_1", recruitListEntity.getObject_id());
        startActivity(ProfessionalDetailsActivity.class, bundle);
    }

    /**
     * Region id sent as "region". It stays 0 until location lookup or the region screen sets it.
     */
    private int AddressId;
    /**
     * Reused for every request; each loadData call overwrites region, page and search_value.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected MultiItemTypeAdapter<RecruitListEntity> getAdapter() {
        // Bound to mItems, the list that loadData fills and isShowResults clears.
        return new BaseAdapter<RecruitListEntity>(this, R.layout.item_recruitment, mItems) {
            @Override
            protected void convert(CommonHolder holder, RecruitListEntity element, int position) {
                TextView tvSalary = holder.getView(R.id.tv_salary);
                tvSalary.setTypeface(typeface);
                tvSalary.setText(element.getSalary());
                holder.setText(R.id.tv_department, String.format("所属部门：%s", element.getDepartment()));
                holder.setText(R.id.tv_title, element.getTitle());
                // Joins region, fresh-graduate label and degree: region "X", fresh, degree "Y"
                // gives "X丨应届毕业生丨Y"; region "X", not fresh, degree "Y" gives "X丨丨Y".
                holder.setText(R.id.tv_schooling, String.format("%s%s%s", TextUtils.isEmpty(element.getRegion()) ? "" : element.getRegion() + "丨", element.isFresh() ? "应届毕业生" : "", TextUtils.isEmpty(element.getDegree()) ? "" : "丨" + element.getDegree()));
                holder.setText(R.id.tv_time, element.getTime());
                // Every row is expected to carry a creator, since its photo, name, company and
                // position are read without a null check.
                holder.setAvatarImage(R.id.iv_header, element.getCreator().getPhoto());
                holder.setText(R.id.tv_rename, element.getCreator().getFullname() + "·");
                holder.setText(R.id.tv_comjob, String.format("%s·%s", element.getCreator().getCompany_name(), element.getCreator().getPosition_name()));
            }
        };
    }

    // The first load request is skipped; results are loaded only after a search.
    private boolean ashow = true;

    @Override
    protected void loadData(final int page) {
        // Only calls after the first send a request.
        if (ashow) {
            ashow = false;
        } else {
            // Sends 0 until a region is found by location or picked on the region screen.
            map.put("region", AddressId);
            map.put("page", page);
            map.put("search_value", CommonUtil.getEditText(etSearch));
            NetService.getInstance()
                    .recruitlist(map)
                    .compose(bindLifeCycle())
                    .subscribe(new CustomApiCallback<PageListEntity<RecruitListEntity>>() {
                        @Override
                        protected void onResultError(ApiException ex) {
                            showToast(ex.getDisplayMessage());
                            loadingComplete(false, 10000);
                        }

                        @Override
                        public void onNext(PageListEntity<RecruitListEntity> model) {
                            // A null body is turned into a ResultException with code 9001 instead
                            // of updating the list.
                            if (model == null) {
                                throw new ResultException(9001, "返回参数异常");
                            }
                            // Page 1 replaces the list and later pages append; the total page
                            // count tells the base loader whether more pages remain.
                            if (1 == page) {
                                mItems.clear();
                            }
                            mItems.addAll(model.getContent());
                            loadingComplete(true, model.getTotalPages());
                        }
                    });
        }
    }


    @OnClick({R.id.tv_address, R.id.iv_clear, R.id.tv_cancel, R.id.rl_delete_search})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one return early.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address:
                // Request code 4001 is matched in onActivityResult.
                startActivityForResult(WorkRegionActivity.class, 4001);
                break;
            case R.id.iv_clear:
                // Emptying the text triggers the watcher, which reloads history and hides results.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_delete_search:
                TipDialog<String> tipDialog = new TipDialog(this);
                tipDialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String s) {
                        // Deletes the stored history and hides both panels; historDearchData keeps
                        // its items until the next getdata call.
                        SaveRecordUtil.clear(SEARCH, SEARCHKEY);
                        isShowResults(llSearchResults, layoutHistoryandhotSearch, false, false);
                    }

                    @Override
                    public void onCancelClick(String s) {

                    }
                });
                tipDialog.show("确定删除历史搜索记录吗");
                break;
        }
    }

    /**
     * Once permissions are granted, each location with a city name sets the default city, shows
     * it, and searches the two-level city list for a child with the same name. The labelled break
     * stops both loops at the first match, which sets AddressId and stores it as the default id.
     * With no match, AddressId keeps its previous value.
     */
    private void intlocation() {
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                locationutil = LocationUtil.getInstance(InternshipSearchActivity.this);
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation bdLocation) {
                        currentcity = bdLocation.getCity();
                        if (!TextUtils.isEmpty(bdLocation.getCity())) {
                            CommonUtil.setDefaultcity(currentcity);
                            tvAddress.setText(currentcity);
                            List<CityDataEntity> cityDataEntityList = AddressCityParsing.getInstance().getCitylist(InternshipSearchActivity.this);
                            search:
                            for (CityDataEntity cityDataEntity : cityDataEntityList) {
                                List<CityDataEntity.ChildsBeanX> childs_x = cityDataEntity.getChilds();
                                for (CityDataEntity.ChildsBeanX childsBeanX : childs_x) {
                                    if (currentcity.equals(childsBeanX.getName())) {
                                        AddressId = childsBeanX.getObject_id();
                                        // tvAddress still shows the located city; only this field
                                        // takes the outer entry's name.
                                        currentcity = cityDataEntity.getName();
                                        CommonUtil.setDefaultcityId(AddressId);
                                        break search;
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
        // Only result code 4002 with data is accepted. The label shows "value_1", and the id falls
        // back to 1 when "value_2" is absent. The current results are not reloaded here; the next
        // search sends the new region.
        if (requestCode == 4001 && data != null && resultCode == 4002) {
            tvAddress.setText(data.getStringExtra("value_1"));
            AddressId = data.getIntExtra("value_2", 1);
        }
    }
}
