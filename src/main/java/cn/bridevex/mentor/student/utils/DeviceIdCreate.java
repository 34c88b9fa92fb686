package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bridevex.mentor.student.application.App;

import java.util.UUID;

/**
 * The device id sent with every request: a random id made on first use and kept in the app's
 * preferences, so it stays the same for the life of the installation.
 */
public class DeviceIdCreate {

    private static final String PREFS = "DeviceIdCreate";
    private static final String KEY = "sole_id";

    private static String soleId;

    public static synchronized String getSoleID() {
        if (soleId == null) {
            SharedPreferences sp = App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            soleId = sp.getString(KEY, null);
            if (soleId == null) {
                soleId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY, soleId).apply();
            }
        }
        return soleId;
    }
}
