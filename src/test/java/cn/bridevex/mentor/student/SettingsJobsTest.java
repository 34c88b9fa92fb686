package cn.bridevex.mentor.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.uis.activitys.system.MyAccountActivity;
import cn.bridevex.mentor.student.uis.activitys.system.NoticeSetActivity;
import cn.bridevex.mentor.student.uis.activitys.system.SystemSettingsActivity;
import cn.bridevex.mentor.student.uis.activitys.user.MyActivity;
import cn.bridevex.mentor.student.uis.activitys.user.UserFeedbackActivity;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.JsonObject;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;
import it.beppi.tristatetogglebutton_library.TriStateToggleButton.ToggleStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobsTest extends AppTestBase {

    /** From the "My" page the user opens settings: its rows open the screens they name and a newer version is marked. */
    @Test
    public void settingsHubRowsOpenTheirScreensAndMarkANewerVersion() {
        login();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 0;
        installed.versionName = "0.9.0";
        Activity my = open(MyActivity.class);
        click(my, R.id.pre_setting);
        Activity settings = follow();
        assertEquals(SystemSettingsActivity.class, settings.getClass());
        TextView version = settings.findViewById(R.id.tv_versioncode);
        waitUntil(version::isSelected);

        click(settings, R.id.rl_my_account);
        Activity account = follow();
        assertEquals(MyAccountActivity.class, account.getClass());
        assertEquals("我的账号", text(account, R.id.pre_tv_title));
        tap(settings, R.id.rv_noticeset);
        Activity notice = follow();
        assertEquals(NoticeSetActivity.class, notice.getClass());
        assertEquals("通知设置", text(notice, R.id.pre_tv_title));
    }

    /** Sound, vibration and do-not-disturb are kept by the IM and shown again when the screen reopens. */
    @Test
    public void noticeSettingsAreKeptByTheImAndShownOnReopen() {
        login();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.rv_noticeset);
        Activity notice = follow();
        assertShown(notice, ToggleStatus.on, ToggleStatus.on, ToggleStatus.off);

        click(notice.findViewById(R.id.ttb_message_voice));
        assertEquals(2, JMessageClient.getNotificationFlag());
        click(notice.findViewById(R.id.ttb_message_vibration));
        assertEquals(0, JMessageClient.getNotificationFlag());
        notice.finish();
        tap(settings, R.id.rv_noticeset);
        notice = follow();
        assertShown(notice, ToggleStatus.off, ToggleStatus.off, ToggleStatus.on);

        // Turning do-not-disturb off turns sound and vibration back on.
        click(notice.findViewById(R.id.ttb_message_disturb));
        assertEquals(Integer.MAX_VALUE, JMessageClient.getNotificationFlag());
        notice.finish();
        tap(settings, R.id.rv_noticeset);
        assertShown(follow(), ToggleStatus.on, ToggleStatus.on, ToggleStatus.off);
    }

    /** Clearing the cache asks first; cancelling keeps it, confirming empties the cache folders and the size goes down. */
    @Test
    public void clearingTheCacheAsksThenEmptiesTheCacheFolders() throws IOException {
        login();
        File glide = write(new File(app.getCacheDir(), "image_manager_disk_cache/a.0"), 6000);
        File external = write(new File(app.getExternalCacheDir(), "image_manager_disk_cache/b.0"), 3000);
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        TextView size = settings.findViewById(R.id.tv_size);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));

        click(settings, R.id.rl_cache);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.tv_cancel));
        assertTrue(glide.exists() && external.exists());

        tap(settings, R.id.rl_cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertEquals("清除缓存成功", toast());
        assertEquals("0K", size.getText().toString());
        assertFalse(glide.exists() || external.exists());
        assertTrue(app.getCacheDir().isDirectory());
    }

    /** Rating the app sends the store's details intent for this package; without a store the code's message shows. */
    @Test
    public void rateTheAppSendsTheStoreIntent() {
        login();
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.rl_evaluation);
        assertEquals("该设备无法获取应用详情", toast());

        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        tap(settings, R.id.rl_evaluation);
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), sent.getData());
        assertEquals(store, sent.getComponent());
    }

    /** Feedback: empty text is refused; 1000 characters and six gallery images reach the server. */
    @Test
    public void feedbackWithTextAndSixImagesReachesTheServer() throws IOException {
        LoginResultEntity user = login();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < 7; i++) {
            picture(new File(pictures, "shot" + i + ".png"));
        }
        Activity my = open(MyActivity.class);
        click(my, R.id.rl_user_feedback);
        Activity feedback = follow();
        assertEquals(UserFeedbackActivity.class, feedback.getClass());
        click(feedback, R.id.tv_create);
        assertEquals("请简要描述您的问题或意见", toast());

        char[] long1001 = new char[1001];
        Arrays.fill(long1001, '意');
        EditText text = feedback.findViewById(R.id.et_title);
        text.setText(new String(long1001));
        assertEquals("1000/1000", text(feedback, R.id.tv_length));

        RecyclerView images = feedback.findViewById(R.id.rv_images);
        tap(images.getChildAt(0));
        Activity gallery = follow();
        assertEquals(MediaActivity.class, gallery.getClass());
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int position = 1; position <= 7; position++) {
            grid.performItemClick(null, position, position);
        }
        assertEquals("最多只能选择6个", toast());
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
        assertEquals("6/6", text(feedback, R.id.tv_pic_number));
        assertEquals(6, images.getAdapter().getItemCount());

        tap(feedback, R.id.tv_create);
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功，我们会第一时间处理你的反馈信息", toast());
        JsonObject sent = null;
        for (JsonObject item : server.received()) {
            if (item.get("kind").getAsString().equals("feedback") && item.get("user").getAsString().equals(user.getObject_id())) {
                sent = item;
            }
        }
        assertNotNull(sent);
        assertEquals(text.getText().toString(), sent.get("content").getAsString());
        List<String> addresses = Arrays.asList(sent.get("images").getAsString().split(","));
        assertEquals(6, addresses.size());
        File bucket = new File(app.getFilesDir(), "cos/student-1250000000");
        for (String address : addresses) {
            String key = address.substring(address.indexOf("/" + user.getObject_id() + "/"));
            assertTrue(address, address.startsWith("https://") && new File(bucket, key).length() > 0);
        }
    }

    private static void assertShown(Activity notice, ToggleStatus voice, ToggleStatus vibration, ToggleStatus disturb) {
        assertEquals(voice, ((TriStateToggleButton) notice.findViewById(R.id.ttb_message_voice)).getToggleStatus());
        assertEquals(vibration, ((TriStateToggleButton) notice.findViewById(R.id.ttb_message_vibration)).getToggleStatus());
        assertEquals(disturb, ((TriStateToggleButton) notice.findViewById(R.id.ttb_message_disturb)).getToggleStatus());
    }

    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static void picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
