/*
 * A full-screen popup that holds two panels behind one Confirm button and one Reset button. One
 * panel picks a city or one of its circles. The other is a job filter with a salary range bar, two
 * gender toggles and four multi-select tag grids. The `type` field picks which panel shows (0 is
 * the city panel, any other value is the filter panel) and decides what Reset and Confirm do. The
 * city panel matches the current city name against the second level of the parsed city tree and
 * lists that entry's children. The filter panel takes its options and salary bounds from the
 * stored configuration bean. The constructor must run FindViewById before getDataShow and
 * getdatacity, because both use the views it binds.
 */
package cn.bridevex.mentor.student.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.ValueAnimatorUitls;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives in the fields and in the `choose` flags of the shared entity lists, so
 * Reset and Confirm work on whatever the item clicks left behind.
 */
public class ScreeningPoupwDialog extends PopupWindow {

    /**
     * Must be an Activity: the constructor casts it to get the window whose alpha and display
     * metrics are used later.
     */
    protected Context ctx;
    //window
    private Window window;
    //视图view
    private View view;
    /**
     * Inner panel that ValueAnimatorUitls slides together with the root view when the popup opens
     * and closes.
     */
    private RelativeLayout rlShowview;
    //地区定位布局
    private RelativeLayout rlPositioning;
    private RecyclerView rlCity;
    private TextView tvScwichCity, tvCurrentCity;

    private TextView tvCity, tvCircle;
    //筛选
    private LinearLayout allScreening, allCity, llCity;
    /**
     * Together these two views act as one three-state gender toggle, and its state is mirrored in
     * `fresh`.
     */
    TextView tvMan, tvFemale;
    private TextView tvSalaryRange;
    private RangeSeekBar sbRange;
    private RecyclerView rvSchooling, rvIndustry, rvTime, rvSkills;

    /**
     * 0 selects the city panel. Any other value selects the filter panel, and Reset and Confirm
     * branch on it.
     */
    private int type;
    //交互事件
    private OnClickListener onClickListener;
    /**
     * Slide distance handed to ValueAnimatorUitls. It is set only in showAsDropDown and stays 0
     * until then.
     */
    private int animation;
    /**
     * Name of the city whose circles fill childlist. setDataShowView compares it with
     * CommonUtil.getCity() to decide whether to rebuild.
     */
    protected String city;

    public ScreeningPoupwDialog(Context context, String city) {
        super(context);
        this.ctx = context;
        this.city = city;
        // Throws ClassCastException for a non-Activity context.
        window = ((Activity) context).getWindow();
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        // The translucent black backdrop fills the area around the content panel, because the
        // popup is sized to match its parent.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        view = LayoutInflater.from(context).inflate(R.layout.dialog_screening, null);
        setContentView(view);
        // The full-size height is only the start: showAsDropDown later sets the height to the room
        // below the anchor.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.SelectPopupWindow);
        FindViewById();
        getDataShow();
        getdatacity();
    }

    /**
     * citylist is filled once from AddressCityParsing. childlist backs the circle adapter, so it
     * is cleared and refilled in place, never replaced, or the adapter would keep showing the old
     * items.
     */
    private List<CityDataEntity> citylist = new ArrayList<>();
    private List<CityDataEntity.ChildsBeanX.ChildsBean> childlist = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the id that Confirm reports when the city tab is selected, then shows the city panel,
     * which also rebuilds the circles if the stored city changed.
     */
    public void setCityCityId(String cityCityId, int id){
        this.regionId = id;
        setDataShowView(0);
    }

    /**
     * Example: the held city is "A" and CommonUtil holds "B". The flags are cleared, regionname
     * becomes "B" and circleId 0. If "B" is found with circles X (id 7) and Y, X is flagged,
     * regionname becomes "X", circleId 7 and positions 0. If "B" is not found, the list stays
     * empty and Confirm falls back to the default city id.
     */
    public void setDataShowView(int type) {
        this.type = type;
        if (type == 0) {
            String city = CommonUtil.getCity();
            if (!this.city.equals(city)) {
                // The last city's circle is dropped: a city with no entry reports itself with no
                // circle, and its entries keep no stale choose flag for a later return.
                for (CityDataEntity.ChildsBeanX.ChildsBean bean : childlist) {
                    bean.setChoose(false);
                }
                regionname = city;
                circleId = 0;
                childlist.clear();
                // The labeled break leaves both loops at the first city named `city`, so any later
                // entry with the same name is ignored.
                search:
                for (CityDataEntity entity : citylist) {
                    List<CityDataEntity.ChildsBeanX> childs1 = entity.getChilds();
                    for (CityDataEntity.ChildsBeanX e : childs1) {
                        if (city.equals(e.getName())) {
                            List<CityDataEntity.ChildsBeanX.ChildsBean> childs = e.getChilds();
                            childlist.addAll(childs);
                            childlist.get(0).setChoose(true);
                            regionname = childlist.get(0).getName();
                            circleId = childlist.get(0).getObject_id();
                            positions = 0;
                            break search;
                        }
                    }
                }
                // Updated only after the search, so a second call with the same stored city skips
                // the rebuild.
                this.city = city;
                tvCurrentCity.setText(city);
                // Needed because childlist was changed in place rather than handed to the adapter
                // again.
                childcityadapter.notifyDataSetChanged();
            }
            allScreening.setVisibility(View.GONE);
            allCity.setVisibility(View.VISIBLE);
        } else {
            allScreening.setVisibility(View.VISIBLE);
            allCity.setVisibility(View.GONE);
        }
    }


    private void FindViewById() {
        // Runs the animated dismiss rather than closing at once.
        view.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City reset writes the default city and id back to CommonUtil too. A later
                // setDataShowView(0) then sees both names as equal and does not rebuild.
                if (type == 0) {
                    CommonUtil.setCity(CommonUtil.getDefaultcity());
                    CommonUtil.setCityId(CommonUtil.getDefaultcityId());
                    for (CityDataEntity.ChildsBeanX.ChildsBean bean : childlist) {
                        bean.setChoose(false);
                    }
                    positions = 0;
                    city = CommonUtil.getDefaultcity();
                    regionId = CommonUtil.getDefaultcityId();
                    tvCurrentCity.setText(city);
                    regionname = city;
                    circleId = 0;
                    childlist.clear();
                    search:
                    for (CityDataEntity entity : citylist) {
                        List<CityDataEntity.ChildsBeanX> childs1 = entity.getChilds();
                        for (CityDataEntity.ChildsBeanX e : childs1) {
                            if (city.equals(e.getName())) {
                                List<CityDataEntity.ChildsBeanX.ChildsBean> childs = e.getChilds();
                                childlist.addAll(childs);
                                childlist.get(0).setChoose(true);
                                regionname = childlist.get(0).getName();
                                circleId = childlist.get(0).getObject_id();
                                break search;
                            }
                        }
                    }
                    childcityadapter.notifyDataSetChanged();
                } else {
                    // start and end are stored in thousands, so the bar and label are shown in
                    // whole units. Example: start 3 and end 20 give "3000 - 20000".
                    sbRange.setProgress(start * 1000, end * 1000);
                    tvSalaryRange.setText((start * 1000) + " - " + (end * 1000));
                    xleft = start * 1000;
                    xright = end * 1000;
                    // 0 is the gender code for no choice, matching both toggles being cleared
                    // below.
                    fresh = 0;
                    for (ConfigurationEntity.DegreeBean bean : degreeBeanList) {
                        bean.setChoose(false);
                    }
                    degreeAdapter.notifyDataSetChanged();
                    for (ConfigurationEntity.IndustryBean bean : industryBeanList) {
                        bean.setChoose(false);
                    }
                    industryAdapter.notifyDataSetChanged();
                    for (ConfigurationEntity.ScaleBean bean : timeBeanList) {
                        bean.setChoose(false);
                    }
                    timeAdapter.notifyDataSetChanged();
                    for (ConfigurationEntity.PhaseBean bean : skillsBeanList) {
                        bean.setChoose(false);
                    }
                    skillsAdapter.notifyDataSetChanged();
                    tvMan.setSelected(false);
                    tvFemale.setSelected(false);
                }
            }
        });
        view.findViewById(R.id.rv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the city tab selected, the city name is sent with regionId. Otherwise the
                // chosen circle's name and id are sent. An id of 0 means nothing was set, so the
                // default city id is sent instead.
                if (type == 0) {
                    if (onClickListener != null) {
                        if (tvCity.isSelected()) {
                            onClickListener.onEnsureClick(city, regionId == 0 ? CommonUtil.getDefaultcityId() : regionId);
                        } else {
                            onClickListener.onEnsureClick(regionname, circleId == 0 ? CommonUtil.getDefaultcityId() : circleId);
                        }
                    }
                } else {
                    // Each category becomes a comma-joined list of the object ids of its flagged
                    // items. Example: chosen degrees with ids 2 and 5 give "2,5", and no chosen
                    // item gives an empty string.
                    StringBuffer degreebuffer = new StringBuffer();
                    StringBuffer industrybuffer = new StringBuffer();
                    StringBuffer scalebuffer = new StringBuffer();
                    StringBuffer phasebuffer = new StringBuffer();
                    for (ConfigurationEntity.DegreeBean bean : degreeBeanList) {
                        if (bean.isChoose()) {
                            if (degreebuffer.length() > 0) {
                                degreebuffer.append(",");
                            }
                            degreebuffer.append(bean.getObject_id());
                        }
                    }
                    for (ConfigurationEntity.IndustryBean bean : industryBeanList) {
                        if (bean.isChoose()) {
                            if (industrybuffer.length() > 0) {
                                industrybuffer.append(",");
                            }
                            industrybuffer.append(bean.getObject_id());
                        }
                    }
                    for (ConfigurationEntity.ScaleBean bean : timeBeanList) {
                        if (bean.isChoose()) {
                            if (scalebuffer.length() > 0) {
                                scalebuffer.append(",");
                            }
                            scalebuffer.append(bean.getObject_id());
                        }
                    }
                    for (ConfigurationEntity.PhaseBean bean : skillsBeanList) {
                        if (bean.isChoose()) {
                            if (phasebuffer.length() > 0) {
                                phasebuffer.append(",");
                            }
                            phasebuffer.append(bean.getObject_id());
                        }
                    }
                    // Salary goes as "left,right", for example "3000,20000". fresh goes as 0, 1 or
                    // 2.
                    onClickListener.onScreeningClick(xleft + "," + xright, degreebuffer.toString(), industrybuffer.toString(), scalebuffer.toString(), phasebuffer.toString(), fresh);
                }
                // Runs in both modes, so every Confirm closes the popup.
                dismiss();
            }
        });

        rlShowview = view.findViewById(R.id.rl_showview);


        tvMan = view.findViewById(R.id.tv_man);
        tvFemale = view.findViewById(R.id.tv_female);
        tvCurrentCity = view.findViewById(R.id.tv_current_city);
        allScreening = view.findViewById(R.id.all_screening);
        allCity = view.findViewById(R.id.all_city);
        llCity = view.findViewById(R.id.ll_city);
        rlPositioning = view.findViewById(R.id.rl_positioning);
        tvCity = view.findViewById(R.id.tv_city);
        tvCircle = view.findViewById(R.id.tv_circle);
        tvScwichCity = view.findViewById(R.id.tv_scwich_city);
        rlCity = view.findViewById(R.id.rl_city);
        tvSalaryRange = view.findViewById(R.id.tv_salary_range);
        sbRange = view.findViewById(R.id.sb_range);
        rvSchooling = view.findViewById(R.id.rv_schooling);
        rvIndustry = view.findViewById(R.id.rv_industry);
        rvTime = view.findViewById(R.id.rv_time);
        rvSkills = view.findViewById(R.id.rv_skills);

        // Configured salary bounds in thousands. They give the bar's range and its starting
        // thumbs, and Reset uses them again.
        start = DataSharedPreferences.getConfiguBean().getSalary().getStart();
        end = DataSharedPreferences.getConfiguBean().getSalary().getEnd();
        tvSalaryRange.setText((start * 1000) + " - " + (end * 1000));
        sbRange.setRange(start * 1000, end * 1000);
        sbRange.setProgress(start * 1000, end * 1000);
        xleft = start * 1000;
        xright = end * 1000;
        sbRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The cast binds before the division, so each value is rounded down to a whole
                // thousand. Example: min 4567.8 becomes 4567, then 4, then 4000.
                xleft = (int) min / 1000 * 1000;
                xright = (int) max / 1000 * 1000;
                tvSalaryRange.setText(xleft + " - " + xright);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // The two tabs are exclusive. Confirm reads tvCity's selected state to decide between
        // reporting the city and reporting the circle.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCity.setSelected(true);
                tvCircle.setSelected(false);
                rlPositioning.setVisibility(View.VISIBLE);
                llCity.setVisibility(View.GONE);
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCity.setSelected(false);
                tvCircle.setSelected(true);
                rlPositioning.setVisibility(View.GONE);
                llCity.setVisibility(View.VISIBLE);
            }
        });
        // Starts the region picker for a result with request code 4001, from whichever activity
        // ActivityUtil reports as current.
        tvScwichCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, WorkRegionActivity.class);
                ActivityUtil.getCurrentActivity().startActivityForResult(intent, 4001);
            }
        });

        // Gender codes: 0 means none, 1 means man, 2 means female. Tapping man when it is chosen
        // clears it, and tapping it when female is chosen switches to man. These handlers never
        // select both, so the both-selected case has no branch.
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvMan.isSelected() && !tvFemale.isSelected()) {
                    tvMan.setSelected(true);
                    fresh = 1;
                } else if (!tvMan.isSelected() && tvFemale.isSelected()) {
                    tvMan.setSelected(true);
                    tvFemale.setSelected(false);
                    fresh = 1;
                } else if (tvMan.isSelected() && !tvFemale.isSelected()) {
                    tvMan.setSelected(false);
                    fresh = 0;
                }
            }
        });
        // Mirror of the man handler with code 2.
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvMan.isSelected() && !tvFemale.isSelected()) {
                    tvFemale.setSelected(true);
                    fresh = 2;
                } else if (!tvMan.isSelected() && tvFemale.isSelected()) {
                    tvFemale.setSelected(false);
                    fresh = 0;
                } else if (tvMan.isSelected() && !tvFemale.isSelected()) {
                    tvMan.setSelected(false);
                    tvFemale.setSelected(true);
                    fresh = 2;
                }
            }
        });

    }

    /**
     * Index in childlist of the flagged circle, or -1 while none is flagged.
     */
    private int positions = -1;
    /**
     * regionname and circleId are the name and id Confirm sends in circle mode.
     */
    private String regionname;
    private int circleId;
    // 地区选择
    private void getdatacity() {
        // The circle tab starts selected, so Confirm reports a circle unless the city tab is
        // tapped.
        tvCircle.setSelected(true);
        // Guards against parsing the city data more than once.
        if (citylist.size() == 0) {
            citylist.addAll(AddressCityParsing.getInstance().getCitylist(ctx));
        }
        // The first circle of the matched city is selected at the start, the same way
        // setDataShowView does it.
        search:
        for (CityDataEntity entity : citylist) {
            List<CityDataEntity.ChildsBeanX> childs1 = entity.getChilds();
            for (CityDataEntity.ChildsBeanX e : childs1) {
                if (city.equals(e.getName())) {
                    List<CityDataEntity.ChildsBeanX.ChildsBean> childs = e.getChilds();
                    childlist.addAll(childs);
                    childlist.get(0).setChoose(true);
                    regionname = childlist.get(0).getName();
                    circleId = childlist.get(0).getObject_id();
                    positions = 0;
                    break search;
                }
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlCity.setLayoutManager(manager);
        childcityadapter = getprovinceadapter();
        rlCity.setAdapter(childcityadapter);
        // Single choice: the previous index is unflagged and the tapped item is flagged. Tapping
        // the chosen item again leaves it chosen, and the list is redrawn either way.
        childcityadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                CityDataEntity.ChildsBeanX.ChildsBean bean = (CityDataEntity.ChildsBeanX.ChildsBean) o;
                if (positions != position) {
                    if (positions != -1) {
                        childlist.get(positions).setChoose(false);
                    }
                    regionname = bean.getName();
                    circleId = bean.getObject_id();
                    positions = position;
                    bean.setChoose(true);
                }
                childcityadapter.notifyDataSetChanged();
            }
        });
    }



    private MultiItemTypeAdapter<CityDataEntity.ChildsBeanX.ChildsBean> childcityadapter;

    /**
     * Binds each circle's name and choose flag to tv_lable, so the label's selected state shows
     * which circle is chosen.
     */
    protected MultiItemTypeAdapter<CityDataEntity.ChildsBeanX.ChildsBean> getprovinceadapter() {
        return new BaseAdapter<CityDataEntity.ChildsBeanX.ChildsBean>(ctx, R.layout.position1_item, childlist) {
            @Override
            protected void convert(CommonHolder holder, CityDataEntity.ChildsBeanX.ChildsBean item, int position) {
                holder.setText(R.id.tv_lable, item.getName());
                holder.setSelected(R.id.tv_lable, item.isChoose());
            }
        };
    }



    /**
     * Each adapter is built over the matching list below, so toggling a bean's flag and calling
     * notify is enough to redraw it.
     */
    private MultiItemTypeAdapter<ConfigurationEntity.DegreeBean> degreeAdapter;
    private MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> industryAdapter;
    private MultiItemTypeAdapter<ConfigurationEntity.ScaleBean> timeAdapter;
    private MultiItemTypeAdapter<ConfigurationEntity.PhaseBean> skillsAdapter;

    private List<ConfigurationEntity.DegreeBean> degreeBeanList = new ArrayList<>();
    private List<ConfigurationEntity.IndustryBean> industryBeanList = new ArrayList<>();
    private List<ConfigurationEntity.ScaleBean> timeBeanList = new ArrayList<>();
    private List<ConfigurationEntity.PhaseBean> skillsBeanList = new ArrayList<>();

    /**
     * The degree list gets a leading "不限学历" entry only when the configuration has degree data. The
     * other lists are copied as they come, and a missing configuration leaves all four empty. All
     * four grids have three columns with nested scrolling off, and a click flips the tapped item's
     * flag, so each grid is multi-select.
     */
    private void getDataShow() {
        ConfigurationEntity bean = DataSharedPreferences.getConfiguBean();
        if (bean != null) {
            if (bean.getDegree() != null) {
                degreeBeanList.add(new ConfigurationEntity.DegreeBean("-1", "不限学历"));
                degreeBeanList.addAll(bean.getDegree());
            }
            if (bean.getIndustry() != null) {
                industryBeanList.addAll(bean.getIndustry());
            }
            if (bean.getScale() != null) {
                timeBeanList.addAll(bean.getScale());
            }
            if (bean.getPhase() != null) {
                skillsBeanList.addAll(bean.getPhase());
            }
        }
        GridLayoutManager manager = new GridLayoutManager(ctx, 3);
        rvSchooling.setLayoutManager(manager);
        degreeAdapter = getDegreeAdapter();
        rvSchooling.setAdapter(degreeAdapter);
        rvSchooling.setNestedScrollingEnabled(false);
        degreeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ConfigurationEntity.DegreeBean item = (ConfigurationEntity.DegreeBean) o;
                item.setChoose(!item.isChoose());
                degreeAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager manager1 = new GridLayoutManager(ctx, 3);
        rvIndustry.setLayoutManager(manager1);
        industryAdapter = getIndustryAdapter();
        rvIndustry.setAdapter(industryAdapter);
        rvIndustry.setNestedScrollingEnabled(false);
        industryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ConfigurationEntity.IndustryBean item = (ConfigurationEntity.IndustryBean) o;
                item.setChoose(!item.isChoose());
                industryAdapter.notifyDataSetChanged();
            }
        });


        GridLayoutManager manager2 = new GridLayoutManager(ctx, 3);
        rvTime.setLayoutManager(manager2);
        timeAdapter = getTimeAdapter();
        rvTime.setAdapter(timeAdapter);
        rvTime.setNestedScrollingEnabled(false);
        timeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ConfigurationEntity.ScaleBean item = (ConfigurationEntity.ScaleBean) o;
                item.setChoose(!item.isChoose());
                timeAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager manager3 = new GridLayoutManager(ctx, 3);
        rvSkills.setLayoutManager(manager3);
        skillsAdapter = getSkillsAdapter();
        rvSkills.setAdapter(skillsAdapter);
        rvSkills.setNestedScrollingEnabled(false);
        skillsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ConfigurationEntity.PhaseBean item = (ConfigurationEntity.PhaseBean) o;
                item.setChoose(!item.isChoose());
                skillsAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The four tag adapters share tag_choose_item2 and differ only in the entity type and list
     * they bind.
     */
    protected MultiItemTypeAdapter<ConfigurationEntity.DegreeBean> getDegreeAdapter() {
        return new BaseAdapter<ConfigurationEntity.DegreeBean>(ctx, R.layout.tag_choose_item2, degreeBeanList) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.DegreeBean item, int position) {
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setText(R.id.tv_lable, item.getName());
            }
        };
    }

    protected MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> getIndustryAdapter() {
        return new BaseAdapter<ConfigurationEntity.IndustryBean>(ctx, R.layout.tag_choose_item2, industryBeanList) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.IndustryBean item, int position) {
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setText(R.id.tv_lable, item.getName());
            }
        };
    }

    protected MultiItemTypeAdapter<ConfigurationEntity.ScaleBean> getTimeAdapter() {
        return new BaseAdapter<ConfigurationEntity.ScaleBean>(ctx, R.layout.tag_choose_item2, timeBeanList) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.ScaleBean item, int position) {
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setText(R.id.tv_lable, item.getName());
            }
        };
    }

    protected MultiItemTypeAdapter<ConfigurationEntity.PhaseBean> getSkillsAdapter() {
        return new BaseAdapter<ConfigurationEntity.PhaseBean>(ctx, R.layout.tag_choose_item2, skillsBeanList) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.PhaseBean item, int position) {
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setText(R.id.tv_lable, item.getName());
            }
        };
    }

    /**
     * Records the view passed to showAtLocation.
     */
    private View parent;

    /**
     * onEnsureClick serves the city panel. onScreeningClick serves the filter panel and gets the
     * comma-joined id lists and the gender code.
     */
    public interface OnClickListener {
        void onEnsureClick(String city, int regionId);

        void onScreeningClick(String salary, String degree, String industry, String scale, String phase, int fresh);
    }

    /**
     * The real close: it removes the popup and sets the host window's alpha back to 1.
     */
    public void dismissPopup() {
        super.dismiss();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }


    /**
     * Every dismiss() call plays the closing slide first and closes for real only in the
     * animation's end callback.
     */
    public void dismiss() {

        ValueAnimatorUitls.createAnimation(animation, false, view, rlShowview, new ValueAnimatorUitls.AnimInterface() {
            @Override
            public void animEnd() {
                dismissPopup();
            }
        });

    }

    public void showAsDropDown(View anchor) {
        this.showAsDropDown(anchor, 0, 0);
    }

    /**
     * The height is the real display height minus the anchor's top on screen. Example: a 2340 px
     * display with the anchor top at 300 gives 2040, and the slide distance becomes 2040*6/7 =
     * 1748 by integer division.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int height= outMetrics.heightPixels;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int h = height - (location[1]);
        setHeight(h);
        animation = h * 6 / 7;
        super.showAsDropDown(anchor, xoff, yoff);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        // The opening slide starts only after the popup is attached.
        ValueAnimatorUitls.createAnimation(animation, true, view, rlShowview, null);
    }

    /**
     * Plays no opening slide and leaves `animation` unchanged, so a later dismiss slides by
     * whatever distance the last drop-down set, or 0 if there was none.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        this.parent = parent;
    }


    /**
     * Must be set before Confirm on the filter panel, because that branch calls it without a null
     * check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * start and end are configured bounds in thousands. regionId of 0 means unset. xleft and
     * xright are the current salary bounds in whole units. fresh is the gender code.
     */
    private int start, end, regionId, fresh, xleft, xright;


}
