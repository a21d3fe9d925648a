package com.syvolio.main.entity.base;

import com.syvolio.main.httplib.model.BaseManBean;

import java.util.List;

/**
 * List payload with the fields inherited from BaseManBean: a plain list in data, or one page of
 * rows with total and totalPage.
 */
public class BaseListData<T> extends BaseManBean {
    List<T> data;
    List<T> rows;
    int total;
    int totalPage;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
