/*
 * Checks and requests Android runtime permissions and turns the results into callbacks or toasts.
 * Callers either query a permission array with setPermissions or start a request with
 * chekPermissions, which stores the IPermissionsResult. The Activity must forward its
 * onRequestPermissionsResult to the instance method of that name so the stored callback fires. The
 * static onPermissionsResult is a separate route needing no instance state: it returns whether all
 * were granted, toasts about the first denied permission and can open the app's settings page. All
 * requests use code 100.
 */
package com.wj.app.skyeye.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    /**
     * Held between calls of showSystemPermissionsSettingDialog so repeated calls reuse one dialog.
     */
    AlertDialog mPermissionDialog;
    /**
     * Set by setPermissions and read by lacksPermissions; on API 23 and up, lacksPermissions needs
     * it set first, since iterating a null array throws.
     */
    private String[] mPermissions;

    /**
     * Used for the request and checked by both result handlers; a result carrying any other code
     * is ignored.
     */
    private final static int mRequestCode = 100;//权限请求码
    /**
     * Holds the last callback given to chekPermissions; a later call replaces the target of a
     * request still pending.
     */
    private IPermissionsResult mPermissionsResult;



    /**
     * The static onPermissionsResult only has toasts for storage, camera, location and call-phone
     * entries, so a denied RECORD_AUDIO, READ_CONTACTS or READ_PHONE_STATE gets no message.
     */
    public static String[] permissionsRecord={Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] permissionsREADAndCamera={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    public static String[] permissionsPositioning={Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    public static String[] permissionsCallPhone={Manifest.permission.CALL_PHONE};

    public final String[] permissionPosition = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            //增加读写内存卡权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    public final String[] permissionsCAMERA = {Manifest.permission.CAMERA,
    };
    public String[] permissionsREAD = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public final String[] permissionPhoneREAD = {
            Manifest.permission.READ_CONTACTS,
    };
    public final String[] permissionManifestREADPHONE = {
            Manifest.permission.READ_PHONE_STATE,
    };
    private PermissionsUtils() {
    }

    private static PermissionsUtils permissionsUtils;

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();

        }
        return permissionsUtils;
    }

    /**
     * 权限回调接口
     */
    public interface IPermissionsResult {
        /**
         * Called when every requested permission is granted, or at once below API 23.
         */
        void passPermissons();

        /**
         * Called when any result comes back denied, or when the settings dialog's Cancel button is
         * pressed.
         */
        void forbitPermissons();
    }


    /**
     * Returns true when every permission in the array is granted and false when any is missing.
     */
    public boolean setPermissions(Activity mActivity, String[] mPermissions) {
        this.mPermissions=mPermissions;
        return  lacksPermissions(mActivity);
    }
    /**
     * 判断权限是否全部已授予，缺少任一权限返回false
     *
     * @param activity
     * @return
     */
    public boolean lacksPermissions(Activity activity) {
        // Below API 23 it returns true without checking, as there are no runtime grants there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : mPermissions) {
                if (lacksPermission(activity, permission)) {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断是否缺少权限
     *
     * @param activity
     * @param permission
     * @return
     */
    private boolean lacksPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }
    /**
     * 检查权限后的回调
     *
     * @param activity          权限请求的上下文
     * @param permissions       请求的权限名称数组
     * @param mPermissionResult 实现权限回调的接口
     */
    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult mPermissionResult) {
        this.mPermissionsResult = mPermissionResult;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionResult.passPermissons();
            return;
        }
        // This list only decides whether to ask; the request below passes the full permissions
        // array, so already granted entries come back as granted too.
        List<String> needRequestPermissonList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity,
                    permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(permissions[i]);
            }
        }
        if (needRequestPermissonList.size() > 0) {//说明有权限没有通过
            // Returns without a callback; the answer arrives later via the Activity, and
            // passPermissons is called directly only when every entry is already granted.
            ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
            return;
        }
        mPermissionResult.passPermissons();
    }


    /**
     * Needs chekPermissions to have run first so mPermissionsResult is set; an empty grantResults
     * array leads to passPermissons.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mRequestCode == requestCode) {
            // Set true by any denied entry: {GRANTED, DENIED} ends true and calls
            // forbitPermissons, {GRANTED, GRANTED} ends false and calls passPermissons.
            boolean isAllGranted = false;
            //简单点，全部给了权限才算同意
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = true;
                }
            }
            if (isAllGranted) {
                mPermissionsResult.forbitPermissons();
            } else {
                mPermissionsResult.passPermissons();
            }
        }
    }

    /**
     * Settings cancels the dialog, opens this package's details page and finishes the Activity;
     * Cancel dismisses it and reports forbitPermissons. A held dialog keeps the Activity it was
     * first built with.
     */
    private void showSystemPermissionsSettingDialog(final Activity mContext) {
        final String mPackName = mContext.getPackageName();
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(mContext)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            mContext.startActivity(intent);
                            mContext.finish();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            mPermissionsResult.forbitPermissons();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    /**
     * @description 权限请求结果处理，被拒绝时提示并可跳转到应用权限设置
     */
    public static boolean onPermissionsResult(Activity mActivity,int requestCode, String[] permissions, int[] grantResults,boolean openPermission) {
        // Starts false so any other request code returns false; for code 100 it becomes true only
        // when grantResults is non-empty, and a denied entry resets it. E.g. {GRANTED, DENIED,
        // DENIED} returns false with one toast, about the second permission.
        boolean result = false;
        if (requestCode == mRequestCode) {
            result = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                // Only the first denied permission gets a toast and may open settings; then the
                // loop stops.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = false;
                    if (StringUtils.equals(permissions[i], Manifest.permission.READ_EXTERNAL_STORAGE) || StringUtils.equals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showLong("请开启手机读写权限");
                    } else if (StringUtils.equals(permissions[i], Manifest.permission.CAMERA)) {

                        ToastUtils.showLong("请开启手机相机权限");
                    } else if (StringUtils.equals(permissions[i],Manifest.permission.ACCESS_COARSE_LOCATION)||StringUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)){
                        ToastUtils.showLong("请开启手机定位权限");
                    }else if (StringUtils.equals(permissions[i],Manifest.permission.CALL_PHONE)){
                        ToastUtils.showLong("请开启手机拨号权限");
                    }
                    if (openPermission){
                        start(mActivity);
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Opens this package's details page in a new task, kept out of history and the recents list;
     * unlike the dialog route, the Activity is not finished.
     */
    private static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * Drops the held dialog so the next show builds a fresh one.
     */
    private void cancelPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }
}
