/*
 * Generic response envelope: the payload sits in result, alongside code, message, success and
 * timestamp.
 */
package com.wj.app.skyeye.util.api;

public class Results<T> {
    public T result;
    public int code;
    public String message;
    public boolean success;
    public long timestamp;
}
