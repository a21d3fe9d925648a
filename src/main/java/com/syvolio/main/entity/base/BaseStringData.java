package com.syvolio.main.entity.base;

import com.syvolio.main.httplib.model.BaseManBean;

/**
 * A reply whose payload is one string in data; the upload-token reply may carry it under token
 * instead.
 */
public class BaseStringData extends BaseManBean {
    private String data;
    private String token = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
