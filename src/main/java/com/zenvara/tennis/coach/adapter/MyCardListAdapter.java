/*
 * Shows the user's coupons, one card per CouponVosBean, for a single coupon state given by
 * couponState. getView maps the coupon's soule code to a type label. For code 3 it hides the
 * amount; otherwise it shows a currency sign and the price passed through
 * NumberUtil.subZeroAndDot. It turns the comma-separated rule into lines and shows the action
 * button and state image unless the state is 1. The adapter does not expand cards itself: a tap on
 * the explain area asks the Listener to toggle the bean's flag, and each bind shows or hides the
 * rule text from isShowButtom.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.UserCouponBean;
import com.zenvara.tennis.util.tool.NumberUtil;

import java.util.List;

public class MyCardListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed for the adapter's life, so the same value drives the button and the image on every
     * card.
     */
    int state;

    List<UserCouponBean.CouponVosBean> list;
    Listener listener;

    public MyCardListAdapter(List<UserCouponBean.CouponVosBean> list, Context context, int couponState, Listener listener) {
        this.list = list;
        this.context = context;
        this.state=couponState;
        this.listener=listener;
    }
    public interface Listener {
        /**
         * play reports a button tap together with a label; showButom requests a new expanded flag
         * for the card at position.
         */
        void play(int position, String playState);

        void showButom(int position, boolean isshow);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the holder of the row being bound; it is kept as a field and reassigned on each
     * getView.
     */
    Item item;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_card, null);
            item = new Item();
            item.llCardBg = (LinearLayout) convertView.findViewById(R.id.llCardBg);
            item.viewTop = convertView.findViewById(R.id.viewTop);
            item.rlLeft = (LinearLayout) convertView.findViewById(R.id.rlLeft);
            item.tvAmoutType = (TextView) convertView.findViewById(R.id.tvAmoutType);
            item.tvAmout = (TextView) convertView.findViewById(R.id.tvAmout);
            item.tvType = (TextView) convertView.findViewById(R.id.tvType);
            item.btGet = (Button) convertView.findViewById(R.id.btGet);
            item.tvTiTle = (TextView) convertView.findViewById(R.id.tvTiTle);
            item.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            item.llExplain = (LinearLayout) convertView.findViewById(R.id.llExplain);
            item.ivUpDown = (ImageView) convertView.findViewById(R.id.ivUpDown);
            item.ivHava = (ImageView) convertView.findViewById(R.id.ivHava);
            item.tvLimit = (TextView) convertView.findViewById(R.id.tvLimit);


            // Scaling happens once, when the row is inflated, and recycled rows keep the scaled
            // layout.
            ESViewUtil.scaleContentView(item.llCardBg);
            convertView.setTag(item);//将Holder存储到convertView中
        } else {
            item = (Item) convertView.getTag();

        }
        final UserCouponBean.CouponVosBean couponVosBean = list.get(position);

        int soule=couponVosBean.getSoule();//1抵用券，2折扣券，3礼品券
        // Stays empty for codes other than 1 to 3, which leaves the type label blank.
        String couponType="";
        switch (soule){
            case 1:
                couponType="抵用券";
                break;
            case 2:
                couponType="折扣券";
                break;
            case 3:
                couponType="礼品券";
                break;
        }

        if (couponVosBean.getSoule()==3){
            item.tvAmoutType.setVisibility(View.GONE);
            item.tvAmout.setVisibility(View.GONE);
        }else {
            // Html.fromHtml turns the entity into the yen sign, and toString drops the span
            // styling.
            item.tvAmoutType.setText(Html.fromHtml("&yen").toString());
            item.tvAmout.setText(NumberUtil.subZeroAndDot(couponVosBean.getPrice()));
            item.tvAmoutType.setVisibility(View.VISIBLE);
            item.tvAmout.setVisibility(View.VISIBLE);
        }

        item.tvType.setText(couponType);
        item.tvTiTle.setText(couponVosBean.getTitle());
        item.tvTime.setText(couponVosBean.getDateTime());
        String   rule="";
        if (!ESStrUtil.isEmpty(couponVosBean.getRule())){
            // Each comma becomes a line break, so "a,b" shows as the two lines "a" and "b". A rule
            // that ESStrUtil.isEmpty rejects shows the fixed fallback text instead.
            rule=couponVosBean.getRule().replaceAll(",","\n");
        }else {
            rule= "不限制使用";
        }
        item.tvLimit.setText(rule);
        // For state 1 the button is INVISIBLE rather than GONE, so it keeps its space. The state
        // image is set only for other states, so getImg(1) is never reached from here.
        if (state==1){
            item.btGet.setVisibility(View.INVISIBLE);
        }else {
            item.btGet.setVisibility(View.VISIBLE);
            item.ivHava.setImageResource(getImg(state));

        }
        // The tap always reports the fixed delete label, whatever the state.
        item.btGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.play(position, "删除");
                }
            }
        });
        // The arrow's selected state and the rule's visibility follow the same flag, so they
        // always change together.
        item.ivUpDown.setSelected(couponVosBean.isShowButtom());
        if (couponVosBean.isShowButtom()){
            item.tvLimit.setVisibility(View.VISIBLE);
        }else {
            item.tvLimit.setVisibility(View.GONE);
        }
        item.llExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rule there is nothing to expand, so the tap is ignored.
                if(ESStrUtil.isEmpty(couponVosBean.getRule())){
                    return;
                }
                // Passes the negated flag but leaves the bean as it is. The card changes only if
                // the listener updates the bean and refreshes the list.
                listener.showButom(position,!couponVosBean.isShowButtom());
            }
        });




        return convertView;
    }


    class Item {
        View viewTop;
        LinearLayout llCardBg, rlLeft, llExplain;
        TextView tvAmoutType, tvAmout, tvType;
        Button btGet;
        TextView tvTiTle, tvTime, tvLimit;
        ImageView ivUpDown, ivHava;
    }

    private String getState(int couponState) {
        String text = "";
        switch (couponState) {
            case 1:
                text = "  ";

                break;
            case 2:
                text = "删除";

                break;
            case 3:
                text = "删除";

                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Maps states 1, 2 and 3 to the drawables ic_my_card_haved, ic_my_card_used and
     * ic_my_card_outtime, and any other value to 0.
     */
    private int getImg(int couponState) {
        int imgRes = 0;
        switch (couponState) {
            case 1:
                imgRes = R.drawable.ic_my_card_haved;

                break;
            case 2:
                imgRes = R.drawable.ic_my_card_used;

                break;
            case 3:
                imgRes = R.drawable.ic_my_card_outtime;

                break;
            default:
                imgRes = 0;
                break;
        }
        return imgRes;
    }
}
