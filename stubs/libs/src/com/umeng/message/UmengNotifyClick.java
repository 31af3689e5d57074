/*
 * Stand-in for Umeng push's vendor-channel click helper (README, "Stand-ins"): the message comes in the intent's
 * "body" extra as raw JSON.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {

    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body != null) {
            try {
                onMessage(new UMessage(new JSONObject(body)));
            } catch (JSONException e) {
                android.util.Log.e("UmengNotifyClick", "not a message: " + body);
            }
        }
    }
}
