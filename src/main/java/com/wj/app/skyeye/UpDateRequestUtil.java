/*
 * Builds a version-check request from the stored token and user id plus the given version name,
 * and sends it through HttpRequest.upDateEdition. A response code of 200 hands the result to the
 * caller's callback. Any other code shows the response message as a long toast instead.
 */
package com.wj.app.skyeye;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.UpDateInterface;

public class UpDateRequestUtil {
    public static void checkVersion(String verName, final UpDateInterface<ResultDataBean> upDateInterface) {
        UpDateBean upDateBean=new UpDateBean();
        UpDateBean.DataBean  upDateImpBeanDataBean=new UpDateBean.DataBean();
        // The sign is the MD5 of a fixed string, so it is the same on every request.
        String sign = MD5Util.MD5("YOUR_SIGN_SECRET");
        upDateBean.setToken(SPUtils.getInstance().getString("appToken"));
        upDateBean.setUserId(SPUtils.getInstance().getString("userId"));
        upDateBean.setIsAuth("true");
        upDateBean.setModel("1");
        upDateBean.setSign(sign);
        upDateBean.setVersion(verName);
        upDateBean.setAction("/account/versionControl");
        upDateBean.setData(upDateImpBeanDataBean);
        // The callback is invoked only from success with code 200, so callers must not wait on it
        // for any other outcome.
        HttpRequest.upDateEdition(upDateBean, new HttpResultSubscriber<UpDateDataBean>() {
            @Override
            public void success(UpDateDataBean response) throws Exception {
                if (response.getCode() == 200) {
                    ResultDataBean result = response.getResult();
                    upDateInterface.OnCallback(result);
                } else {
                    ToastUtils.showLong(response.getMsg());
                }

            }

            @Override
            public void error(Throwable e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void end() {

            }
        });
    }
}
