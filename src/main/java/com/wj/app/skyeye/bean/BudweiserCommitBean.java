package com.wj.app.skyeye.bean;

/**
 * Request body of the salesman calls (sales/..., timely/...).
 */
public class BudweiserCommitBean {
    private String companyId;
    private String action;
    private String sign;
    private SalesmanBean data;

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
