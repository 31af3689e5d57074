/*
 * Reopens MainActivity when a notification is tapped, marking the launch as coming from a
 * notification.
 */
package com.wj.app.skyeye;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //当通知被点击时，该方法会被调用
        Log.e("TAG","userClick:我被点击啦！！！ ");
        // A receiver context needs the new-task flag to start an activity.
        Intent intent2 = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.putExtra("notice",true);
        context.startActivity(intent2);
    }
}
