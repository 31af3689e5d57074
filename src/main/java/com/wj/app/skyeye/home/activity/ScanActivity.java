/*
 * Shows the server's lookup result for a scanned trace code and lets the user scan again. On
 * creation it starts Baidu location, builds the list, checks location permission and immediately
 * submits the code passed in the intent extra stringExtra. Location fixes are written to the
 * shared ConfigString fields, which setCode reads when it builds the request. The scan button
 * opens ScannerActivity at once if an address is already known; otherwise it re-checks permission
 * and the location listener opens the scanner after the next fix. Tapping a result item opens
 * AbnormalReportingActivity with that item.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.mlkit.vision.camera.CameraScan;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.bean.ScanDataBean;
import com.wj.app.skyeye.bean.ScanValueDataBean;
import com.wj.app.skyeye.home.BudweiserCommitUtils;
import com.wj.app.skyeye.home.adapter.ScanAdapter;
import com.wj.app.skyeye.qrcode.ScannerActivity;
import com.wj.app.skyeye.util.PermissionsUtils;
import com.wj.app.skyeye.util.MyLocationClientOption;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  scan页面
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTraceabilityCode)
    TextView mTraceabilityCode;
    @BindView(R.id.mTraceabilityCodeLayout)
    LinearLayout mTraceabilityCodeLayout;
    @BindView(R.id.mScanningCode)
    TextView mScanningCode;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ScanAdapter adapter;
    private String stringExtra;
    /**
     * Request code for the scanner; onActivityResult accepts only results that carry this code.
     */
    private int ResultCode = 1001;
    String lat = "";
    String lng = "";
    String address = "";
    ArrayList<ScanValueDataBean> list = new ArrayList<>();
    /**
     * Set by the scan button so that the next location fix with an address opens the scanner. The
     * listener clears it when it does, so one press opens the scanner once.
     */
    boolean isPermissionButton = false;//申请权限
    private LocationClient mLocationClient;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_scan);
    }

    @Override
    public void initView() {
        mTitle.setText("追溯码识别结果");
        initLocation();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        adapter = new ScanAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // The tapped item is put into the intent as an extra named bean.
        adapter.setScanInterface(new ScanAdapter.ScanInterface() {
            @Override
            public void OnClick(ScanValueDataBean bean) {
                Intent intent = new Intent(ScanActivity.this, AbnormalReportingActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        // setCode runs just below without waiting for a fix, so it sends whatever ConfigString
        // already holds, which may come from an earlier screen or be empty.
        Jurisdiction();

        stringExtra = getIntent().getStringExtra("stringExtra");
        // The extra may be absent, in which case setCode sends a null code.
        setCode(stringExtra);
    }

    @OnClick({R.id.mLift, R.id.mScanningCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
            case R.id.mScanningCode:
                isPermissionButton = true;
                // A non-empty address means a fix has already arrived, so the scanner can open
                // now. Otherwise permission is checked again and the listener opens the scanner
                // later.
                if (!StringUtils.isEmpty(ConfigString.address)) {
                    startActivityForResult(new Intent(this, ScannerActivity.class), ResultCode);
                } else {
                    Jurisdiction();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns another result code and changes nothing. data is read only on
        // RESULT_OK.
        if (requestCode == ResultCode && resultCode == RESULT_OK) {
            stringExtra = data.getStringExtra(CameraScan.SCAN_RESULT);
            setCode(stringExtra);
        }
    }

    /**
     * 追溯码识别结果
     *
     * @param code
     */
    public void setCode(String code) {
        // Builds the data bean and a parallel parameter map from the same five values. The map is
        // signed, and the bean is sent as the request data.
        BudweiserCommitBean budweiserCommit = BudweiserCommitUtils.getBudweiserCommit(this);
        SalesmanBean bean = new SalesmanBean();
        String userId = SPUtils.getInstance().getString("userId");
        bean.setUserId(userId);
        bean.setUniqueCode(code);
        bean.setLat(ConfigString.lat);
        bean.setLng(ConfigString.lng);
        bean.setAddress(ConfigString.address);

        // The map mirrors the values put into the bean so that the signature covers what is sent.
        // Keep both in step when adding or renaming fields.
        Map<String, String> params = new HashMap<>();
        params.put("uniqueCode", code);
        params.put("lat", ConfigString.lat);
        params.put("lng", ConfigString.lng);
        params.put("address", ConfigString.address);
        params.put("userId", userId);
        budweiserCommit.setSign(BudweiserCommitUtils.setMd5Sign(params, false));
        budweiserCommit.setCompanyId(SPUtils.getInstance().getString("companyId"));
        budweiserCommit.setAction("/sales/scanTrac");
        budweiserCommit.setData(bean);
        // setSalesmanCode shows a toast for errors and non-200 codes and calls only onSuccess, so
        // on failure the list and code layout keep their previous state.
        SalesmanNetWorkUtils.setSalesmanCode(new NetWorkInterfaceUtils<ScanDataBean>() {
            @Override
            public void onSuccess(ScanDataBean reply) {
                // Clears before adding, so each scan replaces the previous results rather than
                // appending to them as the abnormal-records screen does.
                ScanActivity.this.list.clear();
                List<ScanValueDataBean> result = reply.getResult().getResult();
                ScanActivity.this.list.addAll(result);
                ScanActivity.this.adapter.setList(ScanActivity.this.list);
                ScanActivity.this.adapter.notifyDataSetChanged();
                // Shows the submitted code only after the server has answered successfully.
                mTraceabilityCode.setText(code);
                mTraceabilityCodeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String error) {
                mTraceabilityCodeLayout.setVisibility(View.GONE);
            }
        }, progressView, budweiserCommit);

    }


    /**
     * 权限判断
     */
    public void Jurisdiction() {
        PermissionsUtils.getInstance().chekPermissions(this, PermissionsUtils.permissionsPositioning, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.e("定位", "有权限");
                // mLocationClient is null when its constructor threw in initLocation, so location
                // is then skipped silently.
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
            }

            @Override
            public void forbitPermissons() {
                ToastUtils.showLong("请检查位置权限是否开启");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionsUtils can invoke the pass or forbid callback
        // registered in Jurisdiction.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix arriving after the screen has closed opens nothing.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 百度定位
     */
    private void initLocation() {
        //定位初始化
        try {
            // If construction throws, mLocationClient stays null. Each later use either checks for
            // null or runs only from the listener registered below.
            mLocationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = MyLocationClientOption.getInstance().initLocation(0);
            mLocationClient.setLocOption(option);
            //注册LocationListener监听器
            MyLocationListener myLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myLocationListener);
        }
    }

    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //位置信息  bdLocation
            android.util.Log.e("定位", "—————CityCode—————" + bdLocation.getAddrStr());
            // A fix with an empty address is ignored, and location keeps running until a fix with
            // an address arrives.
            if (!StringUtils.isEmpty(bdLocation.getAddrStr())) {
                // Stops after the first usable fix. A later scan restarts location only through
                // Jurisdiction.
                mLocationClient.stop();
                // Writes the shared values that setCode and the scan button read. Adding "" turns
                // each double into text, for example a latitude of 31.2 becomes "31.2".
                ConfigString.lat = bdLocation.getLatitude() + "";
                ConfigString.lng = bdLocation.getLongitude() + "";
                ConfigString.address = bdLocation.getAddrStr() + "";
                // Only a scan-button press made before any address was known reaches this branch,
                // and it opens the scanner exactly once.
                if (isPermissionButton) {
                    isPermissionButton = false;
                    startActivityForResult(new Intent(ScanActivity.this, ScannerActivity.class), ResultCode);
                }
            }

        }
    }
}
