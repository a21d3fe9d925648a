/*
 * Shows one row per booked venue item: the venue name, the booking time, and a line combining the
 * item's serial number and type. getView inflates the row layout only when no recycled view is
 * supplied. It caches the three TextViews in a holder stored as the view's tag, then fills them
 * from the bean at that position.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.SkuOrderItemResult;

import java.util.List;

public class LookVenuesAdapter extends BaseAdapter {

    private Context mContext;
    private List<SkuOrderItemResult.SkuorderitemvosBean> list = null;

    public LookVenuesAdapter(Context context, List<SkuOrderItemResult.SkuorderitemvosBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // The bean is read before any view work, so the position must be within the list's bounds.
        final SkuOrderItemResult.SkuorderitemvosBean bean = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_look_venues, null);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvType = convertView.findViewById(R.id.tvType);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(bean.getVenuesName());
        holder.tvTime.setText(bean.getSkuTime());
        // The serial and type are joined with two spaces. String concatenation prints a null part
        // as "null".
        holder.tvType.setText(bean.getSkuSN()+"  "+ bean.getSkuType());

        return convertView;
    }

    /**
     * Holds the row's three TextViews so recycled rows skip the findViewById lookups.
     */
    static final class ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
    }

}
