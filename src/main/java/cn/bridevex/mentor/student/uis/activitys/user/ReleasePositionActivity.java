/*
 * Screen for filling in a new job posting. Each form row either opens another screen for a result
 * or pops up a wheel picker, and the returned or picked value is written into that row's label.
 * Free-text rows open TutoringDetailsActivity with a mode number and a title, the position row
 * opens PositionActivity, and the address row opens CompanyInfoActivity; onActivityResult matches
 * the request code to decide which label to fill. The yes/no, schooling and salary pickers are
 * built on first use from lists filled in initViews and are then reused, with salary choices
 * derived from the stored configuration's start and end values.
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

public class ReleasePositionActivity extends BaseHeaderActivity {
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
     * Built lazily on the first tap and kept, so later taps reuse the same picker.
     */
    private OptionsPickerView<String> pickOptions;
    private OptionsPickerView pickSalary;

    /**
     * Set only by a position result with result code 4002; it stays null until then.
     */
    private String PositionId;// id of the chosen position

    private int AddressId;

    /**
     * Two options backing the graduates picker; onOptionsSelect maps the chosen index straight
     * back into this list.
     */
    private List<String> grendlist = new ArrayList<>();

    private List<String> schoolinglist = new ArrayList<>();

    private OptionsPickerView<String> pickschooling;

    /**
     * Each entry pairs a lower bound with the upper bounds allowed after it; the salary picker's
     * first-column index points into this list.
     */
    private List<MonthlySalaryEntity> start = new ArrayList<>();// first column of the salary picker

    /**
     * Parallel to start: entry i lists the upper bounds shown in the second column when row i is
     * chosen, so both lists must keep the same length.
     */
    private List<List<MonthlySalaryEntity.endBean>> options2Items = new ArrayList<>();// second column of the salary picker

    @Override
    protected String getTitleText() {
        // Makes the header's right-hand text visible and uses it as the publish action label.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("发布");
        return "发布新职位";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_position;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iniconfiguration();
    }

    /**
     * Fills every picker source list; the pickers read these lists when first built, so this must
     * run before any picker row is tapped.
     */
    private void iniconfiguration() {
        grendlist.add("是");
        grendlist.add("否");

        schoolinglist.add("小学");
        schoolinglist.add("中学");
        schoolinglist.add("大学");

        ConfigurationEntity.SalaryBean salary = DataSharedPreferences.getConfiguBean().getSalary();

        // A missing salary rule, or a start above the end, leaves start empty, and the salary
        // picker then has no rows.
        if (salary != null && salary.getStart() <= salary.getEnd()) {
            // Builds one row per lower bound, from start up to end minus one. With start 0 and end
            // 3, row "0" gets upper bounds 1k, 2k and 3k, row "1k" gets 2k and 3k, and row "2k"
            // gets 3k. No row starts at the end value because no bound could follow it.
            for (int i = salary.getStart(); i < salary.getEnd(); i++) {
                MonthlySalaryEntity salaryEntity;
                // Zero is shown without the k suffix.
                if (i == 0) {
                    salaryEntity = new MonthlySalaryEntity(i + "");
                } else {
                    salaryEntity = new MonthlySalaryEntity(i + "k");
                }
                for (int j = i + 1; j <= salary.getEnd(); j++) {
                    salaryEntity.addlist(new MonthlySalaryEntity.endBean(j + "k"));
                }
                start.add(salaryEntity);
            }
        }

        // Copies each row's upper bounds into a fresh list for the second column; a row with no
        // list still gets an empty one, so indices stay aligned with start.
        for (int i = 0; i < start.size(); i++) {
            ArrayList<MonthlySalaryEntity.endBean> ends = new ArrayList<>();
            if (start.get(i).getEnd() != null) {
                for (int j = 0; j < start.get(i).getEnd().size(); j++) {
                    ends.add(start.get(i).getEnd().get(j));
                }
                options2Items.add(ends);
            } else {
                options2Items.add(ends);
            }
        }
    }

    public void onViewClicked(View view) {
        // Returns without acting when beFastClick() reports true, on top of the debounce applied
        // where the click is bound.
        if (beFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The text rows share TutoringDetailsActivity. value_2 carries a number from 0 to 3
            // and value_3 the title shown there, and each row uses its own request code so
            // onActivityResult knows which label to fill.
            case R.id.rl_industry:
                bundle.putInt("value_2", 1);
                bundle.putString("value_3", "辅导描述");
                startActivityForResult(TutoringDetailsActivity.class, 4002, bundle);
                break;
            case R.id.rl_jobs:
                bundle.putInt("value_2", 2);
                bundle.putString("value_3", "职位亮点");
                startActivityForResult(TutoringDetailsActivity.class, 4003, bundle);
                break;
            case R.id.rl_details:
                bundle.putInt("value_2", 0);
                bundle.putString("value_3", "职位名称");
                startActivityForResult(TutoringDetailsActivity.class, 4001, bundle);
                break;
            // Position and address open their own screens without extras.
            case R.id.rl_position:
                startActivityForResult(PositionActivity.class, 4004);
                break;
            case R.id.rl_department:
                bundle.putInt("value_2", 3);
                bundle.putString("value_3", "所属部门");
                startActivityForResult(TutoringDetailsActivity.class, 4005, bundle);
                break;
            case R.id.rl_job_address:
                startActivityForResult(CompanyInfoActivity.class, 4006);
                break;
            case R.id.rl_hasgraduates:
                pickOptionsType();
                break;
            case R.id.rl_schooling:
                schoolingChoose();
                break;
            case R.id.rl_monthlysalary:
                pickSalary();
                break;
        }
    }

    /**
     * Yes/no picker for the graduates row: a single non-cyclic column with three rows visible.
     */
    private void pickOptionsType() {
        if (pickOptions == null) {
            pickOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvHasgraduates.setText(grendlist.get(options1));
                }
            }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f).isAlphaGradient(true)
              .setCyclic(false, false, false).setTitleText("")
              .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                  @Override
                  public void customLayout(View v) {
                      // The custom layout's submit button drives the dialog: returnData reports
                      // the current wheel position to onOptionsSelect, then the dialog closes. The
                      // field is read inside the click, after build has assigned it.
                      v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              pickOptions.returnData();
                              pickOptions.dismiss();
                          }
                      });
                  }
              })
              .build();
            pickOptions.setPicker(grendlist);
        }
        pickOptions.show();
    }

    /**
     * Same single-column picker as above, filled from schoolinglist and writing into rvSchooling.
     */
    private void schoolingChoose() {
        if (pickschooling == null) {
            pickschooling = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    rvSchooling.setText(schoolinglist.get(options1));

                }
            }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f).isAlphaGradient(true)
              .setCyclic(false, false, false).setTitleText("")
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
                  }
              })
              .build();
            pickschooling.setPicker(schoolinglist);
        }
        pickschooling.show();
    }

    /**
     * Two-column picker: the first column lists start, and the second lists the options2Items
     * entry for the chosen row.
     */
    private void pickSalary() {
        if (pickSalary == null) {
            pickSalary = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int option3, View v) {
                    // Without a salary rule the picker has no rows, and the label stays as it was.
                    if (start.isEmpty()) {
                        return;
                    }
                    // With a bounds list the label reads lower-upper; picking row 1 and then index
                    // 1 in the example above gives "1k-3k". Without one, only the lower bound is
                    // shown.
                    if (start.get(options1).getEnd() != null) {
                        tvMonthlysalary.setText(start.get(options1).getStartend() + "-" + start.get(options1).getEnd().get(options2).getStartend());
                    } else {
                        tvMonthlysalary.setText(start.get(options1).getStartend());
                    }
                }
            }).setItemVisibleCount(3).setLineSpacingMultiplier(4.2f).isAlphaGradient(true)
              .setCyclic(false, false, false).setTitleText("")
              .setLayoutRes(R.layout.my_pickerview_options, new CustomListener() {
                  @Override
                  public void customLayout(View v) {
                      v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              pickSalary.returnData();
                              pickSalary.dismiss();
                          }
                      });
                  }
              })
              .build();
            // setPicker needs start and options2Items aligned row for row, as built in
            // iniconfiguration.
            pickSalary.setPicker(start, options2Items);
        }
        pickSalary.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text rows accept only result code 4003, and the position row accepts only 4002. Any
        // other result, a null intent or another request code leaves the form unchanged. Request
        // code 4003 and result code 4003 are unrelated despite sharing a number.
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
                // The position result carries its label in value_1 and its id in value_2.
                if (resultCode == 4002 && data != null) {
                    tvPosition.setText(data.getStringExtra("value_1"));
                    PositionId = data.getStringExtra("value_2");
                }
                break;
            case 4005:
                if (resultCode == 4003 && data != null) {
                    tvDepartment.setText(data.getStringExtra("value_1"));
                }
                break;
        }
    }
}
