/*
 * Binds ranking entries to rows that show an avatar cropped to a circle, a name, a rank number and
 * a score. The rank decides the badge: numbers below 5 get a filled badge with white text, and all
 * others get a transparent badge with grey text. The row whose id equals usetid has its rank text
 * coloured when the rank is 5 or more. When type is 1, rows are matched on the children info id
 * and use the children colours; otherwise they are matched on the user id.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.util.tool.NumberUtil;

import java.util.List;

public class MyRankingAdapter extends BaseAdapter {
    private Context mContext;
    private List<MatchValueUserVosBean> list = null;
    /**
     * The id that marks the viewer's own row. It is compared with equals, so it must match the
     * bean's id string exactly.
     */
    private String usetid = "";
    /**
     * Left at 0 by the three-argument constructor. Only the value 1 switches to children ids and
     * the green badge.
     */
    private int type = 0;

    public MyRankingAdapter(Context mContext, List<MatchValueUserVosBean> list, String usetid) {
        this.mContext = mContext;
        this.list = list;
        this.usetid = usetid;
    }

    public MyRankingAdapter(Context mContext, List<MatchValueUserVosBean> list, String usetid, int type) {
        this.mContext = mContext;
        this.list = list;
        this.usetid = usetid;
        this.type = type;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.model_ranking, null);
            viewHolder.llBg = convertView.findViewById(R.id.llBg);
            viewHolder.ivIcon = convertView.findViewById(R.id.icon);
            viewHolder.tvName = convertView.findViewById(R.id.name);
            viewHolder.tvNum = convertView.findViewById(R.id.num);
            viewHolder.viewpoint = convertView.findViewById(R.id.viewpoint);
            viewHolder.tvScore = convertView.findViewById(R.id.tvScore);

            // Scaling runs only when the view is inflated, so a recycled view is never scaled
            // twice.
            ESViewUtil.scaleContentView(viewHolder.llBg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The score field is read directly from the bean, while the other fields use getters.
        viewHolder.tvScore.setText(NumberUtil.subZeroAndDot(list.get(position).score));

        final MatchValueUserVosBean bean = list.get(position);

        viewHolder.tvName.setText(bean.getMatchUserInfoName());

        GlideUtils.setImgCricle(mContext, bean.getMatchUserInfoPhoto(), viewHolder.ivIcon);

        viewHolder.tvNum.setText(bean.getNum());
        // getNum must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException. For example, "4" gets the filled badge and "5" the transparent
        // one, because the test is strictly less than 5.
        if (Integer.parseInt(bean.getNum()) < 5) {


            if (type == 1){
                viewHolder.viewpoint.setBackgroundResource(R.drawable.view_shaoer_green);
            }else {
                viewHolder.viewpoint.setBackgroundResource(R.drawable.view_blue);
            }


            viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.viewpoint.setBackgroundResource(R.drawable.view_transpant);
            // The grey colour is set first so a recycled row does not keep a highlight. The
            // matching row's colour below then overrides it.
            viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.textSubColor));
            if (type == 1) {
                // A null getChildrenInfoId (or getUserId in the other branch) would throw
                // NullPointerException here.
                if (bean.getChildrenInfoId().equals(usetid)) {
                    viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.color_children_bg));
                }

            } else {
                if (bean.getUserId().equals(usetid)) {
                    viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.blue));
                }

            }
        }


        // Both branches set the same white background and normal typeface for every row. This
        // resets whatever a recycled row showed before.
        if (type == 1) {
            if (bean.getChildrenInfoId().equals(usetid)) {
                viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        } else {
            if (bean.getUserId().equals(usetid)) {
                viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                viewHolder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }


        return convertView;
    }


    static final class ViewHolder {

        ImageView ivIcon;
        LinearLayout llBg;
        TextView tvName;
        TextView tvNum;
        View viewpoint;
        TextView tvScore;
    }

}
