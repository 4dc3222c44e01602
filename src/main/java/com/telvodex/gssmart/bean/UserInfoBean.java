package com.telvodex.gssmart.bean;

import java.io.Serializable;

public class UserInfoBean {

    public static class RowsBean implements Serializable {

        private String UILoginName;

        public String getUILoginName() {
            return UILoginName;
        }

        public void setUILoginName(String UILoginName) {
            this.UILoginName = UILoginName;
        }
    }
}
