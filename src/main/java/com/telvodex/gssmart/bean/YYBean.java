/*
 * Holds an isOk flag and a two-level list: each DataBean carries a businessName and a list of
 * ServiceBean entries, each of which has only a serviceName.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class YYBean {

    /**
     * An int, not a boolean; unset it reads 0, and which values count as success is not decided
     * here.
     */
    private int isOk;
    private List<DataBean> data;

    public int getIsOk() {
        return isOk;
    }

    public void setIsOk(int isOk) {
        this.isOk = isOk;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String businessName;
        /**
         * May be null when unset, so walking data and then service needs a null check at each
         * level.
         */
        private List<ServiceBean> service;

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public void setService(List<ServiceBean> service) {
            this.service = service;
        }
    }

    public static class ServiceBean {

        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
