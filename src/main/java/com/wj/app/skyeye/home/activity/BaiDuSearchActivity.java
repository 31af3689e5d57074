/*
 * Lets the user pick an address on a Baidu map and returns it. One location fix centres the map
 * and is reverse-geocoded into points of interest. The list is then rebuilt by a keyword search in
 * the edit text or by a reverse geocode each time the map stops moving. All three paths clear and
 * refill the field list, while tapping a row only re-flags it and moves the map. The isClick flag
 * and a delayed Handler message keep that tap-driven move from starting a geocode that would
 * replace the list. A click on mComplete returns the chosen BaiDuAddressBean under the extra
 * "bean".
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.BaiDuAddressBean;
import com.wj.app.skyeye.home.adapter.MapAddressSearchAdapter;
import com.wj.app.skyeye.util.MaxHeightRecyclerView;
import com.wj.app.skyeye.util.MyLocationClientOption;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class BaiDuSearchActivity extends AutoLayoutActivity {
    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mComplete)
    TextView mComplete;
    @BindView(R.id.mRecyclerView)
    MaxHeightRecyclerView mRecyclerView;
    /**
     * Holds the rows the adapter shows. Each keyword-search result and each successful reverse
     * geocode clears it and appends new rows, and the selection lives in each element's boolean
     * flag.
     */
    ArrayList<BaiDuAddressBean> list = new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * Latitude of the map centre after the last finished move, starting at 0.0. Only this
     * coordinate is compared to decide whether the map actually moved.
     */
    private double latitude;
    private PoiSearch mPoiSearch;
    private GeoCoder mSearch;
    private SuggestionSearch mSuggestionSearch;
    private MapAddressSearchAdapter adapter;
    /**
     * Selected row, set either by a row tap or by the mComplete handler from the first flagged
     * element. It is never reset when the list is rebuilt.
     */
    BaiDuAddressBean bean;
    /**
     * Rebuilt to hold a single point on each setLocation call.
     */
    final ArrayList<LatLng> points = new ArrayList<>();
    private String addrStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidusearch);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Order matters here. setMap assigns mBaiduMap, which setLocation dereferences, and setPOI
     * registers the search listener before a text change can fire a search. The last call centres
     * on coordinates that an earlier fix stored in ConfigString, and it does nothing while
     * ConfigString.lat is empty.
     */
    public void initView() {
        mPoiSearch = PoiSearch.newInstance();
        mSearch = GeoCoder.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();

        setAdapter();
        initLocation();
        setMap();
        setPOI();
        setLocation(ConfigString.lat, ConfigString.lng);

    }
    @OnClick({R.id.mLift, R.id.mComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
            case R.id.mComplete:
                // The first flagged element wins; for example, flags [false, true, true] pick
                // index 1. If none is flagged, bean keeps the value from an earlier row tap, and
                // the toast shows only while bean is still null.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isBoolean()) {
                            bean = list.get(i);
                            break;
                        }
                    }
                }
                if (bean != null) {
                    // The bean travels as an Intent extra, so BaiDuAddressBean must be
                    // Serializable or Parcelable for this putExtra call to compile.
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.showShort("请选择地址");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Wires the list to the adapter and installs the two inputs that change it, row taps and typed
     * keywords.
     */
    private void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MapAddressSearchAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setChoiceAddressAdapter(new MapAddressSearchAdapter.ChoiceAddressListener() {
            @Override
            public void getChoiceAddress(BaiDuAddressBean bean, int pos) {
                // Exactly one row ends up flagged; for example, tapping position 2 of four rows
                // leaves [false, false, true, false].
                for (int i = 0;i<list.size();i++){
                    BaiDuAddressBean bd = list.get(i);
                    if (pos==i){
                        bd.setBoolean(true);
                    }else {
                        bd.setBoolean(false);
                    }
                }
                adapter.notifyDataSetChanged();
                BaiDuSearchActivity.this.bean = bean;
                // Set before the map moves so that the resulting onMapStatusChangeFinish schedules
                // the flag reset instead of a reverse geocode, which would replace the list the
                // user is choosing from.
                isClick = true;
                // The double coordinates become strings only because setLocation takes strings and
                // parses them back.
                setLocation(bean.getLat()+"",bean.getLng()+"");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every edit, including one that empties the field. Searches are skipped
            // until ConfigString.city is non-empty, which the location listener sets after a
            // usable fix. Results arrive in the listener that setPOI registers.
            @Override
            public void afterTextChanged(Editable s) {
                String key = mEditText.getText().toString();
                if (!StringUtils.isEmpty(ConfigString.city)) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(ConfigString.city)
                            .keyword(key)
                            .cityLimit(false));
                }

            }
        });
    }
    /**
     * Clears every overlay, then moves the camera onto one point with an animated bounds update
     * and fixes the zoom. Only lat is checked for emptiness. Double.parseDouble throws
     * NumberFormatException on a non-numeric lat or lng, and mBaiduMap must already be assigned by
     * setMap.
     */
    private void setLocation(String lat, String lng) {
        if (!StringUtils.isEmpty(lat)) {
            points.clear();
            mBaiduMap.clear();
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            points.add(latLng);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                builder = builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            MapStatusUpdate boundsUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            MapStatusUpdateFactory.newLatLngBounds(bounds, mMapView.getWidth(), mMapView.getHeight());
            mBaiduMap.animateMapStatus(boundsUpdate);
            // Sets zoom level 18.
            MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18);
            mBaiduMap.setMapStatus(update);
        }
    }

    /**
     * Prepares the map and the move listener that drives the reverse-geocode path, so it must run
     * before any setLocation call.
     */
    private void setMap() {

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置实时路况图层
        mBaiduMap.setTrafficEnabled(true);
        mMapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        /**
         * 地图状态监听里面提供了
         onMapStatusChangeStart（MapStatus mapStatus） mapStatus是地图变化前的地图状态
         onMapStatusChange（MapStatus mapStatus） 地图变化中
         onMapStatusChangeFinish（MapStatus mapStatus） mapStatus当前地图状态 动作完成
         */
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // isSameLatitude must run before latitude is overwritten, since it compares against the
            // previous centre.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng target = mapStatus.target;
                boolean sameLatitude = isSameLatitude(target.latitude);
                latitude = target.latitude;
                double longitude = target.longitude;


                Log.e("定位位置", "--——————中心点———————--" + longitude + "---" + latitude);
                LatLng point = new LatLng(latitude, longitude);
                // Reverse-geocodes only when the move did not come from a row tap and the centre
                // latitude changed. For example, a drag from 31.20 to 31.25 geocodes, but a pan
                // that keeps latitude at exactly 31.20 does not, and neither does a tap-driven
                // move.
                if (!isClick && !sameLatitude) {
                    setGeoCoder(point,false);
                }else {
                    // Each skipped case clears isClick and isMapClick 200 ms later, so the next
                    // drag by the user geocodes again.
                    handler.sendEmptyMessageDelayed(1,200);
                }
            }

        });

    }

    boolean isClick = false;
    boolean isMapClick = false;

    /**
     * Created while the activity is being built, so handleMessage runs on that thread's Looper,
     * and the flags are written there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                isClick = false;
                isMapClick = false;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Uses exact double equality, so it is true only for the very same latitude as the stored one.
     */
    private boolean isSameLatitude(double lat) {

        return latitude == lat;
    }

    /**
     * Registers the handler for keyword-search results. Each result clears the list and refills it
     * with the POIs that have both a location and a non-empty address.
     */
    public void setPOI() {

        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                list.clear();
                adapter.notifyDataSetChanged();
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                if (allPoi!=null){
                    for (int i = 0;i<allPoi.size();i++){
                        BaiDuAddressBean bean = new BaiDuAddressBean();

                        LatLng location = allPoi.get(i).getLocation();
                        if (location!=null){
                            double lng = location.longitude;
                            double lat = location.latitude;
                            bean.setLng(lng);
                            bean.setLat(lat);
                            // 详细地址
                            String address = allPoi.get(i).getAddress();
                            String province = allPoi.get(i).getProvince();
                            String city = allPoi.get(i).getCity();
                            String area = allPoi.get(i).getArea();
                            String name = allPoi.get(i).getName();
                            if (!StringUtils.isEmpty(address)){
                                // Only the POI at raw index 0 is preselected. If that POI is
                                // dropped for lacking an address, no row starts flagged; for [A
                                // without address, B, C], only B and C are added, and both are
                                // false.
                                if (i==0){
                                    bean.setBoolean(true);
                                }else {
                                    bean.setBoolean(false);
                                }
                                bean.setProvince(province);
                                bean.setCity(city);
                                bean.setArea(area);
                                bean.setName(name);
                                bean.setAddress(address);
                                bean.setLng(location.longitude);
                                bean.setLat(location.latitude);
                                list.add(bean);
                                Log.e("listqqqq",list.toString());
                                // The adapter is refreshed after each appended row, not once at
                                // the end.
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                            }
                            Log.e("定位位置", "-======POI搜索==name------" + name +
                                    "----address-------" + address +
                                    "---------" + lng +
                                    "--------" + lat
                            );
                        }

                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                poiDetailResult.getPoiDetailInfoList();


            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }


    /**
     * Installs a new result listener on the shared GeoCoder and then sends the request, so the
     * listener is in place before the answer arrives. It is called from the first usable fix and
     * from finished map moves.
     */
    public void setGeoCoder(LatLng locationLatLng,boolean isMove) {
        /**
         * 反地理编码查询结果回调
         */
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                    if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        LatLng location = geoCodeResult.getLocation();
                        double latitude = location.latitude;
                        double longitude = location.longitude;

                        LatLng point1 = new LatLng(latitude, longitude);

                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code keeps the current list and only shows a toast.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.showLong("请输入正确地址");
                    // 详细地址不存在

                } else {
                    // On success the old rows are cleared even when the response holds no POIs,
                    // which leaves an empty list.
                    if (list != null) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }

                    List<PoiInfo> allPoi = reverseGeoCodeResult.getPoiList();
                    if (allPoi!=null&&allPoi.size()>0){
                        for (int j = 0 ; j<allPoi.size();j++){
                            PoiInfo poiInfo = allPoi.get(j);
                            BaiDuAddressBean bean = new BaiDuAddressBean();
                            LatLng location = poiInfo.getLocation();
                            if (location!=null){
                                double lng = location.longitude;
                                double lat = location.latitude;
                                bean.setLng(lng);
                                bean.setLat(lat);
                                // 详细地址
                                String address = poiInfo.getAddress();
                                //省
                                String province = poiInfo.getProvince();
                                String city = poiInfo.getCity();
                                String area = poiInfo.getArea();
                                String name = poiInfo.getName();


                                // Follows the same rule as the keyword search: POIs without an
                                // address are dropped, and only raw index 0 is preselected.
                                if (!StringUtils.isEmpty(address)){
                                    if (j==0){
                                        bean.setBoolean(true);
                                    }else {
                                        bean.setBoolean(false);
                                    }
                                    bean.setProvince(province);
                                    bean.setCity(city);
                                    bean.setArea(area);
                                    bean.setName(name);
                                    bean.setAddress(address);
                                    list.add(bean);
                                    Log.e("listqqqq",list.toString());

                                    adapter.setList(list);
                                    adapter.notifyDataSetChanged();

                                }
                                Log.e("定位位置", "-=====编译与反编译==name------" + name +
                                        "----address-------" + address +
                                        "---------" + lng +
                                        "--------" + lat
                                );
                            }

                        }
                    }

                }
            }
        };

        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(locationLatLng));

    }






    /**
     * 定位相关
     */
    private LocationClient mLocationClient;
    /**
     * Created with the activity and registered on the client in initLocation.
     */
    MyBDLocationListener myBDLocationListener = new MyBDLocationListener();

    /**
     * 获得位置  获取当前地址的相关信息
     */
    class MyBDLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stored even when empty; the steps below run only for a fix that carries an address
            // string.
            addrStr = bdLocation.getAddrStr();
            Log.e("定位位置", "-----定位------" + bdLocation.getCity());


            if (!StringUtils.isEmpty(addrStr)) {
                // These static fields outlive this screen. They feed setLocation in a later
                // initView and gate keyword search on the city. String concatenation turns a null
                // city into the text "null", which counts as non-empty.
                ConfigString.lat = "" + bdLocation.getLatitude();
                ConfigString.lng = "" + bdLocation.getLongitude();
                ConfigString.address = "" + bdLocation.getAddrStr();
                ConfigString.city = "" + bdLocation.getCity();
                // Stopping here means only one usable fix is taken per screen. The map centres on it.
                mLocationClient.stop();
                // The fix both centres the map and, through setGeoCoder, fills the first list of
                // nearby addresses.
                setLocation(ConfigString.lat, ConfigString.lng);

                double lat = Double.parseDouble(ConfigString.lat);
                double lng = Double.parseDouble(ConfigString.lng);
                LatLng ll = new LatLng(lat, lng);
               setGeoCoder(ll,false);

            }
        }


    }

    /**
     * Starts location updates with the options from MyLocationClientOption. Any exception is
     * printed and swallowed, and if the constructor throws, mLocationClient stays null, which is
     * why onDestroy checks it.
     */
    public void initLocation() {
//声明LocationClient类
        try {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = MyLocationClientOption.getInstance().initLocation(1 * 1000);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(myBDLocationListener);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // MapView生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location, map and search objects are released after the activity's own teardown.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mMapView.onDestroy();
        mSuggestionSearch.destroy();
        mSearch.destroy();
        mPoiSearch.destroy();
    }
}
