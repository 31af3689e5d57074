/*
 * Callback pair for network work: a typed value on success, or a message string on failure.
 */
package com.wj.app.skyeye.util.interfaceu;

public interface NetWorkInterfaceUtils<T> {
    public void onSuccess(T t);

    public void onFail(String fail);
}
