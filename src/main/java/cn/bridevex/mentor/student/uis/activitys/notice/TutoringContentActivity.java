/*
 * Collects tutoring content: the user picks a position, an industry, a title and details, each in
 * a child activity opened for a result. onViewClicked starts the child that matches the clicked
 * row. onActivityResult writes the returned text into the matching view and keeps the returned ids
 * for position and industry.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.uis.activitys.selected.IndustryActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.PositionActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 通知-辅导内容
 **/
public class TutoringContentActivity extends BaseHeaderActivity {

  LinearLayout rlAll;
  TextView tvJobs;
  TextView tvIndustry;
  TextView tvDetails;
  TextView tvNtitle;

  /**
   * These hold the ids returned as value_2 with the picked industry and position; both stay null
   * until a pick succeeds.
   */
  private String IndustryId;//行业
  private String PositionId;//职位

  @Override
  public int getContentViewId() {
    return R.layout.activity_tutoring_content;
  }

  @Override
  protected String getTitleText() {
    return "辅导内容";
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // ImmersionBar switches the status bar to dark text.
    StatusBarUtil.setHeadViewPadding(this, rlAll);
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .init();
  }

  public void onViewClicked(View view) {
    if (beFastClick()) return;
    switch (view.getId()) {
      // The request codes are 4004 for position, 4003 for industry, 4002 for details and 4001 for
      // title. Details and title open the same activity with their own title (value_3) and differ
      // by code.
      case R.id.rl_jobs:
        startActivityForResult(PositionActivity.class, 4004);
        break;
      case R.id.rl_industry:
        // The current IndustryId, which is null before the first pick, is passed as value_1.
        Bundle bundle1 = new Bundle();
        bundle1.putString("value_1", IndustryId);
        startActivityForResult(IndustryActivity.class, 4003, bundle1);
        break;
      case R.id.rl_details:
        Bundle bundle2 = new Bundle();
        // The result of CommonUtil.getEditText on tvDetails goes as value_1 and the title string
        // as value_3; the title case below does the same with tvNtitle.
        bundle2.putString("value_1", CommonUtil.getEditText(tvDetails));
        bundle2.putString("value_3", getString(R.string.scr_tutoring_content));
        startActivityForResult(TutoringDetailsActivity.class, 4002, bundle2);
        break;
      case R.id.tv_ntitle:
        Bundle bundle3 = new Bundle();
        bundle3.putString("value_1", CommonUtil.getEditText(tvNtitle));
        bundle3.putString("value_3", getString(R.string.scr_tutoring_title));
        startActivityForResult(TutoringDetailsActivity.class, 4001, bundle3);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A null intent, as from backing out, leaves every field unchanged.
    if (intent != null) {
      // Result codes differ from request codes: 4001 and 4002 give 4003, 4003 gives 4001, and
      // 4004 gives 4002. They must match what each child activity sets.
      switch (requestCode) {
        case 4001:
          if (resultCode == 4003 && intent != null) {
            tvNtitle.setText(intent.getStringExtra("value_1"));
          }
          break;
        case 4002:
          if (resultCode == 4003) {
            tvDetails.setText(intent.getStringExtra("value_1"));
          }
          break;
        case 4003:
          // For example, an industry pick returns result 4001; the name in value_1 is shown in
          // tvIndustry and the id in value_2 is kept in IndustryId.
          if (resultCode == 4001) {
            tvIndustry.setText(intent.getStringExtra("value_1"));
            IndustryId = intent.getStringExtra("value_2");
          }
          break;
        case 4004:
          // A position pick fills tvJobs and PositionId the same way, under result 4002.
          if (resultCode == 4002) {
            tvJobs.setText(intent.getStringExtra("value_1"));
            PositionId = intent.getStringExtra("value_2");
          }
          break;
      }
    }
  }
}
