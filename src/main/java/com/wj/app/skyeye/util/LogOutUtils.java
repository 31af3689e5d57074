/*
 * Clears the locally stored session through SPUtils, which wraps SharedPreferences. setLogOut
 * resets login, token, user, personal, company and group keys and opens LoginActivity with
 * backLogin set to 1. setSPUtils resets only the company and group selection plus
 * Temperatureboolean, leaving login state untouched.
 */
package com.wj.app.skyeye.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.wj.app.skyeye.login.LoginActivity;

public class LogOutUtils {
    public static void setLogOut(Activity mActivity) {
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("appToken", "");
        SPUtils.getInstance().put("userId", "");
        SPUtils.getInstance().put("groupFlag", "");
        SPUtils.getInstance().put("personal", 1);
        SPUtils.getInstance().put("spCompanyId","");
        SPUtils.getInstance().put("choiceCompanyId","");
        SPUtils.getInstance().put("GroupsName","");
        SPUtils.getInstance().put("GroupsID",1);
        // The calling activity is not finished here, so the caller decides whether to close it.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("backLogin",1);
        mActivity.startActivity(intent);
    }
    public static void setSPUtils(){
        SPUtils.getInstance().put("spCompanyId","");
        SPUtils.getInstance().put("choiceCompanyId","");
        SPUtils.getInstance().put("GroupsName","");
        SPUtils.getInstance().put("GroupsID",1);
        SPUtils.getInstance().put("Temperatureboolean", false);
    }
}
