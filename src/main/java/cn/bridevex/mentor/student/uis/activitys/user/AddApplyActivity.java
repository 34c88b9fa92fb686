/*
 * Lets the user add a new job intention, or edit or delete an existing one. The launching intent
 * sets the mode and supplies the entity, its list position and whether deleting is allowed.
 * Industry, position and region are chosen in other screens and come back through
 * onActivityResult. The month and the salary come from pickers on this screen, and the salary rows
 * are built once from the stored configuration. Saving checks that all five labels are filled and
 * sends them through saveIntention, then posts an EventBus event, returns a result and closes;
 * deleting does the same with its own event and result code.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.IntentionListEntity;
import cn.bridevex.mentor.student.entitys.MonthlySalaryEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.selected.IndustryActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.PositionActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 新增求职意向
 */
public class AddApplyActivity extends BaseHeaderActivity {

    /**
     * Bound by AddApplyActivity_ViewBinding, which also routes clicks from preRightText,
     * tvDetermine and five row containers to onViewClicked.
     */
    RelativeLayout rlAll;
    TextView preRightText;
    TextView tvPosition, tvIndustry, tvDate, tvAddress;
    LinearLayout llJobs;
    TextView tvMonthlysalary;
    TextView tvDetermine;

    private Calendar cale;
    private TimePickerView endtimedialog;
    /**
     * type is read from extra value_1. positions is the caller's list index from value_3, and it
     * is handed back unchanged in the delete result and in the edit-mode save result.
     */
    private int type, positions;//新增 0  编辑 1
    private IntentionListEntity info;
    /**
     * Read from value_4; it only affects tvDetermine, and only in edit mode.
     */
    private boolean hasdelete;//是否可以删除此结果

    /**
     * Rows for the salary picker's first wheel, one per start value. options2Items holds, at the
     * same index, the end values allowed after that start, so the two lists must stay the same
     * length.
     */
    private List<MonthlySalaryEntity> start = new ArrayList<MonthlySalaryEntity>();
    private List<List<MonthlySalaryEntity.endBean>> options2Items = new ArrayList<>();
    private OptionsPickerView pickSalary;

    /**
     * Ids returned by the industry and position screens, or taken from the entity in edit mode;
     * they are sent unchanged on save.
     */
    private String IndustryId, PositionId;
    /**
     * Salary bounds in thousands as digit strings, such as "8" for 8k; in edit mode releasejobs
     * parses them back with Integer.parseInt.
     */
    private String startsy, endstartsy;
    /**
     * Region id from the region screen, which falls back to 1 when its extra is missing, or from
     * the entity in edit mode.
     */
    private int addressId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_apply;
    }

    @Override
    protected String getTitleText() {
        // Dereferences preRightText, so the views must already be bound when the base class asks
        // for the title. The same button is the save action in both modes.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("保存");
        return getIntent().getIntExtra("value_1", 0) == 0 ? "新增求职意向" : "编辑求职意向";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        cale = Calendar.getInstance();

        // Extras: value_1 is the mode, value_2 the entity to edit, value_3 its list position, and
        // value_4 whether deleting is allowed.
        type = getIntent().getIntExtra("value_1", 0);
        info = (IntentionListEntity) getIntent().getSerializableExtra("value_2");
        positions = getIntent().getIntExtra("value_3", 0);
        hasdelete = getIntent().getBooleanExtra("value_4", false);

        // tvDetermine is the delete button. Its visibility is set only in edit mode, so in add
        // mode it keeps whatever the layout gives it.
        if (type == 1) {
            //编辑
            if (hasdelete) {
                tvDetermine.setVisibility(View.VISIBLE);
            } else {
                tvDetermine.setVisibility(View.GONE);
            }
        }

        iniconfiguration();
        // Prefills only when editing with an entity present; releasejobs and saveIntention also
        // read info in edit mode.
        if (type == 1 && info != null) {
            setdataviews();
        }
    }

    /**
     * Copies the entity into the labels and the hidden ids, so a save without changes resends the
     * same values.
     */
    private void setdataviews() {
        IndustryId = info.getIndustry_id();
        tvIndustry.setText(info.getIndustry_name());

        PositionId = info.getPosition_id();
        tvPosition.setText(info.getPosition_name());

        // Stored salaries are whole units, as the server sends them and the edit branch of the
        // save keeps them, while the picker works in thousands, so "8000" becomes "8". Integer
        // division drops the remainder, so "8500" also becomes "8". A string that is not an
        // integer throws NumberFormatException.
        startsy = (Integer.parseInt(info.getSalary_start()) / 1000) + "";
        endstartsy = (Integer.parseInt(info.getSalary_end()) / 1000) + "";
        tvMonthlysalary.setText(info.getSalary());

        tvDate.setText(info.getInternship());

        addressId = info.getRegion_id();
        tvAddress.setText(info.getRegion());

    }

    //初始化期望薪资数据
    private void iniconfiguration() {
        // The salary rule gives the smallest and largest values in thousands. A null rule, or a
        // start above the end, leaves both picker lists empty.
        ConfigurationEntity.SalaryBean configur = DataSharedPreferences.getConfiguBean().getSalary();
        if (configur != null && configur.getStart() <= configur.getEnd()) {
            // The last value is never a start, so each row gets at least one end. With start 0 and
            // end 3 the rows are "0" with 1k, 2k and 3k, then "1k" with 2k and 3k, then "2k" with
            // 3k. The zero row has no "k", and equal start and end produce no rows.
            for (int i = configur.getStart(); i < configur.getEnd(); i++) {
                MonthlySalaryEntity bean;
                if (i == 0) {
                    bean = new MonthlySalaryEntity(i + "");
                } else {
                    bean = new MonthlySalaryEntity(i + "k");
                }
                for (int j = i + 1; j <= configur.getEnd(); j++) {
                    bean.addlist(new MonthlySalaryEntity.endBean(j + "k"));
                }
                start.add(bean);
            }
        }

        // Copies each row's end list into options2Items, the separate second-wheel list that
        // setPicker takes. A row with a null end list gets an empty list, which keeps the indices
        // aligned.
        for (int i = 0; i < start.size(); i++) {
            ArrayList<MonthlySalaryEntity.endBean> types = new ArrayList<>();
            if (start.get(i).getEnd() != null) {
                for (int j = 0; j < start.get(i).getEnd().size(); j++) {
                    types.add(start.get(i).getEnd().get(j));
                }
                options2Items.add(types);
            } else {
                options2Items.add(types);
            }

        }
    }

    private void pickSalary() {
        // Built on first use and then reused, so it keeps its last wheel positions and the rows as
        // they were when it was built.
        if (pickSalary == null) {
            //条件选择器初始化
            pickSalary = new OptionsPickerBuilder(AddApplyActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Without a salary rule the picker has no rows, and the label stays as it was.
                    if (start.isEmpty()) {
                        return;
                    }
                    // split("k") strips the suffix: "2k" gives "2", and the zero row "0" gives
                    // "0". With start 0 and end 3, options1 1 and option2 1 select "1k" and "3k",
                    // which gives startsy "1", endstartsy "3" and the label "1k-3k".
                    String[] startNumbers = start.get(options1).getStartend().split("k");
                    startsy = startNumbers[0];

                    String[] endNumbers = start.get(options1).getEnd().get(option2).getStartend().split("k");
                    endstartsy = endNumbers[0];

                    tvMonthlysalary.setText(start.get(options1).getStartend() + "-" + start.get(options1).getEnd().get(option2).getStartend());
                }
            })
                    .setItemVisibleCount(3) //设置可见数量
                    .setLineSpacingMultiplier(4.2f)
                    .isAlphaGradient(true)
                    .setCyclic(false, false, false)
                    .setTitleText("")
                    .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final View btn_mubmit = v.findViewById(R.id.btn_mubmit);
                            btn_mubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current wheel positions to
                                    // onOptionsSelect. Cancel dismisses without that call, so the
                                    // label and the bounds stay unchanged.
                                    pickSalary.returnData();
                                    pickSalary.dismiss();
                                }
                            });
                            v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pickSalary.dismiss();
                                }
                            });
                        }
                    })
                    .build();

            pickSalary.setPicker(start, options2Items);
        }
        pickSalary.show();
    }

    /**
     * Shared click handler for every bound view; each case matches a layout id wired in the
     * binding class.
     */
    public void onViewClicked(View view) {
        // When beFastClick() returns true, the click is dropped before any case runs.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_guide_industry://所属行业
                Bundle bundle = new Bundle();
                // Sends the current IndustryId to the industry screen; it is null until an
                // industry has been chosen or prefilled.
                bundle.putString("value_1", IndustryId);
                // The request codes 4001 to 4003 used here must match the cases in
                // onActivityResult.
                startActivityForResult(IndustryActivity.class, 4001, bundle);
                break;

            case R.id.rl_position://职位/岗位
                startActivityForResult(PositionActivity.class, 4002);
                break;
            case R.id.rl_date://预计实习时间
                //时间选择器
                Calendar now = Calendar.getInstance();//系统当前时间
                Calendar endDate = Calendar.getInstance();
                // The upper bound is 1 January fifty years after the current year.
                endDate.set(now.get(Calendar.YEAR) + 50, Calendar.JANUARY, 1);
                // The dialog is built only on the first click, so its range stays as it was set on
                // that click.
                if (endtimedialog == null) {
                    // Shows only the year and month wheels, matching the yyyy-MM label.
                    endtimedialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDate.setText(new SimpleDateFormat("yyyy-MM").format(date)); //这里是你要转换后的时间格式
                        }
                    })
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    final View btn_mubmit = v.findViewById(R.id.btn_mubmit);
                                    btn_mubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // returnData reports the chosen month to onTimeSelect,
                                            // which writes the label.
                                            endtimedialog.returnData();
                                            endtimedialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setItemVisibleCount(3) //设置可见数量
                            .setLineSpacingMultiplier(4.2f)
                            .setDividerType(WheelView.DividerType.WRAP)

                            .setRangDate(Calendar.getInstance(), endDate)
                            .isAlphaGradient(true)
                            .build();
                }
                endtimedialog.show();
                break;

            case R.id.rl_work_region://工作地区
                startActivityForResult(WorkRegionActivity.class, 4003);
                break;
            case R.id.rl_monthlysalary://期望薪资
                pickSalary();
                break;
            case R.id.tv_determine://删除意向
                deleteremoveintention();
                break;
            case R.id.pre_right_text://保存
                releasejobs();
                break;
        }
    }

    /**
     * Reads info.getObject_id(), so info must be non-null when this runs.
     */
    private void deleteremoveintention() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance()
                .userremoveintention(info.getObject_id())
                .compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        hideProgress();

                        Intent intent = new Intent();
                        // Result code 4002 together with the list position tells the caller which
                        // row was removed; saves use 4001 instead.
                        intent.putExtra("value_2", positions);
                        setResult(4002, intent);

                        // Event code 22 marks a deletion; saves post 10 or 26.
                        EventBus.getDefault().post(new EventBusEntity(22));
                        onBackPressed();

                        showToast("已删除");
                    }
                });
    }

    //完善求职意向
    private void releasejobs() {
        // The checks run in this order and stop at the first empty label with its own prompt, so
        // at most one message shows per attempt.
        if (CommonUtil.editTextIsEmpty(tvIndustry)) {
            showToast("请选择就职行业");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvPosition)) {
            showToast("请选择职位/岗位");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvMonthlysalary)) {
            showToast("请选择期望薪资");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvDate)) {
            showToast("请选择预计实习时间");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvAddress)) {
            showToast("请选择工作地区");
            return;
        }
        //请求接口
        showProgressDialog(getString(R.string.wait));
        // Sends the date label text as it is, and the salary bounds in thousands.
        saveIntention(IndustryId, PositionId, CommonUtil.getEditText(tvDate), addressId, startsy, endstartsy)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        hideProgress();

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Add mode posts event 10 and returns an empty intent. Edit mode writes
                        // the saved values back into info so the caller can replace its row.
                        if (type == 0) {
                            //新增成功
                            EventBus.getDefault().post(new EventBusEntity(10));

                            showToast("求职意向新增成功");
                        } else {
                            //编辑成功
                            info.setIndustry_id(IndustryId);
                            info.setIndustry_name(CommonUtil.getEditText(tvIndustry));

                            info.setPosition_id(PositionId);
                            info.setPosition_name(CommonUtil.getEditText(tvPosition));

                            // Converts thousands back to whole units: "3" becomes "3000", which is
                            // the form setdataviews divides again.
                            info.setSalary_start(Integer.parseInt(startsy) * 1000 + "");
                            info.setSalary_end(Integer.parseInt(endstartsy) * 1000 + "");
                            info.setSalary(CommonUtil.getEditText(tvMonthlysalary));

                            info.setInternship(CommonUtil.getEditText(tvDate));

                            info.setRegion_id(addressId);
                            info.setRegion(CommonUtil.getEditText(tvAddress));

                            // value_1 carries the updated entity and value_2 its list position.
                            bundle.putSerializable("value_1", info);
                            bundle.putInt("value_2", positions);

                            intent.putExtras(bundle);

                            EventBus.getDefault().post(new EventBusEntity(26));
                        }

                        onIntentionSaved(intent);
                    }
                });
    }

    /**
     * 提交意向：新增（object_id 为 "0"）或编辑
     */
    protected Observable<String> saveIntention(String industry, String position, String time, int region, String salaryStart, String salaryEnd) {
        // Protected, so a subclass can send the request another way. The salary arguments arrive
        // in thousands, and type decides whether info is read.
        return NetService.getInstance()
                .modifyintention(type == 0 ? "0" : info.getObject_id(),
                        industry, position, time, region, salaryStart, salaryEnd);
    }

    /**
     * Uses result code 4001 for both add and edit, then leaves the screen; a subclass that
     * overrides this takes over both steps.
     */
    protected void onIntentionSaved(Intent intent) {
        setResult(4001, intent);
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on its expected result code, so a screen that ends any other way
        // leaves the labels unchanged.
        switch (requestCode) {
            case 4001://所属行业
                if (resultCode == 4001) {
                    tvIndustry.setText(data.getStringExtra("value_1"));//大行业
                    IndustryId = data.getStringExtra("value_2");//各级行业id
                }
                break;
            case 4002://大职位
                if (resultCode == 4002) {
                    tvPosition.setText(data.getStringExtra("value_1"));
                    PositionId = data.getStringExtra("value_2");
                }
                break;
            case 4003://工作地区回调
                // The region screen's result is accepted with code 4002, not 4003, and a missing
                // id extra falls back to 1.
                if (resultCode == 4002) {//大地址
                    tvAddress.setText(data.getStringExtra("value_1"));
                    addressId = data.getIntExtra("value_2", 1);//分地址id
                }
                break;
        }
    }
}
