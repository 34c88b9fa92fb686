package cn.bridevex.mentor.student.utils;

import android.content.Context;

/**
 * Unit conversions with the context's display metrics.
 */
public class ScreenUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp2px(context, dp) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
