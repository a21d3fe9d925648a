/*
 * Shows Skuorderitemvos entries as booking rows in an AutoRVAdapter list, all with the same white
 * icon. Each bind re-finds the row's views into shared fields through assignViews, then fills the
 * venue name, the SKU SN with its type, and the time. Every item is also logged at error level
 * through LogUtils.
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
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.List;

public class SkuorderiAdapter extends AutoRVAdapter {

    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    /**
     * Typed reference to the same list object that is passed to the base class, so no cast is
     * needed when reading items.
     */
    List<Skuorderitemvos> list;

    public SkuorderiAdapter(Context context, List list) {
        super(context,list);
        this.list=list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        assignViews(holder.getConvertView());
        Skuorderitemvos skuver=list.get(position);
        ivIcon.setImageResource(R.drawable.ic_neibu_white);
        LogUtils.e(getClass().getName(),skuver.toString());
        tvName.setText(skuver.getVenuesName());
        // SN and type are joined by one space; for example, 3 and Indoor give "3 Indoor".
        tvType.setText(skuver.getSkuSN()+" "+skuver.getSkuType());
        tvTime.setText(skuver.getSkuTime());
    }
    private void assignViews(View view) {
        llParent=view.findViewById(R.id.llParent);
        rlBooking=view.findViewById(R.id.rlBooking);
        ivIcon=view.findViewById(R.id.ivIcon);
        tvName=view.findViewById(R.id.tvName);
        tvType=view.findViewById(R.id.tvType);
        tvTime=view.findViewById(R.id.tvTime);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_booking_place;
    }
}
