package com.wj.app.skyeye.bean;

/**
 * Request body of account/companyTypeInfoList and account/monitorGroupCityInfoByTypeId.
 */
public class CompanyBean extends RequestBean {
    private boolean auth;
    private DataBean data;

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyTypeId;

        public void setCompanyTypeId(String companyTypeId) {
            this.companyTypeId = companyTypeId;
        }
    }
}
