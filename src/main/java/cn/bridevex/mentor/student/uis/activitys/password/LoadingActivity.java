/*
 * Start-up screen that refreshes the cached configuration, waits through a short countdown, then
 * routes the user. init requests config with the cached version, or 0 when none is cached. A
 * successful reply, or an error on a repeat launch, starts a one-second countdown whose expiry
 * calls startActivity. startActivity sends the user to the guide or login screen when a session
 * piece is missing; otherwise it logs in to the messaging client and opens the email, profile-data
 * or main screen. isFinishedByUser, set on some routes and on destroy, blocks later countdowns and
 * routing.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.application.AppContent;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoadingActivity extends BaseActivity {

    /**
     * Once true, neither startCountDown nor startActivity navigates again.
     */
    private boolean isFinishedByUser = false;
    private Disposable subscribe;
    /**
     * Milliseconds left, lowered by 1000 on each tick.
     */
    private long countDownTime;
    private long configVersion;
    private ConfigurationEntity configubean;

    @Override
    protected void statusbarLightMode() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        AppContent.getInstance().init(this);

        configubean = DataSharedPreferences.getConfiguBean();
        if (configubean != null)
            configVersion = configubean.getVersion();

        NetService.getInstance().configinfo(configVersion)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<ConfigurationEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        // On a first launch the error is shown and the app closes. If the app has
                        // been opened before, routing goes ahead without fresh config.
                        if (DataSharedPreferences.getHasOpen()) {
                            startCountDown(1000);
                        } else {
                            showToast(ae.getDisplayMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onNext(ConfigurationEntity configurationEntity) {
                        startCountDown(1000);
                        // The new config is saved only when none was cached or its version differs
                        // from the one that was sent.
                        if (configurationEntity != null) {
                            if (configubean != null) {
                                if (configurationEntity.getVersion() != configVersion)
                                    DataSharedPreferences.saveConfiguBean(configurationEntity);
                            } else {
                                DataSharedPreferences.saveConfiguBean(configurationEntity);
                            }
                        }
                    }
                });


    }

    /**
     * 倒计时
     */
    private void startCountDown(long delayMillis) {
        // Cancels any earlier timer so that only one countdown runs.
        closeCountDown();
        if (!isFinishedByUser) {
            countDownTime = delayMillis;
            // Ticks at 0 ms and every 1000 ms after that. With delayMillis 1000, tick 0 sees 1000
            // and lowers it to 0. Tick 1, at about 1 s, sees 0, stops the timer and routes.
            subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .compose(bindLifeCycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (countDownTime <= 0) {
                                closeCountDown();
                                startActivity();
                            }
                            countDownTime -= 1000;
                        }
                    });
        }
    }

    private void closeCountDown() {
        if (subscribe != null && !subscribe.isDisposed())
            subscribe.dispose();
        subscribe = null;
    }

    /**
     * Checks the flag first so no routing happens once the screen is destroyed or has already sent
     * the user to sign in.
     */
    private synchronized void startActivity() {
        if (!isFinishedByUser) {
            final LoginResultEntity user = DataSharedPreferences.getUserBean();
            // Missing a messaging-client user, a token or a saved user means signing in again. The
            // user goes to the login screen if the app has been opened before, otherwise to the
            // guide.
            if (JMessageClient.getMyInfo() == null || TextUtils.isEmpty(DataSharedPreferences.getToken()) || user == null) {
                if (DataSharedPreferences.getHasOpen()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(GuideActivity.class);
                }
                isFinishedByUser = true;
            } else {
                // Login is asynchronous. The finish() below runs right after this request, before
                // the callback routes.
                JMessageClient.login(user.getAccount(), "123456", new BasicCallback() {
                    @Override
                    public void gotResult(int code, String msg) { //初始化登录
                        if (code == 0) {
                            // Same routing as LoginActivity.loginSuccess. Without has_phone the
                            // user goes to InputEmailActivity. If basic, education or intention is
                            // unset, the user goes to Data0Activity; otherwise to MainActivity.
                            if (!user.isHas_phone()) {
                                startActivity(InputEmailActivity.class);
                                finish();
                            } else {
                                if (!user.isBasic() || !user.isEducation() || !user.isIntention()) {
                                    startActivity(Data0Activity.class);
                                    finish();
                                } else {
                                    startActivity(MainActivity.class);
                                }
                            }
                        } else {
                            if (DataSharedPreferences.getHasOpen()) {
                                startActivity(LoginActivity.class);
                            } else {
                                startActivity(GuideActivity.class);
                            }
                            isFinishedByUser = true;
                        }
                    }
                });
            }
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Set before disposing so that startActivity and startCountDown do nothing once the screen
        // is gone.
        isFinishedByUser = true;
        closeCountDown();
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_loading;
    }
}
