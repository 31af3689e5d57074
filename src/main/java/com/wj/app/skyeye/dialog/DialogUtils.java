/*
 * Static helpers for sizing and placing AlertDialog windows. getScreenSize measures the display in
 * pixels, and the setDialogWindow and setBottomDialog overloads write width, height, gravity and
 * animation into the dialog's window attributes. Each helper dereferences dialog.getWindow()
 * without a null check and keeps no state between calls. The helpers take effect on a dialog that
 * already has a window, as the other classes here do by calling them after show().
 */
package com.wj.app.skyeye.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.wj.app.skyeye.R;

import java.lang.reflect.Method;

public class DialogUtils {
    private static final String TAG = "PopupDialog";

    /**
     * Each call measures the screen again through getScreenSize, and nothing is cached. The result
     * is 0 when measuring fails, so a caller computing 0.8 times the width would get a width of 0.
     */
    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Returns {width, height} in pixels, or {0, 0} when no WindowManager can be obtained or when
     * the reflective call fails.
     */
    private static int[] getScreenSize(Context context) {
        int[] sizes = {0, 0};
        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
        // Without a WindowManager there is no display to query, so the zeroed array is returned.
        if (windowManager == null) {
            return sizes;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Below API 13, the size comes from DisplayMetrics.
        if (Build.VERSION.SDK_INT < 13) {
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            sizes[0] = metrics.widthPixels;
            sizes[1] = metrics.heightPixels;
            return sizes;
        }
        try {
            // real size including system decorations
            Point point = new Point();
            // getRealSize is looked up and invoked through reflection, and it fills the Point with
            // the full display size, including system bars.
            Method method = defaultDisplay.getClass().getMethod("getRealSize", Point.class);
            method.setAccessible(true);
            method.invoke(defaultDisplay, point);
            return new int[]{point.x, point.y};
        } catch (Throwable e) {
            Log.w(TAG, e);
            return sizes;
        }
    }

    /**
     * Width takes pixels or a LayoutParams constant such as MATCH_PARENT, and the height keeps
     * whatever the window already had.
     */
    public static void setDialogWindow(int width, AlertDialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;//设置宽度
        // Removing the window background leaves only the inflated layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    public static void setDialogWindow(int width, int height, AlertDialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;//设置宽度
        lp.height = height;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Pins the window to the bottom edge and sets the dialogWindowAnim style before writing the
     * width into the attributes.
     */
    public static void setBottomDialog(int width, AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;//设置宽度

        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * This overload leaves width and height untouched and changes only gravity, animation and
     * background.
     */
    public static void setBottomDialog(AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    public static void setBottomDialog(int width, int height, AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;//设置宽度
        lp.height = height;

        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Requires a dialog whose window exists, since getWindow() is dereferenced directly.
     */
    public static void setDialogEditText(AlertDialog dialog) {
//      get焦点后软键盘自动弹出
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
