package com.wj.app.skyeye.bean;

/**
 * One client of the active ranking (timely/clientSaleScan).
 */
public class ActiveDataBean {
    private String user_id;
    private String real_name;
    private int scanShops;
    private int shops;
    private double briskRate;
    private int scanCounts;

    public String getUser_id() {
        return user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getScanShops() {
        return scanShops;
    }

    public int getShops() {
        return shops;
    }

    public double getBriskRate() {
        return briskRate;
    }

    public int getScanCounts() {
        return scanCounts;
    }
}
