/*
 * Bean that carries one scanned record's data as private fields with a getter and setter for each.
 * It implements Serializable, so a whole instance can be placed in an Intent extra or a Bundle. No
 * accessor validates or converts anything, and each simply reads or writes its field.
 */
package com.wj.app.skyeye.bean;

import java.io.Serializable;

/**
 * String fields default to null and the two int fields to 0, so callers cannot tell an unset int
 * from a real zero.
 */
public class ScanValueDataBean implements Serializable {

    private String clientId;
    /**
     * The snake_case names company_id, real_name and company_name are kept as is in their
     * accessors, such as getCompany_id, so any code or mapping that relies on these exact names
     * must change in step with them.
     */
    private String company_id;
    private String clientName;
    private String orderId;
    private String real_name;
    private String endLinkId;
    private String userId;
    private String deleteFlag;
    private String createTime;
    private String orderNos;
    private String company_name;
    private String goodsTraceId;
    private String id;
    /**
     * traceId and normalEndLinkId are ints, while the similar goodsTraceId and endLinkId are
     * Strings, so the two pairs are not interchangeable without conversion.
     */
    private int traceId;

    private String shopName;
    private int normalEndLinkId;
    private String endlinkman;
    private String abnormalCode;
    private String description;
    /**
     * The field is named isCompanyName, but its accessors are isCompanyName() and
     * setCompanyName(boolean), following the boolean getter pattern in which the "is" prefix is
     * dropped from the setter.
     */
    private boolean isCompanyName;
    private String smTime;

    public String getAbnormalCode() {
        return abnormalCode;
    }

    public void setAbnormalCode(String abnormalCode) {
        this.abnormalCode = abnormalCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns false until setCompanyName(true) is called.
     */
    public boolean isCompanyName() {
        return isCompanyName;
    }

    public void setCompanyName(boolean companyName) {
        isCompanyName = companyName;
    }

    public String getEndlinkman() {
        return endlinkman;
    }

    public void setEndlinkman(String endlinkman) {
        this.endlinkman = endlinkman;
    }

    public String getSmTime() {
        return smTime;
    }

    public void setSmTime(String smTime) {
        this.smTime = smTime;
    }

    /**
     * Declared here among the accessors but otherwise a normal private field, exposed through
     * getUniqueCode and setUniqueCode further down.
     */
    private String uniqueCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getEndLinkId() {
        return endLinkId;
    }

    public void setEndLinkId(String endLinkId) {
        this.endLinkId = endLinkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getGoodsTraceId() {
        return goodsTraceId;
    }

    public void setGoodsTraceId(String goodsTraceId) {
        this.goodsTraceId = goodsTraceId;
    }

    public int getTraceId() {
        return traceId;
    }

    public void setTraceId(int traceId) {
        this.traceId = traceId;
    }

    public int getNormalEndLinkId() {
        return normalEndLinkId;
    }

    public void setNormalEndLinkId(int normalEndLinkId) {
        this.normalEndLinkId = normalEndLinkId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
