/*
 * Models a paged response as three levels: a top-level status, a ResultBean with counts and a page
 * total, and a list of WarmListBean rows. Every field is private and set only through its setter,
 * so all values come from the caller or from whatever library fills the object. Until they are
 * set, ints read 0, the boolean reads false and references read null.
 */
package com.wj.app.skyeye.bean;

import java.util.List;

/**
 * Outer level: a numeric code, a message, the result payload and a success flag.
 */
public class UnreadDateBean {

    private int code;
    private String msg;
    private ResultBean result;
    /**
     * The boolean accessors are isIsSuccess and setIsSuccess, which keeps the "Is" prefix of the
     * field name in both method names.
     */
    private boolean isSuccess;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Returns false when the flag was never set, which cannot be told apart from an explicit
     * false.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Static nested class, so it can be created without an outer UnreadDateBean instance.
     */
    public static class ResultBean {

        private int alreadyReadCount;
        private int readStateCount;
        private int totalPage;
        /**
         * Stays null rather than empty when it is never set, so callers should check for null
         * before iterating.
         */
        private List<WarmListBean> warmList;

        public int getAlreadyReadCount() {
            return alreadyReadCount;
        }

        public void setAlreadyReadCount(int alreadyReadCount) {
            this.alreadyReadCount = alreadyReadCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getReadStateCount() {
            return readStateCount;
        }

        public void setReadStateCount(int readStateCount) {
            this.readStateCount = readStateCount;
        }

        /**
         * Returns the stored list reference itself, so changes made through it affect this bean.
         */
        public List<WarmListBean> getWarmList() {
            return warmList;
        }

        public void setWarmList(List<WarmListBean> warmList) {
            this.warmList = warmList;
        }

        /**
         * One row of the list, holding int ids, type and state codes together with String order,
         * time, client and address values.
         */
        public static class WarmListBean {

            private int eid;
            private int exceptionType;
            private int clientId;
            private String orderNo;
            private String exceptionTime;
            private int sendState;
            private String clientName;
            private String receiveAddress;
            private String receiveMan;
            private int orderId;
            /**
             * index is an ordinary int field with no link to the row's position in warmList unless
             * a caller sets it to match.
             */
            private int index;
            private int exceptionState;

            public String getReceiveMan() {
                return receiveMan;
            }

            public void setReceiveMan(String receiveMan) {
                this.receiveMan = receiveMan;
            }

            public int getExceptionType() {
                return exceptionType;
            }

            public void setExceptionType(int exceptionType) {
                this.exceptionType = exceptionType;
            }

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getClientId() {
                return clientId;
            }

            public void setClientId(int clientId) {
                this.clientId = clientId;
            }

            public String getExceptionTime() {
                return exceptionTime;
            }

            public void setExceptionTime(String exceptionTime) {
                this.exceptionTime = exceptionTime;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getSendState() {
                return sendState;
            }

            public void setSendState(int sendState) {
                this.sendState = sendState;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getExceptionState() {
                return exceptionState;
            }

            public void setExceptionState(int exceptionState) {
                this.exceptionState = exceptionState;
            }
        }
    }
}
