/*
 * Worker that waits on a CancelQueue for tags and unsubscribes the Subscription stored under each
 * tag in the shared map. It implements Runnable directly, so it repeats the interrupt-checking
 * loop of BaseApiTasks itself.
 */
package com.norlator.libinternet.tasks;

import com.norlator.libinternet.utils.CancelQueue;
import com.norlator.libinternet.utils.Log;

import java.util.Map;

import rx.Subscription;

public class CancelTask implements Runnable {
    private static final String TAG = "CancelTask";
    private final Map<Object, Subscription> cacheMap;
    private final CancelQueue cancelQueue;

    public CancelTask(Map<Object, Subscription> cacheMap, CancelQueue cancelQueue) {
        this.cacheMap = cacheMap;
        this.cancelQueue = cancelQueue;
    }

    protected void doEvent() throws InterruptedException {

        Object tag = cancelQueue.take();
        Subscription subscription = cacheMap.get(tag);
        // An unknown tag, or one whose Subscription is already unsubscribed, is skipped; the map
        // entry is left in place in every case.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Log.d(TAG, "--> doEvent cancel:" + tag);
        }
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
}
