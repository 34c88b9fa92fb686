/*
 * Presents a filter screen with industry tags, work-experience ranges, a two-toggle gender choice
 * and a work city, and returns the choices to the caller. On start, getDataShow either restores an
 * earlier selection passed in under the keys value_1 to value_5, or, when either list is missing,
 * loads industries from the stored configuration, builds three fixed experience ranges and starts
 * a location lookup to fill the city. Tag clicks flip each entity's choose flag in place, so the
 * lists themselves carry the selection. Confirm packs both lists, the city id, the city name and
 * the gender code under the same five keys and finishes with result code 4001, so a caller can
 * hand the result straight back in on the next visit.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.EmployedTimeEntity;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.LocationUtil;

import com.baidu.location.BDLocation;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScreeningActivity extends BaseHeaderActivity {

    RecyclerView rvIndustry;
    RecyclerView rvTime;
    TextView tvMan;
    TextView tvFemale;
    TextView tvCurrentCity;
    /**
     * Work city name sent back on confirm; set from the intent, a location fix, the region picker
     * or the reset defaults.
     */
    private String city;
    /**
     * City id paired with city; it can fall out of step with the name when a location fix finds no
     * matching city.
     */
    private int addressId;
    /**
     * Gender filter code kept in step with the two toggles: 1 when only tvMan is selected, 2 when
     * only tvFemale is selected, 0 when both are selected and -1 when neither is; -1 is also the
     * starting value.
     */
    private int hasman = -1;
    /**
     * Backing list of the industry adapter; it is cleared and refilled in place because the
     * adapter holds this same instance.
     */
    private List<ConfigurationEntity.IndustryBean> mList = new ArrayList<>();
    private List<EmployedTimeEntity> mTimeList = new ArrayList<>();
    private MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> mAdapter;
    private MultiItemTypeAdapter<EmployedTimeEntity> mTimeAdapter;
    private LocationUtil locationutil;
    /**
     * Both location permissions are requested together in intlocation.
     */
    private String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getDataShow();
    }

    /**
     * Fills the two lists and the city and gender state, then builds both grids; it must run
     * before any click handler, since those use mAdapter and mTimeAdapter.
     */
    private void getDataShow() {
        //是否从其他途径进来
        List<ConfigurationEntity.IndustryBean> industryList =
                (List<ConfigurationEntity.IndustryBean>) getIntent().getSerializableExtra("value_1");
        List<EmployedTimeEntity> timeList =
                (List<EmployedTimeEntity>) getIntent().getSerializableExtra("value_2");
        // The -1 id and any missing name or gender are used only in the restore branch below.
        int cityid =getIntent().getIntExtra("value_3", -1);
        String cityname =getIntent().getStringExtra("value_4");
        int hasmans = getIntent().getIntExtra("value_5", -1);
        mList.clear();
        mTimeList.clear();
        // Restoring needs both lists; if only one was passed, all passed values are ignored and
        // the defaults path runs.
        if (industryList != null && timeList != null) {
            mList.addAll(industryList);//行业
            mTimeList.addAll(timeList);//工作年限
            addressId = cityid;//预备城市id
            city = cityname;//预备城市name
            hasman = hasmans;//性别
            tvCurrentCity.setText(city);
            // Maps the code back to toggle states, the reverse of onViewClicked; an unknown code
            // such as 5 clears both toggles, but hasman still keeps 5.
            if (hasman == 1) {
                tvMan.setSelected(true);
                tvFemale.setSelected(false);
            } else if (hasman == 2) {
                tvMan.setSelected(false);
                tvFemale.setSelected(true);
            } else if (hasman == 0) {
                tvMan.setSelected(true);
                tvFemale.setSelected(true);
            } else {
                tvMan.setSelected(false);
                tvFemale.setSelected(false);
            }
        } else {
            // The location result arrives later through a callback, so the city label stays unset
            // until a fix comes in.
            intlocation();
            ConfigurationEntity configuBean = DataSharedPreferences.getConfiguBean();
            // With no stored configuration both lists stay empty and both grids show nothing.
            if (configuBean != null) {
                if (configuBean.getIndustry() != null) {
                    mList.addAll(configuBean.getIndustry());//行业
                }
                //工作年限
                EmployedTimeEntity employedTimeEntity1 = new EmployedTimeEntity("3-5年", 0);
                EmployedTimeEntity employedTimeEntity2 = new EmployedTimeEntity("5-8年", 1);
                EmployedTimeEntity employedTimeEntity3 = new EmployedTimeEntity("8年以上", 2);
                // The ranges appear in the grid in the order they are added here.
                mTimeList.add(employedTimeEntity1);
                mTimeList.add(employedTimeEntity2);
                mTimeList.add(employedTimeEntity3);
            }
        }

        // Three columns per grid; nested scrolling is turned off for both RecyclerViews.
        GridLayoutManager choiceLayoutManager = new GridLayoutManager(this, 3);
        rvIndustry.setLayoutManager(choiceLayoutManager);
        mAdapter = getIndustryAdapter();
        rvIndustry.setAdapter(mAdapter);
        rvIndustry.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Multi-select: a click toggles only this item's flag and leaves the others as
                // they are, then the grid is redrawn so each label's selected state follows its
                // flag.
                ConfigurationEntity.IndustryBean viewpositionbean = (ConfigurationEntity.IndustryBean) o;
                viewpositionbean.setChoose(!viewpositionbean.isChoose());
                mAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager choiceLayoutManager1 = new GridLayoutManager(this, 3);
        rvTime.setLayoutManager(choiceLayoutManager1);
        mTimeAdapter = getTimeAdapter();
        rvTime.setAdapter(mTimeAdapter);
        rvTime.setNestedScrollingEnabled(false);
        mTimeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Same toggle rule as the industry grid, applied to experience ranges.
                EmployedTimeEntity viewpositionbean = (EmployedTimeEntity) o;
                viewpositionbean.setChoose(!viewpositionbean.isChoose());
                mTimeAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Binds each industry to the shared tag layout, shown as selected when its choose flag is set.
     */
    protected MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> getIndustryAdapter() {
        return new BaseAdapter<ConfigurationEntity.IndustryBean>(this, R.layout.tag_choose_item2, mList) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.IndustryBean entity, int position) {
                holder.setSelected(R.id.tv_lable, entity.isChoose());
                holder.setText(R.id.tv_lable, entity.getName());
            }
        };
    }

    /**
     * Same binding as the industry adapter, labelled with the range text.
     */
    protected MultiItemTypeAdapter<EmployedTimeEntity> getTimeAdapter() {
        return new BaseAdapter<EmployedTimeEntity>(this, R.layout.tag_choose_item2, mTimeList) {
            @Override
            protected void convert(CommonHolder holder, EmployedTimeEntity entity, int position) {
                holder.setSelected(R.id.tv_lable, entity.isChoose());
                holder.setText(R.id.tv_lable, entity.getTimecontent());
            }
        };
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_screening;
    }

    @Override
    protected String getTitleText() {
        return "筛选";
    }


    /**
     * One handler for all five views wired in the binding class, dispatched on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_switch_city:
                // Returns early when beFastClick reports true, so the picker is not started on
                // that tap.
                if (beFastClick()) {
                    return;
                }
                // The reply is matched in onActivityResult by request code 4001 together with
                // result code 4002.
                startActivityForResult(WorkRegionActivity.class, 4001);
                break;
            case R.id.rv_determine://确定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Whole lists are sent with their choose flags, not just the chosen items, so the
                // receiver filters them and can pass them back in unchanged.
                bundle.putSerializable("value_1", (Serializable) mList);
                bundle.putSerializable("value_2", (Serializable) mTimeList);
                bundle.putInt("value_3", addressId);
                bundle.putString("value_4", city);
                bundle.putInt("value_5", hasman);
                intent.putExtras(bundle);
                // Result code 4001 is the same number as the region picker's request code; it is
                // used here as this screen's own result code.
                setResult(4001, intent);
                finish();
                break;
            case R.id.tv_female:
                // Toggles this view and then recomputes hasman from both: with man selected,
                // tapping female selects both and gives 0, and tapping it again gives 1.
                tvFemale.setSelected(!tvFemale.isSelected());
                if (tvMan.isSelected() && !tvFemale.isSelected()) {
                    hasman = 1;
                } else if (!tvMan.isSelected() && tvFemale.isSelected()) {
                    hasman = 2;
                } else if (tvMan.isSelected() && tvFemale.isSelected()) {
                    hasman = 0;
                } else {
                    hasman = -1;
                }
                break;
            case R.id.tv_man:
                // Mirror of the female case; for example, from -1 a tap gives 1, and a second tap
                // brings it back to -1.
                tvMan.setSelected(!tvMan.isSelected());
                if (tvMan.isSelected() && !tvFemale.isSelected()) {
                    hasman = 1;
                } else if (!tvMan.isSelected() && tvFemale.isSelected()) {
                    hasman = 2;
                } else if (tvMan.isSelected() && tvFemale.isSelected()) {
                    hasman = 0;
                } else {
                    hasman = -1;
                }
                break;
            // Clears every tag flag, restores the default city and id and clears gender, but
            // leaves the screen open; the caller sees the reset only after confirm.
            case R.id.tv_reset://重置
                for (ConfigurationEntity.IndustryBean choice : mList) {
                    choice.setChoose(false);
                }
                mAdapter.notifyDataSetChanged();
                for (EmployedTimeEntity choice : mTimeList) {
                    choice.setChoose(false);
                }
                mTimeAdapter.notifyDataSetChanged();
                //工作地区还原
                tvCurrentCity.setText(CommonUtil.getDefaultcity());
                // Unlike confirm, reset also writes the default back as CommonUtil's current city
                // at once.
                CommonUtil.setCity(CommonUtil.getDefaultcity());
                addressId = CommonUtil.getDefaultcityId();
                city = CommonUtil.getDefaultcity();
                hasman = -1;
                tvMan.setSelected(false);
                tvFemale.setSelected(false);
                break;

        }
    }

    /**
     * Asks for both location permissions and registers the location callback only once all are
     * granted; each fix with a non-empty city updates the city here and in CommonUtil, then looks
     * the name up in the province and city list to get its id.
     */
    private void intlocation() {
        final List<CityDataEntity> citylist = new ArrayList<>();
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // locationutil is only assigned after permission is granted, so it stays null
                // until then.
                locationutil = LocationUtil.getInstance(ScreeningActivity.this);
                //通过定位回调来检测地址库与本地地址的一致性
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation location) {
                        // An empty city from the fix leaves this screen's city, the stored city
                        // and defaults untouched.
                        if (!TextUtils.isEmpty(location.getCity())) {
                            city = location.getCity();
                            CommonUtil.setCity(city);
                            CommonUtil.setDefaultcity(city);
                            tvCurrentCity.setText(city);
                            //根据定位城市获取城市id
                            citylist.addAll(AddressCityParsing.getInstance().getCitylist(ScreeningActivity.this));
                            // Searches each province's child cities for an exact name match; the
                            // first match sets the id, stores it as both current and default, and
                            // returns. With no match, addressId keeps its previous value although
                            // city has already changed.
                            for (CityDataEntity province : citylist) {
                                for (CityDataEntity.ChildsBeanX city1 : province.getChilds()) {
                                    if (city.equals(city1.getName())) {
                                        addressId = city1.getObject_id();
                                        CommonUtil.setCityId(addressId);
                                        CommonUtil.setDefaultcityId(addressId);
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

    /**
     * Accepts only the region picker's reply, request 4001 with result 4002: the name comes under
     * value_1 and the id under value_2, with id 1 when that extra is absent. Any other reply, such
     * as a cancelled picker, leaves the city unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == 4002) {
            tvCurrentCity.setText(data.getStringExtra("value_1"));
            city = data.getStringExtra("value_1");
            addressId = data.getIntExtra("value_2", 1);
        }
    }
}
