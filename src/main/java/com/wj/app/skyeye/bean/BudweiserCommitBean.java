package com.wj.app.skyeye.bean;

/**
 * Request body of the salesman calls (sales/..., timely/...).
 */
public class BudweiserCommitBean {
    private String token;
    private String userId;
    private String version;
    private String model;
    private String isAuth;
    private String companyId;
    private String action;
    private String sign;
    private SalesmanBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(SalesmanBean data) {
        this.data = data;
    }
}
