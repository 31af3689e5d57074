/*
 * Holds the push SDK's app key and message secret, each picked by the ConfigAction.isd flag, along
 * with the vendor channel ids and keys. It also provides a converter that turns a received
 * message's raw JSON into a PushMessageBean. PushHelper's notification-click handling uses that
 * converter.
 */
package com.wj.app.skyeye.push.umengpush;

import android.util.Log;

import com.google.gson.Gson;
import com.umeng.message.entity.UMessage;
import com.wj.app.skyeye.ConfigAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PushConstants {

    //appKey
    public static final String APP_KEY = ConfigAction.isd ? "YOUR_UMENG_APP_KEY_1"
            : "YOUR_UMENG_APP_KEY_2";

    public static final String CHANNEL = "Umeng";

    //message secret
    public static final String MESSAGE_SECRET = ConfigAction.isd ? "YOUR_UMENG_MESSAGE_SECRET_1"
            : "YOUR_UMENG_MESSAGE_SECRET_2";


    //小米
    public static final String MI_ID = "";
    public static final String MI_KEY = "";

    //oppo
    public static final String OPPO_KEY = "";
    public static final String OPPO_SECRET = "";

    //魅族
    public static final String MEI_ZU_ID = "";
    public static final String MEI_ZU_KEY = "";

    /**
     * The raw JSON's "body" string is parsed as a second JSON object, its "custom" string is read,
     * and Gson maps that text onto PushMessageBean. A missing key or a body that is not JSON
     * raises JSONException, which is logged and yields a new empty bean. A Gson parse error is not
     * a JSONException, so it is not caught here.
     */
    public static PushMessageBean setPushJsonMessage(UMessage msg) {

        try {
            //取出body中的custom字段
            String body = msg.getRaw().getString("body");
            JSONObject bodyObject = new JSONObject(body);
            String custom = bodyObject.getString("custom");
            Log.e("注册成功", "通知___ " + custom);
            //json数据转实体类
            Gson gson = new Gson();
            // If custom is an empty string, Gson returns null, and that null is what the caller
            // receives.
            PushMessageBean push = gson.fromJson(custom, PushMessageBean.class);
            return push;
        } catch (JSONException e) {
            Log.e("注册成功", "通知___错误__ " + e.getMessage());
            e.printStackTrace();
        }
        return new PushMessageBean();
    }
}
