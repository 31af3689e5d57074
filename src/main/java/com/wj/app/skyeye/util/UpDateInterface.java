/*
 * Generic one-method callback handing a single value of type T to OnCallback.
 */
package com.wj.app.skyeye.util;

public interface  UpDateInterface<T> {
    void OnCallback(T t);

}
