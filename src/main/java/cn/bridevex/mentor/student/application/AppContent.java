package cn.bridevex.mentor.student.application;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Sets up, once, what the screens use after the splash: logging and file downloads. Called by
 * LoadingActivity before anything else.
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
    }
}
