/*
 * Wraps the push SDK setup in a fixed call order. preInit runs first, and it runs init at once
 * only outside the main process. init configures the SDK, installs the message and click handlers,
 * and then registers the device, passing the token to LiveEventBusUtils. Custom messages are
 * parsed into UMengPushDataBean and shown as a local notification by show and setNotification.
 * Tapping that notification broadcasts to NotificationClickReceiver. A launch click parses the
 * message into PushMessageBean and forwards it when its type is "0".
 */
package com.wj.app.skyeye.push.umengpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.LiveEventBusUtils;
import com.wj.app.skyeye.NotificationClickReceiver;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.UMengPushDataBean;

public class PushHelper {

    private static final String TAG = PushHelper.class.getSimpleName();
    //初始化步骤1：预初始化
    public static void preInit(Context context) {
        // This must run before init, and both use the same app key and channel.
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
        //初始化步骤2：在非默认进程中初始化组件
        if (!isMainProcess(context)) {
            // Secondary processes initialise immediately. The main process is skipped here, so it
            // needs a separate init call.
            init(context);
        }
    }

    /**
     * 初始化步骤3：初始化推送SDK
     */
    public static void init(Context context) {
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL
                , UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

        PushAgent mPushAgent = PushAgent.getInstance(context);

        // Handlers are installed before register, so messages that arrive after registration
        // already go through them.
        pushAdvancedFunction(context);//设置消息处理与通知点击处理

        // Registration is asynchronous. Only the success callback stores the token, and a failure
        // is only logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

                //设备注册成功的设备token
                LiveEventBusUtils.getInstance().setDeviceToken(deviceToken);
                Log.e("友盟推送", "-------注册成功：deviceToken：----MyApplication---->  " + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Log.e("友盟推送", "--------注册失败：----MyApplication---->  " + "errorCode:" + errorCode + ",errorMessage:" + errorMessage);
            }
        });

        //在主进程中注册厂商通道
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    /**
     * 厂商push通道注册，当前为空实现
     */
    private static void registerDeviceChannel(Context context) {
    }

    /**
     * 设置自定义消息处理和通知点击处理
     */
    public static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //使用完全自定义处理
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                Log.e("友盟推送", "---dealWithNotificationMessage-------" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.e("友盟推送", "---getNotification-------" + msg.getRaw().toString());
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The work is posted to the context's main looper, so parsing and building the
                // notification run on the main thread.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 手动统计自定义消息的点击
                        UTrack.getInstance(context.getApplicationContext())
                                .trackMsgClick(msg);
                        Log.e("友盟推送", "---消息-------" + msg.custom);
                        try {
                            Gson gson = new Gson();
                            // If msg.custom is empty, Gson returns null and setTitle throws. The
                            // catch below logs that error, and no notification is shown.
                            UMengPushDataBean bean = gson.fromJson(msg.custom, UMengPushDataBean.class);
                            bean.setTitle(msg.title);
                            // This static field is shared and is overwritten by every custom
                            // message that parses.
                            ConfigAction.messageType = bean.getMessageType();
                            show(context, bean);

                        } catch (Exception e) {
                            Log.e("友盟推送", "---消息---出现错误----" + e.getMessage());
                        }
                    }
                });
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // super is not called, so a custom click action only produces a log line.
                Log.e("友盟推送", "---------" + msg.custom + "______");
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The default launch runs first, and the payload is read afterwards.
                super.launchApp(context, uMessage);
                Log.e("友盟推送", "click launchApp: " + uMessage.getRaw().toString());
                PushMessageBean push= PushConstants.setPushJsonMessage(uMessage);
                if (push!=null){
                    // StringUtils.equals is null-safe, so a bean without a type is simply not
                    // forwarded. Only type "0" is forwarded.
                    if (StringUtils.equals(push.getMessageType(),"0")){
                        LiveEventBusUtils.getInstance().setPushAPPMessage(push);
                    }
                }
                Log.e("友盟推送", "----在线----通知栏点击————-222222222");

            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.e("友盟推送", "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.e("友盟推送", "click dismissNotification: " + uMessage.getRaw().toString());
            }
        });
    }

    /**
     * Shared static field, reassigned on every show call.
     */
    private static Intent intent;

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    public static void show(Context context, UMengPushDataBean bean) {
        // The channel is created only on API 26 and later. On older systems it stays null and is
        // never used.
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //唯一的通知通道的id.
            String notificationChannelId = "channel_id";
            //Android8.0通知相关，这里处于兼容只展示通知中心一条推送的通知
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "channel_name";
            //通知的重要程度
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // "channel_id" must match the id passed to the Notification.Builder in
            // setNotification, or the notification has no channel to post to.
            notificationChannel = new NotificationChannel(notificationChannelId, name, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(false);

        }
        Notification notification = setNotification(context, bean);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset it, so calling this for
            // each message leaves the existing channel as the user configured it.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        intent = new Intent(context, NotificationClickReceiver.class);
        // Request code 0 and the same target mean that every notification shares one PendingIntent
        // to NotificationClickReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, 0);
        notification.contentIntent = pendingIntent;
        // Auto-cancel removes the notification once it is tapped, which repeats the setAutoCancel
        // flag set by the builder.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Because the id is fixed at 1, each new custom message replaces the previous notification
        // instead of adding a new one.
        notificationManager.notify(1, notification);
    }

    /**
     * Both branches build the same content. They differ only in binding the "channel_id" channel
     * on API 26 and later.
     */
    private static Notification setNotification(Context context, UMengPushDataBean push) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, "channel_id");
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(push.getTitle())
                    .setContentText(push.getContent())
                    .setAutoCancel(true);
            return builder.build();
        }else{
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(push.getTitle())
                    .setContentText(push.getContent())
                    .setAutoCancel(true);
            return builder.build();
        }
    }

    /**
     * 用户是否已同意隐私协议
     */
    public static boolean hasAgreePrivacyAgreement(){
        // Reads a boolean from the default SharedPreferences through SPUtils, and returns false
        // until the "isPrivacyAgreement" key has been stored.
        return SPUtils.getInstance().getBoolean("isPrivacyAgreement", false);

    }
}
