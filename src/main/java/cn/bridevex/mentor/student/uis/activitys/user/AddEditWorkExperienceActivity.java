/*
 * Lets the user create, edit or delete one project-experience entry and sends the outcome back to
 * the screen that opened it. initViews reads the mode, the entry and its list position from the
 * launching intent and, in edit mode, fills the form. Taps on the rows open a name editor, a
 * category picker or one of two year-month pickers, and each choice is written back as text into
 * the row views. Both date pickers share the allYear and options2Items lists, so addtimedata must
 * rebuild them just before each picker is built. Saving reads every value back from the views,
 * posts them, and on success returns the updated entry with result code 4001; deleting returns the
 * position with 4002.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.entitys.TimeEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
 * 工作经验
 */
public class AddEditWorkExperienceActivity extends BaseHeaderActivity {

    /**
     * Header text on the right, which getTitleText turns into the save button.
     */
    @BindView(R.id.pre_right_text)
    TextView preRightText;
    /**
     * Project name, filled from the name editor's result in onActivityResult.
     */
    @BindView(R.id.tv_details)
    TextView tvDetails;
    /**
     * Project category name; the matching id is kept separately in projectTypeId.
     */
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    /**
     * Start time as "year-month" text, which the date branches split on "-" and parse.
     */
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    /**
     * End time as "year-month" text or the literal 至今, which means the entry is still running.
     */
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    /**
     * Delete button, shown only in edit mode.
     */
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    /**
     * Root layout, padded below the status bar in initViews.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    /**
     * Free-text details, sent as content; this is the only field savework does not require.
     */
    @BindView(R.id.et_edit)
    EditText etEdit;
    private TimePickerView starttimedialog;
    /**
     * Category picker, built on the first tap and reused after that.
     */
    private OptionsPickerView<ConfigurationEntity.ProjectTypeBean> pickProjectType;
    private List<ConfigurationEntity.ProjectTypeBean> projecttype;
    /**
     * Copy of the configured categories; the picker's option index points into this list.
     */
    private List<ConfigurationEntity.ProjectTypeBean> projectTypeList = new ArrayList<>();
    /**
     * Request body, reused across saves; savework writes every key again on each save.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Entry passed in by the caller in edit mode; in add mode it stays null until a save succeeds.
     */
    private MyUserInfoEntity.ProjectsBean info;
    /**
     * 1 means edit; any other value leaves the form empty.
     */
    private int type;//类型
    /**
     * Server id of the entry; it stays empty for a new entry and is sent as object_id.
     */
    private String workId = "";
    /**
     * Position of the entry in the caller's list, sent back after a save in edit mode and after a
     * delete.
     */
    private int subscript;
    private Calendar cale;
    // 时间选择器数据
    List<TimeEntity> allYear = new ArrayList<>();
    /**
     * Month lists that run parallel to allYear at the same index; an empty list marks the 至今
     * entry.
     */
    List<List<TimeEntity.MothBean>> options2Items = new ArrayList<>();
    private TimePickerView endtimedialog;
    /**
     * Category id sent on save, set by the category picker or filled in advance in edit mode.
     */
    private String projectTypeId;
    /**
     * Shared by both date pickers and replaced on each open; the submit button reads this field,
     * so it acts on the picker that was built last.
     */
    private OptionsPickerView pvOptions;
    /**
     * Per-tap working values: start and end bound the range passed to addtimedata, and the
     * showstart values are zero-based indexes into allYear and into the chosen year's month list.
     */
    int endYear, endMoth, startYear, startMoth, showstartYear, showstartMoth;

    @OnClick({R.id.pre_right_text, R.id.rl_details, R.id.rl_job_address, R.id.rl_department, R.id.rl_industry, R.id.tv_determine})
    public void onViewClicked(View view) {
        // The tap is ignored when beFastClick returns true.
        if (beFastClick())
            return;
        switch (view.getId()) {
            case R.id.pre_right_text://保存
                savework();
                break;
            case R.id.rl_details://项目名称
                Bundle data = new Bundle();
                data.putString("value_1", "项目名称");
                data.putString("value_2", CommonUtil.getEditText(tvDetails));
                // Opens the name editor with a title and the current name under request code 4001;
                // its answer arrives in onActivityResult.
                startActivityForResult(CompanyInfoEditActivity.class, 4001, data);
                break;
            case R.id.rl_job_address://项目分类
                projectTypeChoose();
                break;
            case R.id.rl_department://开始时间
                // The start picker always begins at 1950-01 and ends at the current month or at
                // the chosen end. Because 1950 is the first year, the preselected year index is
                // year minus 1950 and the month index is month minus 1. For example, with both
                // fields empty in June 2024, year index 74 and month index 5 select 2024-06.
                if (CommonUtil.editTextIsEmpty(tvDepartment) && CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 两个时间都为空的时候,开始时间为1950，结束时间为当前
                     */
                    SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                    Date date = new Date(System.currentTimeMillis());
                    String syear = sYear.format(date);
                    String smoth = sMoth.format(date);
                    endYear = Integer.parseInt(syear);
                    endMoth = Integer.parseInt(smoth);
                    startYear = 1950;
                    startMoth = 1;
                    showstartYear = endYear - startYear;
                    showstartMoth = endMoth - startMoth;

                } else if (!CommonUtil.editTextIsEmpty(tvDepartment) && CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 开始时间不为空,结束时间为空的时候
                     */
                    SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                    Date date = new Date(System.currentTimeMillis());
                    String syear = sYear.format(date);
                    String smoth = sMoth.format(date);
                    endYear = Integer.parseInt(syear);
                    endMoth = Integer.parseInt(smoth);
                    startYear = 1950;
                    startMoth = 1;
                    // Start text must be "year-month"; "2019-03" gives year index 69 and month
                    // index 2, which reselects the saved start.
                    String face = CommonUtil.getEditText(tvDepartment);
                    String[] split = face.split("-");
                    int iYear = Integer.parseInt(split[0]);
                    int iMoth = Integer.parseInt(split[1]);
                    showstartYear = iYear - startYear;
                    showstartMoth = iMoth - startMoth;

                } else if (CommonUtil.editTextIsEmpty(tvDepartment) && !CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 开始时间为空，结束时间不为空的时候，年份为1950-结束时间末尾
                     */
                    if (CommonUtil.getEditText(tvIndustry).equals("至今")) {
                        // A 至今 end leaves the range running to the current month, which is also
                        // preselected.
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        String syear = sYear.format(date);
                        String smoth = sMoth.format(date);
                        endYear = Integer.parseInt(syear);
                        endMoth = Integer.parseInt(smoth);
                        startYear = 1950;
                        startMoth = 1;
                        showstartYear = endYear - startYear;
                        showstartMoth = endMoth - startMoth;

                    } else {
                        // A chosen end becomes the upper bound, so no start later than it can be
                        // picked; with end 2021-05, the year 2021 lists only months 01 to 05.
                        String dface = CommonUtil.getEditText(tvIndustry);
                        String[] dsplit = dface.split("-");
                        startYear = 1950;
                        startMoth = 1;
                        endYear = Integer.parseInt(dsplit[0]);
                        endMoth = Integer.parseInt(dsplit[1]);
                        showstartYear = endYear - startYear;
                        showstartMoth = endMoth - startMoth;
                    }

                } else if (!CommonUtil.editTextIsEmpty(tvDepartment) && !CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 都不为空的时候，
                     */
                    if (CommonUtil.getEditText(tvIndustry).equals("至今")) {
                        // Even though a start is set, this branch preselects the current month
                        // rather than the saved start.
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        String syear = sYear.format(date);
                        String smoth = sMoth.format(date);
                        endYear = Integer.parseInt(syear);
                        endMoth = Integer.parseInt(smoth);
                        startYear = 1950;
                        startMoth = 1;
                        showstartYear = endYear - startYear;
                        showstartMoth = endMoth - startMoth;
                    } else {
                        // The range ends at the chosen end while the saved start is preselected.
                        String dface = CommonUtil.getEditText(tvIndustry);
                        String[] dsplit = dface.split("-");
                        startYear = 1950;
                        startMoth = 1;
                        endYear = Integer.parseInt(dsplit[0]);
                        endMoth = Integer.parseInt(dsplit[1]);
                        String face = CommonUtil.getEditText(tvDepartment);
                        String[] split = face.split("-");
                        int iYear = Integer.parseInt(split[0]);
                        int iMoth = Integer.parseInt(split[1]);
                        showstartYear = iYear - startYear;
                        showstartMoth = iMoth - startMoth;
                    }

                }
                // Both date pickers read these shared lists, so they are rebuilt before the picker
                // is built; false adds no 至今 entry.
                addtimedata(false, startYear, startMoth, endYear, endMoth);
                showPickerView(showstartYear, showstartMoth);
                break;
            case R.id.rl_industry://结束时间
                // The end picker's range begins at the start if one is set, otherwise at 1950-01.
                // It always runs to the current month, with 至今 appended after the last year.
                if (CommonUtil.editTextIsEmpty(tvDepartment) && CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 两个时间都为空的时候,开始时间为1950，结束时间为当前
                     */
                    SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                    Date date = new Date(System.currentTimeMillis());
                    String syear = sYear.format(date);
                    String smoth = sMoth.format(date);
                    endYear = Integer.parseInt(syear);
                    endMoth = Integer.parseInt(smoth);
                    startYear = 1950;
                    startMoth = 1;
                    showstartYear = endYear - startYear;
                    showstartMoth = endMoth - startMoth;

                } else if (!CommonUtil.editTextIsEmpty(tvDepartment) && CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 开始时间不为空,结束时间为空的时候
                     */
                    String face = CommonUtil.getEditText(tvDepartment);
                    String[] split = face.split("-");
                    startYear = Integer.parseInt(split[0]);
                    startMoth = Integer.parseInt(split[1]);
                    SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                    Date date = new Date(System.currentTimeMillis());
                    String syear = sYear.format(date);
                    String smoth = sMoth.format(date);
                    endYear = Integer.parseInt(syear);
                    endMoth = Integer.parseInt(smoth);
                    showstartYear = endYear - startYear;
                    // Only within the start year does the month list begin at the start month;
                    // a later year's list begins at 1.
                    showstartMoth = endMoth - (startYear == endYear ? startMoth : 1);

                } else if (CommonUtil.editTextIsEmpty(tvDepartment) && !CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 开始时间为空，结束时间不为空的时候，年份为1950-当前，选中结束时间
                     */
                    if (CommonUtil.getEditText(tvIndustry).equals("至今")) {
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        String syear = sYear.format(date);
                        String smoth = sMoth.format(date);
                        endYear = Integer.parseInt(syear);
                        endMoth = Integer.parseInt(smoth);
                        startYear = 1950;
                        startMoth = 1;
                        // The extra 1 points one past the last year, at the 至今 entry that
                        // addtimedata appends when called with true.
                        showstartYear = endYear - startYear + 1;
                        showstartMoth = endMoth - startMoth;
                    } else {
                        // The range still reaches the current month; the chosen end is only
                        // preselected.
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        endYear = Integer.parseInt(sYear.format(date));
                        endMoth = Integer.parseInt(sMoth.format(date));
                        String dface = CommonUtil.getEditText(tvIndustry);
                        String[] dsplit = dface.split("-");
                        startYear = 1950;
                        startMoth = 1;
                        // With end 2021-05, year index 71 and month index 4 select the saved end
                        // inside the 1950-to-now range.
                        int iYear = Integer.parseInt(dsplit[0]);
                        int iMoth = Integer.parseInt(dsplit[1]);
                        showstartYear = iYear - startYear;
                        showstartMoth = iMoth - startMoth;
                    }

                } else if (!CommonUtil.editTextIsEmpty(tvDepartment) && !CommonUtil.editTextIsEmpty(tvIndustry)) {
                    /**
                     * 都不为空的时候，
                     */
                    if (CommonUtil.getEditText(tvIndustry).equals("至今")) {
                        // With a start set and the end at 至今, the range runs from the start to now
                        // and 至今 is preselected.
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        String syear = sYear.format(date);
                        String smoth = sMoth.format(date);
                        endYear = Integer.parseInt(syear);
                        endMoth = Integer.parseInt(smoth);
                        String face = CommonUtil.getEditText(tvDepartment);
                        String[] split = face.split("-");
                        startYear = Integer.parseInt(split[0]);
                        startMoth = Integer.parseInt(split[1]);
                        // From a 2019 start with 2024 as the current year, index 6 is the 至今 entry
                        // after the six years 2019 to 2024.
                        showstartYear = endYear - startYear + 1;
                        showstartMoth = endMoth - startMoth;
                    } else {
                        // A specific end is preselected, but the range still reaches the current
                        // month, so the end can be moved later.
                        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sMoth = new SimpleDateFormat("MM");
                        Date date = new Date(System.currentTimeMillis());
                        String syear = sYear.format(date);
                        String smoth = sMoth.format(date);
                        endYear = Integer.parseInt(syear);
                        endMoth = Integer.parseInt(smoth);

                        String face = CommonUtil.getEditText(tvDepartment);
                        String[] split = face.split("-");
                        startYear = Integer.parseInt(split[0]);
                        startMoth = Integer.parseInt(split[1]);
                        String dface = CommonUtil.getEditText(tvIndustry);
                        String[] dsplit = dface.split("-");
                        int iYear = Integer.parseInt(dsplit[0]);
                        int iMoth = Integer.parseInt(dsplit[1]);
                        showstartYear = iYear - startYear;
                        // Only the start year's month list begins at the start month. Start
                        // 2019-03 with end 2019-08 gives indexes 0 and 5; with end 2020-08 they
                        // are 1 and 7.
                        showstartMoth = iMoth - (iYear == startYear ? startMoth : 1);
                    }

                }
                // true appends the 至今 entry after the last year.
                addtimedata(true, startYear, startMoth, endYear, endMoth);
                showPickerViewend(showstartYear, showstartMoth);
                break;
            case R.id.tv_determine://删除
                // Deletion needs confirmation; cancel does nothing.
                TipDialog dialog = new TipDialog(this);
                dialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String item) {
                        deleteexperience();
                    }

                    @Override
                    public void onCancelClick(String item) {

                    }
                });
                // The server request is sent only from onEnsureClick.
                dialog.show("确定删除此段项目经验吗");
                break;
            default:
                break;
        }
    }

    /**
     * 数据处理
     */
    public void addtimedata(boolean shouldnow, int startyear, int startmoth, int endyear, int endmmoth) {
        // Both lists are shared and refilled on every picker open; without clearing, years from
        // earlier opens would pile up and shift every index.
        allYear.clear();
        options2Items.clear();
        // One entry per year, both ends included. With start 2019-03 and end 2021-05, 2019 gets 03
        // to 12, 2020 gets 01 to 12 and 2021 gets 01 to 05; in a single year such as 2021-02 to
        // 2021-05, only 02 to 05 are listed.
        for (int a = startyear; a <= endyear; a++) {
            TimeEntity timeEntity;
            timeEntity = new TimeEntity("" + a);

            allYear.add(timeEntity);
            List<TimeEntity.MothBean> option2Items = new ArrayList<>();
            if (startyear == endyear) {
                for (int b = startmoth; b <= endmmoth; b++) {
                    // Zero-padding turns 3 into "03", so the picked text matches the "year-month"
                    // form that the date branches parse.
                    String tb = b < 10 ? "0" + b : "" + b;
                    option2Items.add(new TimeEntity.MothBean(tb));
                }
            } else {
                if (a == startyear) {
                    for (int b = startmoth; b <= 12; b++) {
                        String tb = b < 10 ? "0" + b : "" + b;
                        option2Items.add(new TimeEntity.MothBean(tb));
                    }
                } else if (a == endyear) {
                    for (int b = 1; b <= endmmoth; b++) {
                        String tb = b < 10 ? "0" + b : "" + b;
                        option2Items.add(new TimeEntity.MothBean(tb));
                    }
                } else {
                    for (int b = 1; b <= 12; b++) {
                        String tb = b < 10 ? "0" + b : "" + b;
                        option2Items.add(new TimeEntity.MothBean(tb));
                    }
                }
            }

            // The entry just added sits at index a minus startyear, because years are added in
            // order from startyear.
            allYear.get(a - startyear).setMoth(option2Items);
        }
        // Added after the loop, so 至今 is always the last entry; no months are set on it here.
        if (shouldnow) {
            allYear.add(new TimeEntity("至今"));
        }
        // Copies each year's months into options2Items in the same order; an entry whose month
        // list is null, such as 至今 here, gets an empty list, which the pickers' listeners treat as
        // 至今.
        for (int b = 0; b < allYear.size(); b++) {
            ArrayList<TimeEntity.MothBean> months = new ArrayList<>();
            if (allYear.get(b).getMoth() != null) {
                for (int a = 0; a < allYear.get(b).getMoth().size(); a++) {
                    months.add(allYear.get(b).getMoth().get(a));
                }
                options2Items.add(months);
            } else {
                options2Items.add(months);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Pads the header below the status bar and sets dark status-bar icons.
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
        cale = Calendar.getInstance();
        // Intent extras: value_1 is the mode, value_2 the entry and value_3 its position in the
        // caller's list.
        type = getIntent().getIntExtra("value_1", 0);
        info = (MyUserInfoEntity.ProjectsBean) getIntent().getSerializableExtra("value_2");//选中的项目经验
        subscript = getIntent().getIntExtra("value_3", 0);//选中的项目经验的位置
        etEdit.setHint("填写更多详情\n例如公司信息、获得荣誉、评优评先等");
        // Categories come from the stored configuration and are copied into the list the category
        // picker shows.
        projecttype = DataSharedPreferences.getConfiguBean().getProject_type();
        projectTypeList.addAll(projecttype);// 项目分类
        // Edit mode reads info directly, so the caller must pass value_2; the times it holds must
        // be "year-month" or 至今 for the date pickers to parse them.
        if (type == 1) {//编辑
            tvDetermine.setVisibility(View.VISIBLE);
            workId = info.getObject_id();//项目id
            tvDetails.setText(info.getName());//项目名称
            // projectTypeId is filled in advance, so saving without reopening the category picker
            // keeps the existing type id.
            projectTypeId = info.getType_id();
            tvJobAddress.setText(info.getType_name());//项目分类
            tvDepartment.setText(info.getTime_start());//时间
            tvIndustry.setText(info.getTime_end());
            etEdit.setText(info.getContent());//内容
        } else {//增加
            // In add mode there is nothing to delete, and workId stays empty.
            tvDetermine.setVisibility(View.GONE);
        }
    }

    private void savework() {
        // Checks run in order, and the first empty field shows a toast and stops the save before
        // any request is sent.
        if (CommonUtil.editTextIsEmpty(tvDetails)) {
            showToast("请填写项目标题");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvJobAddress)) {
            showToast("请选择项目分类");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvDepartment)) {
            showToast("请选择开始时间");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvIndustry)) {
            showToast("请选择结束时间");
            return;
        }
        showProgressDialog(getString(R.string.wait));
        // An empty object_id is sent for a new entry.
        map.put("object_id", workId);
        map.put("title", CommonUtil.getEditText(tvDetails));
        map.put("type_id", projectTypeId);
        map.put("time_start", CommonUtil.getEditText(tvDepartment));
        // 至今 is sent as an empty end time.
        map.put("time_end", CommonUtil.getEditText(tvIndustry).equals("至今") ? "" : CommonUtil.getEditText(tvIndustry));
        map.put("content", CommonUtil.getEditText(etEdit));
        NetService.getInstance().userjobmodify(map)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure the progress is hidden and the message shown; the form keeps
                        // its values so the user can retry.
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        showToast("已保存");
                        // In add mode there is no entry yet, so a new one is created to carry the
                        // saved values back.
                        if (info == null) {
                            info = new MyUserInfoEntity.ProjectsBean();
                        }
                        // The string the server returns is stored as the entry's id.
                        info.setObject_id(result);
                        info.setType_id(projectTypeId);
                        info.setType_name(CommonUtil.getEditText(tvJobAddress));
                        info.setName(CommonUtil.getEditText(tvDetails));
                        info.setTime_start(CommonUtil.getEditText(tvDepartment));
                        // Locally the end keeps the 至今 text, although the server received an empty
                        // value.
                        info.setTime_end(CommonUtil.getEditText(tvIndustry));
                        info.setContent(CommonUtil.getEditText(etEdit));

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value_1", info);
                        intent.putExtras(bundle);
                        // The position is added only in edit mode.
                        if (type == 1)
                            intent.putExtra("value_2", subscript);
                        // 4001 here is a result code for the caller and is separate from the name
                        // editor's request code 4001.
                        setResult(4001, intent);
                        onBackPressed();
                    }
                });
    }

    /**
     * Builds a new start picker on each call, because its data and preselection change; ops1 is
     * the year index and ops2 the month index. allYear and options2Items must already be filled
     * for this range.
     */
    private void showPickerView(int ops1, int ops2) {
        // 时间选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty month list appears only for the 至今 entry, which this picker's data
                // lacks because addtimedata is called with false for it.
                if (options2Items.get(options1).size() == 0) {
                    tvDepartment.setText("至今");
                } else {
                    // Writes "year-month" text, such as 2019-03, using the month item's string
                    // form.
                    tvDepartment.setText(allYear.get(options1).getYear() + "-" + String.valueOf(options2Items.get(options1).get(option2)));//年份-月份
                }
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(4.2f)
                .isAlphaGradient(true)
                .setSelectOptions(ops1, ops2)//设置默认选中项
                .setCyclic(false, false, false)
                .setTitleText("")
                .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel selection to the listener
                                // above, then the picker closes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        // Two-level data: the year wheel reads allYear and the month wheel reads the list at the
        // same index in options2Items.
        pvOptions.setPicker(allYear, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Works like showPickerView but writes to the end field, and its data includes the 至今 entry.
     */
    private void showPickerViewend(int ops1, int ops2) {
        // 时间选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Choosing the 至今 entry, whose month list is empty, sets the end text to 至今.
                if (options2Items.get(options1).size() == 0) {
                    tvIndustry.setText("至今");
                } else {
                    tvIndustry.setText(allYear.get(options1).getYear() + "-" + String.valueOf(options2Items.get(options1).get(option2)));//年份-月份
                }
            }
        }).setItemVisibleCount(3)
                .setLineSpacingMultiplier(4.2f)
                .isAlphaGradient(true)
                .setSelectOptions(ops1, ops2)//设置默认选中项
                .setCyclic(false, false, false)
                .setTitleText("")
                .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        pvOptions.setPicker(allYear, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Also turns the header's right text into the save button. The title reads value_1 again, and
     * 0 gives the "new" title.
     */
    @Override
    protected String getTitleText() {
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("保存");
        return getIntent().getIntExtra("value_1", 0) == 0 ? "新增项目经验" : "编辑项目经验";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and on the focused view; isShouldHideKeyboard decides whether
        // the touch should close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }

        }
        // The event is always passed on, so the touched view still gets it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Removes the entry by workId; it is reached only through the delete button, which is shown
     * only in edit mode.
     */
    private void deleteexperience() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().userjobremove(workId)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        hideProgress();
                        showToast("已删除");
                        Intent intent = new Intent();
                        // Returns the position with result code 4002, so the caller can tell a
                        // deletion from a save.
                        intent.putExtra("value_1", subscript);
                        setResult(4002, intent);
                        finish();
                    }
                });
    }

    //选择项目分类
    private void projectTypeChoose() {
        // Built once and reused on later taps.
        if (pickProjectType == null) {
            pickProjectType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes projectTypeList, the same list given to setPicker, so the
                    // name and the id come from the same item.
                    tvJobAddress.setText(projectTypeList.get(options1).getName());
                    projectTypeId = projectTypeList.get(options1).getObject_id();
                }
            }).setItemVisibleCount(3)
                    .setLineSpacingMultiplier(4.2f)
                    .isAlphaGradient(true)
                    .setCyclic(false, false, false)
                    .setTitleText("")
                    .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pickProjectType.returnData();
                                    pickProjectType.dismiss();
                                }
                            });
                        }
                    })
                    .build();
            // A single-level list; the index passed to the listener matches projectTypeList.
            pickProjectType.setPicker(projectTypeList);
        }

        pickProjectType.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name editor must answer with result code 4001; data can be null, for example when it
        // closes without setting a result.
        if (requestCode == 4001 && resultCode == 4001) {
            if (data != null) {
                tvDetails.setText(data.getStringExtra("value_1"));
            }
        }
    }

    @Override
    public int getContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.activity_work_experience;
    }
}
