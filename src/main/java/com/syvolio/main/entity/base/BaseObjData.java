/*
 * Extends BaseManBean with one data field whose type T the caller chooses.
 */
package com.syvolio.main.entity.base;

import com.syvolio.main.httplib.model.BaseManBean;

public class BaseObjData<T> extends BaseManBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
