// Stand-in for the base library com.leo.afbaselibrary: the base of every fragment. onCreateView
// inflates getContentViewId(), runs ButterKnife.bind(this, view) and init(savedInstanceState);
// dealLeakCanary() runs on destroy. Offers streams that end on destroy, toasts, startActivity
// helpers and a fast-click guard.
package com.leo.afbaselibrary.uis.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.leo.afbaselibrary.uis.activities.BaseActivity;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment extends Fragment {
    private static final long FAST_CLICK_INTERVAL = 400;

    /** Finds views of this fragment's layout. */
    protected ViewPresenter mPresenter;
    /** What onCreateView returns; a base may put a wrapper around the inflated layout in init. */
    protected View mRootView;
    private final BehaviorSubject<Object> mDestroyed = BehaviorSubject.create();
    private long mLastClickTime;

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        mPresenter = new ViewPresenter(mRootView);
        ButterKnife.bind(this, mRootView);
        init(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        mDestroyed.onNext(Boolean.TRUE);
        dealLeakCanary();
        super.onDestroy();
    }

    /** Clean-up on destroy. */
    protected void dealLeakCanary() {
    }

    /** Ends the stream (onComplete, upstream disposed) when this fragment is destroyed. */
    public <T> ObservableTransformer<T, T> bindLifeCycle() {
        return BaseActivity.boundTo(mDestroyed);
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(getContext(), clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** True when called again within 400 ms of the previous call. */
    public boolean beFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - mLastClickTime < FAST_CLICK_INTERVAL;
        mLastClickTime = now;
        return fast;
    }
}
