/*
 * Response wrapper carrying one InformationNewsEntity under the name indexmasterarticlevo; callers
 * reach the news sections through it, for example by calling getTypeBeans on the wrapped entity.
 */
package com.syvolio.main.entity;

import com.syvolio.main.httplib.model.BaseManBean;

public class InformationNewsResponse extends BaseManBean {
    private InformationNewsEntity indexmasterarticlevo;


    public InformationNewsEntity getIndexmasterarticlevo() {
        return indexmasterarticlevo;
    }

    public void setIndexmasterarticlevo(InformationNewsEntity indexmasterarticlevo) {
        this.indexmasterarticlevo = indexmasterarticlevo;
    }

}
