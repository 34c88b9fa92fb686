package cn.bridevex.mentor.student.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens draw under a transparent status bar (ImmersionBar); their header is pushed down by
 * the bar's height here.
 */
public class StatusBarUtil {

    /**
     * Adds the status bar height to the header's top padding, and to its height when that is a
     * fixed size, so the header content keeps its room. Below KitKat the bar is not transparent
     * and nothing changes.
     */
    public static void setHeadViewPadding(Activity activity, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The system's status bar height in pixels (0 if the system defines none).
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
