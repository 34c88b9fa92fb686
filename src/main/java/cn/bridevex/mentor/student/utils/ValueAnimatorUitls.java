package cn.bridevex.mentor.student.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The small animations of the drop-down filters, the chat header tips and the position panel.
 */
public class ValueAnimatorUitls {

    private static final long DURATION = 300;

    public interface AnimInterface {
        void animEnd();
    }

    /**
     * Drop-down popups: opening slides the content down from above (by distance px; 0 means its
     * own height) while the dimmed root fades in; closing does the reverse and then calls
     * endCallback (the popups dismiss themselves there; a cancelled animation ends too).
     */
    public static void createAnimation(int distance, boolean open, View root, View content, final AnimInterface endCallback) {
        int d = distance;
        if (d <= 0) {
            d = content.getHeight();
            if (d <= 0) {
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                d = content.getMeasuredHeight();
            }
        }
        ObjectAnimator slide = open
                ? ObjectAnimator.ofFloat(content, "translationY", -d, 0)
                : ObjectAnimator.ofFloat(content, "translationY", 0, -d);
        ObjectAnimator fade = open
                ? ObjectAnimator.ofFloat(root, "alpha", 0f, 1f)
                : ObjectAnimator.ofFloat(root, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slide, fade);
        set.setDuration(DURATION);
        if (endCallback != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endCallback.animEnd();
                }
            });
        }
        set.start();
    }

    /**
     * Unfolds a view from 0 to height px.
     */
    public static void animateOpen(final View view, int height) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = heightAnimator(view, 0, height);
        animator.start();
    }

    /**
     * Folds a view from height px to 0, then hides it (GONE).
     */
    public static void animateClose(final View view, int height) {
        ValueAnimator animator = heightAnimator(view, height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        return animator;
    }

    /**
     * Turns an arrow from 0 to 180 degrees (header opened).
     */
    public static void rotatings(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(DURATION).start();
    }

    /**
     * Turns an arrow back from 180 to 0 degrees (header closed).
     */
    public static void rotatingh(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(DURATION).start();
    }

    /**
     * Shows a (dimmed) panel container, fading it in.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
    }

    /**
     * Fades a panel container out, then hides it (GONE).
     */
    public static void hide(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        animator.start();
    }
}
