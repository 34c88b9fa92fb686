/*
 * Verifies the SMS code sent to a phone number, either for a first binding or, when value_2 is 1,
 * for a phone change. The two buttons share one click handler that either resends the code or
 * verifies it. A successful check stores the phone on the cached user and, for a first binding,
 * opens profile setup or the home screen. In both cases the phone is returned to the caller with
 * result code 4001.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 填写短信验证码。value_1 手机号；value_2 为 1 时是更换手机号，否则是首次绑定。
 * 验证通过后以 4001 返回 value_1 = 手机号。
 */
public class InputCodeActivity extends BaseHeaderActivity implements View.OnClickListener {

    private EditText etCode;
    private String phone;
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected String getTitleText() {
        return "填写验证码";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("value_1");
        // A missing value_2 reads as 0, which the code treats as a first binding.
        type = getIntent().getIntExtra("value_2", 0);
        etCode = findViewById(R.id.et_code);
        ((TextView) findViewById(R.id.tv_tel)).setText("验证码已发送至 " + phone);
        findViewById(R.id.tv_getcode).setOnClickListener(this);
        findViewById(R.id.tv_next_step).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped before either action runs.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getcode:
                resend();
                break;
            case R.id.tv_next_step:
                // An empty code is rejected here, without sending a request.
                if (CommonUtil.editTextIsEmpty(etCode)) {
                    showToast("请输入验证码");
                } else {
                    verify();
                }
                break;
        }
    }

    private void resend() {
        showProgressDialog(getString(R.string.wait));
        // Requests a new code for the same phone. The screen stays open whether this succeeds or
        // fails.
        NetService.getInstance().mailsend(phone)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        hideProgress();
                        showToast(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        hideProgress();
                        showToast("验证码发送成功");
                    }
                });
    }

    private void verify() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().mailverify(phone, CommonUtil.getEditText(etCode))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        hideProgress();
                        showToast(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        hideProgress();
                        // 记下验证过的手机号；首次绑定再按登录后的规则前往下一步
                        LoginResultEntity user = DataSharedPreferences.getUserBean();
                        // The user is updated and saved before any navigation, so has_phone is set
                        // whichever branch follows.
                        user.setPhone(phone);
                        user.setHas_phone(true);
                        DataSharedPreferences.saveUserBean(user);
                        if (type != 1) {
                            // Profile setup starts at Data0Activity if any of basic, education or
                            // intention is missing. For example, a user with basic and education
                            // done but no intention still goes there; only a user with all three
                            // goes to MainActivity.
                            if (!user.isBasic() || !user.isEducation() || !user.isIntention()) {
                                startActivity(Data0Activity.class);
                            } else {
                                startActivity(MainActivity.class);
                            }
                        }
                        // The result is set for both types, so a caller waiting for 4001 gets the
                        // verified phone even after a first-binding screen has been started.
                        Intent intent = new Intent();
                        intent.putExtra("value_1", phone);
                        setResult(4001, intent);
                        finish();
                    }
                });
    }
}
