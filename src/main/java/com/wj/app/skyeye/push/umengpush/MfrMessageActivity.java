/*
 * Hosts a screen with a coloured status bar and passes every intent it receives to a
 * UmengNotifyClick helper, whose onMessage callback gets the message. The launching intent is
 * passed in onCreate. Intents delivered to the existing instance are passed in onNewIntent. In
 * onMessage, the message's raw JSON is logged, and a main-thread task is posted only when that
 * text is non-empty.
 */
package com.wj.app.skyeye.push.umengpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;
import com.wj.app.skyeye.R;

public class MfrMessageActivity extends Activity {

    private static final String TAG = "注册成功";
    /**
     * A single helper is kept per activity instance, so the onCreate and onNewIntent deliveries
     * both reach the same onMessage callback.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage msg) {
            String body = msg.getRaw().toString();
            Log.e(TAG, "____辅助弹窗body: ___" + body);
            if (!TextUtils.isEmpty(body)) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                    }
                });
            }
        }
    }
            ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);
        // SYSTEM_UI_FLAG_VISIBLE clears earlier system-UI flags, so the status bar shows before it
        // is coloured on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.app_style));
        // This runs after setContentView, so the layout already exists when the helper handles the
        // launching intent.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity instance is reused, the new intent arrives here rather than in
        // onCreate. It is forwarded directly because getIntent() is not updated here.
        mNotificationClick.onNewIntent(intent);
    }
}
