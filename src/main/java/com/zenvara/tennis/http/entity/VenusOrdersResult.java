/*
 * Extends Result with one list of SkuOrderCenterVo entries, which is stored and returned as the
 * same reference and is null until set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * 场馆订单
 * */
public class VenusOrdersResult extends Result {
    private List<SkuOrderCenterVo> skuOrderCenterVo;

    public List<SkuOrderCenterVo> getSkuOrderCenterVo() {
        return skuOrderCenterVo;
    }

    public void setSkuOrderCenterVo(List<SkuOrderCenterVo> skuOrderCenterVo) {
        this.skuOrderCenterVo = skuOrderCenterVo;
    }
}
