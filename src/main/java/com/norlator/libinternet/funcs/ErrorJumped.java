/*
 * Error-resume function for an Rx chain: an AuthorizationException is re-emitted as an error,
 * while any other throwable becomes an empty Observable, so the stream completes without reaching
 * onError.
 */
package com.norlator.libinternet.funcs;

import com.norlator.libinternet.exception.AuthorizationException;

import rx.Observable;
import rx.functions.Func1;

public class ErrorJumped<T> implements Func1<Throwable, Observable<? extends T>> {

    @Override
    public Observable<? extends T> call(Throwable throwable) {
        if (throwable instanceof AuthorizationException) {
            return Observable.error(throwable);
        } else {
            return Observable.empty();
        }
    }
}
