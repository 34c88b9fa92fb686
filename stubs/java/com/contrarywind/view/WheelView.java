// Stand-in for the WheelView of Android-PickerView (com.contrarywind.view): a wheel of text items
// the user turns by dragging or flinging; it settles on the item in the middle, the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** How the two lines around the middle item are drawn: across the wheel, or around the text. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told the index of the item the wheel settled on after the user turned it. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    private boolean cyclic;
    private int visibleCount = 5;
    private float lineSpacingMultiplier = 2f;
    private boolean alphaGradient;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;

    /** Scroll position in pixels: item i is in the middle at i * itemHeight. */
    private float offset;
    private float lastY;
    private int settledItem;

    /** One frame of a fling or of settling, run on the animation timer until the scroller stops. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            } else {
                postOnAnimation(this);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Shows these items (by toString()); the current item stays where it is, within the new list. */
    public void setItems(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        int current = getCurrentItem();
        this.items = texts;
        setCurrentItem(current);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        int count = items.size();
        settledItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = settledItem * itemHeight();
        invalidate();
    }

    /** The item in the middle of the wheel. */
    public int getCurrentItem() {
        int count = items.size();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(offset / itemHeight());
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** An even count shows one item more, so that one item is in the middle. */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        int current = getCurrentItem();
        lineSpacingMultiplier = multiplier;
        setCurrentItem(current);
        requestLayout();
    }

    /** Items fade out towards the ends of the wheel. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize());
    }

    private float itemHeight() {
        return textHeight() * lineSpacingMultiplier;
    }

    private float maxTextWidth() {
        float max = 0;
        for (String item : items) {
            max = Math.max(max, textPaint.measureText(item));
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(maxTextWidth() + textHeight()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int count = items.size();
        int middle = Math.round(offset / itemHeight);
        int half = visibleCount / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            int index = i;
            if (cyclic && count > 0) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < itemHeight / 2 ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            if (alphaGradient) {
                float fade = 1 - Math.min(1, distance / centerY);
                textPaint.setAlpha((int) (255 * Math.max(0.15f, fade)));
            }
            canvas.drawText(items.get(index), centerX, y + baselineShift, textPaint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half2 = (maxTextWidth() + textHeight()) / 2;
            left = Math.max(0, centerX - half2);
            right = Math.min(getWidth(), centerX + half2);
        }
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            // A short tap ends here with little velocity, so the wheel settles where it was; in
            // the library, tapping an item above or below the middle scrolls that item to the
            // middle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity && items.size() > 1) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((items.size() - 1) * itemHeight());
                    scroller.fling(0, Math.round(offset), 0, Math.round(-velocity), 0, 0, min, max);
                    postOnAnimation(scrollStep);
                } else {
                    settle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clamp(float value) {
        if (cyclic || items.isEmpty()) {
            return cyclic ? value : 0;
        }
        return Math.max(0, Math.min(value, (items.size() - 1) * itemHeight()));
    }

    /** Moves the nearest item to the middle; once it is there, reports it if it changed. */
    private void settle() {
        float target = Math.round(offset / itemHeight()) * itemHeight();
        int distance = Math.round(target - offset);
        if (distance != 0) {
            scroller.startScroll(0, Math.round(offset), 0, distance, 200);
            postOnAnimation(scrollStep);
            return;
        }
        offset = target;
        invalidate();
        int current = getCurrentItem();
        if (current != settledItem) {
            settledItem = current;
            if (listener != null) {
                listener.onItemSelected(current);
            }
        }
    }
}
