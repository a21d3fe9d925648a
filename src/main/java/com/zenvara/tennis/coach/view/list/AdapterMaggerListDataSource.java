/*
 * Supplies the group and child rows for a docking expandable list of match schedules and their
 * matchups. Groups are registered in order with addGroup, and each gets the next integer key.
 * addChild appends to whichever group was added most recently, so callers must interleave the two
 * calls. getGroupView builds a header with the schedule name and an optional countdown to its end
 * time, writing each tick back into the group object and, for the head position, passing it to a
 * TimeChange listener. getChildView binds a matchup row with names, avatars, score or "VS", winner
 * badges, and action buttons whose visibility comes from flags on the matchup. Each button click
 * reports the row's group and child position to the AdapterListener before it opens a screen or
 * dialog for that matchup.
 */
package com.zenvara.tennis.coach.view.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MatchSeeBookingActivity;
import com.zenvara.tennis.coach.activity.SeleteVenuesActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.view.AtShowDialog;
import com.zenvara.tennis.coach.view.list.adapter.IDockingAdapterDataSource;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AdapterMaggerListDataSource implements IDockingAdapterDataSource {


    private Context mContext;
    /**
     * Group headers keyed by position, starting at 0. Only addGroup inserts, and each insert uses
     * the next key, so the keys stay contiguous and getGroupCount can simply return the map size.
     */
    private HashMap<Integer, MatchScheduleSearchVos> mGroups = new HashMap<Integer, MatchScheduleSearchVos>();
    /**
     * Child lists keyed by the same group index as mGroups. addGroup always creates an empty list,
     * so every registered group has a non-null list.
     */
    private SparseArray<List<MatchVsSearchVos>> mGroupData = new SparseArray<List<MatchVsSearchVos>>();
    /**
     * Key of the group added last. It starts at -1 so the first addGroup yields key 0; addChild
     * called before any group finds no list and drops the child.
     */
    private int mCurrentGroup = -1;

    public AdapterMaggerListDataSource(Context mContext, AdapterListener adapterListener) {
        this.mContext = mContext;
        this.adapterListener = adapterListener;
    }

    /**
     * Receives the group and child position from every child-row button before navigation; both
     * constructors set it.
     */
    AdapterListener adapterListener;



    public  AdapterMaggerListDataSource(Context mContext,AdapterListener adapterListener, Click click) {
        this.mContext = mContext;
        this.adapterListener = adapterListener;
        this.click = click;
    }

    /**
     * Countdown listener typed as the other data source's TimeChange. Only the header whose
     * position equals headPosition forwards ticks to it.
     */
    DemoDockingAdapterMaggerDataSource.TimeChange timeChange;
    /**
     * The default -1 matches no group, because getGroupView handles only positions >= 0. No ticks
     * are forwarded until setTimeChangeLister runs.
     */
    int headPosition = -1;
    /**
     * Only the three-argument constructor assigns this; the two-argument one leaves it null.
     */
    Click click;
    public interface Click{
        void click(MatchVsSearchVos vos);
    }

    @Override

    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only positions registered by addGroup get a view, and any other position returns null. A
        // fresh layout is inflated on every call, so convertView is never reused for headers.
        if (groupPosition >= 0 && mGroups.containsKey(groupPosition)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_against_group, parent, false);
            TextView round = (TextView) convertView.findViewById(R.id.round);
            final TextView countdownLabel = (TextView) convertView.findViewById(R.id.vv);
            TimeTextView tvTimeTask = (TimeTextView)convertView.findViewById(R.id.tvTimeTask);
            TextView add = convertView.findViewById(R.id.add);

            ImageView expand = (ImageView) convertView.findViewById(R.id.expand);

            final TimeTextView finalTvTimeTask = tvTimeTask;
            MatchScheduleSearchVos searchVos = mGroups.get(groupPosition);
            round.setText(searchVos.getMatchScheduleName());
            // The expand icon is selected while the group is collapsed, which is the inverse of
            // isExpanded.
            expand.setSelected(!isExpanded);
            // The countdown appears only when countdownTimes parses to a positive int and an end
            // time exists; every other path hides both countdown views. For example, "120" keeps
            // them and "0" or "" hides them. A non-numeric string makes Integer.parseInt throw
            // NumberFormatException.
            if(!ESStrUtil.isEmpty(searchVos.getCountdownTimes()) &&  Integer.parseInt(searchVos.getCountdownTimes())>0) {
              if (!ESStrUtil.isEmpty(searchVos.getEndTime())) {
                // Both countdown views are made visible first; the group-0 check and the
                // remaining-time check below may hide them again.
                if (tvTimeTask.getVisibility() == View.GONE) {
                      tvTimeTask.setVisibility(View.VISIBLE);
                }
                if (countdownLabel.getVisibility() == View.GONE) {
                      countdownLabel.setVisibility(View.VISIBLE);
                }
                // The first group never shows its countdown. Its timer is still started below and
                // still updates the group object.
                if (groupPosition == 0) {
                      tvTimeTask.setVisibility(View.GONE);
                      countdownLabel.setVisibility(View.GONE);
                }

                // Remaining time is the difference between the parsed end time and now. Only a
                // positive value starts the timer; zero or a negative value hides both views.
                long old = SystemUtils.getTimeDifference(SystemUtils.getDateByFormat(searchVos.getEndTime()), new Date());
                if (old > 0) {
                      tvTimeTask.setTimes(old);
                      tvTimeTask.setTimeListener(new TimeTextView.timeListener() {
                        @Override
                        public void timeChange(String time, long ids) {
                            // Each tick stores the value on the group both as a number and as a
                            // string. A later rebind of this header therefore checks the latest
                            // countdown instead of the starting value.
                            mGroups.get(groupPosition).setTimes(ids);
                            mGroups.get(groupPosition).setCountdownTimes(ids + "");

                            // A tick is forwarded only for the head position, and only if
                            // setTimeChangeLister supplied a listener.
                            if (groupPosition == headPosition && timeChange != null)
                                timeChange.timechang(time, groupPosition);
                            // An empty time string from the timer hides both countdown views.
                            if (ESStrUtil.isEmpty(time)) {
                                  finalTvTimeTask.setVisibility(View.GONE);
                                  countdownLabel.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                      tvTimeTask.setVisibility(View.GONE);
                      countdownLabel.setVisibility(View.GONE);
                }
            } else {
                  tvTimeTask.setVisibility(View.GONE);
                  countdownLabel.setVisibility(View.GONE);
            }
        }else{
                tvTimeTask.setVisibility(View.GONE);
                countdownLabel.setVisibility(View.GONE);
            }
            // The add button keeps its layout space but is never shown.
            convertView.findViewById(R.id.add).setVisibility(View.INVISIBLE);

            round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));

            return convertView;

        }
        return null;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children come from the list that addGroup created for this position. A missing list or a
        // negative index returns null instead of a view.
        List<MatchVsSearchVos> list = mGroupData.get(groupPosition);
        if (list != null && childPosition >= 0 && childPosition <= list.size()) {
            // Recycled rows are reused; the child layout is inflated only when convertView is
            // null.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_against_child, parent, false);
            }
            // assignViews must run before setAgainset, because the row's views live in shared
            // fields that setAgainset then fills and attaches listeners to. Those fields always
            // point at the row bound last.
            assignViews(convertView);
            final MatchVsSearchVos data = list.get(childPosition);

//          相应事件
            setAgainset(data,groupPosition ,childPosition);
        } else {
            convertView = null;

        }

        return convertView;
    }

    /**
     * Views of the row currently being bound. assignViews overwrites them on each getChildView
     * call, so they are valid only during that call.
     */
    private LinearLayout left;
    private ImageView icLeft;
    private ImageView icStateLeft;
    private TextView nameLeft;
    private TextView score;
    private TextView previewScore;
    private LinearLayout right;
    private ImageView icRight;
    private ImageView icStateRight;
    private TextView nameRight;
    private LinearLayout bottom;
    private TextView paySku;
    private TextView seeSku;
    private TextView sku;
    private TextView seeSku2;
    private TextView atAgainst;
    private TextView submitScore;
    private TextView overScore;

    private void assignViews(View convertView) {
        left = (LinearLayout) convertView.findViewById(R.id.left);
        icLeft = (ImageView) convertView.findViewById(R.id.ic_left);
        icStateLeft = (ImageView) convertView.findViewById(R.id.ic_state_left);
        nameLeft = (TextView) convertView.findViewById(R.id.name_left);
        score = (TextView) convertView.findViewById(R.id.score);
        previewScore = (TextView) convertView.findViewById(R.id.preview_score);
        right = (LinearLayout) convertView.findViewById(R.id.right);
        icRight = (ImageView) convertView.findViewById(R.id.ic_right);
        icStateRight = (ImageView) convertView.findViewById(R.id.ic_state_right);
        nameRight = (TextView) convertView.findViewById(R.id.name_right);
        bottom = (LinearLayout) convertView.findViewById(R.id.bottom);
        paySku = (TextView) convertView.findViewById(R.id.paySku);
        seeSku = (TextView) convertView.findViewById(R.id.seeSku);
        sku = (TextView) convertView.findViewById(R.id.sku);
        seeSku2 = (TextView) convertView.findViewById(R.id.seeSku2);
        atAgainst = (TextView) convertView.findViewById(R.id.at_against);
        submitScore = (TextView) convertView.findViewById(R.id.submit_score);
        overScore = (TextView) convertView.findViewById(R.id.over_score);
    }
//进行相应的操作
    private void setAgainset(final MatchVsSearchVos vosBean, final int groupPosition, final int childPosition){
        nameLeft.setText(vosBean.getAName());
        nameRight.setText(vosBean.getBName());

        GlideUtils.setImgCricle(mContext,vosBean.getAPhoto(),icLeft);
        GlideUtils.setImgCricle(mContext,vosBean.getBPhoto(),icRight);

        if(vosBean.getIsWin()==0){
            score.setText("VS");
        }
        else
        {
            score.setText(vosBean.getAScore()+":"+vosBean.getBScore());
        }
        // The preview score view is always hidden here, whatever the matchup holds.
        previewScore.setVisibility(View.GONE);
        icStateLeft.setVisibility(vosBean.getIsWin()==1?View.VISIBLE:View.INVISIBLE);
        icStateRight.setVisibility(vosBean.getIsWin()==2?View.VISIBLE:View.INVISIBLE);
        // When showBottomView is false, the whole button bar is hidden and the per-button flags
        // are not read.
        if (vosBean.showBottomView()) {
            bottom.setVisibility(View.VISIBLE);
            // Each button is shown only when its flag equals exactly 1; any other value removes it
            // with GONE.
            sku.setVisibility(vosBean.getIsShowSkuButton()==1?View.VISIBLE:View.GONE);
            atAgainst.setVisibility(vosBean.getIsShowAtButton()==1?View.VISIBLE:View.GONE);
            submitScore.setVisibility(vosBean.getIsShowScoreSubmitButton()==1?View.VISIBLE:View.GONE);
            seeSku2.setVisibility(vosBean.getIsShowViewSku2()==1?View.VISIBLE:View.GONE);
            seeSku.setVisibility(vosBean.getIsShowViewSku()==1?View.VISIBLE:View.GONE);
            overScore.setVisibility(vosBean.getIsShowScoreReportedButton()==1?View.VISIBLE:View.GONE);
            paySku.setVisibility(vosBean.getIsShowPaySkuButton()==1?View.VISIBLE:View.GONE);
            // Once a result is reported, the at and reported buttons switch to the gray
            // background; otherwise both use the orange one.
            if(vosBean.getIsShowScoreReportedButton()==1){
                atAgainst.setBackgroundResource(R.drawable.bg_button_gray);
                overScore.setBackgroundResource(R.drawable.bg_button_gray);
            }
            else
            {
                atAgainst.setBackgroundResource(R.drawable.bg_action_button_orange);
                overScore.setBackgroundResource(R.drawable.bg_action_button_orange);
            }
        }
        else
        {
            bottom.setVisibility(View.GONE);
        }

        // Every handler below first reports the positions to adapterListener and then opens its
        // target. Score submission passes the matchup under the key "vos", while the other
        // handlers use "MatchVsSearchVos".
        submitScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchManageEditResultActivity.class, bundle);
            }
        });
        sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, SeleteVenuesActivity.class, bundle);
            }
        });
        // The preview and reported-result buttons open the same screen with the same bundle,
        // including a title string.
        previewScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });
        atAgainst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                // Opens a dialog built from the matchup instead of starting an activity.
                AtShowDialog atShowDialog = new AtShowDialog(mContext,vosBean);
                atShowDialog.show();
            }
        });
        overScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });

        seeSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchSeeBookingActivity.class, bundle);
            }
        });

        seeSku2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                // Opens the booking list with no extras.
                Intent intent = new Intent(mContext, MyBookingActivity.class);
                mContext.startActivity(intent);
            }
        });

        paySku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.click(groupPosition,childPosition);
                // Sets a shared static field before launching, so code that later reads
                // BasMesage.SUCCESS_JUP_INDEX sees 3. The order id and a back label go in as
                // intent extras.
                BasMesage.SUCCESS_JUP_INDEX = 3;
                Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                intent.putExtra("OrderId",vosBean.getSkuOrderId());
                intent.putExtra("back","对阵管理");
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getGroupCount() {
        // Equals the number of addGroup calls that actually added a group, since duplicates are
        // skipped.
        return mGroups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Unknown positions have no list and count as having no children.
        if (mGroupData.get(groupPosition) != null) {
            return mGroupData.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public MatchScheduleSearchVos getGroup(int groupPosition) {
        // Unknown positions return null.
        if (mGroups.get(groupPosition) != null) {
            return mGroups.get(groupPosition);
        }
        return null;
    }

    @Override
    public MatchVsSearchVos getChild(int groupPosition, int childPosition) {
        // Out-of-range child positions, including negative ones, return null instead of throwing.
        if (mGroupData.get(groupPosition) != null) {
            List<MatchVsSearchVos> list = mGroupData.get(groupPosition);
            if (childPosition >= 0 && childPosition < list.size()) {
                return list.get(childPosition);
            }
        }
        return null;
    }

    /**
     * A group equal (by equals) to one already added is ignored, and mCurrentGroup stays put, so
     * following addChild calls go to the group added last. For example, addGroup(a) gets key 0 and
     * addGroup(b) gets key 1; a second addGroup(a) is skipped, and a following addChild(x) lands
     * in group 1. Returns this for chaining.
     */
    public AdapterMaggerListDataSource addGroup(MatchScheduleSearchVos data) {
        if (!mGroups.containsValue(data)) {
            mCurrentGroup++;
            mGroups.put(mCurrentGroup, data);
            List<MatchVsSearchVos> list = new ArrayList<>();
            mGroupData.put(mCurrentGroup, list);
        }
        return AdapterMaggerListDataSource.this;
    }

    /**
     * Appends only to the group added most recently; with no group yet, the child is dropped.
     * Returns this for chaining.
     */
    public AdapterMaggerListDataSource addChild(MatchVsSearchVos data) {
        if (mGroupData.get(mCurrentGroup) != null) {
            mGroupData.get(mCurrentGroup).add(data);
        }
        return AdapterMaggerListDataSource.this;
    }

    /**
     * pp is the group position whose countdown ticks are forwarded to timeChange. A new call
     * replaces any earlier listener and position.
     */
    public void setTimeChangeLister(DemoDockingAdapterMaggerDataSource.TimeChange timeChange,int pp){
        this.timeChange =timeChange;
        this.headPosition = pp;
    }
    public interface TimeChange{
        void timechang(String ts,int p);
    }

    /**
     * Receives the group and child position of the row whose button was clicked, before navigation
     * starts.
     */
    public interface AdapterListener{
        void click(int groupPosition,int childPosition);
    }

}
