/*
 * Single-method callback through which an adapter hands a clicked item to its owner.
 */
package com.wj.app.skyeye.util.interfaceu;

public interface AdapterInterfaceUtils<T> {
    public void onClick(T t);
}
