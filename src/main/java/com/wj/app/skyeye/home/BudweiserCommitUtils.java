package com.wj.app.skyeye.home;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.SortUtils;

import java.util.Map;

/**
 * The common part of the salesman requests, filled from the stored login.
 */
public class BudweiserCommitUtils {

    public static BudweiserCommitBean getBudweiserCommit(Context context) {
        BudweiserCommitBean bean = new BudweiserCommitBean();
        bean.setToken(SPUtils.getInstance().getString("bwToken"));
        bean.setUserId(SPUtils.getInstance().getString("userId"));
        bean.setCompanyId(SPUtils.getInstance().getString("companyId"));
        bean.setVersion(APKVersionCodeUtils.getVerName(context));
        bean.setModel("1");
        bean.setIsAuth("true");
        return bean;
    }

    /**
     * The request's sign: the MD5 of its sorted parameters and the key, or of the key alone for a request without
     * parameters.
     */
    public static String setMd5Sign(Map<String, String> params, boolean withoutParams) {
        String key = "YOUR_SIGN_KEY";
        return MD5Util.MD5(withoutParams ? key : MD5Util.createLinkString(SortUtils.sortMapByKey(params)) + key);
    }
}
