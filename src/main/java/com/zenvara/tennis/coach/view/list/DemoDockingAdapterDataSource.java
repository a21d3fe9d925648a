/*
 * Supplies the header and row views for an expandable, docking list of match rounds and their
 * pairings. Callers fill it with addGroup and then addChild, and each child goes into the group
 * added most recently. getGroupView draws a round header with its countdown and add marker.
 * getChildView first points the shared widget fields at the row being bound through assignViews,
 * then fills that row in setAgainset. Each bottom button first reports the group index to the
 * AdapterListener and then opens another screen with the pairing attached.
 */
package com.zenvara.tennis.coach.view.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenvara.tennis.coach.activity.SendMsgToOpponentActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.list.adapter.IDockingAdapterDataSource;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemoDockingAdapterDataSource implements IDockingAdapterDataSource {

    private Context mContext;
    /**
     * Called with the group index before any bottom-button screen opens. It is used without a null
     * check, so the constructor must receive a non-null listener.
     */
    AdapterListener adapterListener;

    public interface AdapterListener {
        void click(int position);
    }

    /**
     * Keys come only from addGroup, which hands them out as 0, 1, 2 and so on. Because the keys
     * are contiguous, getGroupCount can use the map size and getGroupView can look groups up by
     * position.
     */
    private HashMap<Integer, MatchScheduleSearchVos> mGroups = new HashMap<>();
    /**
     * Uses the same keys as mGroups. Each list is created empty by addGroup and is filled only
     * through addChild.
     */
    private SparseArray<List<MatchVsSearchVos>> mGroupData = new SparseArray<>();
    // 当前组索引
    private int mCurrentGroup = -1;


    public DemoDockingAdapterDataSource(Context context, AdapterListener adapterListener) {
        this.mContext = context;
        this.adapterListener = adapterListener;
    }

    /**
     * Child item views
     */
    private TextView atAgainst, submitScore, seeSku,seeSku2, court, paySku, sku, score, previewScore, overScore;
    /**
     * These widget fields belong to whichever child row assignViews saw last. They are valid only
     * during one getChildView call.
     */
    private LinearLayout left, right, bottom;
    private ImageView icLeft, icStateLeft, icRight, icStateRight;
    private TextView nameLeft, nameRight;
    int flag = -1;

    /**
     * Groups View
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A negative or unknown position returns null, so no header is inflated or bound for it.
        if (groupPosition < 0 || !mGroups.containsKey(groupPosition)) {
            return null;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_against_group, parent, false);
        }

        TextView round = convertView.findViewById(R.id.round);
        TextView vv = convertView.findViewById(R.id.vv);
        TimeTextView time = convertView.findViewById(R.id.tvTimeTask);
        TextView add = convertView.findViewById(R.id.add);
        ImageView expand = convertView.findViewById(R.id.expand);
        MatchScheduleSearchVos dataItem = mGroups.get(groupPosition);
        round.setText(dataItem.getMatchScheduleName());
        // The arrow is selected while the group is collapsed and deselected while it is expanded.
        expand.setSelected(isExpanded ? false : true);
        // An empty or non-positive countdown hides both the timer and its label. The string is
        // parsed as an int here and as a long below, so it must be numeric. For example, "90"
        // shows the timer started from 90.
        if (ESStrUtil.isEmpty(dataItem.getCountdownTimes()) || Integer.parseInt(dataItem.getCountdownTimes()) <= 0) {
            time.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
        } else {
            time.setTimes(Long.parseLong(dataItem.getCountdownTimes()));
            time.setVisibility(View.VISIBLE);
            vv.setVisibility(View.VISIBLE);
        }

        // The flag of the group drawn last stays in this field. setAgainset reads the flag of the
        // child's own group from mGroups, so the bottom buttons follow that group.
        flag = dataItem.getFlag();
        // The add marker can appear only for schedule type 2 when the group flag is 1 and the
        // match state is "3" or "4". Every other combination hides it with INVISIBLE, which keeps
        // its layout space.
        if (dataItem.getMatchScheduleType() != 2) {
            add.setVisibility(View.INVISIBLE);
            round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
        } else {
            if (flag == 1) {
                if (dataItem.getMatchState().equals("3") || dataItem.getMatchState().equals("4")) {
                    add.setVisibility(View.VISIBLE);
                    round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
                } else {
                    add.setVisibility(View.INVISIBLE);
                }
            } else {
                add.setVisibility(View.INVISIBLE);
                round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
            }
        }

        return convertView;
    }

    /**
     * Childs View
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // SparseArray.get returns null for a group that addGroup never created. The row is then
        // skipped instead of throwing.
        List<MatchVsSearchVos> items = mGroupData.get(groupPosition);
        if (items == null) {
            return null;
        }

        if (childPosition < 0 || childPosition >= items.size()) {
            return null;
        }


        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_against_child, parent, false);
        }


        // This must run before setAgainset, because a recycled convertView belongs to a different
        // row than the fields still point at.
        assignViews(convertView);
        MatchVsSearchVos dataItem = items.get(childPosition);
        setAgainset(dataItem, groupPosition);
        return convertView;
    }

    /**
     * Looks up every child widget on the given row and stores it in the shared fields that
     * setAgainset then reads.
     */
    private void assignViews(View v) {
        left = v.findViewById(R.id.left);
        icLeft = v.findViewById(R.id.ic_left);
        icStateLeft = v.findViewById(R.id.ic_state_left);
        nameLeft = v.findViewById(R.id.name_left);
        court = v.findViewById(R.id.court);
        score = v.findViewById(R.id.score);
        previewScore = v.findViewById(R.id.preview_score);
        right = v.findViewById(R.id.right);
        icRight = v.findViewById(R.id.ic_right);
        icStateRight = v.findViewById(R.id.ic_state_right);
        nameRight = v.findViewById(R.id.name_right);

        bottom = v.findViewById(R.id.bottom);
        paySku = v.findViewById(R.id.paySku);
        seeSku = v.findViewById(R.id.seeSku);
        sku = v.findViewById(R.id.sku);
        seeSku2 = v.findViewById(R.id.seeSku2);
        atAgainst = v.findViewById(R.id.at_against);
        submitScore = v.findViewById(R.id.submit_score);
        overScore = v.findViewById(R.id.over_score);
    }

    /**
     * Fills one pairing row: names, avatars, court, score, winner markers and the bottom action
     * buttons. Visibility is set on every bind, so a recycled row does not keep state from its
     * previous pairing.
     */
    private void setAgainset(final MatchVsSearchVos vosBean, final int groupPosition) {
        nameLeft.setText(vosBean.getAName());
        nameRight.setText(vosBean.getBName());
        GlideUtils.setImgCricle(mContext, vosBean.getAPhoto(), icLeft, R.drawable.icon_login_user);
        GlideUtils.setImgCricle(mContext, vosBean.getBPhoto(), icRight, R.drawable.icon_login_user);

        // The court line appears only when a court number is present. It is shown with the prefix
        // "场地：".
        if (!TextUtils.isEmpty(vosBean.getCourtSn())) {
            court.setVisibility(View.VISIBLE);
            court.setText("场地：" + vosBean.getCourtSn());
        } else {
            court.setVisibility(View.GONE);
        }
        // An isWin of 0 is shown as "VS". Any other value shows both scores, so aScore 6 and
        // bScore 4 become "6 : 4".
        if (vosBean.getIsWin() == 0) {
            score.setText("VS");
        } else {
            score.setText(vosBean.getAScore() + " : " + vosBean.getBScore());
        }
        // The small-score preview shows only when LogUtils.TAG equals "对阵" and the pairing allows
        // score viewing. Every other tag, including "管理", hides it.
        if (!ESStrUtil.isEmpty(LogUtils.TAG) && LogUtils.TAG.equals("对阵")) {
            previewScore.setVisibility(vosBean.getIsShowScoreViewButton() == 1 ? View.VISIBLE : View.GONE);
        } else if (!ESStrUtil.isEmpty(LogUtils.TAG) && LogUtils.TAG.equals("管理")) {
            previewScore.setVisibility(View.GONE);
        } else {
            previewScore.setVisibility(View.GONE);
        }

        // An isWin of 1 marks the left player and 2 marks the right player. INVISIBLE keeps both
        // icons' space so the layout stays the same width.
        icStateLeft.setVisibility(vosBean.getIsWin() == 1 ? View.VISIBLE : View.INVISIBLE);
        icStateRight.setVisibility(vosBean.getIsWin() == 2 ? View.VISIBLE : View.INVISIBLE);

        // The flag is read from this child's own group, not from the flag field. Each button is
        // then shown or hidden by its own 0/1 switch on the pairing.
        if (mGroups.get(groupPosition).getFlag() == 1 && vosBean.showBottomView()) {
            bottom.setVisibility(View.VISIBLE);
            sku.setVisibility(vosBean.getIsShowSkuButton() == 1 ? View.VISIBLE : View.GONE);
            atAgainst.setVisibility(vosBean.getIsShowAtButton() == 1 ? View.VISIBLE : View.GONE);
            submitScore.setVisibility(vosBean.getIsShowScoreSubmitButton() == 1 ? View.VISIBLE : View.GONE);
            seeSku2.setVisibility(vosBean.getIsShowViewSku2() == 1 ? View.VISIBLE : View.GONE);
            seeSku.setVisibility(vosBean.getIsShowViewSku() == 1 ? View.VISIBLE : View.GONE);
            overScore.setVisibility(vosBean.getIsShowScoreReportedButton() == 1 ? View.VISIBLE : View.GONE);
            paySku.setVisibility(vosBean.getIsShowPaySkuButton() == 1 ? View.VISIBLE : View.GONE);
            // When the reported-result button is shown, both it and the contact button get the
            // gray background. This method never sets either background on any other path.
            if (vosBean.getIsShowScoreReportedButton() == 1) {
                atAgainst.setBackgroundResource(R.drawable.bg_button_gray);
                overScore.setBackgroundResource(R.drawable.bg_button_gray);
            }
        } else {
            bottom.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind. Each one captures the final vosBean and
        // groupPosition, so a recycled row acts on the pairing it currently shows.
        submitScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);

                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchManageEditResultActivity.class, bundle);
            }
        });
        // Opens the same result-editing screen as submitScore, passing the pairing under the key
        // "vos".
        sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);

                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchManageEditResultActivity.class, bundle);
            }
        });
        // Opens the small-score screen with the pairing under "MatchVsSearchVos" and the title
        // "查看小分".
        previewScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "查看小分");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });
        // Opens the screen for messaging the opponent, passing the pairing under
        // "MatchVsSearchVos".
        atAgainst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, SendMsgToOpponentActivity.class, bundle);
            }
        });
        // Opens the same SmallActivity as previewScore, but titled "已报赛果", so the title string
        // selects which view it shows.
        overScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);

                //查看已报赛果
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });
        // Opens the booking view for this pairing, passing it under "MatchVsSearchVos".
        seeSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchSeeBookingActivity.class, bundle);
            }
        });
        // Opens the user's general booking list without any pairing data.
        seeSku2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);
                Intent intent = new Intent(mContext, MyBookingActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Opens one booking's detail page for payment, passing the pairing's order id and "对阵管理"
        // as the back label.
        paySku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.click(groupPosition);
                Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                intent.putExtra("OrderId", vosBean.getSkuOrderId());
                intent.putExtra("back", "对阵管理");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Equals the number of distinct groups accepted by addGroup.
     */
    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    /**
     * Returns 0 for an unknown group instead of throwing.
     */
    @Override
    public int getChildCount(int group) {
        if (mGroupData.get(group) != null) {
            return mGroupData.get(group).size();
        }
        return 0;
    }

    /**
     * Returns the group's list of pairings, not its schedule object. The list is returned
     * directly, not copied, and the result is null for an unknown group.
     */
    @Override
    public List<MatchVsSearchVos> getGroup(int group) {
        if (mGroupData.get(group) != null) {
            return mGroupData.get(group);
        }
        return null;
    }

    /**
     * Returns null for an unknown group or an out-of-range child index.
     */
    @Override
    public MatchVsSearchVos getChild(int group, int subChild) {
        if (mGroupData.get(group) != null) {
            List<MatchVsSearchVos> childs = mGroupData.get(group);
            if (subChild >= 0 && subChild < childs.size()) {
                return childs.get(subChild);
            }
        }
        return null;
    }

    /**
     * containsValue compares with equals, so a group equal to one already added is ignored.
     * mCurrentGroup then stays on the last new group. For example, adding A, B and then A again
     * gives keys 0 and 1, and later children still go to B.
     */
    public DemoDockingAdapterDataSource addGroup(MatchScheduleSearchVos group) {
        if (!mGroups.containsValue(group)) {
            mGroups.put(++mCurrentGroup, group);
            mGroupData.put(mCurrentGroup, new ArrayList<MatchVsSearchVos>());
        }
        return this;
    }

    /**
     * Appends to the most recently added group. Before the first addGroup, mCurrentGroup is -1 and
     * has no list, so the child is silently dropped.
     */
    public DemoDockingAdapterDataSource addChild(MatchVsSearchVos childObject) {
        if (mGroupData.get(mCurrentGroup) != null) {
            mGroupData.get(mCurrentGroup).add(childObject);
        }
        return this;
    }

}
