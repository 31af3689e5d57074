package com.norlator.libinternet.utils;

import rx.Subscription;

/**
 * @describe 请求信息
 */
public class RequestInfo {
    /**
     * Equality and hash code depend only on this subscription. Two infos for the same subscription
     * match in sets and maps whatever their counts.
     */
    private Subscription subscription;
    private int requestTimes;
    private long lastRequestTime;


    public RequestInfo(Subscription subscription, int requestTimes, long lastRequestTime) {
        this.subscription = subscription;
        this.requestTimes = requestTimes;
        this.lastRequestTime = lastRequestTime;
    }

    public synchronized Subscription getSubscription() {
        return subscription;
    }

    public synchronized int getRequestTimes() {
        return requestTimes;
    }

    public synchronized long getLastRequestTime() {
        return lastRequestTime;
    }

    /**
     * True while the subscription is still active. It throws if the info was built with a null
     * subscription.
     */
    public synchronized boolean isSubscribed() {
        return !subscription.isUnsubscribed();
    }

    /**
     * Each call counts one more request, e.g. 2 becomes 3, and records its subscription and time.
     * Synchronized so the getters see the fields change together.
     */
    public synchronized void update(Subscription subscription, long lastRequestTime) {
        this.subscription = subscription;
        this.requestTimes += 1;
        this.lastRequestTime = lastRequestTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestInfo info = (RequestInfo) o;

        return subscription != null ? subscription.equals(info.subscription) : info.subscription == null;

    }

    @Override
    public int hashCode() {
        return subscription != null ? subscription.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RequestInfo{" +
                "subscription=" + subscription +
                ", requestTimes=" + requestTimes +
                ", lastRequestTime=" + lastRequestTime +
                '}';
    }
}
