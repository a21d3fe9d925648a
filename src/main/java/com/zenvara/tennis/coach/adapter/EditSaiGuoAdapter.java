/*
 * Shows one row per match score entry, each with two score fields for side A and side B. While
 * edit mode is on, each keystroke reports the row, the side (1 for A, 2 for B) and the current
 * text to the VoidChang callback. Edit mode is off by default, so typing is ignored until
 * setEdit(true) is called. The callback owner has to store the scores, because this adapter never
 * writes them back to its list.
 */
package com.zenvara.tennis.coach.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EditSaiGuoAdapter extends BaseAdapter {
    private Context context;
    Boolean isEdit = false;
    VoidChang voidChang;
    /**
     * The starting empty list is replaced by the constructor argument.
     */
    List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list = new ArrayList();
    public EditSaiGuoAdapter(List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> list, Context context, VoidChang voidChang) {
        this.list = list;
        this.context = context;
        this.voidChang = voidChang;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private List<MatchVsViewScoresBean.MatchvsviewscorevoBean.MatchVsScoreSearchVosBean> getList() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position instead of the score bean, so callers of getItem get an index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is never reused, so no row ever keeps
        // watchers from another position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_small, null);
        Item item = new Item();
        item.etLeft = view.findViewById(R.id.etLeft);
        item.etRight = view.findViewById(R.id.etRight);
        view.setTag(item);
        item.etLeft.setHint("录入小分");
        // The texts are set before the watchers are added, so filling in the stored scores does
        // not fire the callback.
        item.etLeft.setText(list.get(position).getAScore());
        item.etRight.setText(list.get(position).getBScore());
        item.etRight.setHint("录入小分");
        item.etLeft.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // isEdit is read at the moment of typing, so calling setEdit later affects rows
                // that already exist.
                if (isEdit) {
                    String scoreA = "";
                    // A null or empty input is reported as "", so clearing a field sends an empty
                    // score and not null.
                    if (charSequence != null && !ESStrUtil.isEmpty(charSequence.toString())) {
                        scoreA = charSequence.toString();
                    }
                    // Code 1 means the left field, which holds the A score.
                    voidChang.chang(position, 1, scoreA);
                    LogUtils.e("listAdapter 1",position + "-----");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        item.etRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isEdit) {
                    String scoreB = "";
                    if (charSequence != null && !ESStrUtil.isEmpty(charSequence.toString())) {
                        scoreB = charSequence.toString();
                    }
                    // Code 2 means the right field, which holds the B score.
                    voidChang.chang(position, 2, scoreB);
                    LogUtils.e("listAdapter 2",position + "-----" + scoreB);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    /**
     * Receives the row position, the side code (1 or 2) and the entered text.
     */
    public interface VoidChang {
        void chang(int position, int code, String vo);
    }

    class Item {
        EditText etLeft,etRight;
    }
}
