/*
 * Footer view for a SwipeMenuRecyclerView that switches between a spinner-plus-message state and a
 * message-only state as the list reports loading, finished, waiting or error. Each callback sets
 * the root visibility, the LoadingView visibility and the message text together, so the footer
 * shows whichever state was reported last. onWaitToLoadMore stores the listener that a later tap
 * on the footer invokes, which makes the footer a manual load trigger.
 */
package cn.bridevex.mentor.student.swipemenu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.swipemenu.SwipeMenuRecyclerView;

import com.leo.afbaselibrary.widgets.LoadingView;

/**
 * <p>
 * LoadMore.
 * </p>
 */
public class DefaultLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {
    private LoadingView mLoadingView;
    private TextView mTvMessage;

    /**
     * Set only by onWaitToLoadMore and never cleared here, so after one wait state any later tap
     * on the footer requests another load.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefaultLoadMoreView(Context context) {
        this(context, null);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);

        // Starts hidden until a state callback makes it visible.
        setVisibility(GONE);
        // Converts 60dp to pixels with rounding: at density 2.0, 60 * 2.0 + 0.5 = 120.5, which
        // truncates to 120 px.
        setMinimumHeight((int) (getResources().getDisplayMetrics().density * 60 + 0.5));
        // Inflates the layout into this view, so the two findViewById lookups below depend on that
        // layout defining both ids.
        inflate(getContext(), R.layout.recycler_swipe_view_load_more, this);

        mLoadingView = findViewById(R.id.loading_view);
        mTvMessage = findViewById(R.id.tv_load_more_message);

        // The whole footer is the click target, but clicks do nothing until a listener has been
        // stored.
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(R.string.recycler_swipe_load_more_message);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // When more data is pending the footer becomes INVISIBLE rather than GONE, so it keeps its
        // space; only the no-more case shows a final message, chosen by whether the list is empty.
        if (!hasMore) {
            setVisibility(VISIBLE);
            if (dataEmpty) {
                mLoadingView.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(R.string.recycler_swipe_data_empty);
            } else {
                mLoadingView.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(R.string.recycler_swipe_more_not);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;

        setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(R.string.recycler_swipe_click_load_more);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the generic error string.
        mTvMessage.setText(TextUtils.isEmpty(errorMessage) ? getContext().getString(R.string.recycler_swipe_load_error) : errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
