package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Reply of sales/traceAbnormalDetail.
 */
public class TraceAbnormalDetailBean extends ReplyBean {
    private ResultBeanX result;

    public ResultBeanX getResult() {
        return result;
    }

    public static class ResultBeanX {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String companyName;
            private String clientName;
            private String endlinkman;
            private List<ImagesBean> images;

            public String getCompanyName() {
                return companyName;
            }

            public String getClientName() {
                return clientName;
            }

            public String getEndlinkman() {
                return endlinkman;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {
                private String url;
                private int type;

                public String getUrl() {
                    return url;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
