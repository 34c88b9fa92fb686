/*
 * Extends the library API callback so that a result error with code 1005 starts a version check.
 * The current activity, when it is a BaseActivity, is used to request the latest version, and the
 * result is passed to the APK download helper. A static helper opens the login screen with a
 * boolean extra. The static beShowing flag is shared by every instance and is written only through
 * setBeShowing.
 */
package cn.bridevex.mentor.student.nets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.bridevex.mentor.student.entitys.VersionEntity;
import cn.bridevex.mentor.student.uis.activitys.password.LoginActivity;

import com.leo.afbaselibrary.nets.callbacks.AbsAPICallback;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.utils.ActivityUtil;
import com.leo.afbaselibrary.utils.download.DownloadApkUtil;

public abstract class CustomApiCallback<T> extends AbsAPICallback<T> {
    private static boolean beShowing = false;

    public static void setBeShowing(boolean beShowing) {
        CustomApiCallback.beShowing = beShowing;
    }

    @Override
    protected void resultError(ResultException resultException) {
        // Base handling runs before the 1005 check, so it happens for every error code.
        super.resultError(resultException);
        // 错误码 1005：检查新版本
        if (resultException.getErrCode() == 1005) {
            Activity currentActivity = ActivityUtil.getCurrentActivity();
            // instanceof is false for null, so no check is made when there is no current activity
            // or it does not extend BaseActivity.
            if (currentActivity instanceof BaseActivity) {
                checkVersion((BaseActivity) currentActivity);
            }
        }
    }

    /**
     * 启动用户登录界面
     */
    public static void startLoginActivity(Context context) {
        // Any exception from building or starting the intent is printed and swallowed, so callers
        // never learn that the screen failed to open.
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("value_1", true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkVersion(BaseActivity currentActivity) {
        NetService.getInstance()
                .getLatestVersion(currentActivity)
                .compose(currentActivity.bindLifeCycle())
                .subscribe(new CustomApiCallback<VersionEntity>() {
                    @Override
                    public void onNext(VersionEntity entity) {
                        // A null entity offers nothing; the false argument is passed as is to
                        // isDownloadNewVersion.
                        if (entity != null) {
                            DownloadApkUtil downloadApkUtil = DownloadApkUtil.getInstance(currentActivity);
                            downloadApkUtil.isDownloadNewVersion(currentActivity, entity, false);
                        }
                    }

                    // The body is empty, so this hook does nothing when the version request
                    // reports an API error.
                    @Override
                    public void onResultError(ApiException ex) {
                    }
                });
    }
}
