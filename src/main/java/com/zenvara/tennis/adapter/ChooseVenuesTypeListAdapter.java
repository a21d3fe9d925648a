package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.SkuOrderInfoList;

import java.util.List;

/**
 * Court types of a venue, by type name. One row can be chosen; each tap reports the row's court type to the ChooseListener.
 */
public class ChooseVenuesTypeListAdapter extends BaseAdapter {

    private Context mContext;
    List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> list;
    ChooseListener chooseListener;
    /**
     * -1 means nothing is selected. A single int keeps the selection to one row.
     */
    private int selectPosition = -1;

    public ChooseVenuesTypeListAdapter(Context mContext, List<SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean item = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_venues_type, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(item.getTypeName());
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                if (chooseListener != null) {
                    chooseListener.onChooseListener(item);
                }
                notifyDataSetChanged();
            }
        };
        holder.rlParent.setOnClickListener(choose);
        holder.cbAgree.setOnClickListener(choose);
        // A reused row keeps the checked state of the item it showed before.
        holder.cbAgree.setChecked(selectPosition == position);
        return convertView;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    static final class ViewHolder {
        private RelativeLayout rlParent;
        private TextView tvType;
        private CheckBox cbAgree;
    }

    public interface ChooseListener {
        void onChooseListener(SkuOrderInfoList.SkuinfovoBean.CourtTypeNumVosBean chooseType);
    }
}
