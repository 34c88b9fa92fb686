/*
 * Composes a notice. The user opens the recipient picker, whose result fills the ids and names,
 * types content whose length is shown as a counter, and presses the right-hand header text to
 * send. Sending requires chosen recipients and content that passes the emptiness check.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 发送通知
 **/
public class SendNoticeActivity extends BaseHeaderActivity {

  LinearLayout rlAll;
  TextView preRightText;
  EditText etNoticeContent;
  TextView tvTips;

  //收信人ids
  private String ids;
  private String names;

  @Override
  public int getContentViewId() {
    return R.layout.activity_send_notice;
  }

  @Override
  protected String getTitleText() {
    // This also shows the right-hand header text, which serves as the send action.
    preRightText.setVisibility(View.VISIBLE);
    preRightText.setText("发送");
    return "通知";
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    StatusBarUtil.setHeadViewPadding(this, rlAll);
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .init();
    //带文字数量输入框
    etNoticeContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the current length over 100; for example, typing hello gives 5/100,
        // and empty text gives 0/100.
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
          tvTips.setText("0/100");
        } else {
          tvTips.setText(content.length() + "/100");
        }
      }
    });
  }

  public void onViewClicked(View view) {
    if (beFastClick()) return;
    switch (view.getId()) {
      case R.id.rl_date:
        // Request code 4001 matches the result code SelteReceiveActivity sets, which
        // onActivityResult requires.
        startActivityForResult(SelteReceiveActivity.class, 4001);
        break;
      case R.id.pre_right_text:
        // Only onActivityResult sets ids, so sending is blocked until a recipient pick has
        // returned.
        if (TextUtils.isEmpty(ids)) {
          showToast("请先选择收信人");
          return;
        }
        if (CommonUtil.editTextIsEmpty(etNoticeContent)) {
          showToast("请输入通知内容");
          return;
        }
        showToast("发送通知");
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a 4001 request that comes back with result 4001 and data updates the recipients; a
    // cancel without data keeps the earlier choice.
    if (requestCode == 4001 && data != null) {
      if (resultCode == 4001 && data != null) {
        ids = data.getStringExtra("value_1");
        names = data.getStringExtra("value_2");
      }
    }
  }
}
