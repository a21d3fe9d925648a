/*
 * Lists the bookings attached to a match. Each row shows the venue name, the booking time, and a
 * type line built from an optional name, an optional serial number and the item type. Rows are
 * recycled through a ViewHolder stored in the view's tag and rebound on every call. The
 * isShowChangdi flag picks whether the name is included in the type line.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.MatchSeeBookingBean;

import java.util.ArrayList;
import java.util.List;

public class MatchSeeBookingAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list created here is replaced by the constructor's argument, so getCount follows
     * the caller's list.
     */
    private List<MatchSeeBookingBean.MatchvsskuordervoBean> list = new ArrayList<>();

    public MatchSeeBookingAdapter(Context context,  List<MatchSeeBookingBean.MatchvsskuordervoBean> list) {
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

    /**
     * When true, the type line starts with the name. Within this class it is set only here, to
     * true.
     */
    boolean isShowChangdi = true;
    int sueType = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MatchSeeBookingBean.MatchvsskuordervoBean bean = list.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_match_seebooking, null);
            holder.ivIcon = convertView.findViewById(R.id.ivIcon);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvType = convertView.findViewById(R.id.tvType);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(bean.getVenuesName());
        holder.tvTime.setText(bean.getSkuTime());

        // Empty parts become "" so that no stray space appears. Non-empty parts carry one trailing
        // space as a separator. For example, name "A", an empty serial and type "T" give "A T".
        String nickName = ESStrUtil.isEmpty(bean.getName()) ? "" : bean.getName()+" ";
        String skuNo = ESStrUtil.isEmpty(bean.getSkuSN()) ? "" : bean.getSkuSN()+" ";

        // With the flag false, the same example gives just "T", and a serial "5" would give "5 T".
        if (this.isShowChangdi){
            holder.tvType.setText(nickName+skuNo+ bean.getSkuType());
        }else{
            holder.tvType.setText(skuNo+ bean.getSkuType());
        }

        return convertView;
    }

    /**
     * Caches the row's views. ivIcon is looked up but not set in getView.
     */
    static final class ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
    }
}
