package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of account/monitorGroupCityInfoByTypeId and account/groupCityInfo: companies grouped by the first letter of their city.
 */
public class CompanyDateBean extends ReplyBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String sortKey;
        private List<SortValueBean> sortValue;

        public String getSortKey() {
            return sortKey;
        }

        public List<SortValueBean> getSortValue() {
            return sortValue;
        }

        public static class SortValueBean {
            private int companyId;
            private String companyName;
            private String cityName;
            private String citySort;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCitySort() {
                return citySort;
            }
        }
    }
}
