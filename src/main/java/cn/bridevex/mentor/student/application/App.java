package cn.bridevex.mentor.student.application;

import android.app.Application;
import android.content.Context;

import cn.bridevex.mentor.student.utils.PreviewImageLoader;

import com.previewlibrary.ZoomMediaLoader;

/**
 * The manifest's Application. Keeps the one instance so that helpers without a Context parameter
 * (Net, DataSharedPreferences, SaveRecordUtil, ...) can reach the application context.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The image preview screens load their pictures through Glide.
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
    }
}
