package com.zenvara.tennis.adapter;

import android.content.Context;

import java.util.List;

/**
 * Booking hours, as listed. One row can be chosen; each tap reports the row's hour to the ChooseListener.
 */
public class ChooseVenuesTimeListAdapter extends ChooseListAdapter<String> {

    ChooseListener chooseListener;

    public ChooseVenuesTimeListAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }

    @Override
    String label(String item) {
        return item;
    }

    @Override
    void onChosen(String item) {
        if (chooseListener != null) {
            chooseListener.onChooseListener(item);
        }
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void onChooseListener(String chooseTime);
    }
}
