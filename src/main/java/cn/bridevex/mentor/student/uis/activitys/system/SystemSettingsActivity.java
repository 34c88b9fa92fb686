/*
 * Runs the settings screen. On start it shows the size of the internal and external cache folders
 * and quietly asks the server for the latest version, marking the version label selected when the
 * version names differ. Taps go through onViewClicked, which opens other screens, re-runs the
 * version check with a progress dialog and toasts, or asks for confirmation before clearing the
 * cache or logging out. Cache deletion runs on a new thread and refreshes the size label on the
 * main thread. Logout clears stored login info and the messaging session, then opens the login
 * screen.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.constants.Constants;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.VersionEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.password.LoginActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AdvertisionActivity;
import cn.bridevex.mentor.student.utils.AppUtils;
import cn.bridevex.mentor.student.utils.GlideCacheUtil;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.AFUtil;
import com.leo.afbaselibrary.utils.ActivityUtil;
import com.leo.afbaselibrary.utils.download.DownloadApkUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SystemSettingsActivity extends BaseHeaderActivity {

    /**
     * Holds the formatted total of both cache folders, and is set again after each clear.
     */
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Its selected state is the only visible result of the silent check and means the server's
     * version name differs from the installed one.
     */
    @BindView(R.id.tv_versioncode)
    TextView tvVersioncode;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The size is measured on the main thread here, while deletion in clearCache runs off it.
        tvSize.setText(getCacheSize());
        // Passing false keeps the check silent, so no dialog and no toasts are shown and only the
        // label state can change.
        requestUpdate(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_system_settings;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @OnClick({R.id.rl_my_account, R.id.rv_noticeset, R.id.rl_cache, R.id.rl_version, R.id.rl_agreement, R.id.rl_policy, R.id.rl_evaluation, R.id.tv_exit})
    public void onViewClicked(View view) {
        // A tap is dropped when beFastClick reports true, on top of the debouncing listener that
        // the binding installs.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_my_account:
                startActivity(MyAccountActivity.class);
                break;
            case R.id.rv_noticeset:
                startActivity(NoticeSetActivity.class);
                break;
            case R.id.rl_cache:
                // Clearing starts only from the confirm button, and cancel does nothing.
                TipDialog clearCacheDialog = new TipDialog(this);
                clearCacheDialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String data) {
                        clearCache();
                    }

                    @Override
                    public void onCancelClick(String data) {

                    }
                });
                clearCacheDialog.show("确定清除缓存");
                break;
            case R.id.rl_version:
                // Passing true shows a progress dialog and passes any returned version to
                // DownloadApkUtil instead of only marking the label.
                requestUpdate(true);
                break;
            case R.id.rl_agreement:
                Bundle bundle1 = new Bundle();
                // The keys "value_1" (type name) and "value_2" (int) must match what
                // AdvertisionActivity reads. This row sends AGREEMENT with 0, and the policy row
                // sends PRIVACY with 1, as LoginActivity does.
                bundle1.putString("value_1", Constants.AgreementType.AGREEMENT.getName());
                bundle1.putInt("value_2", 0);
                startActivity(AdvertisionActivity.class, bundle1);
                break;
            case R.id.rl_policy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("value_1", Constants.AgreementType.PRIVACY.getName());
                bundle2.putInt("value_2", 1);
                startActivity(AdvertisionActivity.class, bundle2);
                break;
            case R.id.rl_evaluation:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Targets this package's store listing. When AppUtils.getKeys returns an array,
                // the intent is pinned to keys[0] as package and keys[1] as class.
                intent.setData(Uri.parse("market://details?id=" + AppUtils.getPackageName(this)));
                String[] keys = AppUtils.getKeys(this);
                if (keys != null) {
                    intent.setClassName(keys[0], keys[1]);
                }
                // The intent is checked first, so a device with no matching handler gets a toast
                // instead of the ActivityNotFoundException that startActivity would throw.
                if (AppUtils.isIntentAvailable(this, intent)) {
                    startActivity(intent);
                } else {
                    showToast("该设备无法获取应用详情");
                }
                break;
            case R.id.tv_exit:
                TipDialog outLogin = new TipDialog(this);
                outLogin.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String data) {
                        commonloginout();
                    }

                    @Override
                    public void onCancelClick(String data) {

                    }
                });
                outLogin.show("确定退出登录吗?");
                break;
        }
    }

    /**
     * The success and error callbacks end the session locally in the same way, so the user is
     * logged out even when the server call fails. Only the toast differs: the server's message or
     * a fixed text.
     */
    private void commonloginout(){
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().commonloginout()
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                        DataSharedPreferences.clearLoginInfo();
                        //注销极光im
                        JMessageClient.logout();
                        startActivity(LoginActivity.class);
                        ActivityUtil.finishAll();
                    }

                    @Override
                    public void onNext(String result) {
                        hideProgress();
                        showToast("已退出,请重新登录");
                        DataSharedPreferences.clearLoginInfo();
                        //注销极光im
                        JMessageClient.logout();
                        startActivity(LoginActivity.class);
                        ActivityUtil.finishAll();
                    }
                });
    }

    /**
     * The callbacks capture isCheck, so it must stay effectively final. On error, a manual check
     * tells the user they already have the latest version, while a silent check only logs.
     */
    private void requestUpdate(boolean isCheck) {
        if (isCheck) {
            showProgressDialog(getString(R.string.wait));
        }
        NetService.getInstance().getLatestVersion(this)
                .compose(this.<VersionEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<VersionEntity>() {
                    @Override
                    public void onResultError(ApiException ex) {
                        // Runs in the silent case too, where no dialog was shown.
                        hideProgress();
                        if (isCheck) {
                            showToast("已是最新版本");
                        }
                        Logger.e(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(VersionEntity versionEntity) {
                        hideProgress();
                        if (isCheck) {
                            // A null entity means there is no update, and in the manual case it
                            // gets the same toast as an error.
                            if (versionEntity == null) {
                                showToast("已是最新版本");
                            } else {
                                DownloadApkUtil.getInstance(SystemSettingsActivity.this).isDownloadNewVersion(SystemSettingsActivity.this, versionEntity);
                            }
                        } else {
                            if (versionEntity == null) {
                                return;
                            }
                            // Uses equals, not an ordering, so any difference, older or newer,
                            // selects the label. It expects a non-null version name.
                            if (!versionEntity.getVersionName().equals(AFUtil.getVersion(SystemSettingsActivity.this))) {
                                tvVersioncode.setSelected(true);
                            } else {
                                tvVersioncode.setSelected(false);
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the contents of both cache folders on a new thread. The empty string only carries
     * the chain and passes through map unchanged.
     */
    private void clearCache() {
        showProgressDialog("正在清除缓存");
        Observable.just("")
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        GlideCacheUtil.getInstance().deleteFolderFile(getCacheDir().getAbsolutePath(), false);
                        // No external cache folder while external storage is unavailable.
                        if (getExternalCacheDir() != null)
                            GlideCacheUtil.getInstance().deleteFolderFile(getExternalCacheDir().getAbsolutePath(), false);
                        return path;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideProgress();
                        showToast("清除缓存成功");
                        tvSize.setText(getCacheSize());
                    }
                });
    }

    private String getCacheSize() {
        GlideCacheUtil instance = GlideCacheUtil.getInstance();
        // Adds the two folder sizes before formatting, for example 3 MB internal plus 1 MB
        // external gives 4 MB.
        long size = instance.getFolderSize(getCacheDir()) + instance.getFolderSize(getExternalCacheDir());
        return GlideCacheUtil.getFormatSize(size);
    }

}
