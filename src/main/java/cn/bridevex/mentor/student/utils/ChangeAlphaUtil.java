package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Colours for the collapsing headers: the back / share icons are tinted, and the toolbar
 * background fades in with the scroll.
 */
public class ChangeAlphaUtil {

    /**
     * A tinted copy of the drawable resource; the shared resource itself stays untouched.
     */
    public static Drawable getBackDrawable(Context context, int color, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The same colour with alpha = fraction * 255 (fraction 0..1, clamped).
     */
    public static int changeAlpha(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb((int) (f * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
