// Stand-in for the base library com.leo.afbaselibrary: the app update. When a released version is
// newer than the installed one it asks the user, downloads the APK with FileDownloader (progress
// in a dialog) and offers to install it.
package com.leo.afbaselibrary.utils.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.dialogs.LoadingDialog;
import com.leo.afbaselibrary.utils.AFUtil;
import com.leo.afbaselibrary.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;

public class DownloadApkUtil {
    /** Authority of ApkFileProvider: the app's package plus this suffix. */
    public static final String AUTHORITY_SUFFIX = ".pre.apkprovider";

    private static DownloadApkUtil sInstance;
    private final Context mAppContext;
    private BaseDownloadTask mTask;

    private DownloadApkUtil(Context context) {
        mAppContext = context.getApplicationContext();
        if (FileDownloadHelper.getAppContext() == null) {
            FileDownloader.setup(mAppContext);
        }
    }

    public static synchronized DownloadApkUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadApkUtil(context);
        }
        return sInstance;
    }

    /** The user asked: says "already the latest version" when there is nothing newer. */
    public void isDownloadNewVersion(Activity activity, VersionInfo version) {
        isDownloadNewVersion(activity, version, true);
    }

    /**
     * Offers version when it is newer than the installed app. manual: the user asked, so "already
     * the latest version" is said too; an automatic check stays silent then.
     */
    public void isDownloadNewVersion(final Activity activity, final VersionInfo version, boolean manual) {
        if (version.getVersionCode() <= AFUtil.getVersionCode(activity)) {
            if (manual) {
                ToastUtils.toast(activity, activity.getString(R.string.pre_update_latest));
            }
            return;
        }
        if (mTask != null && mTask.isRunning()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.pre_update_title, version.getVersionName()))
                .setMessage(version.getDescription())
                .setPositiveButton(R.string.pre_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity, version);
                    }
                })
                .setNegativeButton(R.string.pre_update_later, null)
                .show();
    }

    private void download(final Activity activity, VersionInfo version) {
        File dir = new File(mAppContext.getFilesDir(), "pre_apk");
        dir.mkdirs();
        final File apk = new File(dir, mAppContext.getPackageName() + "-" + version.getVersionCode() + ".apk");
        final LoadingDialog progress = new LoadingDialog(activity);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.showLoading(activity.getString(R.string.pre_update_downloading, 0));
        mTask = FileDownloader.getImpl().create(version.getDownloadUrl())
                .setPath(apk.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes > 0 && progress.isShowing()) {
                            progress.showLoading(activity.getString(R.string.pre_update_downloading,
                                    (int) (soFarBytes * 100L / totalBytes)));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismiss(progress);
                        if (!activity.isFinishing()) {
                            offerInstall(activity, apk);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        dismiss(progress);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismiss(progress);
                        ToastUtils.toast(mAppContext, mAppContext.getString(R.string.pre_update_failed));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
        mTask.start();
    }

    private static void dismiss(LoadingDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void offerInstall(final Activity activity, final File apk) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pre_update_install_title)
                .setMessage(R.string.pre_update_install_msg)
                .setPositiveButton(R.string.pre_update_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(installIntent(apk));
                    }
                })
                .setNegativeButton(R.string.pre_update_later, null)
                .show();
    }

    private Intent installIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = ApkFileProvider.getUriForFile(mAppContext, mAppContext.getPackageName() + AUTHORITY_SUFFIX, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
