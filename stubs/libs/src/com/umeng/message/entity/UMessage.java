/*
 * Stand-in for Umeng push's UMessage (README, "Stand-ins"): a pushed message, read from its raw JSON
 * ({"display_type": ..., "body": {"title": ..., "text": ..., "custom": ...}}).
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String display_type;
    public String title;
    public String text;
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        display_type = raw.optString("display_type");
        title = body == null ? "" : body.optString("title");
        text = body == null ? "" : body.optString("text");
        custom = body == null ? "" : body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
