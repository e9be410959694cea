/*
 * Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: converts the HTTP answer, then reports
 * success or failure.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
