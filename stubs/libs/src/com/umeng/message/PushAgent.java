/*
 * Stand-in for Umeng's push service (README, "Stand-ins"). register answers a device token made on the device and
 * kept in its preferences. A pushed message can be handed in by the setting skyeye.push.message (a system property
 * holding the message's raw JSON, {"display_type": "custom", "body": {"title": ..., "text": ..., "custom": ...}}):
 * after the next registration it goes once to the app's message handler, as a real push would.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    public static final String MESSAGE_SETTING = "skyeye.push.message";
    private static PushAgent instance;
    private static String delivered;
    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = preferences.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceToken", token).apply();
        }
        final String deviceToken = token;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
                deliverPushedMessage();
            }
        });
    }

    private void deliverPushedMessage() {
        String raw = System.getProperty(MESSAGE_SETTING);
        if (raw == null || raw.equals(delivered)) {
            return;
        }
        delivered = raw;
        try {
            UMessage message = new UMessage(new JSONObject(raw));
            if ("custom".equals(message.display_type)) {
                messageHandler.dealWithCustomMessage(context, message);
            } else {
                messageHandler.dealWithNotificationMessage(context, message);
            }
        } catch (JSONException e) {
            Log.e("PushAgent", "not a message: " + raw);
        }
    }
}
