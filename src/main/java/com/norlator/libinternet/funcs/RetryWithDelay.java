package com.norlator.libinternet.funcs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * For retryWhen: retries a failed request up to maxRetries times, the n-th retry after n * retryDelayMillis;
 * after that the last error goes on to the subscriber.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, Object[]>() {
            @Override
            public Object[] call(Throwable throwable, Integer attempt) {
                return new Object[]{throwable, attempt};
            }
        }).flatMap(new Func1<Object[], Observable<?>>() {
            @Override
            public Observable<?> call(Object[] failure) {
                int attempt = (Integer) failure[1];
                if (attempt > maxRetries) {
                    return Observable.error((Throwable) failure[0]);
                }
                return Observable.timer((long) attempt * retryDelayMillis, TimeUnit.MILLISECONDS);
            }
        });
    }
}
