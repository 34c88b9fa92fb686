// Stand-in for the base library com.leo.afbaselibrary: the state view of the refreshing bases
// (their field stateLayout). It wraps the content and shows it (state 0), or over it an empty tip
// (state 1, with an optional action button) or an error tip that retries on a tap (state 3).
package com.leo.afbaselibrary.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.leo.afbaselibrary.R;

public class StateLayout extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 3;

    private View mContent;
    private final View mStateView;
    private final TextView mTvTip;
    private final TextView mTvAction;
    private String mEmptyTip;
    private boolean mShowBtnAction;
    private View.OnClickListener mRetryListener;
    private int mState = STATE_CONTENT;

    public StateLayout(Context context) {
        super(context);
        mStateView = LayoutInflater.from(context).inflate(R.layout.pre_state_view, this, false);
        mTvTip = (TextView) mStateView.findViewById(R.id.pre_tv_state_tip);
        mTvAction = (TextView) mStateView.findViewById(R.id.pre_tv_state_action);
        mEmptyTip = context.getString(R.string.pre_state_empty);
        addView(mStateView);
        mStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == STATE_ERROR && mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
    }

    /**
     * Puts a StateLayout where content is: into content's parent at its place with its layout
     * params (content itself moves inside), or around a content that has no parent yet.
     */
    public static StateLayout wrap(View content) {
        StateLayout stateLayout = new StateLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(stateLayout, index, params);
        }
        stateLayout.mContent = content;
        stateLayout.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateLayout;
    }

    public void setEmptyTip(String emptyTip) {
        mEmptyTip = emptyTip;
    }

    /** What a tap on the error tip does. */
    public void setOnRetryListener(View.OnClickListener listener) {
        mRetryListener = listener;
    }

    /** Whether the empty state shows the action button. */
    public void hasshowBtnAction(boolean show) {
        mShowBtnAction = show;
        if (mState == STATE_EMPTY) {
            showState(mState);
        }
    }

    public void setEmptyBtnTip(String tip) {
        mTvAction.setText(tip);
    }

    public void setEmptyBtnAction(View.OnClickListener listener) {
        mTvAction.setOnClickListener(listener);
    }

    /** 0 shows the content, 1 the empty tip, 3 the error tip; other values show the content. */
    public void showState(int state) {
        mState = state;
        if (state == STATE_EMPTY) {
            mTvTip.setText(mEmptyTip);
            mTvAction.setVisibility(mShowBtnAction ? VISIBLE : GONE);
            setContentVisible(false);
        } else if (state == STATE_ERROR) {
            mTvTip.setText(R.string.pre_state_error);
            mTvAction.setVisibility(GONE);
            setContentVisible(false);
        } else {
            setContentVisible(true);
        }
    }

    private void setContentVisible(boolean visible) {
        if (mContent != null) {
            mContent.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
        mStateView.setVisibility(visible ? GONE : VISIBLE);
    }

    /** Lets a SwipeRefreshLayout around this view see whether the content can still scroll. */
    @Override
    public boolean canScrollVertically(int direction) {
        if (mContent != null && mContent.getVisibility() == VISIBLE) {
            return mContent.canScrollVertically(direction);
        }
        return false;
    }
}
