package com.zenvara.tennis.adapter;

import android.content.Context;

import com.zenvara.tennis.http.entity.SkuOrderInfoList;

import java.util.List;

/**
 * Court types of a venue, by type name. One row can be chosen; each tap reports the row's court type to the ChooseListener.
 */
public class ChooseVenuesTypeListAdapter extends ChooseListAdapter<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> {

    ChooseListener chooseListener;

    public ChooseVenuesTypeListAdapter(Context mContext, List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> list) {
        super(mContext, list);
    }

    @Override
    String label(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean item) {
        return item.getTypeName();
    }

    @Override
    void onChosen(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean item) {
        if (chooseListener != null) {
            chooseListener.onChooseListener(item);
        }
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void onChooseListener(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean chooseType);
    }
}
