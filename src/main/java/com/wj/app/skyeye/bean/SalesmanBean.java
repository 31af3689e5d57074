package com.wj.app.skyeye.bean;

import java.util.ArrayList;

/**
 * The data of a salesman call: a scan, an abnormal report or a report's id.
 */
public class SalesmanBean {
    private String id;
    private String userId;
    private String uniqueCode;
    private String lat;
    private String lng;
    private String address;
    private String normalEndLinkId;
    private String traceId;
    private String description;
    private String shopName;
    private ArrayList<CodGoodsTraceAbnormalImg> images;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNormalEndLinkId(String normalEndLinkId) {
        this.normalEndLinkId = normalEndLinkId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setImages(ArrayList<CodGoodsTraceAbnormalImg> images) {
        this.images = images;
    }
}
