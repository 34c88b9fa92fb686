package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where pictures saved from the image viewer go.
 */
public class ViewBitmapUtils {

    /**
     * A folder named after the app's package inside the public Pictures folder, so the gallery
     * shows the saved images; created if needed.
     */
    public static String getSavePath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
