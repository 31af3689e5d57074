/*
 * Hosts an H5 page in an AgentWeb view and exposes this activity to the page's JavaScript as
 * "android". The page can then close the screen, ask for a location, start a code scan, or take a
 * photo or video. Results go back to the page through quickCallJs: scans to scanningCode_h5,
 * locations to nativeMapPostionPointHandler and uploaded media to photograph_h5. A location
 * client, started when location permission is held, stores its last fix in ConfigString static
 * fields, which getLocationAddress reads later. Scans, manual address picks and captures run as
 * separate activities whose results return through onActivityResult, keyed by request code.
 */
package com.wj.app.skyeye.home.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.king.mlkit.vision.camera.CameraScan;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.norlator.libinternet.core.manager.Config;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.base.MyApplication;
import com.wj.app.skyeye.bean.BaiDuAddressBean;
import com.wj.app.skyeye.bean.CodGoodsTraceAbnormalImg;
import com.wj.app.skyeye.bean.JSJsonDataBean;
import com.wj.app.skyeye.home.activity.BaiDuSearchActivity;
import com.wj.app.skyeye.home.activity.SalesmanNetWorkUtils;
import com.wj.app.skyeye.qrcode.ScannerActivity;
import com.wj.app.skyeye.util.LubanUtils;
import com.wj.app.skyeye.util.PermissionsUtils;
import com.wj.app.skyeye.util.MyLocationClientOption;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;

import java.util.ArrayList;

public class OutsideWebViewActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Set in initView; the lifecycle methods, onKeyDown and every callback that talks to the page
     * use it, so initView must run before any of them.
     */
    private AgentWeb mAgentWeb;
    private String mUrl;
    /**
     * Created only once location permission is granted, so it can still be null when onDestroy
     * checks it.
     */
    private LocationClient mLocationClient;
    /**
     * Request codes: 1001 for the scanner, 1002 for manual address choice, REQUEST_CODE_CHOOSE for capture.
     */
    private int ResultCode = 1001;
    private int ResultCode_1 = 1002;
    /**
     * 1 marks a video and 2 a photo. onActivityResult sets it before an upload starts, and
     * setOssUpload's success callback reads it to choose fileType "2" or "1".
     */
    int mPhotoIndex = 1;
    /**
     * Cleared before each successful upload adds its entry, so the page always receives a
     * one-element array.
     */
    ArrayList<CodGoodsTraceAbnormalImg> listImage = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_outsidewebview);
    }

    @Override
    public void initView() {
        //先检查是否开启了定位权限
        if (!PermissionsUtils.getInstance().setPermissions(this, PermissionsUtils.permissionsPositioning)) {
            Jurisdiction(2);
        } else {
            initLocation();
        }

        String str = getIntent().getStringExtra(ConfigString.bundleKey);
        // The page URL is HTML_URLPTJM plus the intent extra stored under bundleKey. A missing
        // extra is appended as the text "null".
        mUrl = Config.HTML_URLPTJM + str;

        mAgentWeb = AgentWeb
                .with(this)
                .setAgentWebParent(container, -1, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.blue_1c), 4)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        WebSettings webSettings = iAgentWebSettings.getWebSettings();
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return iAgentWebSettings;
                    }

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                })
                .setWebViewClient(new com.just.agentweb.WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Stored here and read in onPageFinished to log how long the page took to
                        // load. The progress shown here is dismissed when the page finishes.
                        mPageStartMillis = System.currentTimeMillis();

                        showProgress();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.e("加载时长", "___" + (System.currentTimeMillis() - mPageStartMillis));
                        super.onPageFinished(view, url);
                        dismiss();

                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl);


        Log.e("追溯码", "___新__" + mUrl);
        // Registers this activity under the name "android", making its @JavascriptInterface
        // methods callable from the page, for example as android.scan(). This registration happens
        // after go(mUrl) has already been called.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
    }


    @JavascriptInterface
    public void finishActivity() {
        finish();
    }

    @JavascriptInterface
    public void getLocationAddress(String jsJsonDataBean) {
        Gson gson = new Gson();
        JSJsonDataBean mJSJsonDataBean = gson.fromJson(jsJsonDataBean, JSJsonDataBean.class);

        //1-自动定位，2-手动选择
        if (StringUtils.equals(mJSJsonDataBean.getType(), "1")) {
            try {
                BaiDuAddressBean mBaiDuAddressBean = new BaiDuAddressBean();
                // With no fix stored yet, lat and lng are sent as 0 and the address as empty, so
                // the page still gets a reply. Province, city, area and name are always empty. Any
                // exception, such as a lat that is not a number, is only logged, and the page gets
                // no reply.
                if (!StringUtils.isEmpty(ConfigString.lat)) {
                    mBaiDuAddressBean.setLat(Double.parseDouble(ConfigString.lat));
                    mBaiDuAddressBean.setLng(Double.parseDouble(ConfigString.lng));
                    mBaiDuAddressBean.setAddress(ConfigString.address);
                } else {
                    mBaiDuAddressBean.setLat(0);
                    mBaiDuAddressBean.setLng(0);
                    mBaiDuAddressBean.setAddress("");
                }
                mBaiDuAddressBean.setProvince("");
                mBaiDuAddressBean.setCity("");
                mBaiDuAddressBean.setArea("");
                mBaiDuAddressBean.setName("");

                String tempString = JSON.toJSONString(mBaiDuAddressBean);

                Log.e("地图地址", tempString);
                mAgentWeb.getJsAccessEntrace().quickCallJs("nativeMapPostionPointHandler", tempString);
            } catch (Exception e) {
                Log.e("地图地址", e.getMessage());
            }

        } else if (StringUtils.equals(mJSJsonDataBean.getType(), "2")) {
            Intent mIntent = new Intent(this, BaiDuSearchActivity.class);
            startActivityForResult(mIntent, ResultCode_1);

        }

    }


    @JavascriptInterface
    public void scan() {
        // With camera and read permission already reported granted, the scanner opens at once.
        // Otherwise Jurisdiction(1) requests the permission and opens the scanner once it is
        // granted.
        if (PermissionsUtils.getInstance().setPermissions(this, PermissionsUtils.permissionsREADAndCamera)) {
            Intent mIntent = new Intent(this, ScannerActivity.class);
            startActivityForResult(mIntent, ResultCode);
        } else {
            Jurisdiction(1);
        }
    }

    //权限检测：1-扫码，2-定位
    public void Jurisdiction(int type) {
        String[] mPermission;
        // Type 1 picks the camera and read permissions; any other value picks the location
        // permissions. The pass callback acts only for type 1 (open the scanner) or type 2 (start
        // location). On refusal, the same location-permission toast is shown for either type.
        if (type == 1) {
            mPermission = PermissionsUtils.permissionsREADAndCamera;
        } else {
            mPermission = PermissionsUtils.permissionsPositioning;
        }

        PermissionsUtils.getInstance().chekPermissions(this, mPermission, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                com.norlator.libinternet.utils.Log.e("定位", "有权限");
                if (type == 1) {
                    Intent mIntent = new Intent(OutsideWebViewActivity.this, ScannerActivity.class);
                    startActivityForResult(mIntent, ResultCode);
                }

                if (type == 2) {
                    initLocation();
                }
            }

            @Override
            public void forbitPermissons() {
                ToastUtils.showLong("请检查位置权限是否开启");

            }
        });
    }


    @JavascriptInterface
    //拍照或录像
    public void photograph(String url) {
        // The url argument is only logged. Capture allows photo or video with cropping off, and
        // the result comes back in onActivityResult under REQUEST_CODE_CHOOSE.
        com.norlator.libinternet.utils.Log.e("追溯码", "___" + url);

        // Opens the camera for photo or video.
        Matisse.from(this)
                .jumpCapture()
                .capture(true, CaptureMode.All)
                .isCrop(false)
                .forResult(REQUEST_CODE_CHOOSE);


    }

    /**
     * 23 differs from 1001 and 1002, so each onActivityResult branch matches exactly one kind of
     * request.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled scan, pick or capture is ignored and the
        // page is not called.
        if (requestCode == ResultCode && resultCode == Activity.RESULT_OK) {

            String url = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("追溯码", url);
            ToastUtils.showLong("追溯码：" + url);
            mAgentWeb.getJsAccessEntrace().quickCallJs("scanningCode_h5", url);
        }
        //手动选择的地址回传给H5
        else if (requestCode == ResultCode_1 && resultCode == Activity.RESULT_OK) {
            // The chosen address arrives as a serialized bean under "bean". It is sent as JSON to
            // the same page handler used for automatic location.
            BaiDuAddressBean mBaiDuAddressBean = (BaiDuAddressBean) data.getSerializableExtra("bean");
            String tempString = JSON.toJSONString(mBaiDuAddressBean);
            Log.e("地图地址", tempString);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeMapPostionPointHandler", tempString);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // A video result is checked first. Its first-frame image is only logged, and the video
            // itself is uploaded without compression, with mPhotoIndex 1. Otherwise an image is
            // compressed and then uploaded, with mPhotoIndex 2. If neither path is present,
            // nothing happens.
            String videoPath = Matisse.obtainCaptureVideoResult(data);
            if (videoPath != null) {
                String thumbPath = Matisse.obtainCaptureImageResult(data);//第一帧图片
                mPhotoIndex = 1;
                setOssUpload(videoPath);
                setLog("视频路径" + videoPath + " \n " + "第一帧图片：" + thumbPath);
            } else {
                String path = Matisse.obtainCaptureImageResult(data);
                if (path != null) {
                    mPhotoIndex = 2;
                    uploadImage(path);
                    setLog("拍照路径：" + path);
                }
            }
        }
    }


    private void uploadImage(String path) {
        // Progress covers the compression step. It is dismissed in the callback before
        // setOssUpload shows its own.
        showProgress();

        LubanUtils.getInstance().setSignLuban(this, path, new LubanUtils.LubanAbnormalInterface() {
            @Override
            public void onClick(String compressedPath) {
                dismiss();

                Log.e("回单__路径__", compressedPath);
                setOssUpload(compressedPath);
            }
        });

    }


    //文件上传
    private void setOssUpload(String file) {
        // On success, the returned URL is wrapped with fileType "2" for video or "1" for photo and
        // sent to photograph_h5 as a JSON array. On failure, progress is only dismissed and the
        // page is not told.
        showProgress();
        SalesmanNetWorkUtils.setOssUpload(file, new NetWorkInterfaceUtils<String>() {
            @Override
            public void onSuccess(final String url) {
                dismiss();
                listImage.clear();
                CodGoodsTraceAbnormalImg mReceiptImg = new CodGoodsTraceAbnormalImg();
                if (mPhotoIndex == 1) {
                    mReceiptImg.setFileType("2");
                } else if (mPhotoIndex == 2) {
                    mReceiptImg.setFileType("1");
                }
                mReceiptImg.setUrl(url);
                listImage.add(mReceiptImg);

                String tempString = JSONObject.toJSONString(listImage);

                Log.e("追溯码__路径__", "___url___" + url + "_____" + tempString);
                mAgentWeb.getJsAccessEntrace().quickCallJs("photograph_h5", tempString);
            }

            @Override
            public void onFail(String errorMessage) {
                dismiss();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding hands the grant results to PermissionsUtils, which runs the permission checks
        // started in Jurisdiction and scan.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //获取当前的定位信息
    class MyLocationListener extends BDAbstractLocationListener {
        /**
         * A fix counts only when it has a non-empty address. The client is then stopped and lat,
         * lng and address are saved as strings in ConfigString for getLocationAddress. A fix
         * without an address leaves the client running and the stored values unchanged.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            Log.e("定位", "—————CityCode—————" + location.getAddrStr());
            if (!StringUtils.isEmpty(location.getAddrStr())) {
                //定位成功
                mLocationClient.stop();

                ConfigString.lat = "" + location.getLatitude();
                ConfigString.lng = "" + location.getLongitude();
                ConfigString.address = "" + location.getAddrStr();
            }
        }
    }

    //初始化定位
    private void initLocation() {
        try {
            // 声明LocationClient类
            mLocationClient = new LocationClient(MyApplication.getInstance());
            // 注册监听函数
            if (mLocationClient != null) {
                // Options are set and the listener is registered before start, so the first fix
                // reaches MyLocationListener. Any exception here is printed, and location simply
                // never starts.
                mLocationClient.setLocOption(MyLocationClientOption.getInstance().initLocation(0));
                mLocationClient.registerLocationListener(new MyLocationListener());
                mLocationClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Written in onPageStarted and read in onPageFinished; it is used only for the load-time log.
     */
    private long mPageStartMillis;

    /**
     * Logs under the tag "onAcResult"; any exception is swallowed.
     */
    private void setLog(String data) {
        try {
            Log.e("onAcResult", data);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb gets the first chance at each key event; only keys it does not handle reach the
        // activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        // The web view is paused before the activity; in onResume it is also resumed before the
        // activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed and the location client stopped before super.onDestroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }


}
