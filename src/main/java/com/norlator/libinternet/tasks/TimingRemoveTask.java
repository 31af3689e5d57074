/*
 * Worker that takes tags from the ApiQueue and drops each tag's entries from both the shared
 * Subscription map and the RequestInfo map, without unsubscribing anything.
 */
package com.norlator.libinternet.tasks;

import com.norlator.libinternet.utils.ApiQueue;
import com.norlator.libinternet.utils.Log;
import com.norlator.libinternet.utils.RequestInfo;

import java.util.Map;

import rx.Subscription;

public class TimingRemoveTask extends BaseApiTasks {
    private final Map<Object, RequestInfo> requestInfo;

    public TimingRemoveTask(ApiQueue apiQueue, Map<Object, Subscription> cacheMap, Map<Object, RequestInfo> requestInfo) {
        super(cacheMap, apiQueue);
        this.requestInfo = requestInfo;
    }

    @Override
    protected void doEvent() throws InterruptedException {
        Object tag = apiQueue.take();
        // Removing a tag that is absent from either map does nothing.
        cacheMap.remove(tag);
        requestInfo.remove(tag);
        Log.d(TAG, "--> doEvent:remove " + tag.toString());
    }
}
