package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.bridevex.mentor.student.entitys.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * Lists the pictures and videos on the device from the MediaStore, oldest first (the pickers
 * reverse the list). The queries block: the pickers run them on their own HandlerThread.
 */
public class TCVideoEditerMgr {

    private static TCVideoEditerMgr instance;

    private final Context mContext;

    private TCVideoEditerMgr(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TCVideoEditerMgr getInstance(Context context) {
        if (instance == null) {
            instance = new TCVideoEditerMgr(context);
        }
        return instance;
    }

    /**
     * All pictures (duration 0). An empty list when there are none or the store can't be read.
     */
    public ArrayList<TCVideoFileInfo> getAllPictrue() {
        return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DATE_ADDED, false);
    }

    /**
     * All videos with their duration in ms. An empty list when there are none or the store can't
     * be read.
     */
    public ArrayList<TCVideoFileInfo> getAllVideo() {
        return query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, MediaStore.Video.Media.DATE_ADDED, true);
    }

    private ArrayList<TCVideoFileInfo> query(Uri uri, String[] projection, String dateColumn, boolean withDuration) {
        ArrayList<TCVideoFileInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri, projection, null, null, dateColumn + " ASC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(path);
                if (withDuration) {
                    info.setDuration(cursor.getLong(1));
                }
                list.add(info);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
