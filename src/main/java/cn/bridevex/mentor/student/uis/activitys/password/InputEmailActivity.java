/*
 * Lets a logged-in user enter a value shown in 3-4-4 groups separated by spaces, then request a
 * verification code for it. A TextWatcher on the input rebuilds the spacing and the cursor
 * position on each edit. Once the text reaches 13 characters, the watcher marks the send view
 * selected, and onViewClicked only sends while it is selected. sendcode posts the value with its
 * spaces removed and, on success, opens InputCodeActivity with request code 4001. A matching
 * result code from that screen closes this one.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.GlideUtils;

public class InputEmailActivity extends BaseHeaderActivity {

    /**
     * Group sizes for the spacing. splitC of 0 becomes -1 on the first pass, so the third
     * separator index (3+4-1+2 = 8) equals the second. Spaces therefore fall only at index 3 and
     * 8.
     */
    private int splitA = 3, splitB = 4, splitC = 0;//格式是这样的123 4567 8901

    EditText etSmallName;
    LinearLayout llHeader;
    TextView tvGetcode;
    ImageView ivUserHeader;
    TextView tvName;

    private LoginResultEntity userinfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        CommonUtil.openKeyBoard(this, etSmallName);

        userinfo = DataSharedPreferences.getUserBean();
        tvName.setText("Hi，" + DataSharedPreferences.getUserBean().getName());
        GlideUtils.loadAvatarImage(this, DataSharedPreferences.getUserBean().getPhoto(), ivUserHeader);

        etSmallName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    // A trailing space, such as after deleting the character behind a separator,
                    // is trimmed and the cursor is put at the end. setText re-enters this watcher
                    // with the trimmed text, which then needs no change.
                    if (s.toString().substring(s.length() - 1).equals(" ")) {
                        etSmallName.setText(s.toString().trim());
                        etSmallName.setSelection(s.toString().trim().length());
                        return;
                    }
                    // Rebuilds the text. Spaces are dropped except at separator indexes, and a
                    // space is inserted whenever the built text reaches length 4 or 9 without one.
                    // Example: when 1234 is typed, the fourth character makes sb 1234, then 123 4.
                    StringBuilder sb = new StringBuilder();
                    //遍历String，判断是否为空格
                    for (int i = 0; i < s.length(); i++) {
                        if (splitC == 0) {
                            splitC = -1;
                        }
                        if (splitB == 0) {
                            splitB = -1;
                        }

                        if (i == splitA || i == splitA + splitB + 1 || i == splitA + splitB + splitC + 2 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == splitA + 1 || sb.length() == splitA + splitB + 2 || sb.length() == splitA + splitB + splitC + 3) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }

                    // The text is only rewritten when the formatting changed, which also ends the
                    // re-entry caused by setText. The cursor starts after the edited character,
                    // steps over a new separator on insert and back over one on delete. Example:
                    // typing 4 at start 3 gives 123 4 and charAt(3) is a space, so index goes 4
                    // then 5.
                    try {
                        if (!sb.toString().equals(s.toString())) {
                            int index = start + 1;
                            if (sb.charAt(start) == ' ') {
                                if (before == 0) {
                                    index++;
                                } else {
                                    index--;
                                }
                            } else {
                                if (before == 1) {
                                    index--;
                                }
                            }
                            etSmallName.setText(sb.toString());
                            etSmallName.setSelection(index);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 is the length of a full 3-4-4 value with its two spaces. The selected state
                // is what onViewClicked checks before sending.
                if (s.toString().length() < 13) {
                    tvGetcode.setSelected(false);
                } else {
                    tvGetcode.setSelected(true);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_email;
    }

    @Override
    protected String getTitleText() {
        return "填写邮箱";
    }

    public void onViewClicked(View view) {
        // Ignores rapid repeat taps before doing any work.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getcode:
                if (tvGetcode.isSelected()) {
                    sendcode();
                }
                break;
            default:
                break;
        }
    }

    private void sendcode() {
        showProgressDialog(getString(R.string.wait));
        // Spaces added by the display formatting are stripped before the value is sent.
        NetService.getInstance().mailsend(CommonUtil.getEditText(etSmallName).replace(" ", ""))
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        hideProgress();
                        showToast(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String entity) {
                        hideProgress();
                        showToast("验证码发送成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("value_1", CommonUtil.getEditText(etSmallName).replace(" ", ""));
                        // The stripped value goes along as value_1. 4001 is the request code that
                        // onActivityResult listens for.
                        startActivityForResult(InputCodeActivity.class, 4001, bundle);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This screen closes only when the code screen also returns result code 4001. Any
            // other result leaves the user here to retry.
            case 4001:
                switch (resultCode) {
                    case 4001:
                        finish();
                        break;
                }
                break;
        }
    }
}
