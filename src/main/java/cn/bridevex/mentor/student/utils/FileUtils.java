package cn.bridevex.mentor.student.utils;

import cn.bridevex.mentor.student.application.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * File helpers: the app's own folder for the saved avatar, and a file copy.
 */
public class FileUtils {

    /**
     * The app's private files folder (external when mounted, else internal), created if needed,
     * as a path that ends with a separator so callers append a file name to it.
     */
    public static String getApkPath() {
        File dir = App.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.getContext().getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies source to target through NIO channels; an I/O error leaves no or a partial target.
     */
    public static void fileChannelCopy(File source, File target) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                position += inChannel.transferTo(position, size - position, outChannel);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
