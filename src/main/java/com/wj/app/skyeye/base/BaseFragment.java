/*
 * Gives fragments a loading ProgressView created in onCreate, analytics calls on pause and resume,
 * and two logout paths. setExitLogon flags the user as logged out locally and opens LoginActivity.
 * personalDatebean calls the server's loginOut action and, on code 200, clears the session through
 * LogOutUtils and finishes the host activity.
 */
package com.wj.app.skyeye.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.login.LoginActivity;
import com.wj.app.skyeye.personalfragment.PersonalBean;
import com.wj.app.skyeye.personalfragment.PersonalDataBean;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.LogOutUtils;
import com.wj.app.skyeye.view.ProgressView;

public class BaseFragment extends Fragment {

    protected ProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showProgress and dismiss depend on this view, so they must not be called before
        // onCreate.
        progressView = new ProgressView(getActivity(), "加载中...");

    }


    public void showProgress() {
        progressView.show();
    }


    public void dismiss() {
        progressView.dismiss();
    }

    //设置退出登录
    public void setExitLogon() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("personal",1);
        startActivity(intent);
    }

    //退出登录

    public void personalDatebean() {
        // The request carries the stored user id and token; the user name and password in the data
        // part are left empty.
        final String userId = SPUtils.getInstance().getString("userId");
        PersonalBean personalBean = new PersonalBean();

        PersonalBean.DataBean mIndexBeanDataBean = new PersonalBean.DataBean();

        personalBean.setToken(SPUtils.getInstance().getString("appToken"));
        personalBean.setModel("1");
        personalBean.setUserId(userId);
        personalBean.setVersion(APKVersionCodeUtils.getVerName(getActivity()));
        personalBean.setSign("");
        personalBean.setAction("/account/loginOut");
        personalBean.setIsAuth("true");

        mIndexBeanDataBean.setPwd("");
        mIndexBeanDataBean.setUserName("");

        personalBean.setData(mIndexBeanDataBean);


        HttpRequest.logOut(personalBean, new HttpResultSubscriber<PersonalDataBean>() {
            @Override
            public void success(PersonalDataBean bean) throws Exception {
                int code = bean.getCode();

                // The progress view is dismissed in success, error and end, so it closes whichever
                // of these the subscriber delivers after start showed it.
                progressView.dismiss();
                Log.e("退出登录", " 调起 接口   退出登录" + code);
                // On 200 the session is cleared first and the host activity is then closed; any
                // other code only shows the server message.
                if (code == 200) {
                    LogOutUtils.setLogOut(getActivity());
                    getActivity().finish();
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {

                progressView.dismiss();
                Log.e("退出登录", " 调起 接口   退出登录" + e.getMessage());
            }

            @Override
            public void start() {

                progressView.show();
            }

            @Override
            public void end() {

                progressView.dismiss();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics receives the host activity, not the fragment, on both resume and pause.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
