package com.wj.app.skyeye.homefragment.bean;

import com.wj.app.skyeye.bean.ReplyBean;

import java.util.List;

/**
 * Reply of account/monitorClientListV7: a page of the monitored clients.
 */
public class HomeFragmentDataBean extends ReplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int totalPage;
        private int totalClients;
        private List<OrderListBean> orderList;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalClients() {
            return totalClients;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private int clientId;
            private String clientName;
            private int totalOrder;
            private int finished;
            private int unFinished;
            private int daocang;
            private int tihuo;
            private int qianshou;
            private int index;
            private int laterFlag;
            private boolean checked;

            public int getClientId() {
                return clientId;
            }

            public String getClientName() {
                return clientName;
            }

            public int getTotalOrder() {
                return totalOrder;
            }

            public int getFinished() {
                return finished;
            }

            public int getUnFinished() {
                return unFinished;
            }

            public int getDaocang() {
                return daocang;
            }

            public int getTihuo() {
                return tihuo;
            }

            public int getQianshou() {
                return qianshou;
            }

            public int getIndex() {
                return index;
            }

            public int getLaterFlag() {
                return laterFlag;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
