/*
 * Declares an Rx mapping function from a BaseBean subtype T to an Observable of K.
 */
package com.norlator.libinternet.funcs;

import com.norlator.libinternet.BaseBean;

import rx.Observable;
import rx.functions.Func1;

public class HttpResultNotListAnalyze<T extends BaseBean, K> implements Func1<T, Observable<K>> {

    @Override
    public Observable<K> call(T bean) {
        return null;
    }
}
