/*
 * Sign-in screen. Once the terms view is selected, a tap on login runs third-party authorization
 * through AuthorizeUtils, which reports back via onComplete or onError. A successful authorization
 * for the platform key TENCENT_WEI_XIN goes to the server through requestLogin. That result is
 * then used to log in to the messaging client. loginSuccess stores the user and token and routes
 * to the email, profile-data or main screen. The login button stays disabled while a step runs and
 * is re-enabled by the error handlers.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.constants.Constants;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.entitys.RegisterIdEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AdvertisionActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.orhanobut.logger.Logger;
import com.product.library.social.AuthorizeUser;
import com.product.library.social.AuthorizeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseHeaderActivity implements AuthorizeUtils.AuthorizeListener {

    TextView tvLogin;
    TextView tvAgre;

    private AuthorizeUtils authorizeUtils;

    /**
     * Besides returning the layout, this sets dark status-bar text.
     */
    @Override
    public int getContentViewId() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Clears stored login data each time this screen is created.
        DataSharedPreferences.clearLoginInfo();
        tvAgre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state doubles as the terms-accepted flag that is checked before
                // login.
                tvAgre.setSelected(!tvAgre.isSelected());
            }
        });
    }

    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_login:
                if (!tvAgre.isSelected()) {
                    showToast("请勾选阅读服务条款");
                } else {
                    // Created lazily on the first attempt and reused on later ones.
                    if (authorizeUtils == null) {
                        authorizeUtils = new AuthorizeUtils(this, null);
                        authorizeUtils.setAuthorizeListener(this);
                    }
                    // Disabled until authorization and login finish or fail, so repeated taps
                    // cannot start a second flow.
                    setLoginEnabled(false);
                    showProgressDialog(getString(R.string.wait));
                    authorizeUtils.authWechat();
                }
                break;
            case R.id.tv_agreement:
                bundle = new Bundle();
                // value_1 carries the agreement type name. value_2 is 0 for the service terms and
                // 1 for privacy.
                bundle.putString("value_1", Constants.AgreementType.AGREEMENT.getName());
                bundle.putInt("value_2", 0);
                startActivity(AdvertisionActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle = new Bundle();
                bundle.putString("value_1", Constants.AgreementType.PRIVACY.getName());
                bundle.putInt("value_2", 1);
                startActivity(AdvertisionActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(AuthorizeUser authorizeUser) {
        if (authorizeUser != null && authorizeUser.getUsername() != null) {
            // Re-delivers the user through an Observable observed on the main thread, so views are
            // touched there.
            Observable.just(authorizeUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomApiCallback<AuthorizeUser>() {
                        @Override
                        protected void onResultError(ApiException ae) {
                            hideProgress();
                            setLoginEnabled(true);
                        }

                        @Override
                        public void onNext(AuthorizeUser user) {
                            // The progress dialog is hidden here and shown again by requestLogin.
                            hideProgress();
                            String platForm = user.getPlat_form();
                            // Only this platform key leads to a server login. Any other key just
                            // re-enables the button.
                            switch (platForm) {
                                case "TENCENT_WEI_XIN": {
                                    requestLogin(user);
                                    break;
                                }
                                default:
                                    setLoginEnabled(true);
                                    break;
                            }
                        }
                    });
        } else {
            // A null user or username counts as a failed authorization.
            onError();
        }
    }

    @Override
    public void onError() {
        // Same main-thread hop as in onComplete. Both callback paths show the failure toast, hide
        // progress and re-enable login.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomApiCallback<Integer>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        showToast("授权失败");
                        hideProgress();
                        setLoginEnabled(true);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        showToast("授权失败");
                        hideProgress();
                        setLoginEnabled(true);
                    }
                });
    }

    /**
     * 微信登录
     */
    private void requestLogin(AuthorizeUser authorizeUser) {
        showProgressDialog(getString(R.string.wait));
        setLoginEnabled(false);
        // Sends the authorization's unionid, openid, avatar URL, nickname and sex to the server.
        NetService.getInstance().wechatlogin(authorizeUser.getUnionid(), authorizeUser.getOpenid(), authorizeUser.getHeadimgurl(), authorizeUser.getNickname(), authorizeUser.getSex())
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<LoginResultEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        hideProgress();
                        showToast(ae.getDisplayMessage());
                        setLoginEnabled(true);
                    }

                    @Override
                    public void onNext(final LoginResultEntity loginResultEntity) {
                        // A null result becomes a ResultException with code 9000 instead of being
                        // dereferenced below.
                        if (loginResultEntity == null) {
                            throw new ResultException(9000, "空指针");
                        }
                        // Messaging login runs only after the server login succeeds. Result code 0
                        // means success; any other code is shown together with its message.
                        JMessageClient.login(loginResultEntity.getAccount(), "123456", new BasicCallback() {
                            @Override
                            public void gotResult(int code, String info) {
                                Logger.i(String.format("JMessageClient login() code:%s info:%s", code, info));
                                if (code == 0) {
                                    loginSuccess(loginResultEntity);
                                } else {
                                    loginFailed(String.format("code:%s msg:%s", code, info));
                                }
                            }
                        });
                    }
                });
    }



    private void loginFailed(String message) {
        hideProgress();
        showToast(message);
        // Same effect as setLoginEnabled(true).
        tvLogin.setEnabled(true);
    }

    private void loginSuccess(LoginResultEntity loginResultEntity) {
        hideProgress();
        setLoginEnabled(true);
        // User and token are saved before navigation, so LoadingActivity finds a session on the
        // next launch. A RegisterIdEntity event is then posted for EventBus subscribers.
        DataSharedPreferences.saveUserBean(loginResultEntity);
        DataSharedPreferences.saveToken(loginResultEntity.getToken());
        EventBus.getDefault().post(new RegisterIdEntity());

        // Without has_phone the user goes to InputEmailActivity. Otherwise, if basic, education or
        // intention is unset, the user goes to Data0Activity, else to MainActivity. This screen
        // closes in all three cases.
        if (!loginResultEntity.isHas_phone()) {
            startActivity(InputEmailActivity.class);
            finish();
        } else {
            if (!loginResultEntity.isBasic() || !loginResultEntity.isEducation() || !loginResultEntity.isIntention()) {
                startActivity(Data0Activity.class);
                finish();
            } else {
                startActivity(MainActivity.class);
                finish();
            }
        }
    }

    /**
     * 控制登录按钮是否可用
     */
    private void setLoginEnabled(boolean enable) {
        tvLogin.setEnabled(enable);
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }
}
