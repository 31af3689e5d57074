/*
 * Base for worker Runnables that call doEvent over and over on their thread until it is
 * interrupted. They share a tag-to-Subscription map and an ApiQueue with the code that built them.
 * An InterruptedException thrown by doEvent, such as from a blocking take, ends the loop.
 */
package com.norlator.libinternet.tasks;

import com.norlator.libinternet.utils.ApiQueue;

import java.util.Map;

import rx.Subscription;

public abstract class BaseApiTasks implements Runnable {
    protected final String TAG;
    protected Map<Object, Subscription> cacheMap;
    protected ApiQueue apiQueue;

    public BaseApiTasks(Map<Object, Subscription> cacheMap, ApiQueue apiQueue) {
        TAG = getClass().getSimpleName();
        this.cacheMap = cacheMap;
        this.apiQueue = apiQueue;
    }

    @Override
    public void run() {
        try {
            while (!Thread.interrupted()) {
                doEvent();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    protected abstract void doEvent() throws InterruptedException;
}
