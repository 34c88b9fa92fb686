/*
 * Photo-preview page with a save button that copies the shown image into the directory given by
 * ViewBitmapUtils.getSavePath. Each click passes a 500 ms debounce. onSaveClick then sends URLs
 * starting with "http" to a FileDownloader task and treats anything else as a local file path to
 * copy. A completed download, or a local copy that produced a file, reaches noticeSystemGallery,
 * which requests a media scan, hides the loading dialog and toasts the save directory. The
 * download task and dialog are kept in fields so listener callbacks can dismiss the dialog and
 * onDestroy can pause a running download.
 */
package cn.bridevex.mentor.student.uis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.application.App;
import cn.bridevex.mentor.student.utils.FileUtils;
import cn.bridevex.mentor.student.utils.ViewBitmapUtils;

import com.leo.afbaselibrary.uis.dialogs.LoadingDialog;
import com.leo.afbaselibrary.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.previewlibrary.view.BasePhotoFragment;

import java.io.File;

/**
 * 多图查看保存图片到本地
 */
public class ImageDownloadFragment extends BasePhotoFragment {

    protected ProgressDialog progressDialog;
    protected View tvSave;
    /**
     * Most recently started download; onDestroy pauses it if it is still running.
     */
    private BaseDownloadTask baseDownloadTask;
    /**
     * Created lazily by the first showProgressDialog call and then reused, so its cancelable flag
     * comes from that first call only.
     */
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_image_download, container, false);

    }

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        tvSave = view.findViewById(R.id.tv_save);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getContext() != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // lastClickTime moves only on accepted clicks. Taps at 1000, 1300 and 1600 ms
                    // therefore save at 1000 and 1600, while 1300 is dropped with a difference of
                    // 300.
                    if ((currentTimeMillis - lastClickTime) > 500) {
                        lastClickTime = currentTimeMillis;
                        onSaveClick(getContext());
                    }
                }

            }
        });

    }

    private void onSaveClick(Context context) {
        String url = getBeanViewInfo().getUrl();
        // A null or empty URL does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Plain prefix test, so both http and https URLs are downloaded.
        if (url.startsWith("http")) {
            saveRemoteImage(context, url);
        } else {
            saveLocalImage(context, url);
        }
    }

    private void saveLocalImage(Context context, String path) {
        File source = new File(path);
        if (!source.exists()) {
            return;
        }
        File save = new File(ViewBitmapUtils.getSavePath(context));
        // The saved name is the source name plus ".png", so "a.jpg" becomes "a.jpg.png".
        File target = new File(save, String.format("%s.png", source.getName()));
        // Stops when the source already sits at the target path; otherwise the delete below would
        // remove the source before the copy.
        if (TextUtils.equals(source.getAbsolutePath(), target.getAbsolutePath())) {
            return;
        }

        if (!save.exists()) {
            target.mkdirs();
        }

        if (target.exists()) {
            target.delete();
        }
        FileUtils.fileChannelCopy(source, target);
        // Announces the file only when the copy actually produced it.
        if (target.exists()) {
            noticeSystemGallery(target.getAbsolutePath());
        }

    }

    private void saveRemoteImage(Context context, String url) {
        baseDownloadTask = FileDownloader.getImpl().create(url);
        File saveFile = new File(ViewBitmapUtils.getSavePath(context), getRemoteFileName(url));
        // Shown before the task starts; both completed and error hide it.
        showProgressDialog(getString(R.string.wait));
        baseDownloadTask.setPath(saveFile.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {

                hideProgress();
                noticeSystemGallery(task.getTargetFilePath());

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

                hideProgress();
                Toast.makeText(getContext(), "保存出错", Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        baseDownloadTask.start();
    }

    /**
     * Returns early without hiding anything or toasting when the fragment is detached or the file
     * is absent.
     */
    private void noticeSystemGallery(String path) {
        if (getContext() == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } else {
            return;
        }
        // hideProgress checks for a showing dialog, so on the local-copy path, where none was
        // opened, this does nothing.
        hideProgress();
        ToastUtils.toast(getContext(), String.format("已成功保存至%s", ViewBitmapUtils.getSavePath(App.getContext())));
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    public void showProgressDialog(String msg, boolean isCancelable) {
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // While the dialog is already visible, a new message is not applied.
        if (!loadingDialog.isShowing()) {
            loadingDialog.showLoading(msg);
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Uses the last path segment plus ".png", e.g. ".../img/abc" gives "abc.png". A URL ending in
     * "/" or containing no slash gets the current milliseconds plus ".png". Any query text after
     * the last slash is kept in the name.
     */
    private String getRemoteFileName(String url) {

        String name;

        if (url != null) {
            int last = url.lastIndexOf("/");

            if (last != -1 && (url.length() - 1) > last) {
                name = String.format("%s.png", url.substring(last + 1));
            } else {
                name = String.format("%s.png", System.currentTimeMillis());
            }
        } else {
            name = String.format("%s.png", System.currentTimeMillis());
        }

        return name;

    }

    @Override
    public void onDestroy() {

        // Pauses an unfinished download when the fragment is destroyed, before the superclass
        // teardown.
        if (baseDownloadTask != null && baseDownloadTask.isRunning()) {
            baseDownloadTask.pause();
        }

        super.onDestroy();

    }

}
