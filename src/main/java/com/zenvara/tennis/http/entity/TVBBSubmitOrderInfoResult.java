/*
 * Extends Result with one extra field, a list of Skuorderitemvos, which is null until its setter
 * is called.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TVBBSubmitOrderInfoResult extends Result {

    private List<Skuorderitemvos> skuorderitemvos;

    public List<Skuorderitemvos> getSkuorderitemvos() {
        return skuorderitemvos;
    }

    public void setSkuorderitemvos(List<Skuorderitemvos> skuorderitemvos) {
        this.skuorderitemvos = skuorderitemvos;
    }
}
