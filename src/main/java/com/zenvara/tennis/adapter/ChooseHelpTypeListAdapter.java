package com.zenvara.tennis.adapter;

import android.content.Context;

import com.zenvara.tennis.http.entity.HelpEntity;

import java.util.List;

/**
 * Kinds of help, by name. One row can be chosen; each tap reports the row's help kind to the ChooseListener.
 */
public class ChooseHelpTypeListAdapter extends ChooseListAdapter<HelpEntity> {

    ChooseListener chooseListener;

    public ChooseHelpTypeListAdapter(Context mContext, List<HelpEntity> list) {
        super(mContext, list);
    }

    @Override
    String label(HelpEntity item) {
        return item.getName();
    }

    @Override
    void onChosen(HelpEntity item) {
        if (chooseListener != null) {
            chooseListener.onChooseListener(item);
        }
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void onChooseListener(HelpEntity helpType);
    }
}
