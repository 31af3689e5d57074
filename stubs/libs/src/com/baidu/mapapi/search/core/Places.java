/*
 * Stand-in for Baidu's place search and geocoder (README, "Stand-ins"): not served here. They stand for Baidu's server: this searches the small places file beside it (places.json) by keyword and city, and finds the places nearest a point.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Places {

    private static List<PoiInfo> all;

    /**
     * Reads places.json once, on first call, and keeps the list for the process, where Baidu's
     * search asks its server on each request.
     */
    private static synchronized List<PoiInfo> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray places = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < places.length(); i++) {
                    JSONObject place = places.getJSONObject(i);
                    PoiInfo poi = new PoiInfo();
                    poi.name = place.getString("name");
                    poi.address = place.getString("address");
                    poi.province = place.getString("province");
                    poi.city = place.getString("city");
                    poi.area = place.getString("area");
                    poi.location = new LatLng(place.getDouble("lat"), place.getDouble("lng"));
                    all.add(poi);
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("places.json of the map stand-in", e);
            }
        }
        return all;
    }

    /** The places whose name or address holds the keyword; those in the city first, only those if cityLimit. */
    public static List<PoiInfo> search(String city, String keyword, boolean cityLimit) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : all()) {
            boolean inCity = city != null && !city.isEmpty() && (poi.city.startsWith(city) || city.startsWith(poi.city));
            // Matching is a plain substring test on name or address, and every hit comes back in
            // one list, where Baidu's server results come in pages.
            if ((poi.name.contains(keyword) || poi.address.contains(keyword)) && (inCity || !cityLimit)) {
                found.add(poi);
            }
        }
        found.sort(Comparator.comparing((PoiInfo poi) -> !(city != null && !city.isEmpty() && poi.city.startsWith(city))));
        return found;
    }

    /** The places nearest the point, nearest first, within radiusMeters. */
    public static List<PoiInfo> near(LatLng point, double radiusMeters) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : all()) {
            if (distance(point, poi.location) <= radiusMeters) {
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingDouble((PoiInfo poi) -> distance(point, poi.location)));
        return found;
    }

    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
