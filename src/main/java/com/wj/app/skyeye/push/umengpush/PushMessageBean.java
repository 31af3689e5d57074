package com.wj.app.skyeye.push.umengpush;

/**
 * The custom part of a pushed message that is tapped.
 */
public class PushMessageBean {
    private String messageType;

    public String getMessageType() {
        return messageType;
    }
}
