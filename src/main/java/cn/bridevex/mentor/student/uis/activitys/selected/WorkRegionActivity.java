/*
 * Lets the user choose a work city and returns its name, ID and province name to the caller under
 * result code 4002. The left list holds provinces, led by a 常用 row of hot cities fetched in
 * onRefresh, and picking a province replaces the right-hand grid with that province's cities. A
 * city can also be taken from the device location: once location permission is granted, each
 * location callback shows the city, stores it through CommonUtil, and looks up its ID and province
 * in the parsed city list. city1data and city2data are the adapters' backing lists, and positions
 * remembers which province row is marked as chosen.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.GetJsonDataUtil;
import cn.bridevex.mentor.student.utils.LocationUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WorkRegionActivity extends BaseStateRefreshingActivity {
    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.rl_province)
    RecyclerView rlProvince;
    @BindView(R.id.rl_city)
    RecyclerView rlCity;
    @BindView(R.id.tv_postitioning_city)
    TextView tvPostitioningCity;
    @BindView(R.id.ll_citytitle)
    LinearLayout llCitytitle;

    /**
     * Province rows, with index 0 being the hot-city entry after onRefresh; this list backs
     * cityadapter.
     */
    private ArrayList<CityDataEntity> city1data = new ArrayList<>();
    /**
     * Cities currently shown in the grid, replaced whenever another province row is picked.
     */
    private ArrayList<CityDataEntity.ChildsBeanX> city2data = new ArrayList<>();
    private MultiItemTypeAdapter<CityDataEntity> cityadapter;
    private MultiItemTypeAdapter<CityDataEntity.ChildsBeanX> city2adapter;
    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private LocationUtil locationutil;
    /**
     * Filled by the location callback and returned by a tap on the positioning city; currentid and
     * province_name come from the city-list lookup.
     */
    private String currentcity;
    private int currentid;
    /**
     * Index of the province row whose choose flag is set; it starts at 0, the hot-city row.
     */
    private int positions;
    /**
     * province is the name of the row tapped last, while province_name is the province found for
     * the located city.
     */
    private String province, province_name;


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Pull-to-refresh is disabled on this screen.
        mLayoutRefresh.setEnabled(false);
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlProvince.setLayoutManager(layoutManager);
        cityadapter = getprovinceadapter();
        rlProvince.setAdapter(cityadapter);
        cityadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                CityDataEntity province = (CityDataEntity) item;
                WorkRegionActivity.this.province = province.getName();
                // Tapping the row that is already chosen changes nothing; otherwise the flag moves
                // from the old row to the new one and the grid is refilled. Example: going from
                // row 0 to row 4 unflags city1data[0], sets positions to 4, and fills city2data
                // with row 4's children.
                if (positions != position) {
                    city1data.get(positions).setChoose(false);
                    positions = position;
                    province.setChoose(true);
                    city2data.clear();
                    city2data.addAll(province.getChilds());
                    cityadapter.notifyDataSetChanged();
                    city2adapter.notifyDataSetChanged();
                }
                // The title strip above the grid shows only while the hot-city row is chosen.
                if (positions == 0) {
                    llCitytitle.setVisibility(View.VISIBLE);
                } else {
                    llCitytitle.setVisibility(View.GONE);
                }
            }
        });

        // Cities are laid out three per row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);

        rlCity.setLayoutManager(layoutManager2);
        city2adapter = getcityadapter();
        rlCity.setAdapter(city2adapter);
        city2adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {


                CityDataEntity.ChildsBeanX city = (CityDataEntity.ChildsBeanX) item;

                Intent intent = new Intent();
                intent.putExtra("value_1", city.getName());
                intent.putExtra("value_2", city.getObject_id());
                // Hot cities come from many provinces, so each one carries its own province name;
                // for any other row, the name of the tapped province is used.
                if (positions == 0) {
                    intent.putExtra("value_3", city.getProvince_name());
                } else {
                    intent.putExtra("value_3", province);
                }
                setResult(4002, intent);
                finish();

            }
        });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        intlocation();
    }

    private void intlocation() {
        // The location listener is attached only once agreeAllPermission is called for the
        // location perms.
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                locationutil = LocationUtil.getInstance(WorkRegionActivity.this);
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation location) {
                        currentcity = location.getCity();
                        // currentcity is set even when the name is empty, but display, storage and
                        // lookup happen only for a non-empty name.
                        if (!TextUtils.isEmpty(location.getCity())) {
                            CommonUtil.setCity(currentcity);
                            CommonUtil.setDefaultcity(currentcity);
                            tvPostitioningCity.setText(currentcity);
                            List<CityDataEntity> citylist = AddressCityParsing.getInstance().getCitylist(WorkRegionActivity.this);

                            // The labelled break stops both loops at the first city whose name
                            // equals the located one; if none matches, currentid and province_name
                            // keep their earlier values.
                            search:
                            for (CityDataEntity provinceEntity : citylist) {
                                List<CityDataEntity.ChildsBeanX> childs = provinceEntity.getChilds();
                                for (CityDataEntity.ChildsBeanX cityEntity : childs) {
                                    if (currentcity.equals(cityEntity.getName())) {
                                        currentid = cityEntity.getObject_id();
                                        province_name = provinceEntity.getName();
                                        CommonUtil.setCityId(currentid);
                                        CommonUtil.setDefaultcityId(currentid);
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

    @OnClick(R.id.tv_postitioning_city)
    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_postitioning_city) {
            // Refuses while the label is empty or still shows the text 正在获取..., that is, before a
            // location has arrived.
            if (CommonUtil.editTextIsEmpty(tvPostitioningCity) || CommonUtil.getEditText(tvPostitioningCity).equals("正在获取...")) {
                showToast("正在获取位置信息，请稍后");
                return;
            }
            // Returns the located city under the same keys and result code as a grid tap, so the
            // caller can handle both alike.
            Intent intent = new Intent();
            intent.putExtra("value_1", currentcity);
            intent.putExtra("value_2", currentid);
            intent.putExtra("value_3", province_name);
            setResult(4002, intent);
            finish();

        }
    }

    @Override
    protected String getTitleText() {
        return "选择城市";
    }

    protected MultiItemTypeAdapter<CityDataEntity> getprovinceadapter() {
        // A row shows the selected style and the v_view marker only when its choose flag is set.
        return new BaseAdapter<CityDataEntity>(this, R.layout.province_item, city1data) {
            @Override
            protected void convert(CommonHolder holder, CityDataEntity item, int position) {
                holder.setText(R.id.tv_lable, item.getName());
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setVisible(R.id.v_view, item.isChoose());
            }
        };

    }

    protected MultiItemTypeAdapter<CityDataEntity.ChildsBeanX> getcityadapter() {
        return new BaseAdapter<CityDataEntity.ChildsBeanX>(this, R.layout.city_item, city2data) {
            @Override
            protected void convert(CommonHolder holder, CityDataEntity.ChildsBeanX item, int position) {
                holder.setText(R.id.tv_city, item.getName());
            }
        };

    }

    private ArrayList<CityDataEntity> initJsonData() {//解析数据
        String jsonData = new GetJsonDataUtil().getJson(this, "city.json");
        return parseData(jsonData);
    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson; any exception,
     * including one from an element that is not an object, ends parsing and returns whatever was
     * added so far, or an empty list if the text is not an array.
     */
    public ArrayList<CityDataEntity> parseData(String result) {
        ArrayList<CityDataEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityDataEntity entity = gson.fromJson(data.optJSONObject(i).toString(), CityDataEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onRefresh() {
        NetService.getInstance().hotcity()
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<List<CityDataEntity.ChildsBeanX>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // A failed request reports state 3 and shows the exception's display
                        // message.
                        loadingComplete(3);
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<CityDataEntity.ChildsBeanX> list) {
                        // A null or empty reply reports state 1 and leaves both lists untouched.
                        if (list == null || list.size() == 0) {
                            loadingComplete(1);
                            return;
                        }
                        // Rebuilds the province list as the 常用 entry holding the hot cities,
                        // followed by every province from AddressCityParsing.
                        CityDataEntity entity = new CityDataEntity("常用", true);
                        entity.setChilds(list);
                        city1data.clear();
                        city1data.add(entity);
                        city1data.addAll(AddressCityParsing.getInstance().getCitylist(WorkRegionActivity.this));
                        // Clears the choose flag on every other row, so only the 常用 row can remain
                        // flagged.
                        for (CityDataEntity s : city1data) {
                            if (!s.getName().equals("常用")) {
                                s.setChoose(false);
                            }
                        }

                        cityadapter.notifyDataSetChanged();


                        // The grid starts on the hot cities, matching the 常用 row at the top.
                        city2data.clear();
                        city2data.addAll(list);
                        city2adapter.notifyDataSetChanged();


                        loadingComplete(0);

                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_work_region;
    }
}
