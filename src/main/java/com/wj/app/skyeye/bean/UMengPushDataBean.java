package com.wj.app.skyeye.bean;

/**
 * The custom part of a pushed message.
 */
public class UMengPushDataBean {
    private String title;
    private String content;
    private String messageType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getMessageType() {
        return messageType;
    }
}
