/*
 * Lets the user enter a phone number, asks the server to send a verification code to it, then
 * opens InputCodeActivity and passes back what that screen returns. The caller's current number
 * arrives as "value_1"; if it is non-empty it is shown masked above the input, otherwise that row
 * is hidden. Tapping get-code checks the input, calls mailsend and, on success, starts
 * InputCodeActivity with request code 4001. A 4001 result from that screen is forwarded to this
 * screen's caller, and this screen closes.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.password.InputCodeActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

public class InputTelActivity extends BaseHeaderActivity {

    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.tv_show_tel)
    TextView tvShowTel;
    @BindView(R.id.et_small_name)
    EditText etSmallName;
    @BindView(R.id.ll_show_tel)
    LinearLayout llShowTel;
    /**
     * Number passed in by the caller under "value_1"; it is used only to build the masked text.
     */
    private String oldtel;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(InputTelActivity.this)
                .statusBarDarkFont(true)
                .init();
        oldtel = getIntent().getStringExtra("value_1");
        if (!TextUtils.isEmpty(oldtel)) {
            llShowTel.setVisibility(View.VISIBLE);
            // Keeps characters 0–2 and everything from index 7 on, and puts four asterisks in
            // place of indices 3–6; e.g. "12345678901" becomes "123****8901".
            String tel = oldtel.substring(0, 3) + "****" + oldtel.substring(7, oldtel.length());
            tvShowTel.setText(tel);
        } else {
            llShowTel.setVisibility(View.GONE);
        }
        // Opens the soft keyboard on the number field so the user can type straight away.
        CommonUtil.openKeyBoard(InputTelActivity.this, etSmallName);//显示软键盘
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_tel;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @OnClick({R.id.tv_getcode})
    public void onViewClicked(View view) {
        // When beFastClick() reports true, the click is dropped, so rapid repeat taps do not send
        // several requests.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getcode:
                // An empty field only shows a "please enter phone number" toast; no request is
                // sent.
                if (CommonUtil.editTextIsEmpty(etSmallName)) {
                    showToast("请输入手机号码");
                    return;
                }
                sendcode();
                break;
            default:
                break;
        }
    }

    private void sendcode() {
        // The progress dialog stays up until one of the two callbacks below hides it.
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().mailsend(CommonUtil.getEditText(etSmallName))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure the screen stays open and shows the server's message, so the
                        // user can correct the number and tap again.
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        hideProgress();
                        showToast("验证码发送成功");

                        Bundle bundle = new Bundle();
                        // The entered number goes on under "value_1", and "value_2" is 1. Request
                        // code 4001 is what onActivityResult matches on.
                        bundle.putString("value_1", CommonUtil.getEditText(etSmallName));
                        bundle.putInt("value_2", 1);
                        startActivityForResult(InputCodeActivity.class, 4001, bundle);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4001 with result 4001 is acted on; any other result leaves this screen open
        // for another try. The returned "value_1" is passed on under the same key with result
        // 4001, which is the pair MyAccountActivity checks for.
        switch (requestCode) {
            case 4001:
                switch (resultCode) {
                    case 4001:
                        String code = data.getStringExtra("value_1");
                        Intent intent = new Intent();
                        intent.putExtra("value_1", code);
                        setResult(4001, intent);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN it checks whether the touch should close the keyboard for the focused
        // view. The event always goes on to super, so normal touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(InputTelActivity.this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
