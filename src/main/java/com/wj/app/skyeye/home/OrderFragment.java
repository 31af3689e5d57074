/*
 * Shows the order web page inside this fragment's layout, building its address from company values
 * kept in SharedPreferences through SPUtils. onCreateView inflates the layout, runs setView once,
 * then subscribes to the "RefreshFragmeng" event, which reruns setView. setView picks the company
 * id into comID and checks the network. initView then creates the AgentWeb on first use and later
 * hands the new address to reloadPage. The fields comID and mAgentWeb carry state from one call to
 * the next.
 */
package com.wj.app.skyeye.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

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
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.home.webview.AgentWebUtils;
import com.wj.app.skyeye.util.MyHandler;
import com.wj.app.skyeye.util.NetWorkUtil;

public class OrderFragment extends BaseFragment {
    /**
     * Parsed value of the stored groupFlag, or 0 when that value is empty.
     */
    private int flag = 0;
    private String groupFlag,spCompanyId;
    private String mCompanyId = "";
    private LinearLayout mContainer;
    private AgentWeb mAgentWeb;
    private MyHandler dataHandler;
    private View view;

    /**
     * 订单
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载视图
        view = inflater.inflate(R.layout.fragment_order, container, false);
        mContainer = view.findViewById(R.id.container);
        setView();
        setLiveEvent();
        return view;
    }

    /**
     * 注册订阅消息
     */
    private void setLiveEvent() {
        dataHandler = new MyHandler(getActivity());
        // 更新全局变量
        LiveEventBus.get("RefreshFragmeng", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setView();
            }
        });

    }

    private void setView() {
        mCompanyId = SPUtils.getInstance().getString("companyId");
        groupFlag= SPUtils.getInstance().getString("groupFlag");
        // An empty groupFlag gives 0, but a non-empty value that is not an integer makes parseInt
        // throw NumberFormatException.
        flag = !StringUtils.isEmpty(groupFlag) ? Integer.parseInt(groupFlag) : 0;
        spCompanyId=SPUtils.getInstance().getString("spCompanyId");
        if (NetWorkUtil.isNetworkAvailable(getActivity())){
            // Example: groupFlag "1" with spCompanyId "A7" gives comID "A7". Flag 1 with an empty
            // spCompanyId, or any other flag, falls back to companyId.
            if (flag == 1&&!StringUtils.isEmpty(spCompanyId)) {
                comID=spCompanyId;
            } else {
                comID=mCompanyId;
            }
            initView();
        }else {
            // Without network, comID and the page stay as they were.
            ToastUtils.showLong("无法连接网络");
        }
    }

    /**
     * Set by setView just before initView runs; a direct call to initView uses the last value,
     * which starts out empty.
     */
    String comID="";
    public void initView() {
        AgentWebConfig.clearDiskCache(getActivity());
        AgentWebUtils au=AgentWebUtils.getInstance();
        // The address is HTML_URL + "order" + whatever getUrlNoCom returns + "&companyId=" +
        // comID.
        String order_url=Config.HTML_URL+"order"+au.getUrlNoCom(getActivity())+"&companyId="+comID;
        Log.e("订单————"+order_url);
        // The first call builds the web view into mContainer; later calls reuse it instead of
        // adding another.
        if(mAgentWeb!=null) {
            reloadPage(order_url);
        }else{
            mAgentWeb= AgentWebUtils.getInstance().setAgentWeb(getActivity(), mContainer, order_url, new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
              }
            });
        }
    }

    /**
     * Needs mAgentWeb to exist. It stops the current load, clears cookies and the disk cache, then
     * loads the new address.
     */
    public  void reloadPage( String url){
        String  currentUrl=mAgentWeb.getWebCreator().getWebView().getUrl();
        Log.e("订单————"+ currentUrl  );
        Log.e("订单—新—"+ url  );
        mAgentWeb.getUrlLoader().stopLoading();
        AgentWebConfig.removeAllCookies();
        AgentWebConfig.clearDiskCache(getContext());
        mAgentWeb.getUrlLoader().loadUrl(url);

        // currentUrl is null when no page has been shown yet. Only when a page was shown is a
        // second reload scheduled 150 ms later on dataHandler.
        if(dataHandler!=null&&currentUrl!=null){
            dataHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAgentWeb.getWebCreator().getWebView().reload();
                }
            },150);
        }
    }
    /**
     * Releases the web view through AgentWeb's lifecycle before the fragment goes.
     */
    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
