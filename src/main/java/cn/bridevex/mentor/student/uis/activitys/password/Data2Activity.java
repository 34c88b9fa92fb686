/*
 * Collects a student's education and job details (school, degree, position, personal strengths,
 * skill labels, start and end month) and posts them to the server before opening Data3Activity.
 * Values arrive in two ways: month pickers and a degree options picker fill text directly, while
 * school, position, skills and strengths come back from other screens through onActivityResult,
 * keyed by request code. After each fill, hasnext() checks that all seven text fields hold text
 * and sets the selected state of the next-step view, which onViewClicked requires before it calls
 * saveinaugurationinfo(). The ids degreeId, professionalId and industryId are kept in fields
 * beside the shown text and sent with it.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.notice.TutoringDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.SkillsLableActivity;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Data2Activity extends BaseHeaderActivity {

    /**
     * Fields without a modifier are assigned and cleared by Data2Activity_ViewBinding, which also
     * routes their clicks to onViewClicked.
     */
    RelativeLayout rlAll;
    TextView tvStartTime;//起始时间
    TextView tvEndTime;//终止时间
    TextView tvSkillsLable;//专业技能标签
    TextView tvPosition;//任职岗位
    TextView etFullName;//学校全称
    TextView etName;//学位名称
    TextView tvAdvantage;//个人优势
    TextView tvNextStep;//保存并下一步
    /**
     * A new picker is built on each tap of the matching field and kept in a field so the submit
     * button inside its custom layout can reach it.
     */
    private TimePickerView endtimedialog;
    private TimePickerView starttimedialog;
    /**
     * Built on first use by schoolingChoose() and reused afterwards; its data source is
     * schoolinglist.
     */
    private OptionsPickerView<ConfigurationEntity.DegreeBean> pickschooling;//学历选择
    /**
     * Set from the chosen DegreeBean object id; sent with the form and stored in the user bean.
     */
    private String degreeId; //学历id
    /**
     * Comes from the position screen result and may stay null; saveinaugurationinfo sends null as
     * an empty string but passes it to the user bean as is.
     */
    private String professionalId;//专业id
    /**
     * Comes from the skill-label screen result under key value_2.
     */
    private String industryId;//行业id
    /**
     * Comma-separated label text from the skill-label screen; it is split back into labslist
     * before that screen is reopened.
     */
    private String lables;
    private List<ConfigurationEntity.DegreeBean> schoolinglist = new ArrayList<>();//学历集合
    private List<String> labslist = new ArrayList<>();//技能标签
    /**
     * Captured once in initViews; it is the default upper bound for the start month and the base
     * that is copied for the default end month.
     */
    private Calendar cale;

    @Override
    public int getContentViewId() {
        return R.layout.activity_data2;
    }

    /**
     * 获取头部标题 需要自己设置
     */
    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        textbold();
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        // 修改状态栏文字颜色
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        cale = Calendar.getInstance();
        // Copies the degree options from the cached configuration; a null or empty list leaves
        // schoolinglist empty.
        List<ConfigurationEntity.DegreeBean> degree = DataSharedPreferences.getConfiguBean().getDegree();
        if (degree != null && degree.size() != 0)
            schoolinglist.addAll(degree);
    }

    /**
     * Adds one watcher per field that switches fake-bold on the field's own TextPaint: empty text
     * gives normal weight, any text gives bold. Because setText from pickers and activity results
     * also fires the watchers, filled fields turn bold without extra calls.
     */
    private void textbold() {
        etFullName.addTextChangedListener(new TextWatcher() {
            TextPaint tp = etFullName.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            TextPaint tp = etName.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        tvPosition.addTextChangedListener(new TextWatcher() {
            TextPaint tp = tvPosition.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        tvAdvantage.addTextChangedListener(new TextWatcher() {
            TextPaint tp = tvAdvantage.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        tvSkillsLable.addTextChangedListener(new TextWatcher() {
            TextPaint tp = tvSkillsLable.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        tvStartTime.addTextChangedListener(new TextWatcher() {
            TextPaint tp = tvStartTime.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
        tvEndTime.addTextChangedListener(new TextWatcher() {
            TextPaint tp = tvEndTime.getPaint();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // When beFastClick() returns true the click is dropped before any picker or screen opens.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_time://起始时间
                // The start month may not pass the chosen end month; with no end month set, the
                // limit is cale.
                Calendar startLatest = cale;
                if (!CommonUtil.editTextIsEmpty(tvEndTime)) {
                    startLatest = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvEndTime));
                }
                // Default wheel position is the current start month if one is set, else September
                // 1 of the year four years back (Calendar months count from 0, so 8 is September).
                Calendar startDate = Calendar.getInstance();
                if (!CommonUtil.editTextIsEmpty(tvStartTime))
                    startDate = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvStartTime));
                else
                    startDate.set(startDate.get(Calendar.YEAR) - 4, 8, 1);

                // The picker shows only year and month wheels; the chosen date is written back as
                // yyyy-MM text, which is passed to TimeUtil.getAllTimeItalic when the picker opens
                // again, and hasnext() rechecks the form.
                starttimedialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        String time = new SimpleDateFormat("yyyy-MM").format(date);
                        tvStartTime.setText(time);
                        hasnext();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // The custom layout's submit button calls returnData(), which
                                // hands the wheel selection to the listener above, and then closes
                                // the dialog.
                                v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                        .setDate(startDate)//默认选中时间
                        .setRangDate(TimeUtil.getDefaultEarliestTime(), startLatest)//可选时间范围
                        .build();
                starttimedialog.show();
                break;
            case R.id.tv_end_time://终止时间
                // The end month may go up to December 1 (month index 11) of the year eight years
                // ahead.
                Calendar endlatest = Calendar.getInstance();
                endlatest.set(endlatest.get(Calendar.YEAR) + 8, 11, 1);
                // When a start month is set, the end month may not come before it.
                Calendar endEarliest = null;
                if (!CommonUtil.editTextIsEmpty(tvStartTime))
                    endEarliest = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvStartTime));

                // Cloned so that the set() calls below do not alter cale, which still bounds the
                // start picker.
                Calendar endDate = (Calendar) cale.clone();
                if (!CommonUtil.editTextIsEmpty(tvEndTime))
                    endDate = TimeUtil.getAllTimeItalic(CommonUtil.getEditText(tvEndTime));
                else if (endEarliest != null) {
                    endDate.set(endEarliest.get(Calendar.YEAR) + 4, 5, 1);
                } else {
                    endEarliest = Calendar.getInstance();
                    endEarliest.set(1949, 12, 1);
                    endDate.set(cale.get(Calendar.YEAR), 5, 1);
                }

                endtimedialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        String time = new SimpleDateFormat("yyyy-MM").format(date);
                        tvEndTime.setText(time);
                        hasnext();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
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
                        .setDate(endDate)//默认选中时间
                        .setRangDate(endEarliest, endlatest) //可选时间范围
                        .build();

                endtimedialog.show();
                break;
            case R.id.rl_skills_lable://专业技能标签
                Bundle bundle = new Bundle();
                // Existing labels are split on commas so the label screen can preselect them; when
                // lables is empty, labslist keeps whatever it held.
                if (lables != null && lables.length() != 0) {//已有技能标签
                    labslist.clear();
                    String[] sps = lables.split(",");
                    for (String lable : sps) {
                        labslist.add(lable);
                    }
                }
                // The cast holds because labslist is an ArrayList; the choice comes back as
                // request 4002.
                bundle.putSerializable("value_1", (Serializable) labslist);//个人专业技能标签记录
                startActivityForResult(SkillsLableActivity.class, 4002, bundle);
                break;
            case R.id.rl_position://任职岗位
                // The position screen's result comes back as request 4004 with both the text and
                // an id.
                startActivityForResult(AddProfessionalActivity.class, 4004);
                break;
            case R.id.rl_advantage://个人优势
                Bundle bundle1 = new Bundle();
                // The current text is passed in for editing, with the title under value_3; the
                // edited text comes back on request 4001.
                bundle1.putString("value_1", CommonUtil.getEditText(tvAdvantage));//介绍内容
                bundle1.putString("value_3", "个人优势");//标题
                startActivityForResult(TutoringDetailsActivity.class, 4001, bundle1);
                break;
            case R.id.et_full_name://学校全称
                startActivityForResult(AddSchoolActivity.class, 4003);
                break;
            // The degree has no result screen; it comes from the local options picker.
            case R.id.et_name:
                schoolingChoose();
                break;
            case R.id.tv_next_step://下一步
                // Only hasnext() sets the selected state, so a tap on an incomplete form does
                // nothing.
                if (tvNextStep.isSelected())
                    saveinaugurationinfo();
                break;
        }
    }

    /**
     * Sends the form. professionalId goes as an empty string when no position id has been
     * returned. degreeId and industryId are sent as they stand.
     */
    private void saveinaugurationinfo() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().guidenow_work(
                        CommonUtil.getEditText(etFullName),//学校名称
                        degreeId,
                        professionalId == null ? "" : professionalId,//专业id
                        CommonUtil.getEditText(tvPosition),//任职岗位
                        CommonUtil.getEditText(tvAdvantage),//个人优势,自我评价
                        industryId,//行业id
                        CommonUtil.getEditText(tvStartTime),//起始时间
                        CommonUtil.getEditText(tvEndTime))//结束时间
                .compose(bindLifeCycle()).subscribe(new CustomApiCallback<String>() {
            @Override
            protected void onResultError(ApiException ae) {
                // On failure only the dialog closes and the message shows; the form keeps its
                // values, so the user can send again.
                hideProgress();
                showToast(ae.getDisplayMessage());
            }

            @Override
            public void onNext(String o) {
                hideProgress();
                // On success the cached user bean is updated with the saved school, degree and
                // position, flagged with setEducation(true) and written back, and then
                // Data3Activity opens.
                LoginResultEntity bean = DataSharedPreferences.getUserBean();
                bean.setEducation(true);
                bean.setSchool_name(CommonUtil.getEditText(etFullName));
                bean.setDegree_id(degreeId);
                bean.setDegree_name(CommonUtil.getEditText(etName));
                bean.setProfessional_name(CommonUtil.getEditText(tvPosition));
                bean.setProfessional_id(professionalId);
                DataSharedPreferences.saveUserBean(bean);
                startActivity(Data3Activity.class);
            }
        });
    }

    /**
     * 学历选择
     */
    private void schoolingChoose() {
        // Built on the first call only; later calls just show the same picker.
        if (pickschooling == null) {
            pickschooling = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    etName.setText(schoolinglist.get(options1).getName());
                    degreeId = schoolinglist.get(options1).getObject_id();
                    hasnext();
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
                                    pickschooling.returnData();
                                    pickschooling.dismiss();
                                }
                            });
                            // Cancel closes the picker without returnData(), so the field and
                            // degreeId keep their values.
                            v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pickschooling.dismiss();
                                }
                            });
                        }
                    })
                    .build();

            // The list is attached once, at build time.
            pickschooling.setPicker(schoolinglist);//添加数据源
        }
        pickschooling.show();
    }

    /**
     * Selects the next-step button only when all seven fields have text. industryId has no check
     * of its own; it is set together with the skill-label text.
     */
    private void hasnext() {
        if (CommonUtil.editTextIsEmpty(etFullName) || CommonUtil.editTextIsEmpty(etName) || CommonUtil.editTextIsEmpty(tvPosition)
                || CommonUtil.editTextIsEmpty(tvAdvantage) || CommonUtil.editTextIsEmpty(tvSkillsLable) || CommonUtil.editTextIsEmpty(tvStartTime)
                || CommonUtil.editTextIsEmpty(tvEndTime))
            tvNextStep.setSelected(false);
        else
            tvNextStep.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code expects its own result code: strengths needs 4003 and the other three
        // need 4001. Any other result code, or a null Intent, leaves the form unchanged.
        switch (requestCode) {
            case 4001://个人优势
                if (resultCode == 4003 && data != null) {
                    tvAdvantage.setText(data.getStringExtra("value_1"));
                    hasnext();
                }
                break;
            case 4002://专业技能标签
                if (resultCode == 4001 && data != null) {
                    industryId = data.getStringExtra("value_2");//获取行业ID
                    // lables is kept so the next visit to the label screen can preselect these
                    // labels.
                    lables = data.getStringExtra("value_1");//获取选择的标签
                    tvSkillsLable.setText(lables);
                    hasnext();
                }
                break;
            case 4004://任职岗位
                if (resultCode == 4001 && data != null) {
                    tvPosition.setText(data.getStringExtra("value_1"));
                    // getStringExtra returns null when value_2 is absent, which leaves
                    // professionalId null.
                    professionalId = data.getStringExtra("value_2");
                    hasnext();
                }
                break;
            case 4003://学校全称
                if (resultCode == 4001 && data != null) {
                    etFullName.setText(data.getStringExtra("value_1"));
                    hasnext();
                }
                break;
        }
    }
}
