/*
 * Turns RxJava subscriber events into start, success, error and end callbacks and toasts
 * connectivity problems. On a failure or null value it posts NEW_NO when CheckNet.net() is false,
 * or URL_NO when that passes but CheckNet.url(Constant.getUrl()) is false, then calls error.
 */
package com.wj.app.skyeye.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.norlator.libinternet.utils.Constant;

import rx.Subscriber;

/**
 * 1.用于http请求相关的信息反馈
 * 2.含start,end,error,success四个方法，分别在对应时机反馈信息
 */
public abstract class HttpResultSubscriber<T > extends Subscriber<T > {
   //网络情况
    public static final int NET_OK = 1;//网络连接
    public static final int NEW_NO = 2;//无网络连接
    public static final int URL_OK = 3;//URL连接
    public static final int URL_NO = 4;//URL无连接

    //用于处理无网状况
    public static Handler sHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Bound to the main looper, so toasts show even when sent from a background thread;
            // other codes show nothing.
            switch (msg.what){
                case NEW_NO:
                    ToastUtils.showLong("无法连接网络");
                    break;
                case URL_NO:
                    ToastUtils.showLong("无法连接服务器");
                    break;
                default:
                    break;
            }
        }
    };
   /**
    * In RxJava onCompleted and onError are exclusive terminal events, so end() does not run after
    * an error.
    */
   @Override
   public final void onCompleted(){
        end();
   }

    @Override
    public void onStart() {
        super.onStart();
        start();
    }

    @Override
   public final void onError(Throwable e){
       if (!CheckNet.net()){
           sHandler.sendEmptyMessage(NEW_NO);
       }
       else {
           if(!CheckNet.url(Constant.getUrl())){
               sHandler.sendEmptyMessage(URL_NO);
           }
       }
       error(e);
   }
    @Override
   public final void onNext(T t){
       if(t==null){
           if (!CheckNet.net()){
               sHandler.sendEmptyMessage(NEW_NO);
           }
           else {
               if(!CheckNet.url(Constant.getUrl())){
                   sHandler.sendEmptyMessage(URL_NO);
               }
           }
           error(new RuntimeException("加载失败"));
       }else {
           // A throwing success() goes to error() instead of into the stream, so a later
           // onCompleted can still call end() after error().
           try {
               success(t);
           } catch (Exception e) {
               e.printStackTrace();
               error(e);
           }
       }

   }
    public abstract void start();
    public abstract void end();
    public abstract void error(Throwable e);
    public abstract void success(T t) throws Exception;
}
