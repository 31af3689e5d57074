/*
 * Builds AgentWeb web views inside a caller's layout and assembles URL query strings from values
 * stored in preferences. One lazily created instance is shared: callers get it with getInstance,
 * then call setAgentWeb to load a page. The URL is usually a base address plus the query part from
 * getUrl, getUrlNoCom or setH5Url, optionally followed by getVehicleParameters. Stored values are
 * concatenated exactly as saved, with no encoding step.
 */
package com.wj.app.skyeye.home.webview;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.util.APKVersionCodeUtils;

public class AgentWebUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static AgentWebUtils mInstance = null;


    public static AgentWebUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (AgentWebUtils.class) {
                if (mInstance == null) {
                    mInstance = new AgentWebUtils();
                }
            }
        }
        return mInstance;
    }


    /**
     * Attaches a progress indicator in the blue_1c colour, high render priority, LOAD_NO_CACHE so
     * each load bypasses the HTTP cache, and the caller's WebViewClient. It then loads mUrl at
     * once and returns the AgentWeb, so the caller can drive lifecycle and key events.
     */
    public AgentWeb setAgentWeb(Activity mActivity, LinearLayout mLinearLayout, String mUrl, WebViewClient mWebViewClient) {

        // Index -1 appends the web view to the parent; the params make it fill the parent in both
        // directions.
        return AgentWeb
                .with(mActivity)
                .setAgentWebParent(mLinearLayout, -1, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(mActivity.getResources().getColor(R.color.blue_1c), 4)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        WebSettings webSettings = iAgentWebSettings.getWebSettings();
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }

                    // Overridden with an empty body, so no extra support is bound to the AgentWeb.
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                })
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }


    //把通用的部分单独提取出来
    public String getUrlNoCom(Activity mActivity) {
        // The result starts with "?" so it can be appended straight to a base URL. Unlike getUrl,
        // it carries no companyId.
        String token = SPUtils.getInstance().getString("appToken");
        String userId = SPUtils.getInstance().getString("userId");
        String version = APKVersionCodeUtils.getVerName(mActivity);
        String groupFlag = SPUtils.getInstance().getString("groupFlag");
        String u = "?token=" + token + "&userId=" + userId + "&version=" + version + "&isAuth=true&model=1&groupFlag=" + groupFlag;
        return u;
    }

    public String setH5Url() {
        // Uses bwToken rather than appToken, sends institutionCode as bwRoleType and one more
        // stored value as accountType, and carries neither version nor groupFlag.
        String mToken = SPUtils.getInstance().getString("bwToken");
        String roleType = SPUtils.getInstance().getString("institutionCode");
        String Budweiser = SPUtils.getInstance().getString("Budweiser");
        String u = "?token=" + mToken + "&isAuth=true&model=1&userId=" + SPUtils.getInstance().getString("userId") + "&bwRoleType=" + roleType + "&accountType=" + Budweiser;
        return u;
    }

    //需要处理的参数1
    public String getUrl(Activity mActivity) {
        String token = SPUtils.getInstance().getString("appToken");
        String userId = SPUtils.getInstance().getString("userId");
        String version = APKVersionCodeUtils.getVerName(mActivity);

        String groupFlag = SPUtils.getInstance().getString("groupFlag");
        // Same fields as getUrlNoCom, with companyId from getCompanyId appended last.
        String u = "?token=" + token + "&userId=" + userId + "&version=" + version + "&isAuth=true&model=1&groupFlag=" + groupFlag
                + "&companyId=" + getCompanyId();
        return u;
    }


    //需要处理的参数2
    public String getVehicleParameters(String thirdVehicle, String driverName, String driverPhone, String carLicense) {
        // Starts with "&", not "?", so it must follow one of the query strings above. For example,
        // values A, B, C and D give "&thirdVehicle=A&driverName=B&driverPhone=C&carLicense=D".
        String u = "&thirdVehicle=" + thirdVehicle + "&driverName=" + driverName + "&driverPhone=" + driverPhone + "&carLicense=" + carLicense;
        return u;
    }

    //获取当前公司id
    public String getCompanyId() {
        // spCompanyId wins; companyId is read only when spCompanyId is null or empty. The else
        // branch reads the same key again, so its result equals the first read.
        String companyId = SPUtils.getInstance().getString("spCompanyId");
        if (StringUtils.isEmpty(companyId)) {
            companyId = SPUtils.getInstance().getString("companyId");
        } else {
            companyId = SPUtils.getInstance().getString("spCompanyId");
        }
        return companyId;
    }


}
