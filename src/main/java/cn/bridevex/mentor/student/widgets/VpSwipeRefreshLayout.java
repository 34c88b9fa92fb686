/*
 * Decides once per gesture whether the drag belongs to the pager. After the decision, every later
 * move in that gesture returns false without asking SwipeRefreshLayout, so refresh never takes the
 * drag. Until then, and for down, up and cancel, the superclass's own interception runs.
 */
package cn.bridevex.mentor.student.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout around a ViewPager: a drag that is first of all sideways stays with the
 * pager for the whole gesture instead of being taken as a pull to refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mPagerDragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // A new gesture starts undecided from its own down point.
                mPagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // The drag goes sideways only past the slop and when more horizontal than
                // vertical. With a 24 px slop, dx 30 and dy 10 go to the pager, while dx 20 stays
                // undecided.
                if (dx > mTouchSlop && dx > dy) {
                    mPagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel clear the flag so the next gesture starts fresh.
                mPagerDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
