/*
 * Sets up app-wide services when the process starts: multidex, a parsed network config, the
 * utility library, the HTTP manager, a file downloader with 15-second timeouts, and push
 * pre-initialisation. Only after the privacy agreement has been accepted does initUmengSDK, in the
 * main process, start a worker thread with its own Looper. That thread initialises push, the Baidu
 * map SDK, logging, preference setup and the front/back listener, and logs all class names.
 * isFront is shared state that the listener writes and BaseActivity.onResume clears.
 */
package com.wj.app.skyeye.base;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.norlator.libinternet.HttpManager;
import com.norlator.libinternet.core.manager.ConfigManager;
import com.wj.app.skyeye.push.umengpush.PushHelper;
import com.wj.app.skyeye.util.AppFrontBackHelper;
import com.wj.app.skyeye.util.AppUtils;
import com.wj.app.skyeye.BuildConfig;
import com.wj.app.skyeye.util.LogOutUtils;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Enumeration;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    protected static MyApplication instance;
    public static boolean isFront = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so ConfigManager has parsed its config before anything else
        // here, including HttpManager.getINSTANCE.
        initConfig();
        super.onCreate();
        instance = this;
        Utils.init(this);
        HttpManager.getINSTANCE();
        //下载初始化
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000)
                        .readTimeout(15000))).commit();

        Log.e("包名", "-------------" + AppUtils.getPackageName(this));

        /**
         * 隐私协议
         */
        PushHelper.preInit(this);
        // On a launch before the agreement is accepted this returns at once, so push, maps and
        // logging stay uninitialised until initUmengSDK is called again.
        initUmengSDK();


    }

    // 用户同意隐私协议后在调用
    public void initUmengSDK() {
        if (!PushHelper.hasAgreePrivacyAgreement()) {
            return;
        }

        // Limited to the main process so that any other process of the app does not start a second
        // init thread.
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                    // Gives this worker thread a message queue before the SDK setup runs on it;
                    // Looper.loop then blocks, so the thread keeps serving that queue and never
                    // returns.
                    Looper.prepare();
                    setInitializer();
                    Looper.loop();
                }
            }).start();
        }
    }

    private void setInitializer() {
        /**
         * 在调用百度sdk任意功能之前需第一时间调用setAgreePrivacy方法
         * */
        try {
            // A BaiduMapSDKException is printed, and the steps after this block still run even if
            // map setup fails.
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        /**
         * 这里统一配置
         */
        UMConfigure.setLogEnabled(true);//设置打开日志
        setSPUtils();
        setDialog();
        initLog();

        // Opens the installed APK's dex file and logs every class name it contains, one debug line
        // each.
        printActivity();

    }


    private void printActivity() {
        try {
            DexFile df = new DexFile(getPackageResourcePath());//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {
                Log.d("~", enumeration.nextElement());
            }
            df.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void setSPUtils() {
        LogOutUtils.setSPUtils();
    }

    private void initConfig() {

        ConfigManager.parser(this);
    }

    private void initLog() {
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(BuildConfig.DEBUG ? Log.VERBOSE : Log.ASSERT)     // 指定 log 级别，低于该级别的 log 不会被打印出来
                .tag("MY_TAG")                                         // 指定 TAG
                .t()                                                   // 允许打印线程信息
                .st(2)                                                 // 允许打印深度为2的调用栈信息
                .b()                                                   // 允许打印日志边框
                .build();
        XLog.init(config, new Printer[]{                         // 指定 log 打印器，对日志信息进行格式化
                new AndroidPrinter()                               // 通过 android.util.Log 打印
        });
    }


    //设置系统弹窗
    private void setDialog() {
        // Registered from the init thread, so front/back tracking exists only once the privacy
        // agreement has been accepted.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                Log.e("MyApplication", "回到前台");
                isFront = true;

            }

            @Override
            public void onBack() {
                Log.e("MyApplication", "回到后台");
                isFront = false;
            }
        });
    }
}
