/*
 * Renders item_learn_list rows for a group-class detail screen. The row text comes from the shared
 * SplicingviewvoBean passed to the constructor rather than from the item at each position, so
 * every bound row shows the same venue name, product venue with court type, minutes per lesson and
 * fixed icon.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingViewBean;

import java.util.List;

public class PinBanDetailVenueAdapter extends AutoRVAdapter {

    Context context;
    List<SplicingViewBean.SplicingviewvoBean.SplicingItemSearchVosBean> list;
    /**
     * Source of all the text shown in each row.
     */
    SplicingViewBean.SplicingviewvoBean splicingviewvoBean;

    private LinearLayout llParent;
    private View line;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;


    public PinBanDetailVenueAdapter(Context context, List list, SplicingViewBean.SplicingviewvoBean splicingviewvoBean) {
        super(context, list);
        this.context = context;
        this.list=list;
        this.splicingviewvoBean=splicingviewvoBean;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        final SplicingViewBean.SplicingviewvoBean.SplicingItemSearchVosBean bean=list.get(position);

        ivIcon.setImageResource(R.drawable.ic_pingban_shangke);
        tvName.setText(splicingviewvoBean.getVenuesName());
        // Product venue name and court type name are joined with a single space.
        tvType.setText(splicingviewvoBean.getProductVenuesName()+" "+splicingviewvoBean.getCourtTypeName());

        // Example: getMinutes of 60 shows "60分钟/节", meaning 60 minutes per lesson.
        tvTime.setText(splicingviewvoBean.getMinutes()+"分钟/节");

    }

    /**
     * Looks the views up again on every bind. The line view comes from the com.zenvara.eshow
     * resource package.
     */
    private void assignViews(View view){

        llParent=view.findViewById(R.id.llParent);
        line=view.findViewById(com.zenvara.eshow.R.id.line);
        rlBooking=view.findViewById(R.id.rlBooking);
        ivIcon=view.findViewById(R.id.ivIcon);
        tvName=view.findViewById(R.id.tvName);
        tvType=view.findViewById(R.id.tvType);
        tvTime=view.findViewById(R.id.tvTime);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learn_list;
    }
}
