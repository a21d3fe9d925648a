/*
 * Adds one String data field on top of the members inherited from BaseManBean.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.httplib.model.BaseManBean;

public class LoginBean extends BaseManBean {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
