/*
 * Shows a list of venue rows, each with a venue name, a count and a sign-in button, and reports
 * taps on six parts of the row through the inherited adapterListener. The view fields are shared
 * by every row and are looked up again at the start of each bind, so they only point at the right
 * row while onBindViewHolder runs. Each tap handler sends the row position plus a fixed code from
 * 1 to 6 that names the tapped part. The caller must decide what each code does.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean;

import java.util.List;

/**
 * The view fields below are reset by assignViews on every bind and must not be used outside
 * onBindViewHolder.
 */
public class CoachMarageVenuesAdapter extends AutoRVAdapter{


    private TextView tvVenueName,tvPaiBan,tvQianDao,tvXiaoMaMage,tvNum,tvNum2,tvNum3;
    private RelativeLayout fl,rlXiaoMa,rlDai,rlAll;
    private FrameLayout fa,fc;
    private View line;
    Context context;
    /**
     * Holds the same list that is handed to the base class, cast to venue beans so rows can be
     * read without a cast.
     */
    List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> list;

    public CoachMarageVenuesAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coach_marage;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must run first so that the shared view fields point at this holder's views before they
        // are filled.
        assignViews(holder.getConvertView());
        CoachMarageVenuesBean.CoachVenuesSearchVosBean item = list.get(position);
        tvVenueName.setText(item.getVenuesName());
        // Appending "" turns the number into a string, so setText takes it as text rather than as
        // a resource id.
        tvNum.setText(item.getNum() + "");
        // A value of 0 gives an enabled blue "签到" button. A value of 1, or any other value, gives
        // a disabled gray "已签到" button, so an unknown state can never be tapped.
        switch (item.getIsSign()) {
            case 0:
                tvQianDao.setEnabled(true);
                tvQianDao.setText("签到");
                tvQianDao.setTextColor(context.getResources().getColor(R.color.blue));
                tvQianDao.setBackgroundResource(R.drawable.bg_round_blue);
                break;
            case 1:
                tvQianDao.setEnabled(false);
                tvQianDao.setText("已签到");
                tvQianDao.setTextColor(context.getResources().getColor(R.color.textColor));
                tvQianDao.setBackgroundResource(R.drawable.bg_round_gray);
                break;
            default:
                tvQianDao.setText("已签到");
                tvQianDao.setEnabled(false);
                tvQianDao.setTextColor(context.getResources().getColor(R.color.textColor));
                tvQianDao.setBackgroundResource(R.drawable.bg_round_gray);
                break;
        }
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing. The next line turns anti-aliasing back on, so the two calls must stay in
        // this order.
        tvXiaoMaMage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvXiaoMaMage.getPaint().setAntiAlias(true);
        // Every listener captures the position from this bind. Codes: 1 underlined text, 2
        // sign-in, 3 tvPaiBan, 4 rlDai, 5 rlAll, 6 rlXiaoMa. A null adapterListener makes any tap
        // do nothing.
        tvXiaoMaMage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 1);
                }
            }
        });
        tvQianDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 2);
                }
            }
        });
        tvPaiBan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 3);
                }
            }
        });
        rlDai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 4);
                }
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 5);
                }
            }
        });
        rlXiaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(position, 6);
                }
            }
        });
    }

    /**
     * Looks up every view by id on the given row root, including several views that
     * onBindViewHolder never touches.
     */
    private void assignViews(View rootView) {
        rlDai = rootView.findViewById(R.id.rlDai);
        rlAll = rootView.findViewById(R.id.rlAll);
        rlXiaoMa = rootView.findViewById(R.id.rlXiaoMa);
        line = rootView.findViewById(R.id.line);
        fa = rootView.findViewById(R.id.fa);
        tvNum3 = rootView.findViewById(R.id.tvNum3);
        tvNum2 = rootView.findViewById(R.id.tvNum2);
        tvNum = rootView.findViewById(R.id.tvNum);
        fl = rootView.findViewById(R.id.fl);
        tvXiaoMaMage = rootView.findViewById(R.id.tvXiaoMaMage);
        tvQianDao = rootView.findViewById(R.id.tvQianDao);
        tvPaiBan = rootView.findViewById(R.id.tvPaiBan);
        tvVenueName = rootView.findViewById(R.id.tvVenueName);
        fc = rootView.findViewById(R.id.fc);
    }
}
