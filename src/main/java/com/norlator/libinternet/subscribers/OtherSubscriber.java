/*
 * Subscriber whose item type is also its result type: each non-null item goes to onSuccess. A null
 * item, or an exception thrown from onSuccess, is routed through onError. onFailed does nothing
 * unless overridden.
 */
package com.norlator.libinternet.subscribers;

import com.norlator.libinternet.exception.UnknownExctption;
import com.norlator.libinternet.utils.Log;

public abstract class OtherSubscriber<T> extends BaseSubscriber<T, T> {
    public OtherSubscriber(Object tag) {
        super(tag);
    }

    @Override
    public void onFailed(String msg) throws Exception {

    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "--> onNext:t = " + t);
        if (t != null) {
            try {
                onSuccess(t);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        } else {
            onError(new UnknownExctption("数据请求失败"));
        }
    }
}
