package cn.bridevex.mentor.student.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads facts about local media files.
 */
public class MediaUtils {

    private static MediaUtils instance;

    public static synchronized MediaUtils getInstance() {
        if (instance == null) {
            instance = new MediaUtils();
        }
        return instance;
    }

    /**
     * Length of the video in milliseconds, from the file's metadata; 0 when it can't be read.
     */
    public long getVideoDuring(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
