/*
 * Delivers messages to a listener only while a weakly held activity is still reachable, so a
 * queued message does not keep the activity alive.
 */
package com.wj.app.skyeye.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MyHandler extends Handler {
    private WeakReference<Activity> mActivity;//持有引用的弱引用
    private MyHandlerInterface mMyHandlerInterface;

    public MyHandler(Activity mActivity) {
        this.mActivity = new WeakReference<Activity>(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Activity hActivity = mActivity.get();
        if (hActivity != null) {
            // setHandler must have been called by then; a null listener here throws
            // NullPointerException.
            mMyHandlerInterface.OnMessage(msg);
        }
    }

    public void setHandler(MyHandlerInterface mMyHandlerInterface) {
        this.mMyHandlerInterface = mMyHandlerInterface;
    }

    public interface MyHandlerInterface {
        void OnMessage(Message msg);
    }
}
