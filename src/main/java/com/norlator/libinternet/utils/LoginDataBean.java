package com.norlator.libinternet.utils;

import com.wj.app.skyeye.bean.ReplyBean;

/**
 * Reply of account/loginV2.
 */
public class LoginDataBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String userId;
        private String appToken;
        private String token;
        private String groupFlag;
        private String companyId;
        private String companyName;
        private String institutionCode;
        private String accountType;

        public String getUserId() {
            return userId;
        }

        public String getAppToken() {
            return appToken;
        }

        public String getToken() {
            return token;
        }

        public String getGroupFlag() {
            return groupFlag;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getInstitutionCode() {
            return institutionCode;
        }

        public String getAccountType() {
            return accountType;
        }
    }
}
