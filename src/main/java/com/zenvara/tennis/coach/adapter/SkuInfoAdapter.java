/*
 * Binds order SKU items into an AutoRVAdapter list, one booking row per item, with an icon picked
 * from the adapter-wide type given to the constructor. Each bind first looks the row's views up
 * again through assignViews into shared fields, then fills the text, toggles the divider and sets
 * the icon. The fields therefore refer only to the most recently bound row. View ids come from the
 * com.zenvara.eshow R class, while the layout and drawables come from the com.zenvara.tennis R
 * class.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean;

import java.util.List;

public class SkuInfoAdapter extends AutoRVAdapter {
    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    /**
     * One SKU sort value for the whole list, so every row gets the same icon.
     */
    int type;
    private View line;

    public SkuInfoAdapter(Context context, List list, int type) {
        super(context,list);
        this.type=type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        // Items in the inherited list must be SkuorderitemvosBean, or this cast throws
        // ClassCastException.
        SkuOrderSkuIfoBean.SkuorderitemvosBean skuver=(SkuOrderSkuIfoBean.SkuorderitemvosBean) list.get(position);
        // Parts are joined with two spaces; for example, name Court A, SN 3 and type Indoor give
        // "Court A  3  Indoor".
        tvType.setText(skuver.getName()+"  "+ skuver.getSkuSN()+"  "+skuver.getSkuType());
        tvName.setText(skuver.getVenuesName());
        tvTime.setText(skuver.getSkuTime());
        // The divider shows only when there are two or more items; a single item hides it.
        if(list.size()>1){
            // The existing params object is changed in place: width -1 is MATCH_PARENT, and height
            // 2 is in pixels.
            ViewGroup.LayoutParams params=line.getLayoutParams();
            params.width=-1;
            params.height=2;
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
        ivIcon.setImageResource(getDraeable(type));
    }
    private void assignViews(View view) {
        llParent=view.findViewById(R.id.llParent);
        rlBooking=view.findViewById(R.id.rlBooking);
        ivIcon=view.findViewById(R.id.ivIcon);
        tvName=view.findViewById(R.id.tvName);
        tvType=view.findViewById(R.id.tvType);
        tvTime=view.findViewById(R.id.tvTime);
        line=view.findViewById(R.id.line);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return com.zenvara.tennis.R.layout.item_booking_place;
    }
    /**
     * Values 2 and 5 get their own drawables; 1 and any other value use the first drawable.
     */
    private int getDraeable(int skuSort){
        int id= com.zenvara.tennis.R.drawable.ic_dingchang_dinagchang;
        switch (skuSort){
            case 1:
                id= com.zenvara.tennis.R.drawable.ic_dingchang_dinagchang;
                break;
            case 2:
                id= com.zenvara.tennis.R.drawable.ic_yuyueqiu_dingchg3;
                break;
            case 5:
                id= com.zenvara.tennis.R.drawable.ic_match_dingchang;
                break;
        }
        return id;
    }


}
