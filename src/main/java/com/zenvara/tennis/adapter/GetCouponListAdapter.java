/*
 * Binds a list of coupon beans to list rows. Each row shows a price, a name, a title and a date
 * range, with a claim button and a collapsible block of rule lines. getView reuses inflated rows
 * through a ViewHolder kept in the row's tag and puts each row back in its collapsed state. It
 * then rebuilds the rule TextViews from the bean's semicolon-separated rule string. Claim taps go
 * to the CouponListener passed to the constructor. The adapter keeps the caller's list reference,
 * so later edits to that list show up once the caller notifies the adapter.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.VenuesCouponList;

import java.util.List;

public class GetCouponListAdapter extends BaseAdapter {

    private Context mContext;
    private List<VenuesCouponList.CouponVosBean> list = null;

    /**
     * Receives the bean of a tapped claim button. When null, taps are ignored.
     */
    CouponListener couponListener;

    public GetCouponListAdapter(Context context, List<VenuesCouponList.CouponVosBean> list, CouponListener couponListener) {
        mContext = context;
        this.list = list;
        this.couponListener = couponListener;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size is the row count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag. The collapsed state
        // (tag 0, rules hidden) is set here and again on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_venues_coupon, null);
            holder.rlIcon = convertView.findViewById(R.id.rlIcon);
            holder.ivIcon = convertView.findViewById(R.id.ivIcon);
            holder.llType1 = convertView.findViewById(R.id.llType1);
            holder.tvTypeTitle = convertView.findViewById(R.id.tvTypeTitle);
            holder.llType2 = convertView.findViewById(R.id.llType2);
            holder.tvPrice = convertView.findViewById(R.id.tvPrice);
            holder.tvTypeContent = convertView.findViewById(R.id.tvTypeContent);
            holder.tvLine = convertView.findViewById(R.id.tvLine);
            holder.tvLimit = convertView.findViewById(R.id.tvLimit);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            holder.ivArrow = convertView.findViewById(R.id.ivArrow);
            holder.ivArrow.setTag(0);//0收起   1展开
            holder.tvGetCoupon = convertView.findViewById(R.id.tvGetCoupon);
            holder.llRules = convertView.findViewById(R.id.llRules);
            holder.llRules.setVisibility(View.GONE);
            holder.llRulesSwitch = convertView.findViewById(R.id.llRulesSwitch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final VenuesCouponList.CouponVosBean bean = list.get(position);

        // A recycled row may have been left expanded by the item it showed before. Without this
        // reset, a new item could open with its rule block already showing.
        holder.ivArrow.setTag(0);
        holder.ivArrow.setImageResource(R.drawable.ic_arrow_grey_down);
        holder.llRules.setVisibility(View.GONE);

        // The price is prefixed with the text Html.fromHtml produces from the yen entity and
        // followed by a unit suffix. For example, a price of 20 gives the symbol, then 20, then
        // the suffix.
        holder.tvPrice.setText(Html.fromHtml("&yen").toString()+ bean.getPrice()+"元");
        holder.tvTypeContent.setText(bean.getName());
        holder.tvLimit.setText(bean.getTitle());

        String start = bean.getStartTime();
        // Only values longer than ten characters are cut. A 19-character value keeps characters 0
        // to 9, and a value of ten characters or fewer is shown unchanged.
        if (ESStrUtil.isEmpty(start) == false && start.length() > 10) {
            start = start.substring(0, 10);
        }
        String end = bean.getEndTime();
        if (ESStrUtil.isEmpty(end) == false && end.length() > 10) {
            end = end.substring(0, 10);
        }
        holder.tvTime.setText(start+" 至 "+end);

        // A final copy of the holder is needed so the anonymous listeners below can capture this
        // row's views.
        final ViewHolder finalHolder = holder;

        // An isOwn of 0 leaves the button enabled with the claim label. Any other value disables
        // it, so the view no longer delivers clicks to the listener below.
        if (bean.getIsOwn() == 0){
            holder.tvGetCoupon.setText("立即领取");
            holder.tvGetCoupon.setEnabled(true);
        }else {
            holder.tvGetCoupon.setEnabled(false);
            holder.tvGetCoupon.setText("已领取");
        }

        holder.llRulesSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's tag holds the expanded flag. Each tap flips it and shows or hides
                // llRules to match, and a tag other than 0 or 1 leaves the row unchanged.
                switch ((int)finalHolder.ivArrow.getTag()){
                    case 0:
                        finalHolder.ivArrow.setTag(1);
                        finalHolder.ivArrow.setImageResource(R.drawable.ic_arrow_grey_up);
                        finalHolder.llRules.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        finalHolder.ivArrow.setTag(0);
                        finalHolder.ivArrow.setImageResource(R.drawable.ic_arrow_grey_down);
                        finalHolder.llRules.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The listener is replaced on every bind, so a recycled row reports its current position.
        // It reads the list at tap time and passes whatever bean sits at that position then.
        holder.tvGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponListener != null){
                    couponListener.getCoupon(list.get(position));
                }
            }
        });

        // getRule must be non-null. Each semicolon-separated segment becomes one line. For
        // example, "a;b;" yields two lines, because split drops trailing empty strings, while an
        // empty rule yields one empty line.
        String[] rules = bean.getRule().split(";");

        // recycled rows still hold the previous item's rule lines
        holder.llRules.removeAllViews();
        for (int i=0; i<rules.length; i++){
            TextView tv = new TextView(mContext);
            tv.setText(rules[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_black));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 10 below each line is not scaled by screen density,
            // unlike the 16sp text size.
            layoutParams.setMargins(0, 0, 0, 10);
            tv.setLayoutParams(layoutParams);
            holder.llRules.addView(tv);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    static final class ViewHolder {
        private RelativeLayout rlIcon;
        private ImageView ivIcon;
        private LinearLayout llType1;
        private TextView tvTypeTitle;
        private LinearLayout llType2;
        private TextView tvPrice;
        private TextView tvTypeContent;
        private TextView tvLine;
        private TextView tvLimit;
        private TextView tvTime;
        private TextView tvGetCoupon;
        private ImageView ivArrow;
        private LinearLayout llRules;
        private LinearLayout llRulesSwitch;
    }

    /**
     * Callback for the claim button, given the bean of the tapped row.
     */
    public interface CouponListener{
        void getCoupon(VenuesCouponList.CouponVosBean couponVosBean);
    }

}
