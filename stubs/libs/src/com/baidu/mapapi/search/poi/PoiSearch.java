/*
 * Stand-in for Baidu's search SDK (README, "Stand-ins"): not served here. Searches the places file; the answer comes on the main thread, as the server's would.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(Places.search(option.city, option.keyword, option.cityLimit)));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
