/*
 * Stand-in for Baidu's location SDK (README, "Stand-ins"): not served here. The device is not rebuilt: the fix comes from the setting skyeye.location (a system property, "latitude,longitude"), and its city and address from the nearest place of the map stand-in's places file. With no setting there is no fix. A scan span of 1000 ms or more repeats the fix until stop.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_SETTING = "skyeye.location";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        main.post(this::locate);
    }

    public void stop() {
        started = false;
    }

    private void locate() {
        String setting = System.getProperty(LOCATION_SETTING);
        if (!started || setting == null) {
            return;
        }
        String[] point = setting.split(",");
        LatLng here = new LatLng(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
        List<PoiInfo> near = Places.near(here, 5000);
        BDLocation fix = near.isEmpty() ? new BDLocation(here.latitude, here.longitude, "", "")
                : new BDLocation(here.latitude, here.longitude, near.get(0).getCity(), near.get(0).getAddress());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (started) {
                listener.onReceiveLocation(fix);
            }
        }
        if (started && option.scanSpan >= 1000) {
            main.postDelayed(this::locate, option.scanSpan);
        }
    }
}
