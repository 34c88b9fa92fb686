// Stand-in for the base library com.leo.afbaselibrary: the RxJava 2 Observer every server call is
// subscribed with. Subclasses get the value in onNext; every failure arrives once, in
// onResultError, as an ApiException with a message fit to show. A server error code
// (ResultException) goes through resultError first.
package com.leo.afbaselibrary.nets.callbacks;

import com.google.gson.JsonParseException;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class AbsAPICallback<T> implements Observer<T> {
    /** Codes of ApiExceptions that do not come from the server's envelope. */
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_PARSE = 1001;
    public static final int ERROR_NETWORK = 1002;
    public static final int ERROR_HTTP = 1003;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ApiException ex;
        if (e instanceof ResultException) {
            ResultException re = (ResultException) e;
            resultError(re);
            ex = new ApiException(re, re.getErrCode(), re.getMessage() == null ? "" : re.getMessage());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, ERROR_HTTP, "服务器错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ERROR_NETWORK, "网络连接超时，请稍后重试");
        } else if (e instanceof IOException) {
            ex = new ApiException(e, ERROR_NETWORK, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, ERROR_PARSE, "数据解析错误");
        } else {
            ex = new ApiException(e, ERROR_UNKNOWN, "未知错误");
        }
        onResultError(ex);
    }

    @Override
    public void onComplete() {
    }

    /** Called for a server error code before onResultError; subclasses add their own reaction. */
    protected void resultError(ResultException e) {
    }

    protected abstract void onResultError(ApiException ex);
}
