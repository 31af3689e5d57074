/*
 * Shows the salesman home screen: a rounded four-image banner and three buttons that open
 * ScannerActivity, ActiveRankingActivity or LookOverUnusualActivity. The scan button opens the
 * scanner only once ConfigString.address holds a located address. Otherwise it sets
 * isPermissionButton and runs the location permission check, which starts mLocationClient.
 * MyLocationListener takes the first fix that carries an address, saves it into ConfigString,
 * stops the client and, if the flag is set, opens the scanner. A scan that returns RESULT_OK has
 * its text handed to ScanActivity under the key "stringExtra".
 */
package com.wj.app.skyeye.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.mlkit.vision.camera.CameraScan;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.base.MyApplication;
import com.wj.app.skyeye.bean.BannerBean;
import com.wj.app.skyeye.home.activity.ActiveRankingActivity;
import com.wj.app.skyeye.home.activity.LookOverUnusualActivity;
import com.wj.app.skyeye.home.activity.ScanActivity;
import com.wj.app.skyeye.home.adapter.SalesmanBannerAdapter;
import com.wj.app.skyeye.qrcode.ScannerActivity;
import com.wj.app.skyeye.util.PermissionsUtils;
import com.wj.app.skyeye.util.MyLocationClientOption;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * 业务员模块
 */
public class SalesmanFragment extends BaseFragment {
    private View view;
    ArrayList<BannerBean> listBanner = new ArrayList<>();//轮播图数据
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mCode)
    TextView mCode;
    @BindView(R.id.mRanking)
    TextView mRanking;
    @BindView(R.id.mUnusual)
    TextView mUnusual;
    ArrayList<String> imgesUrl = new ArrayList<>();//轮播图地址
    private Unbinder unbinder;
    private LocationClient mLocationClient;
    /**
     * Request code for the scanner; both launch sites and onActivityResult use this field, so a
     * scan result is only recognised when the codes match.
     */
    private int ResultCode = 1001;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_salesman, container, false);
        // View绑定初始化
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind: setBanner uses mBanner, which stays null until the binding has run.
        initView();
        // Must follow initView: Jurisdiction starts mLocationClient, which initLocation creates,
        // so the reverse order would skip the start.
        initData();
        return view;
    }

    private void initView() {
        initLocation();
        setBanner();
    }

    /**
     * 初始定位
     */
    private void initLocation() {
        try {
            // If construction throws, mLocationClient stays null and the listener below is never
            // registered, nor the client started.
            mLocationClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            mLocationClient.setLocOption(MyLocationClientOption.getInstance().initLocation(0));
            // The listener is attached before Jurisdiction can call start(), so the first fix
            // already reaches MyLocationListener.
            mLocationClient.registerLocationListener(new MyLocationListener());
        }
    }

    private void initData() {
        Jurisdiction();
    }

    @OnClick({R.id.mCode, R.id.mRanking, R.id.mUnusual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCode:
                //扫描二维码
                isPermissionButton=true;
                if(!StringUtils.isEmpty(ConfigString.address))
                    startActivityForResult(new Intent(getActivity(), ScannerActivity.class),ResultCode);
                else
                    Jurisdiction();
                break;
            case R.id.mRanking:
                //活动排行
                startActivity(new Intent(getActivity(), ActiveRankingActivity.class));
                break;
            case R.id.mUnusual:
                //查看异常
                startActivity(new Intent(getActivity(), LookOverUnusualActivity.class));
                break;
        }
    }

    /**
     * 轮播图
     */
    private void setBanner() {
        // A new view fills the list afresh.
        listBanner.clear();
        BannerBean bannerBean1 = new BannerBean();
        bannerBean1.setUrl(R.mipmap.banner1);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setUrl(R.mipmap.banner2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.setUrl(R.mipmap.banner3);
        BannerBean bannerBean4 = new BannerBean();
        bannerBean4.setUrl(R.mipmap.banner4);
        listBanner.add(bannerBean1);
        listBanner.add(bannerBean2);
        listBanner.add(bannerBean3);
        listBanner.add(bannerBean4);
        mBanner.setAdapter(new SalesmanBannerAdapter(listBanner, getActivity()));
        // The outline is rebuilt from the view's current width and height, so the rounded corners,
        // with a radius of 20 pixels, follow any resize.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int curveRadius = 20;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);
            }
        });
        // Clipping to the outline makes the banner images take the rounded corners instead of
        // drawing square over them.
        mBanner.setClipToOutline(true);
        mBanner.removeIndicator();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ResultCode) {
            // Cancelled or failed scans are ignored.
            if (resultCode == Activity.RESULT_OK) {
                String resultString = data.getStringExtra(CameraScan.SCAN_RESULT);
                startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("stringExtra", resultString));
            }
        }
    }

    //先定位 判断是否有过啊  有权限定位 再去 请求扫码 没有权限得跳转系统请求权限
    boolean isPermissionButton = false;

    //定位权限
    public void Jurisdiction() {
        // With permission granted, the client is started so fixes flow to MyLocationListener; with
        // it refused, only a toast is shown. If the client could not be built, a grant starts
        // nothing.
        PermissionsUtils.getInstance().chekPermissions(getActivity(), PermissionsUtils.permissionsPositioning, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                //开启定位
                Log.e("定位","有权限");
                if (mLocationClient != null)
                    mLocationClient.start();
            }

            @Override
            public void forbitPermissons() {
                ToastUtils.showLong("请检查位置权限是否开启");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result on to PermissionsUtils, which the check in Jurisdiction goes through.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 实现定位回调监听
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            android.util.Log.e("定位","—————CityCode—————"+location.getAddrStr());
            // A fix without an address is ignored and the client keeps running, so it keeps
            // reporting until one arrives. Coordinates are stored by string concatenation, so a
            // latitude of 31.2 becomes "31.2".
            if(!StringUtils.isEmpty(location.getAddrStr())) {
                mLocationClient.stop();
                ConfigString.lat = location.getLatitude() + "";
                ConfigString.lng = location.getLongitude() + "";
                ConfigString.address = location.getAddrStr() + "";
                if (isPermissionButton) {
                    //防止重复点击
                    isPermissionButton = false;
                    startActivityForResult(new Intent(getActivity(), ScannerActivity.class),ResultCode);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaches the button listeners.
        if (unbinder != null) unbinder.unbind();
        // The next view sets up a client of its own.
        if (mLocationClient != null) mLocationClient.stop();
    }
}
