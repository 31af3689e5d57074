/*
 * Gives every subclass screen a shared onCreate: a loading ProgressView, pan-style soft input, the
 * subclass layout, ButterKnife binding, push start, a green status bar with dark icons, then the
 * subclass views. It also forwards pause and resume to analytics and offers logout helpers. Its
 * version check fetches the server's latest version through UpDateRequestUtil and shows an update
 * dialog when the installed one is older; confirming that dialog opens the download dialog.
 */
package com.wj.app.skyeye.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.ResultDataBean;
import com.wj.app.skyeye.UpDateRequestUtil;
import com.wj.app.skyeye.dialog.UpDateDialogUtil;
import com.wj.app.skyeye.dialog.UpDialogUtil;
import com.wj.app.skyeye.login.LoginActivity;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.FileUtils;
import com.wj.app.skyeye.util.LogOutUtils;
import com.wj.app.skyeye.util.UpDateInterface;
import com.wj.app.skyeye.view.FlikerProgressBar;
import com.wj.app.skyeye.view.ProgressView;
import com.zhy.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity {
    private static final int TIMEOUT = 1000 * 60;     //超时
    private static final int down_step_custom = 3;  //000 类型  过程
    private static final int DOWN_ERROR = 0;        // 0  错误
    private static final int DOWN_OK = 1;             // 1  完成
    protected ProgressView progressView;
    private FileUtils fileUtils;
    private String appUrl;
    private FlikerProgressBar flikerProgressBar;
    private AlertDialog dialog;


    //初始化布局
    public abstract void initContentView();

    /**
     * 设置状态栏
     * style==1，黑色字体
     * 其他，默认字体
     * colorRes 颜色
     */
    public void setStatusBarColor(int style, int colorRes) {
        // Style 1 gives dark status bar icons for a light background; any other value sets the
        // visibility flags to zero, which removes that flag again.
        if (style == 1) { // 设置白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else { // 恢复默认
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(colorRes));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("~", "当前展示的页面：" + this.getLocalClassName());
        progressView = new ProgressView(this, "加载中...");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 显示输入法并平移布局
        // initContentView must run before ButterKnife.bind, since binding looks up views in the
        // layout set here; initView runs last so it can use the bound fields.
        initContentView();
        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();

        // Every screen starts with dark icons on the app green; a subclass can call
        // setStatusBarColor again in initView to change this.
        setStatusBarColor(1, R.color.app_style_green);

        initView();
    }

    //初始化view
    public abstract void initView();

    public void showProgress() {
        progressView.show();
    }

    public void dismiss() {
        progressView.dismiss();
    }

    //软键盘是否打开
    private boolean isSoftShowing() { //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();                 //获取当前屏幕的可见区域
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        
        // Example: a 2000 px decor view, a visible frame ending at 1200 and a 120 px button bar
        // give 680, so the keyboard counts as open; any nonzero difference returns true.
        int heightDifference = screenHeight - rect.bottom - getSoftButtonsBarHeight();
        return heightDifference != 0;
    }

    private int getSoftButtonsBarHeight() {           //获取虚拟按键栏的高度
        DisplayMetrics metrics = new DisplayMetrics();     //这个方法获取可能不是真实屏幕的高度
          getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;        //获取当前屏幕的真实高度
          getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Usable height comes from getMetrics and full panel height from getRealMetrics; e.g. 2160
        // - 2040 gives a 120 px bar, and 0 when the real height is not larger.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    //设置退出登录
    public void setExitLogon() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Only the isLogin and personal flags are changed before LoginActivity opens; this
        // activity is not finished here.
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("personal", 1);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Every resumed activity clears the app-wide flag that the application's front/back
        // listener sets to true, so the flag holds only until the next resume.
        if (MyApplication.isFront) {
            MyApplication.isFront = false;
        }
    }

    //setLogOut
    public void setLogOut() {
        LogOutUtils.setLogOut(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //判断版本是否更新

    public void upDateDatebea() {
        // The installed version name is compared with the server's nowVersion. The dialog opens
        // only when nowVersion is newer, compared part by part as numbers.
        String verName = APKVersionCodeUtils.getVerName(this);
        UpDateRequestUtil.checkVersion(verName, new UpDateInterface<ResultDataBean>() {
            @Override
            public void OnCallback(ResultDataBean result) {

                appUrl = result.getAppUrl();
                String nowVersion = result.getNowVersion();
                String updateContent = result.getUpdateContent();
                int updateFlag = result.getUpdateFlag();
                if (APKVersionCodeUtils.compareVersion(verName, nowVersion) < 0) {

                    // updateFlag 0 becomes true and every other value false; the dialog utility
                    // receives it together with the update text and new version.
                    boolean isUpDate = updateFlag == 0 ? true : false;
                    UpDialogUtil.setPopWd(BaseActivity.this, isUpDate, updateContent, nowVersion, new UpDateInterface<String>() {
                        @Override
                        public void OnCallback(String version) {
                            // Runs when the user confirms in the update dialog; the download
                            // starts from the server's app URL and the version string passed back
                            // is not used.
                            UpDateDialogUtil.setProgressBar(BaseActivity.this,result.getAppUrl());
                        }
                    });

                }

            }
        });
    }


}
