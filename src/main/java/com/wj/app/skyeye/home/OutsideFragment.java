/*
 * Shows a web home page in a ButterKnife-bound layout and exposes this fragment to the page's
 * JavaScript under the name "android". It also runs Baidu location, which stores latitude,
 * longitude and address in ConfigString. The page can open links in OutsideWebViewActivity, ask
 * for a QR scan or call logOut. A scan result comes back through onActivityResult and goes to the
 * page with quickCallJs("scanningCode_h5"). Permission requests go through PermissionsUtils, which
 * gets the system results from onRequestPermissionsResult. isPermissionButton links a scan request
 * to the next location fix.
 */
package com.wj.app.skyeye.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.king.mlkit.vision.camera.CameraScan;
import com.norlator.libinternet.core.manager.Config;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.base.MyApplication;
import com.wj.app.skyeye.home.webview.AgentWebUtils;
import com.wj.app.skyeye.home.webview.OutsideWebViewActivity;
import com.wj.app.skyeye.qrcode.ScannerActivity;
import com.wj.app.skyeye.util.PermissionsUtils;
import com.wj.app.skyeye.util.MyLocationClientOption;

/**
 * 室外
 */
public class OutsideFragment extends BaseFragment {
    // region 私有字段
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    private LocationClient mLocationClient;
    private  AgentWeb mAgentWeb;
    /**
     * Request code for ScannerActivity; onActivityResult matches results against it.
     */
    private int ResultCode = 1001;

    private View view;
    // endregion
    boolean isPermissionButton=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载视图
        view = inflater.inflate(R.layout.fragment_outside, container, false);
        // Binding must come before initView, because setAgentWeb inserts the web view into
        // mLinearLayout.
        unbinder = ButterKnife.bind(this, view);
        // 初始化视图
        initView();
        // 初始化数据
        initData();
        return view;
    }

    // region 初始化视图
    private void initView() {
        // Creating mLocationClient first lets the grant callback in JurisdictionDingWei start it.
        initLocation();
        setAgentWeb();
    }

    private void setAgentWeb() {
        AgentWebUtils agentWebUtils=AgentWebUtils.getInstance();
        // The address is HTML_URLPTJM + "/home" + the string from setH5Url.
        String url= Config.HTML_URLPTJM+"/home"+agentWebUtils.setH5Url();
        Log.e("订单——————百威———："+url);
         mAgentWeb = agentWebUtils.setAgentWeb(getActivity(), mLinearLayout, url
                , new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // The progress shown here is hidden again by dismiss when the page
                        // finishes loading.
                        showProgress();
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        dismiss();
                    }
                });
        // Only methods marked @JavascriptInterface are reachable from the page under this name.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        // When setPermissions returns true nothing more happens; otherwise JurisdictionDingWei
        // asks and starts location once permission is granted.
        if(PermissionsUtils.getInstance().setPermissions(getActivity(),PermissionsUtils.getInstance().permissionPosition)){

        }else {
            JurisdictionDingWei();
        }

    }
    /**
     * 打开webview
     * @param url
     */
    @JavascriptInterface
    public void nativeLinkPage(String url){
        // The page's address travels to OutsideWebViewActivity under ConfigString.bundleKey.
        Intent intent =new Intent(getActivity(),OutsideWebViewActivity.class);
        intent.putExtra(ConfigString.bundleKey ,url);
        startActivity(intent);
    }

    /**
     * 调起扫一扫
     */
    @JavascriptInterface
    public void scan() {
        // Set before the permission check. The location listener reads it, opens the scanner on
        // its next fix with an address, and clears it.
        isPermissionButton=true;

        // When setPermissions returns false, Jurisdiction requests camera and storage access and
        // opens the scanner only on a grant.
        if(PermissionsUtils.getInstance().setPermissions(getActivity(), PermissionsUtils.permissionsREADAndCamera))
            startActivityForResult(new Intent(getActivity(), ScannerActivity.class), ResultCode);
                else
                    Jurisdiction();
    }

    /**
     * h5退出登录
     */
    @JavascriptInterface
    public void logOut(String logOut) {
        // The logOut argument is not used; every call goes to personalDatebean.
        Log.e("退出登录","H5调起退出登录");
        personalDatebean();
    }



    /**
     * 扫描回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request code with RESULT_OK passes text to the page; a cancelled scan
        // leaves the page untouched.
        if (requestCode == ResultCode) {
            if (resultCode == Activity.RESULT_OK) {
                //处理扫描结果
                String result = data.getStringExtra(CameraScan.SCAN_RESULT);
                mAgentWeb.getJsAccessEntrace().quickCallJs("scanningCode_h5",result);
            }
        }
    }




    /**
     * On a grant it opens the scanner with the same request code; on a refusal it only shows a
     * toast.
     */
    public void Jurisdiction(){
        PermissionsUtils.getInstance().chekPermissions(getActivity(), PermissionsUtils.permissionsREADAndCamera, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.e("ss","有权限");
                startActivityForResult(new Intent(getActivity(), ScannerActivity.class), ResultCode);
            }

            @Override
            public void forbitPermissons() {
                ToastUtils.showLong("请检查相机权限是否开启");
            }
        });
    }
    /**
     * On a grant it starts mLocationClient if that client was created; a failed construction in
     * initLocation leaves it null.
     */
    public void JurisdictionDingWei(){
        PermissionsUtils.getInstance().chekPermissions(getActivity(), PermissionsUtils.getInstance().permissionPosition, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.e("ss","有权限");
                // Location is allowed now: locate.
                if (mLocationClient != null)
                    mLocationClient.start();
            }

            @Override
            public void forbitPermissons() {
                ToastUtils.showLong("请检查相机权限是否开启");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsUtils gets the system's answer here and calls the callbacks registered in
        // Jurisdiction and JurisdictionDingWei.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化百度地图
     */
    private void initLocation() {
        // Exceptions from creating or configuring the client are printed and swallowed, so the
        // rest of the view still builds.
        try{
            mLocationClient = new LocationClient(MyApplication.getInstance());
            if (mLocationClient != null) {
                // Options come from MyLocationClientOption.initLocation with argument 0.
                mLocationClient.setLocOption(MyLocationClientOption.getInstance().initLocation(0));
                mLocationClient.registerLocationListener(new MyLocationListener());
                // Starts at once even before location permission is confirmed; JurisdictionDingWei
                // starts it again after a grant.
                mLocationClient.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * onResume and onPause only call through to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroyView() {
        // Views are unbound here, so code running after this point must not touch mLinearLayout.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The next view starts a client of its own.
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    public void onDestroy() {
        // The web view outlives the fragment's view and is released only when the fragment itself
        // is destroyed.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 百度地图监听
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            android.util.Log.e("定位","—————CityCode—————"+location.getAddrStr());
            // Only a fix with a non-empty address counts. Stopping the client then means each
            // start yields at most one stored fix; for example latitude 31.2 is stored as the
            // string "31.2".
            if(!StringUtils.isEmpty(location.getAddrStr())) {
                mLocationClient.stop();
                ConfigString.lat=location.getLatitude()+"";
                ConfigString.lng=location.getLongitude()+"";
                ConfigString.address=location.getAddrStr()+"";
                if(isPermissionButton) {
                    // Cleared before opening the scanner, so one scan request opens it at most
                    // once from here.
                    isPermissionButton=false;
                    startActivityForResult(new Intent(getActivity(), ScannerActivity.class), ResultCode);
                }


            }
        }
    }

    /**
     * Empty; onCreateView still calls it after initView.
     */
    private void initData() {

    }

}
