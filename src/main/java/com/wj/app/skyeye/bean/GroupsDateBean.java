package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of account/companyTypeInfoList.
 */
public class GroupsDateBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CompanyTypeListBean> companyTypeList;

        public List<CompanyTypeListBean> getCompanyTypeList() {
            return companyTypeList;
        }

        public static class CompanyTypeListBean {
            private int companyTypeId;
            private String companyTypeName;
            private int count;

            public int getCompanyTypeId() {
                return companyTypeId;
            }

            public String getCompanyTypeName() {
                return companyTypeName;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
