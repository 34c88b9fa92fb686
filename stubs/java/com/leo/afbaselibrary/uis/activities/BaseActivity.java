// Stand-in for the base library com.leo.afbaselibrary: the base of every screen. onCreate runs
// statusbarLightMode(), setContentView(getContentViewId()), ButterKnife.bind(this) and
// init(savedInstanceState), in that order, and keeps the activity on ActivityUtil's stack.
// Offers streams that end on destroy, toasts, a progress dialog, startActivity helpers, a
// fast-click guard, runtime permissions and keyboard helpers.
package com.leo.afbaselibrary.uis.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.dialogs.LoadingDialog;
import com.leo.afbaselibrary.utils.ActivityUtil;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x7e01;
    private static final long FAST_CLICK_INTERVAL = 400;

    /** Emits once, on destroy; streams composed with bindLifeCycle() end then. */
    private final BehaviorSubject<Object> mDestroyed = BehaviorSubject.create();
    private LoadingDialog mLoadingDialog;
    private long mLastClickTime;
    private CheckPermListener mPermListener;

    public interface CheckPermListener {
        /** Every permission asked for is granted. */
        void agreeAllPermission();

        /** The user refused at least one of them. */
        void passAllPermission();
    }

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        statusbarLightMode();
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /** Status bar style: light background with dark icons (API 23+). */
    protected void statusbarLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyed.onNext(Boolean.TRUE);
        hideProgress();
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    /** Ends the stream (onComplete, upstream disposed) when this activity is destroyed. */
    public <T> ObservableTransformer<T, T> bindLifeCycle() {
        return boundTo(mDestroyed);
    }

    /**
     * Ends the stream when end emits. As with safeSubscribe, an exception thrown in the
     * observer's onNext disposes the stream and reaches that observer's onError.
     */
    public static <T> ObservableTransformer<T, T> boundTo(final Observable<?> end) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> upstream) {
                return new Observable<T>() {
                    @Override
                    protected void subscribeActual(Observer<? super T> observer) {
                        upstream.takeUntil(end).safeSubscribe(observer);
                    }
                };
            }
        };
    }

    /** The view with the given id in this screen's layout, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the modal progress dialog with msg. */
    public void showProgressDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.showLoading(msg);
    }

    public void hideProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle extras) {
        startActivity(buildIntent(clazz, extras));
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, requestCode, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle extras) {
        startActivityForResult(buildIntent(clazz, extras), requestCode);
    }

    private Intent buildIntent(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** True when called again within 400 ms of the previous call. */
    public boolean beFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - mLastClickTime < FAST_CLICK_INTERVAL;
        mLastClickTime = now;
        return fast;
    }

    /**
     * Asks for the permissions not granted yet. All granted: listener.agreeAllPermission(); any
     * refused: listener.passAllPermission(). When the user refused before, rationale is shown
     * first and cancelling it counts as a refusal.
     */
    public void checkPermission(final CheckPermListener listener, String rationale, final String[] perms) {
        boolean granted = true;
        boolean explain = false;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
            }
        }
        if (granted) {
            if (listener != null) {
                listener.agreeAllPermission();
            }
            return;
        }
        mPermListener = listener;
        if (!explain) {
            ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSIONS);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.pre_permission_title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.pre_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(BaseActivity.this, perms, REQUEST_PERMISSIONS);
                    }
                })
                .setNegativeButton(R.string.pre_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CheckPermListener l = mPermListener;
                        mPermListener = null;
                        if (l != null) {
                            l.passAllPermission();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        CheckPermListener listener = mPermListener;
        mPermListener = null;
        if (listener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.agreeAllPermission();
        } else {
            listener.passAllPermission();
        }
    }

    /** True when v is an EditText and the touch falls outside it. */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(event.getX() > left && event.getX() < left + v.getWidth()
                && event.getY() > top && event.getY() < top + v.getHeight());
    }

    public void hideKeyboard(Context context, IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
