/*
 * Screen for editing a job post: each row either opens another screen for a result or opens a
 * wheel picker, and the chosen text goes into that row's label. initViews fills the option lists
 * once: the graduate yes/no list, the schooling list, and salary ranges built from the stored
 * salary configuration. The pickers are built from those lists on first use and then reused.
 * Results come back through onActivityResult, matched by request code and one accepted result
 * code. The confirm button only closes the screen.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.MonthlySalaryEntity;
import cn.bridevex.mentor.student.uis.activitys.notice.TutoringDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.PositionActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑职位
 */
public class EditPositionActivity extends BaseHeaderActivity {

    /**
     * These are assigned from outside this class by its view binding, so they are null until
     * binding runs and are nulled again on unbind.
     */
    TextView preRightText;
    TextView tvDetails;
    TextView tvIndustry;
    TextView tvJobs;
    TextView tvPosition;
    TextView tvJobAddress;
    TextView tvHasgraduates;
    TextView rvSchooling;
    TextView tvMonthlysalary;
    TextView tvDepartment;
    /**
     * Rows for the graduate picker, filled once in iniconfiguration; calling it again would add
     * the entries twice.
     */
    private List<String> grendlist = new ArrayList<>();
    private List<String> schoolinglist = new ArrayList<>();
    /**
     * First wheel of the salary picker, one entry per lower bound. options2Items holds that
     * entry's upper bounds at the same index, so both lists must keep the same length and order.
     */
    private List<MonthlySalaryEntity> start = new ArrayList<>();
    private List<List<MonthlySalaryEntity.endBean>> options2Items = new ArrayList<>();
    private int AddressId;
    /**
     * Set together with the position label when the position screen returns.
     */
    private String PositionId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_position;
    }

    /**
     * Also shows the header's right-hand button as the confirm button; preRightText must be bound
     * before the base class asks for the title, or this throws.
     */
    @Override
    protected String getTitleText() {
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "编辑职位";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iniconfiguration();
    }

    private void iniconfiguration() {
        grendlist.add("是");
        grendlist.add("否");
        schoolinglist.add("小学");
        schoolinglist.add("中学");
        schoolinglist.add("大学");
        // If the stored salary rule is missing or its start exceeds its end, no salary rows are
        // built and the salary picker stays empty.
        ConfigurationEntity.SalaryBean salary = DataSharedPreferences.getConfiguBean().getSalary();
        if (salary == null || salary.getStart() > salary.getEnd()) {
            //没有配置规则
        } else {
            //有配置规则
            MonthlySalaryEntity enity;
            // Example with start 0 and end 3: i=0 gives "0" with uppers 1k, 2k, 3k; i=1 gives "1k"
            // with 2k, 3k; i=2 gives "2k" with 3k. The end itself never becomes a lower bound, so
            // every row gets at least one upper bound, and a start equal to the end builds no
            // rows.
            for (int i = salary.getStart(); i < salary.getEnd(); i++) {
                // Zero is shown without the k suffix.
                if (i == 0) {
                    enity = new MonthlySalaryEntity("" + i);
                } else {
                    enity = new MonthlySalaryEntity(i + "k");
                }
                for (int j = i + 1; j <= salary.getEnd(); j++) {
                    enity.addlist(new MonthlySalaryEntity.endBean(j + "k"));
                }
                start.add(enity);
            }
        }
        // Copies each row's upper-bound list into options2Items in the same order; a row whose
        // list is null gets an empty list, so indices still line up with start.
        for (int i = 0; i < start.size(); i++) {
            ArrayList<MonthlySalaryEntity.endBean> list = new ArrayList<>();
            if (start.get(i).getEnd() != null) {
                for (int j = 0; j < start.get(i).getEnd().size(); j++) {
                    list.add(start.get(i).getEnd().get(j));
                }
                options2Items.add(list);
            } else {
                options2Items.add(list);
            }
        }

    }

    public void onViewClicked(View view) {
        // The inherited beFastClick() check can veto the tap, and then nothing opens.
        if (beFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.pre_right_text:
                finish();
                break;
            // The detail rows all open the same screen; the integer under value_2 and the title
            // under value_3 tell it which entry is edited, and each row has its own request code
            // so onActivityResult knows which label to fill.
            case R.id.rl_details:
                bundle = new Bundle();
                bundle.putInt("value_2", 0);
                bundle.putString("value_3", "职位名称");
                startActivityForResult(TutoringDetailsActivity.class, 4001, bundle);
                break;
            case R.id.rl_department://选则所属部门
                bundle = new Bundle();
                bundle.putInt("value_2", 3);
                bundle.putString("value_3", "所属部门");
                startActivityForResult(TutoringDetailsActivity.class, 4005, bundle);
                break;
            case R.id.rl_industry:
                bundle = new Bundle();
                bundle.putInt("value_2", 1);
                bundle.putString("value_3", "辅导描述");
                startActivityForResult(TutoringDetailsActivity.class, 4002, bundle);
                break;
            case R.id.rl_jobs:
                bundle = new Bundle();
                bundle.putInt("value_2", 2);
                bundle.putString("value_3", "职位亮点");
                startActivityForResult(TutoringDetailsActivity.class, 4003, bundle);
                break;
            case R.id.rl_position://选则职位名称
                startActivityForResult(PositionActivity.class, 4004);
                break;

            case R.id.rl_job_address:
                startActivityForResult(CompanyInfoActivity.class, 4006);
                break;
            // These three rows stay on this screen and show a wheel picker instead of opening
            // another screen.
            case R.id.rl_schooling:
                schoolingChoose();
                break;
            case R.id.rl_hasgraduates:
                pickOptionsType();
                break;
            case R.id.rl_monthlysalary:
                pickSalary();
                break;
            default:
                break;
        }
    }

    /**
     * 是否毕业生选择
     */
    private OptionsPickerView<String> pickOptions;

    /**
     * Built on the first tap and reused afterwards, so setPicker sees the list only once;
     * grendlist must already be filled by initViews.
     */
    private void pickOptionsType() {
        if (pickOptions == null) {
            pickOptions =
                    new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View view) {
                            // options1 is the position in the single wheel and indexes grendlist
                            // directly.
                            tvHasgraduates.setText(grendlist.get(options1));

                        }
                    }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f)//两个选项之间的间隔（小数倍）
                            .isAlphaGradient(true)//透明度渐变
                            .setCyclic(false, false, false)//循环(禁用循环)
                            .setTitleText("")
                            .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    // The custom layout replaces the library's own buttons; its
                                    // submit button passes the current wheel positions to the
                                    // selection listener through returnData() and then closes the
                                    // picker.
                                    View btn_mubmit = v.findViewById(R.id.btn_mubmit);
                                    btn_mubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pickOptions.returnData();
                                            pickOptions.dismiss();
                                        }
                                    });
                                }
                            }).build();
            pickOptions.setPicker(grendlist);
        }
        pickOptions.show();
    }

    private OptionsPickerView<String> pickschooling;

    /**
     * Same pattern as the graduate picker, with schoolinglist feeding the schooling label.
     */
    private void schoolingChoose() {
        if (pickschooling == null) {
            pickschooling =
                    new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View view) {
                            rvSchooling.setText(schoolinglist.get(options1));

                        }
                    }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f)//两个选项之间的间隔（小数倍）
                            .isAlphaGradient(true)//透明度渐变
                            .setCyclic(false, false, false)//循环(禁用循环)
                            .setTitleText("")
                            .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    View btn_mubmit = v.findViewById(R.id.btn_mubmit);
                                    btn_mubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pickschooling.returnData();
                                            pickschooling.dismiss();
                                        }
                                    });
                                }
                            }).build();
            pickschooling.setPicker(schoolinglist);
        }
        pickschooling.show();
    }

    private OptionsPickerView pickSalary;

    /**
     * Two linked wheels: the first lists start, and the second lists options2Items at the chosen
     * first index, so the second wheel follows the first.
     */
    private void pickSalary() {
        if (pickSalary == null) {
            pickSalary =
                    new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View view) {
                            // Without a salary rule the picker has no rows, and the label stays as
                            // it was.
                            if (start.isEmpty()) {
                                return;
                            }
                            // option2 indexes the chosen row's upper-bound list; for example,
                            // options1=1 and option2=0 in the 0 to 3 range give "1k-2k". A row
                            // with no list shows only its lower bound.
                            if (start.get(options1).getEnd() != null) {
                                tvMonthlysalary.setText(start.get(options1).getStartend() + "-" + start.get(options1).getEnd().get(option2).getStartend());
                            } else {
                                tvMonthlysalary.setText(start.get(options1).getStartend());
                            }

                        }
                    }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f)//两个选项之间的间隔（小数倍）
                            .isAlphaGradient(true)//透明度渐变
                            .setCyclic(false, false, false)//循环(禁用循环)
                            .setTitleText("")
                            .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    View btn_mubmit = v.findViewById(R.id.btn_mubmit);
                                    btn_mubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pickSalary.returnData();
                                            pickSalary.dismiss();
                                        }
                                    });
                                }
                            }).build();
            pickSalary.setPicker(start, options2Items);
        }
        pickSalary.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code accepts one result code (4003 for the detail screens, 4002 for the
        // position screen) and a non-null intent; any other result, such as a cancelled screen,
        // leaves the label unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001:
                if (resultCode == 4003 && data != null) {
                    tvDetails.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4002:
                if (resultCode == 4003 && data != null) {
                    tvIndustry.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4003:
                if (resultCode == 4003 && data != null) {
                    tvJobs.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4004:
                // The position screen returns both a label and an id, and the id is kept in
                // PositionId.
                if (resultCode == 4002 && data != null) {
                    tvPosition.setText(data.getStringExtra("value_1"));
                    PositionId = data.getStringExtra("value_2");
                }
                break;
            case 4005:
                if (resultCode == 4003 && data != null) {
                    //显示所选部门
                    tvDepartment.setText(data.getStringExtra("value_1"));

                }
                break;
        }
    }
}
