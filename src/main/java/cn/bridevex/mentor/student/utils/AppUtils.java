package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Helpers for the "rate this app" entry of the settings screen.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The app store that shows this app's details page: {package, activity class} of the first
     * installed activity that handles "market://details?id=&lt;this package&gt;", or null when the
     * device has none (the caller then leaves the choice to the system).
     */
    public static String[] getKeys(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName(context)));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty() || list.get(0).activityInfo == null) {
            return null;
        }
        return new String[]{list.get(0).activityInfo.packageName, list.get(0).activityInfo.name};
    }

    /**
     * True when at least one activity can handle the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }
}
