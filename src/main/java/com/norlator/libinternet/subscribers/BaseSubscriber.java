/*
 * Base Rx subscriber that registers itself with HttpManager under the caller's tag as it is built,
 * so it can later be cancelled by that tag. It sorts errors into an authorization callback or a
 * failure callback. Subclasses supply the three callbacks and decide when onSuccess is called.
 */
package com.norlator.libinternet.subscribers;

import com.norlator.libinternet.HttpManager;
import com.norlator.libinternet.exception.AuthorizationException;
import com.norlator.libinternet.utils.Log;

import java.util.NoSuchElementException;

import rx.Subscriber;

public abstract class BaseSubscriber<T, K> extends Subscriber<T> {
    protected String TAG;

    protected BaseSubscriber(Object tag) {
        TAG = this.getClass().getSimpleName();
        HttpManager.add(tag, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "--> onStart");
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "--> onError:e = " + e.getClass().getSimpleName());
        e.printStackTrace();
        try {
            if (e instanceof AuthorizationException) {
                onAuthError(e.getMessage());
            } else if (e instanceof NoSuchElementException) {
                onFailed("没有找到相关数据");
            } else {
                onFailed(e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public abstract void onAuthError(String text) throws Exception;

    public abstract void onFailed(String text) throws Exception;

    public abstract void onSuccess(K k) throws Exception;
}
