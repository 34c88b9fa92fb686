package cn.bridevex.mentor.student.application;

import android.content.Context;

import cn.bridevex.mentor.student.entitys.RegisterIdEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.DeviceIdCreate;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sets up, once, what the screens use after the splash: logging, file downloads and the push id
 * that LoginActivity asks to register (RegisterIdEntity). Called by LoadingActivity before anything
 * else.
 */
public class AppContent {

    private static AppContent instance;
    private boolean inited;

    private AppContent() {
    }

    public static synchronized AppContent getInstance() {
        if (instance == null) {
            instance = new AppContent();
        }
        return instance;
    }

    public void init(Context context) {
        if (inited) {
            return;
        }
        inited = true;
        Context app = context.getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Saving pictures from the image preview (ImageDownloadFragment).
        FileDownloader.setup(app);
        EventBus.getDefault().register(this);
    }

    /**
     * After login: sends the device's push id to the server. There is no push SDK, so the device
     * id is the push id.
     */
    @Subscribe
    public void onRegisterId(RegisterIdEntity entity) {
        NetService.getInstance().bindPushId(DeviceIdCreate.getSoleID())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        Logger.e(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }
}
