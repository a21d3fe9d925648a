package com.zenvara.tennis.adapter;

import android.content.Context;

import java.util.List;

/**
 * Court counts, as listed. One row can be chosen; each tap reports the row's count to the ChooseListener.
 */
public class ChooseVenuesNumListAdapter extends ChooseListAdapter<String> {

    ChooseListener chooseListener;

    public ChooseVenuesNumListAdapter(Context mContext, List<String> list) {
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
        void onChooseListener(String num);
    }
}
