package cn.bridevex.mentor.student.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bridevex.mentor.student.application.App;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;

import com.google.gson.Gson;

/**
 * The app's saved state, in one SharedPreferences file. Beans are kept as JSON, so every get
 * returns a fresh copy that the caller may change and save again.
 */
public class DataSharedPreferences {

    private static final String FILE_NAME = "mentor_student";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_CONFIGURATION = "configuration";
    private static final String KEY_HAS_OPEN = "has_open";
    private static final String KEY_USER_HEADER = "user_header";
    private static final String KEY_USER_LATEST = "user_latest";

    private static final Gson gson = new Gson();

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * The logged-in user, or null before the first login and after logout.
     */
    public static LoginResultEntity getUserBean() {
        String json = sp().getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, LoginResultEntity.class);
    }

    public static void saveUserBean(LoginResultEntity user) {
        sp().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /**
     * The configuration last received from the server, or null before the first one.
     */
    public static ConfigurationEntity getConfiguBean() {
        String json = sp().getString(KEY_CONFIGURATION, null);
        return json == null ? null : gson.fromJson(json, ConfigurationEntity.class);
    }

    public static void saveConfiguBean(ConfigurationEntity configuration) {
        sp().edit().putString(KEY_CONFIGURATION, gson.toJson(configuration)).apply();
    }

    /**
     * Whether the app was opened before (the guide was seen).
     */
    public static boolean getHasOpen() {
        return sp().getBoolean(KEY_HAS_OPEN, false);
    }

    public static void setHasOpen(boolean hasOpen) {
        sp().edit().putBoolean(KEY_HAS_OPEN, hasOpen).apply();
    }

    /**
     * File name (inside FileUtils.getApkPath()) of the avatar saved on this device; written with
     * setUserHeader.
     */
    public static String getUserHeaderd() {
        return sp().getString(KEY_USER_HEADER, "");
    }

    public static void setUserHeader(String fileName) {
        sp().edit().putString(KEY_USER_HEADER, fileName).apply();
    }

    /**
     * The newest position id the user has seen (RecruitLatestEntity.latest_object_id).
     */
    public static long getUserLatest() {
        return sp().getLong(KEY_USER_LATEST, 0);
    }

    public static void setUserLatest(long latestObjectId) {
        sp().edit().putLong(KEY_USER_LATEST, latestObjectId).apply();
    }

    /**
     * Logout: forgets the token, the user and the user's avatar file; keeps the configuration and
     * the has-opened flag.
     */
    public static void clearLoginInfo() {
        sp().edit().remove(KEY_TOKEN).remove(KEY_USER).remove(KEY_USER_HEADER).apply();
    }
}
