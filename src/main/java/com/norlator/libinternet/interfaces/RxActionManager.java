/*
 * Contract for keeping Subscriptions by tag and cancelling one, several or all.
 */
package com.norlator.libinternet.interfaces;

import rx.Subscription;

public interface RxActionManager<T> {
    void cancel(T tag);

    void cancel(Object... tags);

    void cancelAll();

    void add(T tag, Subscription subscription);

    void remove(T tag);
}
