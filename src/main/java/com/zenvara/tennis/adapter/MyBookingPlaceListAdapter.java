/*
 * Renders the items of one booking order as rows with an icon, a name, a time, an optional
 * court-count label and a type line prefixed by the item's SN. Each constructor sets a subset of
 * sueType, logo, courtCount and isShowChangdi and leaves the defaults for the rest. sueType then
 * decides whether the icon is the shared logo image or a drawable chosen from the item's type.
 * Rows are recycled through a ViewHolder kept in the view tag.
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
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;

import java.util.List;

public class MyBookingPlaceListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SkuOrderItemVosBean> list = null;
    boolean isShowChangdi = true;
    /**
     * With the default of -1, every row loads the logo instead of a type drawable; the
     * two-argument and boolean-only constructors keep this default.
     */
    int sueType = -1;
    /**
     * Shared by all rows; a value of 1 or less hides the count label.
     */
    int courtCount = 1;
    /**
     * Only used when sueType is -1.
     */
    String logo = "";

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list, int sueType) {
        this.mContext = mContext;
        this.list = list;
        this.sueType = sueType;
    }

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list, int sueType, String logo) {
        this.mContext = mContext;
        this.list = list;
        this.sueType = sueType;
        this.logo = logo;
    }

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list, int sueType, String logo, int courtCount) {
        this.mContext = mContext;
        this.list = list;
        this.sueType = sueType;
        this.logo = logo;
        this.courtCount = courtCount;
    }

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list, int sueType, boolean isShowChangdi) {
        this.mContext = mContext;
        this.list = list;
        this.isShowChangdi = isShowChangdi;
        this.sueType = sueType;
    }

    public MyBookingPlaceListAdapter(Context mContext, List<SkuOrderItemVosBean> list, boolean isShowChangdi) {
        this.mContext = mContext;
        this.list = list;
        this.isShowChangdi = isShowChangdi;
    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return this.list.size();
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
        ViewHolder viewHolder = null;
        final SkuOrderItemVosBean bean = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the ListView supplies the layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_place, null);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvItemNum = (TextView) convertView.findViewById(R.id.tv_itemNum);
            viewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Stays 0 when the item type is outside 1 to 7 and sueType does not override it, and
        // setBackgroundResource(0) then clears the icon background.
        int changdiId = 0;
        switch (bean.getType()) {
            case 1:
                changdiId = R.drawable.ic_dingchang_dinagchang;
                break;
            case 2:
                changdiId = R.drawable.ic_yuyueqiu_dingchg3;
                break;
            case 3:
                changdiId = R.drawable.ic_pinban_shangke6;
                break;
            case 4:
                changdiId = R.drawable.ic_changguan_zubanyuding;
                break;
            case 5:
                changdiId = R.drawable.ic_match_dingchang;
                break;
            case 6:
                changdiId = R.drawable.ic_changguan_chuangdiding;
                break;
            case 7:
                changdiId = R.drawable.ic_neibu_white;
                break;
        }
        // sueType overrides the type-based pick. Values -1, 1, 2 and 4 each use one fixed
        // drawable, 3 uses its own per-type table, and any other sueType keeps the first switch's
        // result. For example, type 2 with sueType 3 gives ic_changguan_yueqiuyuding, while with
        // sueType 0 it keeps ic_yuyueqiu_dingchg3.
        if (sueType == -1) {
            changdiId = R.drawable.ic_dingchang_dinagchang;
        } else if (sueType == 1) {
            changdiId = R.drawable.ic_yueqiu_faqi;
        } else if (sueType == 2) {
            changdiId = R.drawable.ic_yuqiu_baoming;
        } else if (sueType == 3) {
            switch (bean.getType()) {
                case 1:
                    changdiId = R.drawable.ic_changguan_chuangdiding;
                    break;
                case 2:
                    changdiId = R.drawable.ic_changguan_yueqiuyuding;
                    break;
                case 3:
                    changdiId = R.drawable.ic_changguan_pinbanding;
                    break;
                case 4:
                    changdiId = R.drawable.ic_changguan_zubanyuding;
                    break;
                case 5:
                    changdiId = R.drawable.ic_changguan_bisai_ding;
                    break;
                case 6:
                    changdiId = R.drawable.ic_changguan_chuangdiding;
                    break;
                case 7:
                    changdiId = R.drawable.ic_changguan_neibuding;
                    break;
            }
        } else if (sueType == 4) {
            changdiId = R.drawable.ic_match_dingchang;
        }


        // For sueType -1 the drawable picked above goes unused and the logo is loaded into the
        // image through GlideUtils; every other value sets the drawable as the view background.
        if (sueType == -1) {
            GlideUtils.setImgCricle2(logo, viewHolder.ivIcon, 4);
        } else {
            viewHolder.ivIcon.setBackgroundResource(changdiId);
        }

        viewHolder.tvName.setText(bean.getName());
        // With courtCount 3 the label is visible and shows 3; with 1 or less it is hidden. The
        // value is per adapter, so every row shows the same count.
        viewHolder.tvItemNum.setVisibility(courtCount <= 1 ? View.GONE : View.VISIBLE);
        viewHolder.tvItemNum.setText("共" + courtCount + "片");
        viewHolder.tvTime.setText(bean.getSkuTime());
        // A non-empty SN gets a trailing space as a separator, so SN A2 with type T gives "A2 T";
        // an empty SN adds nothing.
        String sn = ESStrUtil.isEmpty(bean.getSkuSN()) ? "" : (bean.getSkuSN() + " ");
        if (isShowChangdi) {
            viewHolder.tvType.setText(sn + bean.getSkuType());
        } else {
            viewHolder.tvType.setText(sn + bean.getSkuType());
        }
        return convertView;
    }

    /**
     * Caches the child views, which are found once at inflation.
     */
    static final class ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvItemNum;
        private TextView tvType;
        private TextView tvTime;
    }
}
