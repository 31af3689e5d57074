/*
 * Holds two int counters, both 0 until set, named the same as the counters in
 * UnreadDateBean.ResultBean and read and written only through plain accessors.
 */
package com.wj.app.skyeye.bean;

public class EventBean {
    private int readStateCount;
    private int alreadyReadCount;

    public int getReadStateCount() {
        return readStateCount;
    }

    public void setReadStateCount(int readStateCount) {
        this.readStateCount = readStateCount;
    }

    public int getAlreadyReadCount() {
        return alreadyReadCount;
    }

    public void setAlreadyReadCount(int alreadyReadCount) {
        this.alreadyReadCount = alreadyReadCount;
    }
}
