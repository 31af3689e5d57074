/*
 * Shows the "mine" web page, built from company values in SharedPreferences, with a button that
 * opens SettingActivity. onCreateView runs setView once and subscribes to "RefreshFragmeng", which
 * reruns setView. setWebView creates the AgentWeb, registers this fragment under "Login", and
 * later reloads it through reloadPage. The page can ask for a login dialog or an update check;
 * upDateDatebean then shows an update dialog or opens a download link in another app.
 * onDestroyView destroys the web view and clears mAgentWeb, so the next view builds a fresh one.
 */
package com.wj.app.skyeye.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.norlator.libinternet.core.manager.Config;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.ResultDataBean;
import com.wj.app.skyeye.UpDateRequestUtil;
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.dialog.UpDateDialogUtil;
import com.wj.app.skyeye.dialog.UpDialogUtil;
import com.wj.app.skyeye.home.activity.SettingActivity;
import com.wj.app.skyeye.home.webview.AgentWebUtils;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.MyHandler;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.UpDateInterface;

public class PersonalFragment extends BaseFragment {
    private int flag = 0;
    private String groupFlag,spCompanyId;
    private ImageView mSetUp;
    private View view;
    /**
     * Replaced on every setView call; onDestroyView clears pending work only on the current one.
     */
    private MyHandler dataHandler;
    private LinearLayout mLinearLayout;
    private AgentWeb mAgentWeb;
    private AlertDialog dialog;
    private String appUrl;

    /**
     * 个人中心
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载视图
        view = inflater.inflate(R.layout.fragment_personal, container, false);
        mLinearLayout = view.findViewById(R.id.mLinearLayout);
        mSetUp = view.findViewById(R.id.mSetUp);
        setView();
        setLiveEvent();
        return view;
    }

    /**
     * 注册订阅消息
     */
    private void setLiveEvent() {
        mSetUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // 更新全局变量
        LiveEventBus.get("RefreshFragmeng", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setView();
            }
        });

    }

    private void setView() {
        dataHandler = new MyHandler(getActivity());
        groupFlag = SPUtils.getInstance().getString("groupFlag");
        spCompanyId=SPUtils.getInstance().getString("spCompanyId");
        String mCompanyId = SPUtils.getInstance().getString("companyId");
        // An empty groupFlag gives 0, while a non-empty value that is not an integer throws
        // NumberFormatException.
        flag = !StringUtils.isEmpty(groupFlag) ? Integer.parseInt(groupFlag) : 0;
        if (NetWorkUtil.isNetworkAvailable(getActivity())){
            // Example: groupFlag "1" with a non-empty spCompanyId uses spCompanyId; anything else
            // uses companyId.
            if (flag == 1&&!StringUtils.isEmpty(spCompanyId)) {
                comID=spCompanyId;
            } else {
                comID=mCompanyId;
            }
            setWebView();
        }else {
            ToastUtils.showLong("无法连接网络");
        }
    }
    String comID="";
    public void setWebView() {
        AgentWebUtils au=AgentWebUtils.getInstance();
        // The address is HTML_URL + "mine" + whatever getUrlNoCom returns + "&companyId=" + comID.
        String mineUrl=Config.HTML_URL+"mine"+au.getUrlNoCom(getActivity())+"&companyId="+comID;
        Log.e("我的", mineUrl);
        // After onDestroyView has nulled mAgentWeb, this branch builds a new web view into the
        // current mLinearLayout.
        if(mAgentWeb!=null){
            reloadPage(mineUrl);
        }else {
        mAgentWeb= au.setAgentWeb(getActivity(), mLinearLayout, mineUrl, new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The bridge is registered only on creation; reloadPage keeps the same web view, so it
        // stays in place.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Login", this);
        }
    }


    /**
     * Needs mAgentWeb to exist. It stops loading, clears cookies and the disk cache, then loads
     * the new address.
     */
    public  void reloadPage( String url){
        String  currentUrl=mAgentWeb.getWebCreator().getWebView().getUrl();
        Log.e("订单————"+ currentUrl  );
        mAgentWeb.getUrlLoader().stopLoading();
        AgentWebConfig.removeAllCookies();
        AgentWebConfig.clearDiskCache(getContext());
        mAgentWeb.getUrlLoader().loadUrl(url);

        // A second reload follows 150 ms later only if a page had been shown; onDestroyView
        // removes it if it is still waiting.
        if(dataHandler!=null&&currentUrl!=null){
            dataHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAgentWeb.getWebCreator().getWebView().reload();
                }
            },150);
        }
    }

    @JavascriptInterface
    public void introductionLogin(String type) {
        //  type: 1 调起弹窗
        // The page calls in on its bridge thread; the dialog is built and shown on the main thread.
        if ("1".equals(type)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View dialder = LayoutInflater.from(getActivity()).inflate(R.layout.dialder_personalfragment, null);
                    TextView dialder_quxiao = dialder.findViewById(R.id.dialder_quxiao);
                    TextView dialder_queqing = dialder.findViewById(R.id.dialder_queqing);
                    // setContentView on the dialog's window runs after show(), replacing the
                    // default content with the inflated layout.
                    dialog = new AlertDialog.Builder(getActivity()).create();
                    dialog.show();
                    dialog.getWindow().setContentView(dialder);
                    // Only the cancel button, or the confirm button with network available, closes
                    // the dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialder_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialder_queqing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no network, confirm leaves the dialog open and shows a toast.
                            if (NetWorkUtil.isNetworkAvailable(getActivity())){
                                personalDatebean();
                                dialog.dismiss();
                            }else {
                                ToastUtils.showLong("无法连接网络");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 检查更新
     */
    @JavascriptInterface
    public void setupdate(String key) {
        Log.e("setupdate",key+"===");
        // Key "1" checks the network first. Any other key, null included, goes straight to the
        // alternative path with index 2.
        if("1".equals(key)){
            if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                upDateDatebean(1);
            }else {
                ToastUtils.showLong("无法连接网络");
            }

        }else {
            upDateDatebean(2);//替补链接
        }

    }
    public void upDateDatebean(int index){
        // Sends the installed version name; the callback's work depends on index.
        UpDateRequestUtil.checkVersion(APKVersionCodeUtils.getVerName(getActivity()), new UpDateInterface<ResultDataBean>() {
            @Override
            public void OnCallback(ResultDataBean result) {
                appUrl=result.getAppUrl();
                boolean isSwitch = true;
                String nowVersion = result.getNowVersion();
                String updateContent = result.getUpdateContent();
                int updateFlag = result.getUpdateFlag();
                if (index==1){
                    // isSwitch stays true only when updateFlag is 0; for example, updateFlag 2
                    // passes false to the dialog.
                    if (updateFlag != 0)
                        isSwitch = false;
                    UpDialogUtil.setPopWd(getActivity(), isSwitch
                            , updateContent, nowVersion, new UpDateInterface<String>() {
                                @Override
                                public void OnCallback(String version) {
                                    // When the dialog calls back, the app URL from the same result
                                    // goes to UpDateDialogUtil.setProgressBar.
                                    UpDateDialogUtil.setProgressBar(getActivity(), result.getAppUrl());
                                }
                            });
                } else {
                    // Index 2 skips the dialog and hands the app URL to another app.
                    setSpareUrl( result.getAppUrl());
                }
            }
        });
    }
    /**
     * The web page goes with its view: a new view builds a new one into its own layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAgentWeb != null) {
            // A reload still waiting would reach for the page that is gone.
            dataHandler.removeCallbacksAndMessages(null);
            mAgentWeb.getWebLifeCycle().onDestroy();
            // Nulling the field makes the next setWebView build anew rather than reload a
            // destroyed view.
            mAgentWeb = null;
        }
    }

    /**
     * Uses ACTION_VIEW with the parsed address; startActivity throws ActivityNotFoundException if
     * no app handles it.
     */
    private void setSpareUrl(String appUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(appUrl);
        intent.setData(content_url);
        startActivity(intent);
    }


}
