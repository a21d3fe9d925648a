/*
 * Backs a scrolling banner of recent buyer activity. Each slide shows the buyer's round avatar and
 * a one-line message built from their nickname and the type chosen at construction.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.bean.CityTennisProductOrderSearchVo;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<CityTennisProductOrderSearchVo, TopLineAdapter.TopLineHolder> {

    private Context mContext;
    private int mType;

    public TopLineAdapter(List<CityTennisProductOrderSearchVo> list,int type,Context context) {
        super(list);
        this.mContext= context;
        this.mType = type;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return new TopLineHolder(BannerUtils.getView(viewGroup, R.layout.top_line_item));
    }

    @Override
    public void onBindView(TopLineHolder topLineHolder, CityTennisProductOrderSearchVo data, int i, int i1) {
        String msg = "";
        String textMsg = "";
        // Nicknames longer than five characters are cut to their first five plus "...". A
        // seven-character name therefore shows five characters and the ellipsis, while names of
        // five or fewer are shown whole.
        if (data.getUserSimpleVo().getNickname().length()>5){
            textMsg = data.getUserSimpleVo().getNickname().substring(0,5)+"...";
        }else {
            textMsg = data.getUserSimpleVo().getNickname();
        }
        // Type 3 gives the "加入了拼购" message, and any other type gives "购买了商品".
        if(mType==3){
            msg = textMsg+"加入了拼购";
        }else {
            msg = textMsg+"购买了商品";
        }
        topLineHolder.message.setText(msg);
        GlideUtils.setImgCricle(mContext,data.getUserSimpleVo().getPhoto(),topLineHolder.head);
    }

    /**
     * Looks up the message text and the avatar once for each created slide.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {

        public ImageView head;
        public TextView message;

        public TopLineHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            head = itemView.findViewById(R.id.head);
        }
    }
}
