package com.wj.app.skyeye.bean;

/**
 * One uploaded photo or video of an abnormal report: type is the photo slot, fileType 1 image, 2 video.
 */
public class CodGoodsTraceAbnormalImg {
    private String type;
    private String fileType;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileType() {
        return fileType;
    }
}
