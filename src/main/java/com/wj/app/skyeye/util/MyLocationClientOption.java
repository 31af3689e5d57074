/*
 * Sets up Baidu location and search handling: a lazily created shared instance builds
 * location-client options and creates POI-search and geocoder listeners that turn SDK results into
 * lists of BaiDuAddressBean. Each listener factory takes a BaiDuInterface callback and keeps one
 * list per listener. Each POI result and each successful reverse geocode clears that list, refills
 * it and passes it to onResult; a failed reverse geocode shows a toast instead. Nothing here
 * starts a location or search request; callers attach the returned objects themselves.
 */
package com.wj.app.skyeye.util;

import android.util.Log;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.app.skyeye.bean.BaiDuAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyLocationClientOption {

    /**
     * Callback through which both listener factories deliver their results; there T is an
     * ArrayList of BaiDuAddressBean.
     */
    public interface BaiDuInterface<T> {
        void onResult(T t);

    }

    
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance; the lock is taken only while instance is still null.
     */
    private volatile static MyLocationClientOption instance = null;
    public static MyLocationClientOption getInstance() {
        if (instance == null) {
            synchronized (MyLocationClientOption.class) {
                if (instance == null) {
                    instance = new MyLocationClientOption();
                    

                }
            }
        }
        return instance;
    }
    /**
     * 构建定位参数
     */

    public LocationClientOption initLocation(int scanSpan) {
        // A new option object is made per call, so each caller can change its own copy; scanSpan
        // goes straight to setScanSpan and every other setting is fixed.
        LocationClientOption option = new LocationClientOption();

        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型
        //BD09LL 百度经纬度坐标系
         option.setCoorType("bd09ll");


        //设置发起定位请求的间隔
        option.setScanSpan(scanSpan);

//设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        // 可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //设置是否打开gps进行定位
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        //定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(true);
        //设置是否收集CRASH信息，参数为false即收集
        option.SetIgnoreCacheException(false);
        option.setIsNeedLocationPoiList(false);
        option.setNeedNewVersionRgc(true);
        return option;
    }


    /**
     * @Description  地图POI搜索数据 返回
     */
    public OnGetPoiSearchResultListener getPOISearch(BaiDuInterface<ArrayList<BaiDuAddressBean>> mBaiDuInterface) {
        // Created once per listener, not once per search. Every callback clears it, then fills and
        // hands out this same list.
        ArrayList<BaiDuAddressBean> list = new ArrayList<BaiDuAddressBean>();
        // The anonymous listener closes over list and mBaiDuInterface, so each getPOISearch call
        // yields a listener with its own list and callback; only onGetPoiResult reports anything.
        OnGetPoiSearchResultListener mOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {

            // 获取POI搜索结果
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A caller that kept the list from an earlier search sees its contents replaced
                // here, because the same instance is refilled.
                list.clear();
                List<PoiInfo> allPoi = result.getAllPoi();
                // A null POI list skips the loop entirely.
                if (allPoi != null) {
                    for (int i = 0; i < allPoi.size(); i++) {
                        BaiDuAddressBean mBaiDuAddressBean = new BaiDuAddressBean();
                        LatLng location = allPoi.get(i).getLocation();
                        // POIs without a location are dropped and are not even logged.
                        if (location != null) {
                            double lng = location.longitude;//经度
                            double lat = location.latitude;//纬度

                            mBaiDuAddressBean.setLng(lng);
                            mBaiDuAddressBean.setLat(lat);
                            String address = allPoi.get(i).getAddress();
                            String province = allPoi.get(i).getProvince();
                            String city = allPoi.get(i).getCity();
                            String area = allPoi.get(i).getArea();
                            String name = allPoi.get(i).getName();

                            // Only POIs with a non-empty address are kept, and the flag follows
                            // the source index, not the kept position: POIs [no address, A, B]
                            // yield A and B, both false, so no bean is flagged true.
                            if (!StringUtils.isEmpty(address)) {
                                if (i == 0) {
                                    mBaiDuAddressBean.setBoolean(true);
                                }
                                else {
                                    mBaiDuAddressBean.setBoolean(false);
                                }
                                mBaiDuAddressBean.setProvince(province);
                                mBaiDuAddressBean.setCity(city);
                                mBaiDuAddressBean.setArea(area);
                                mBaiDuAddressBean.setName(name);
                                mBaiDuAddressBean.setAddress(address);
                                mBaiDuAddressBean.setLng(location.longitude);
                                mBaiDuAddressBean.setLat(location.latitude);
                                list.add(mBaiDuAddressBean);

                                Log.e("listqqqq", "" + list.toString());
                            }

                            // Logs every located POI, including ones dropped for a missing
                            // address.
                            Log.e("定位位置", "-======POI搜索==name------" + name + "----address-------" + address + "---------" + lng + "--------" + lat);

                        }
                    }

                }
                // Runs on every POI result, so an empty list still reaches the caller.
                mBaiDuInterface.onResult(list);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                poiDetailResult.getPoiDetailInfoList();


            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        return mOnGetPoiSearchResultListener;
    }

    /**
     * @description 地理编码 和 反地理编码
     */
    public OnGetGeoCoderResultListener setGeoCoder(BaiDuInterface<ArrayList<BaiDuAddressBean>> mBaiDuInterface) {
        // Shared by every reverse-geocode callback of this listener; each successful lookup clears
        // it before adding its own results.
        ArrayList<BaiDuAddressBean> list = new ArrayList<BaiDuAddressBean>();
        OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.getLocation() != null) {
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        // 获取地理编码结果
                        LatLng location = result.getLocation();
                        double latitude = location.latitude;
                        double longitude = location.longitude;
                        LatLng sourceLatLng = new LatLng(latitude, longitude);


                    }


                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or failed lookup toasts and returns without calling onResult, and the
                // list keeps the previous lookup's contents.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.showLong("请输入正确地址");
                    return;
                }
                else {
                    list.clear();
                    // Beans come from the POIs around the reverse-geocoded point, with the same
                    // filters as the POI search: a location is required, the address must be
                    // non-empty, and the flag is true only for source index 0.
                    List<PoiInfo> poiList = result.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        for (int i = 0; i < poiList.size(); i++) {
                            PoiInfo poiInfo = poiList.get(i);
                           BaiDuAddressBean mBaiDuAddressBean = new BaiDuAddressBean();
                            LatLng location = poiInfo.getLocation();
                            if (location != null) {
                                double lng = location.longitude;//经度
                                double lat = location.latitude;//纬度

                                mBaiDuAddressBean.setLng(lng);
                                mBaiDuAddressBean.setLat(lat);
                                String address = poiInfo.getAddress();
                                String province = poiInfo.getProvince();
                                String city = poiInfo.getCity();
                                String area = poiInfo.getArea();
                                String name = poiInfo.getName();
                                if (!StringUtils.isEmpty(address)) {
                                    if (i == 0) {
                                        mBaiDuAddressBean.setBoolean(true);
                                    }
                                    else {
                                        mBaiDuAddressBean.setBoolean(false);
                                    }
                                    mBaiDuAddressBean.setProvince(province);
                                    mBaiDuAddressBean.setCity(city);
                                    mBaiDuAddressBean.setArea(area);
                                    mBaiDuAddressBean.setName(name);
                                    mBaiDuAddressBean.setAddress(address);
                                    list.add(mBaiDuAddressBean);

                                }

                                // Logged for every located POI, whether kept or not.
                                Log.e("定位位置", "-=====编译与反编译==name------" + name + "----address-------" + address + "---------" + lng + "--------" + lat);
                            }
                        }
                    }
                    // Runs after each successful lookup, including one with no POIs, which
                    // delivers an empty list.
                    mBaiDuInterface.onResult(list);
                }


            }
        };
        return mOnGetGeoCoderResultListener;
    }


}
