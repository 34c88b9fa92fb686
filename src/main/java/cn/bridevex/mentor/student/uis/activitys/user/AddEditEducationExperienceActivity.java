/*
 * Drives a form for adding or editing one education entry: school, major, degree, enrollment
 * month, graduation month and a free-text description. Intent extras decide the mode, and in edit
 * mode the fields are filled from the passed bean. School and major come back from child
 * activities through onActivityResult, the degree from an options picker, and the two months from
 * year-month wheel pickers whose ranges limit each other. Saving checks the required fields, posts
 * them through NetService and returns the updated bean with result code 4001. Deleting asks for
 * confirmation, calls the remove endpoint and returns the entry's index with result code 4002.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.password.AddProfessionalActivity;
import cn.bridevex.mentor.student.uis.activitys.password.AddSchoolActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.utils.TimeUtil;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名称：新增编辑教育经历
 */
public class AddEditEducationExperienceActivity extends BaseHeaderActivity {

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.pre_right_text)
    TextView preRightText;
    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;//删除

    /**
     * Both time pickers are rebuilt on every open, so these fields only hold the latest instance;
     * that is the one the custom confirm button reads from.
     */
    private TimePickerView endtimedialog;
    private TimePickerView starttimedialog;
    /**
     * Built once, on first use in schoolingChoose, and reused, so it keeps the degree list that
     * was present when it was built.
     */
    private OptionsPickerView<ConfigurationEntity.DegreeBean> pickschooling;//选择学历

    /**
     * Filled once in initViews from the stored configuration; the picker's selected index points
     * into this list.
     */
    private List<ConfigurationEntity.DegreeBean> schoolinglist = new ArrayList<>();// 学历
    /**
     * Any value other than 1, including the default 0, is treated as adding a new entry.
     */
    private int type;// 1编辑
    /**
     * Captured once in initViews. It is the enrollment picker's upper bound when no graduation
     * month is set, and the base for the default graduation month.
     */
    private Calendar cale;//时间

    /**
     * Null in add mode until a save succeeds; in edit mode it must be the bean passed as
     * "value_2", because its getters are called right away.
     */
    private MyUserInfoEntity.EducationBean info;//编辑内容
    /**
     * Position of the entry in the caller's list, sent back so the caller can tell which entry was
     * updated or deleted.
     */
    private int subscript;//下标

    /**
     * Reused by each save; the same keys are overwritten, so no value from an earlier attempt is
     * left behind.
     */
    private Map<String, Object> map = new HashMap<>();//上传的信息
    private String professionalId;//专业ID
    private String degreeId;//学历ID
    /**
     * Stays "0" in add mode and is sent as object_id; edit mode replaces it with the bean's id,
     * which delete also uses.
     */
    private String educationId = "0";//教育经历ID

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();

        // Reads the mode, the bean and the index from the intent, then fills the degree list. Only
        // when the mode is 1 does it copy the bean into the fields.
        cale = Calendar.getInstance();
        type = getIntent().getIntExtra("value_1", 0);// 1编辑
        info = ((MyUserInfoEntity.EducationBean) getIntent().getSerializableExtra("value_2"));
        subscript = getIntent().getIntExtra("value_3", 0);

        etEdit.setHint("综合能力描述" + "\n" + "例如学校信息、获得荣誉、评优评先等");
        List<ConfigurationEntity.DegreeBean> degreeBeans = DataSharedPreferences.getConfiguBean().getDegree();
        // A null or empty configured list leaves schoolinglist empty, so the degree picker has no
        // rows to offer.
        if (degreeBeans != null && degreeBeans.size() != 0) {
            schoolinglist.addAll(degreeBeans);
        }

        if (type == 1) {
            tvDetermine.setVisibility(View.VISIBLE);

            educationId = info.getObject_id();
            tvDetails.setText(info.getSchool_name());
            tvPosition.setText(info.getProfessional());
            // The ids are held apart from the displayed names, so they are sent unchanged unless
            // the user picks a new major or degree.
            professionalId = info.getProfessional_id();
            degreeId = info.getDegree_id();
            tvJobAddress.setText(info.getDegree_name());
            tvDepartment.setText(info.getTime_start());
            tvIndustry.setText(info.getTime_end());
            etEdit.setText(info.getContent());

        } else {
            tvDetermine.setVisibility(View.GONE);

        }

    }

    @OnClick({R.id.pre_right_text
            , R.id.rl_details
            , R.id.rl_position
            , R.id.rl_job_address
            , R.id.rl_department
            , R.id.rl_industry
            , R.id.tv_determine})
    public void onViewClicked(View view) {
        // Returns without acting when beFastClick() is true. This adds to the debouncing listeners
        // that the binding class attaches.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pre_right_text:
                savework();
                break;
            case R.id.rl_details:
                // The request codes 4001 and 4002 are matched in onActivityResult to decide which
                // field the returned name fills.
                startActivityForResult(AddSchoolActivity.class, 4001);
                break;
            case R.id.rl_position:
                startActivityForResult(AddProfessionalActivity.class, 4002);
                break;
            case R.id.rl_job_address:
                schoolingChoose();
                break;
            case R.id.rl_department://入学时间
                // 最晚时间为毕业时间，未选择时用 cale
                Calendar max = cale;
                if (!CommonUtil.editTextIsEmpty(tvIndustry)) {
                    max = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvIndustry));
                }
                //当前默认 入学时间
                Calendar enrollmenttime;
                if (!CommonUtil.editTextIsEmpty(tvDepartment)) {
                    enrollmenttime = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvDepartment));
                } else {

                    enrollmenttime = Calendar.getInstance();
                    // Opened in year N with no enrollment yet, the wheel starts at September of N-4.
                    enrollmenttime.set(enrollmenttime.get(Calendar.YEAR) - 4, Calendar.SEPTEMBER, 1);
                }

                // The picker is rebuilt each time so its range and starting position reflect the
                // current text of both month fields. A selection of March 2020 is written as
                // "2020-03".
                starttimedialog = new TimePickerBuilder(AddEditEducationExperienceActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        tvDepartment.setText(sdf.format(date));

                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                        .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {

                            @Override
                            public void customLayout(View v) {

                                v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // btn_mubmit in the custom layout acts as the confirm
                                        // button. returnData() passes the wheel position to
                                        // onTimeSelect, and the dialog is dismissed only after
                                        // that.
                                        starttimedialog.returnData();
                                        starttimedialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setItemVisibleCount(3)
                        .setLineSpacingMultiplier(4.2f)
                        .setDividerType(WheelView.DividerType.WRAP)
                        .isAlphaGradient(true)
                        .setDate(enrollmenttime)
                        .setRangDate(TimeUtil.getDefaultEarliestTime(), max)//起始终止年月日设定
                        .build();
                starttimedialog.show();
                break;

            case R.id.rl_industry://毕业时间
                // 最高时间到当前时间+8年
                Calendar latest = Calendar.getInstance();
                // Opened in year N, the latest graduation month offered is December of N+8.
                latest.set(latest.get(Calendar.YEAR) + 8, Calendar.DECEMBER, 1);

                // 最低时间在入学时间之后
                Calendar min = null;
                // When an enrollment month exists, graduation cannot be picked before it.
                if (!CommonUtil.editTextIsEmpty(tvDepartment)) {
                    min = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvDepartment));
                }

                //当前默认 毕业时间
                Calendar graduationtime = (Calendar) cale.clone();
                if (!CommonUtil.editTextIsEmpty(tvIndustry)) {
                    graduationtime = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvIndustry));
                } else {
                    if (min != null) {
                        // For an enrollment of N-09, the wheel opens at June of N+4.
                        graduationtime.set(min.get(Calendar.YEAR) + 4, Calendar.JUNE, 1);
                    } else {
                        min = Calendar.getInstance();
                        // Calendar months are zero-based, so month 12 rolls over under the default
                        // lenient Calendar. The lower bound therefore lands on January 1950.
                        min.set(1949, 12, 1);
                        // With neither month set, the wheel opens at June of the current year.
                        graduationtime.set(graduationtime.get(Calendar.YEAR), Calendar.JUNE, 1);
                    }
                }

                endtimedialog = new TimePickerBuilder(AddEditEducationExperienceActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        tvIndustry.setText(sdf.format(date));

                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                        .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {

                            @Override
                            public void customLayout(View v) {

                                v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        endtimedialog.returnData();
                                        endtimedialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setItemVisibleCount(3)
                        .setLineSpacingMultiplier(4.2f)
                        .setDividerType(WheelView.DividerType.WRAP)
                        .isAlphaGradient(true)
                        .setDate(graduationtime)
                        .setRangDate(min, latest)//起始终止年月日设定
                        .build();
                endtimedialog.show();
                break;
            // Only reachable in edit mode, because the delete button is visible only when type is
            // 1.
            case R.id.tv_determine://删除确定
                TipDialog<String> dialog = new TipDialog<>(this);
                // Confirming runs the delete request; cancelling leaves the form as it is.
                dialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String pData) {
                        deleteexperience();
                    }

                    @Override
                    public void onCancelClick(String pData) {

                    }
                });
                dialog.show("确定删除此段教育经历吗");
                break;
        }
    }

    /**
     * 保存教育经历
     */
    private void savework() {

        // The five picked or entered fields are checked in screen order, and only the first empty
        // one is reported. The description is optional.
        if (CommonUtil.editTextIsEmpty(tvDetails)) {
            showToast("请填写学校名称");
            return;
        }

        if (CommonUtil.editTextIsEmpty(tvPosition)) {
            showToast("请填写我的专业");
            return;
        }

        if (CommonUtil.editTextIsEmpty(tvJobAddress)) {
            showToast("请选择我的学历");
            return;
        }

        if (CommonUtil.editTextIsEmpty(tvDepartment)) {
            showToast("请选择入学时间");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvIndustry)) {
            showToast("请选择毕业时间");
            return;
        }

        showProgressDialog(getString(R.string.wait));
        // The map is filled only after every check passes, so a failed check sends nothing.
        map.put("object_id", educationId);// 教育经历ID
        map.put("school_name", CommonUtil.getEditText(tvDetails));// 学校名称
        map.put("professional_id", professionalId);// 专业ID
        map.put("professional_name", CommonUtil.getEditText(tvPosition));// 专业名称
        map.put("degree_id", degreeId);// 学历ID
        map.put("time_start", CommonUtil.getEditText(tvDepartment));// 入学时间
        map.put("time_end", CommonUtil.getEditText(tvIndustry));// 毕业时间
        map.put("content", CommonUtil.getEditText(etEdit));// 综合能力描述

        NetService.getInstance()
                .usereducationmodify(map)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure the progress dialog is hidden and the form stays open with
                        // its input intact, so the user can save again.
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String pData) {
                        showToast("已保存");
                        // Add mode has no bean yet, so a fresh one is created to carry the result
                        // back.
                        if (info == null) {
                            info = new MyUserInfoEntity.EducationBean();
                        }

                        // The response string pData becomes the entry's object id. The other
                        // fields are copied from the form as it was at save time.
                        info.setObject_id(pData);
                        info.setSchool_name(CommonUtil.getEditText(tvDetails));
                        info.setProfessional(CommonUtil.getEditText(tvPosition));
                        info.setProfessional_id(professionalId);
                        info.setDegree_name(CommonUtil.getEditText(tvJobAddress));
                        info.setDegree_id(degreeId);
                        info.setTime_start(CommonUtil.getEditText(tvDepartment));
                        info.setTime_end(CommonUtil.getEditText(tvIndustry));
                        info.setContent(CommonUtil.getEditText(etEdit));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value_1", info);
                        intent.putExtras(bundle);
                        // The index is added only in edit mode, so a result without "value_2"
                        // corresponds to a newly added entry.
                        if (type == 1) {
                            intent.putExtra("value_2", subscript);
                        }
                        // Result code 4001 marks a save, and 4002, used by deleteexperience, marks
                        // a delete. Under 4002, "value_1" carries the index instead of a bean.
                        setResult(4001, intent);
                        finish();
                    }
                });
    }

    /**
     * 删除经历
     */
    private void deleteexperience() {
        showProgressDialog(getString(R.string.wait));
        // Sends educationId, which is the bean's id, because the delete button is shown only in
        // edit mode.
        NetService.getInstance()
                .usereducationremove(educationId)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String pData) {
                        // On success the caller receives only the index. Which entry is removed is
                        // then decided by that index.
                        hideProgress();
                        showToast("已删除");
                        Intent intent = new Intent();
                        intent.putExtra("value_1", subscript);
                        setResult(4002, intent);
                        finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child activities answer with resultCode 4001; any other code leaves the fields as
        // they were. A null intent is ignored.
        switch (requestCode) {
            case 4001://学校
                if (resultCode == 4001) {
                    if (data == null) {
                        return;
                    }
                    String name = data.getStringExtra("value_1");
                    // The school screen returns only a name, so no school id is tracked.
                    tvDetails.setText(name);
                }
                break;
            case 4002://专业
                if (resultCode == 4001) {
                    if (data == null) {
                        return;
                    }
                    String name = data.getStringExtra("value_1");
                    tvPosition.setText(name);
                    // The major screen returns the name in "value_1" and its id in "value_2", and
                    // both are kept so that save sends a matching pair.
                    professionalId = data.getStringExtra("value_2");
                }
                break;
        }

    }

    /**
     * 选择学历
     */
    private void schoolingChoose() {
        // Later calls only show the existing picker. Choosing the third row gives options1 = 2,
        // and schoolinglist.get(2) supplies both the displayed name and degreeId.
        if (pickschooling == null) {
            pickschooling = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    tvJobAddress.setText(schoolinglist.get(options1).getName());
                    degreeId = schoolinglist.get(options1).getObject_id();

                }
            })
                    .setItemVisibleCount(3)
                    .setLineSpacingMultiplier(4.2F)
                    .isAlphaGradient(true)
                    .setCyclic(false, false, false)
                    .setTitleText("")
                    .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same confirm pattern as the time pickers: returnData()
                                    // triggers onOptionsSelect, and then the picker is dismissed.
                                    pickschooling.returnData();
                                    pickschooling.dismiss();
                                }
                            });
                        }
                    })
                    .build();
            pickschooling.setPicker(schoolinglist);
        }
        pickschooling.show();
    }

    @Override
    protected String getTitleText() {
        // Besides returning the title, this shows the header's right-hand text as the save button.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("保存");
        // The title treats only 0 as add and any other value as edit.
        if (getIntent().getIntExtra("value_1", 0) == 0) return "新增教育经历";
        return "编辑教育经历";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the focused view and the touch are passed to isShouldHideKeyboard,
        // and the keyboard is hidden when it says so.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(
                        AddEditEducationExperienceActivity.this,
                        v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch that
        // caused it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_education_experience;
    }

}
