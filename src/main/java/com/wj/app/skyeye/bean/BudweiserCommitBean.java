package com.wj.app.skyeye.bean;

/**
 * Request body of the salesman calls (sales/..., timely/...).
 */
public class BudweiserCommitBean extends RequestBean {
    private String companyId;
    private SalesmanBean data;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setData(SalesmanBean data) {
        this.data = data;
    }
}
