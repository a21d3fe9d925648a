/*
 * Response wrapper that adds a single TrainingProductEntity payload, under the name indexlistvo,
 * to the fields inherited from BaseManBean.
 */
package com.syvolio.main.entity;

import com.syvolio.main.httplib.model.BaseManBean;

public class IndexListVoEntity extends BaseManBean {


    private TrainingProductEntity indexlistvo;

    public TrainingProductEntity getIndexlistvo() {
        return indexlistvo;
    }

    public void setIndexlistvo(TrainingProductEntity indexlistvo) {
        this.indexlistvo = indexlistvo;
    }
}
