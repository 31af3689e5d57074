/*
 * Holds one Integer url, null until set, with plain accessors.
 */
package com.wj.app.skyeye.bean;

public class BannerBean {

    public Integer url;

    public Integer getUrl() {
        return url;
    }

    public void setUrl(Integer url) {
        this.url = url;
    }

}
