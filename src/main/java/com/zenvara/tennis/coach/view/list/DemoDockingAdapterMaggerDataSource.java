/*
 * Supplies the headers and rows of a two-level match list through IDockingAdapterDataSource: each
 * group is a round (MatchScheduleSearchVos) and each child is one matchup (MatchVsSearchVos).
 * Callers fill it in order with addGroup followed by addChild calls; each group gets the next
 * integer index, and that index keys both the group map and the child lists. getGroupView builds a
 * round header with an optional countdown and an add button. getChildView inflates one of two
 * layouts depending on isRelease, stores its subviews in shared fields, and binds them right away.
 * Button clicks first notify AdapterListener and then open an activity; court number edits go out
 * through Click.
 */
package com.zenvara.tennis.coach.view.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.EditSaiGuoActivity;
import com.zenvara.tennis.coach.activity.MatchSeeBookingActivity;
import com.zenvara.tennis.coach.activity.SendMsgToOpponentActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.view.list.adapter.IDockingAdapterDataSource;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchAddAgainstActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no view recycling: every getGroupView and getChildView call inflates a new view, so each
 * binding starts from the layout's default state.
 */
public class DemoDockingAdapterMaggerDataSource implements IDockingAdapterDataSource {

    /**
     * Used to inflate layouts, read colors, load avatars and start activities, so it has to be
     * able to start activities.
     */
    private Context mContext;

    /**
     * Maps each group index (0, 1, 2, ...) to its round; indexes are handed out by addGroup and
     * never reused or removed here.
     */
    private HashMap<Integer, MatchScheduleSearchVos> mGroups = new HashMap<>();
    /**
     * Holds the matchups for each group index, using the same keys as mGroups; a missing key means
     * the group has no list.
     */
    private SparseArray<List<MatchVsSearchVos>> mGroupData = new SparseArray<>();
    /**
     * The most recently assigned group index; -1 before the first addGroup, so the first group
     * gets index 0, and addChild always appends to this group.
     */
    private int mCurrentGroup = -1;
    /**
     * Told the (group, child) position before each button opens an activity; the header add button
     * reports child 0.
     */
    AdapterListener adapterListener;

    /**
     * With this constructor isRelease stays false, so children use the plain layout and click
     * stays null.
     */
    public DemoDockingAdapterMaggerDataSource(Context mContext, AdapterListener adapterListener) {
        this.mContext = mContext;
        this.adapterListener = adapterListener;
    }

    /**
     * isRelease selects the manager child layout and allows the header add button; click receives
     * court number edits made in that layout.
     */
    public DemoDockingAdapterMaggerDataSource(Context mContext, AdapterListener adapterListener, boolean isRelease, Click click) {
        this.mContext = mContext;
        this.adapterListener = adapterListener;
        this.isRelease = isRelease;
        this.click = click;
    }

    boolean isRelease = false;

    /**
     * Only the group at this index forwards countdown ticks to timeChange; at -1 none does,
     * because group positions start at 0.
     */
    int headPosition = -1;

    /**
     * 分组（轮次）视图
     *
     * @param groupPosition 对应的分组下标
     * @param isExpanded    分组是否展开
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Returns null for an index that addGroup never assigned.
        if (groupPosition >= 0 && mGroups.containsKey(groupPosition)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_against_group, parent, false);
            TextView round = view.findViewById(R.id.round);
            TextView vv = view.findViewById(R.id.vv);
            LinearLayout llTask = view.findViewById(R.id.llTask);
            TimeTextView tvTimeTask = view.findViewById(R.id.tvTimeTask);
            TextView tvAdd = view.findViewById(R.id.add);
            ImageView expand = view.findViewById(R.id.expand);
            // Marks the arrow selected when the group is collapsed.
            expand.setSelected(!isExpanded);
            final MatchScheduleSearchVos vosBean = mGroups.get(groupPosition);
            round.setText(vosBean.getMatchScheduleName());
            // Hides the countdown row when the countdown is empty or not positive; because the
            // timer below writes the latest remaining value back into countdownTimes, a header
            // rebuilt after the count reaches zero is hidden here.
            if (ESStrUtil.isEmpty(vosBean.getCountdownTimes()) || !(Integer.parseInt(vosBean.getCountdownTimes()) > 0)) {
                llTask.setVisibility(View.GONE);
            } else {
                if (!ESStrUtil.isEmpty(vosBean.getEndTime())) {
                    // The row is shown first and then hidden again for group 0, so group 0 never
                    // shows its countdown even though its timer below still runs.
                    if (llTask.getVisibility() == View.GONE) {
                        llTask.setVisibility(View.VISIBLE);
                    }
                    if (groupPosition == 0) {
                        llTask.setVisibility(View.GONE);
                    }
                    // The remaining time is the gap between the round's end time and now; only a
                    // positive gap starts the TimeTextView countdown, otherwise the row is hidden.
                    long time = SystemUtils.getTimeDifference(SystemUtils.getDateByFormat(vosBean.getEndTime()), new Date());
                    if (time > 0) {//倒计时
                        tvTimeTask.setTimes(time);
                        tvTimeTask.setTimeListener(new TimeTextView.timeListener() {
                            @Override
                            public void timeChange(String times, long time) {
                                // Saves each tick into the group object so getCountdownTimes
                                // reflects the current remaining time when the header is rebuilt;
                                // a tick with an empty time string hides the row.
                                mGroups.get(groupPosition).setTimes(time);
                                mGroups.get(groupPosition).setCountdownTimes(time + "");
                                if (groupPosition == headPosition && timeChange != null)
                                    timeChange.timechang(times, groupPosition);
                                if (ESStrUtil.isEmpty(times)) {
                                    llTask.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        llTask.setVisibility(View.GONE);
                    }
                } else {
                    llTask.setVisibility(View.GONE);
                }

            }
            // The add button shows only when isRelease is set, the schedule type is 2 and the
            // match state is "3" or "4"; INVISIBLE rather than GONE keeps its space in the header.
            if (vosBean.getMatchScheduleType() == 2 && isRelease) {
                if (vosBean.getMatchState().equals("3") || vosBean.getMatchState().equals("4")) {
                    tvAdd.setVisibility(View.VISIBLE);
                    round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
                } else {
                    tvAdd.setVisibility(View.INVISIBLE);
                }
            } else {
                tvAdd.setVisibility(View.INVISIBLE);
                round.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
            }
            // Sends the whole round as "matchVos" so MatchAddAgainstActivity can add a matchup to
            // it.
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterListener != null) adapterListener.click(groupPosition, 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("matchVos", vosBean);
                    StartActivityUtil.toNextActivity(mContext, MatchAddAgainstActivity.class, bundle);
                }
            });

            return view;
        }
        return null;
    }

    /**
     * 各个分组中的对阵列表项由此设置
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        // A missing group list or an out-of-range child yields null instead of a view.
        List<MatchVsSearchVos> list = mGroupData.get(groupPosition);
        if (list == null || childPosition < 0 || childPosition >= list.size()) {
            return null;
        }
        View view;
        // The matching assign method must run before binding, because the bind methods write into
        // the fields it fills.
        if (!isRelease) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_against_child, parent, false);
            assignViews(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_against_child_manager, parent, false);
            assignManagerViews(view);
        }
        final MatchVsSearchVos vosBean = list.get(childPosition);
        if (!isRelease) {
            setAgainset(vosBean, groupPosition, childPosition);
        } else {
            setAgainstManager(vosBean, groupPosition, childPosition);
        }

        return view;
    }


    /**
     * Overwrites the shared plain-layout fields, so they always point at the row most recently
     * built; setAgainset must be called right after this.
     */
    private void assignViews(View view) {
        left = view.findViewById(R.id.left);
        icLeft = view.findViewById(R.id.ic_left);
        icStateLeft = view.findViewById(R.id.ic_state_left);
        nameLeft = view.findViewById(R.id.name_left);
        score = view.findViewById(R.id.score);
        previewScore = view.findViewById(R.id.preview_score);
        right = view.findViewById(R.id.right);
        icRight = view.findViewById(R.id.ic_right);
        icStateRight = view.findViewById(R.id.ic_state_right);
        nameRight = view.findViewById(R.id.name_right);
        bottom = view.findViewById(R.id.bottom);
        paySku = view.findViewById(R.id.paySku);
        seeSku = view.findViewById(R.id.seeSku);
        sku = view.findViewById(R.id.sku);
        seeSku2 = view.findViewById(R.id.seeSku2);
        atAgainst = view.findViewById(R.id.at_against);
        submitScore = view.findViewById(R.id.submit_score);
        overScore = view.findViewById(R.id.over_score);
    }

    /**
     * Subviews of the current plain row; valid only between assignViews and the end of setAgainset
     * in the same getChildView call.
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

    /**
     * 绑定普通对阵数据
     */
    private void setAgainset(final MatchVsSearchVos vosBean, final int groupPosition, final int childPosition) {
        nameLeft.setText(vosBean.getAName());
        nameRight.setText(vosBean.getBName());
        GlideUtils.setImgCricle(mContext, vosBean.getAPhoto(), icLeft);
        GlideUtils.setImgCricle(mContext, vosBean.getBPhoto(), icRight);

        // isWin 0 shows "VS"; any other value shows the two scores, for example 6 and 4 give "6 :
        // 4". A value of 1 marks the left player as winner and 2 the right.
        if (vosBean.getIsWin() == 0) {
            score.setText("VS");
        } else {
            score.setText(vosBean.getAScore() + " : " + vosBean.getBScore());
        }
        previewScore.setVisibility(vosBean.getIsShowScoreViewButton() == 1 ? View.VISIBLE : View.GONE);
        icStateLeft.setVisibility(vosBean.getIsWin() == 1 ? View.VISIBLE : View.INVISIBLE);
        icStateRight.setVisibility(vosBean.getIsWin() == 2 ? View.VISIBLE : View.INVISIBLE);
        // Each bottom button appears only when its server flag equals 1; other values hide it with
        // GONE.
        if (!isRelease && vosBean.showBottomView()) {
            bottom.setVisibility(View.VISIBLE);
            sku.setVisibility(vosBean.getIsShowSkuButton() == 1 ? View.VISIBLE : View.GONE);
            atAgainst.setVisibility(vosBean.getIsShowAtButton() == 1 ? View.VISIBLE : View.GONE);
            submitScore.setVisibility(vosBean.getIsShowScoreSubmitButton() == 1 ? View.VISIBLE : View.GONE);
            seeSku2.setVisibility(vosBean.getIsShowViewSku2() == 1 ? View.VISIBLE : View.GONE);
            seeSku.setVisibility(vosBean.getIsShowViewSku() == 1 ? View.VISIBLE : View.GONE);
            overScore.setVisibility(vosBean.getIsShowScoreReportedButton() == 1 ? View.VISIBLE : View.GONE);
            paySku.setVisibility(vosBean.getIsShowPaySkuButton() == 1 ? View.VISIBLE : View.GONE);
            // No else branch is needed to restore the backgrounds, because every row starts from a
            // freshly inflated layout.
            if (vosBean.getIsShowScoreReportedButton() == 1) {
                atAgainst.setBackgroundResource(R.drawable.bg_button_gray);
                overScore.setBackgroundResource(R.drawable.bg_button_gray);
            }
        } else {
            bottom.setVisibility(View.GONE);
        }

        // Both submitScore and sku open the result editor with the matchup under key "vos".
        submitScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchManageEditResultActivity.class, bundle);
            }
        });

        sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchManageEditResultActivity.class, bundle);
            }
        });

        // previewScore and overScore both open SmallActivity with the matchup and the fixed "已报赛果"
        // title.
        previewScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });

        // Sends the matchup to SendMsgToOpponentActivity under key "MatchVsSearchVos".
        atAgainst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, SendMsgToOpponentActivity.class, bundle);
            }
        });

        overScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);

            }
        });

        // Opens MatchSeeBookingActivity for this matchup's booking.
        seeSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                StartActivityUtil.toNextActivity(mContext, MatchSeeBookingActivity.class, bundle);
            }
        });

        // Opens the booking list without passing any matchup data.
        seeSku2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Intent intent = new Intent(mContext, MyBookingActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Passes the matchup's SKU order id under "OrderId" and a back-label string under "back"
        // to the booking detail screen.
        paySku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                intent.putExtra("OrderId", vosBean.getSkuOrderId());
                intent.putExtra("back", "对阵管理");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Subviews of the current manager row, filled by assignManagerViews and read by
     * setAgainstManager in the same getChildView call.
     */
    private LinearLayout llRight;

    private TextView tvNameLeft;
    private EditText edCourt;
    private TextView tvCourt, tvEdit, tvPreviewScore;
    private ImageView ivLeft;
    private ImageView ivStateLeft;
    private TextView tvScore;
    private ImageView ivRight;
    private ImageView ivStateRight;
    private TextView tvNameRight;

    /**
     * The manager layout shares the left field with the plain layout; like assignViews, this must
     * run right before its bind method.
     */
    private void assignManagerViews(View view) {
        left = view.findViewById(R.id.left);
        ivLeft = view.findViewById(R.id.ivLeft);
        ivStateLeft = view.findViewById(R.id.ivStateLeft);
        tvNameLeft = view.findViewById(R.id.tvNameLeft);
        edCourt = view.findViewById(R.id.edCourt);
        tvScore = view.findViewById(R.id.tvScore);
        tvCourt = view.findViewById(R.id.tvCourt);
        tvEdit = view.findViewById(R.id.tvEdit);
        tvPreviewScore = view.findViewById(R.id.tvPreviewScore);
        llRight = view.findViewById(R.id.llRight);
        ivRight = view.findViewById(R.id.ivRight);
        ivStateRight = view.findViewById(R.id.ivStateRight);
        tvNameRight = view.findViewById(R.id.tvNameRight);


    }

    /**
     * 绑定管理模式下的对阵数据
     */
    private void setAgainstManager(final MatchVsSearchVos vosBean, final int groupPosition, final int childPosition) {
        tvNameLeft.setText(vosBean.getAName());
        tvNameRight.setText(vosBean.getBName());
        GlideUtils.setImgCricle(mContext, vosBean.getAPhoto(), ivLeft);
        GlideUtils.setImgCricle(mContext, vosBean.getBPhoto(), ivRight);
        // Score state "1" shows "VS" and puts the court number into the edit box; "2" and every
        // other state show "A : B" scores.
        if ("1".equals(vosBean.getScoreState())) {
            tvScore.setText("VS");
            edCourt.setText(ESStrUtil.parseEmpty(vosBean.getCourtSn()));
        } else if ("2".equals(vosBean.getScoreState())) {
            tvScore.setText(vosBean.getAScore() + " : " + vosBean.getBScore());
            tvScore.setVisibility(View.VISIBLE);
        } else {
            tvScore.setText(vosBean.getAScore() + " : " + vosBean.getBScore());
            tvScore.setVisibility(View.VISIBLE);
        }
        // When the court button flag is 1, state "1" edits the court in edCourt while other states
        // show it as read-only "场地:" text in tvCourt; an empty court number shows nothing.
        if (vosBean.getIsShowCourtSnButton() == 1) {
            if (vosBean.getScoreState().equals("1")) {
                edCourt.setVisibility(View.VISIBLE);
                edCourt.setText(ESStrUtil.isEmpty(vosBean.getCourtSn()) ? "" : vosBean.getCourtSn());
            } else {
                edCourt.setVisibility(View.GONE);
                tvCourt.setText(ESStrUtil.isEmpty(vosBean.getCourtSn()) ? "" : "场地:" + vosBean.getCourtSn());
            }
        } else {
            edCourt.setVisibility(View.GONE);
        }
        // The edit button also refills the court box with the stored court number, or with an
        // empty string when there is none.
        if (vosBean.getIsShowScoreEditButton() == 1) {
            tvEdit.setVisibility(View.VISIBLE);
            edCourt.setText(ESStrUtil.isEmpty(vosBean.getCourtSn()) ? "" : vosBean.getCourtSn());
        } else {
            tvEdit.setVisibility(View.GONE);
        }
        if (vosBean.getIsShowScoreViewButton() == 1) {
            tvPreviewScore.setVisibility(View.VISIBLE);
        } else {
            tvPreviewScore.setVisibility(View.GONE);
        }
        // Winner badges follow the same isWin codes as the plain layout: 1 marks the left player
        // and 2 the right.
        ivStateLeft.setVisibility(vosBean.getIsWin() == 1 ? View.VISIBLE : View.INVISIBLE);
        ivStateRight.setVisibility(vosBean.getIsWin() == 2 ? View.VISIBLE : View.INVISIBLE);
        tvPreviewScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", vosBean);
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(mContext, SmallActivity.class, bundle);
            }
        });

        // Opens EditSaiGuoActivity with the matchup under key "vos".
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterListener != null) adapterListener.click(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vos", vosBean);
                StartActivityUtil.toNextActivity(mContext, EditSaiGuoActivity.class, bundle);
            }
        });

        // The watcher is added only after the setText calls above, so filling the box during
        // binding does not trigger it.
        edCourt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String edCourtString = s.toString() + "";
                // Text equal to the stored court number is ignored. If "3" is stored and the user
                // types "35", the matchup is set to "35" and then Click and AdapterListener are
                // called with it and its position.
                if (edCourtString.equals(vosBean.getCourtSn())) return;
                vosBean.setCourtSn(edCourtString);
                click.click(vosBean);
                adapterListener.click(groupPosition, childPosition);
                LogUtils.e(getClass().getName(), groupPosition + "---" + childPosition + "-----" + edCourtString);
            }
        });
    }


    @Override
    public int getGroupCount() {
        // Counts assigned groups, which matches mCurrentGroup + 1 because indexes are consecutive
        // from 0.
        return mGroups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Returns the size of the group's list, for example 3 for three added matchups, or 0 for
        // an unknown index.
        if (mGroupData.get(groupPosition) != null) {
            return mGroupData.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public MatchScheduleSearchVos getGroup(int groupPosition) {
        // Returns the round only when a child list exists for that index; addGroup creates both
        // together.
        if (mGroupData.get(groupPosition) != null) {
            return mGroups.get(groupPosition);
        }
        return null;
    }

    @Override
    public MatchVsSearchVos getChild(int groupPosition, int childPosition) {
        // Returns null for an unknown group or an out-of-range child instead of throwing.
        if (mGroupData.get(groupPosition) != null) {
            List<MatchVsSearchVos> list = mGroupData.get(groupPosition);
            if (childPosition >= 0 && childPosition < list.size()) {
                return list.get(childPosition);
            }
        }
        return null;
    }

    /**
     * 添加一个分组并为其建立空的子项列表
     *
     * @param group 分组
     */
    public DemoDockingAdapterMaggerDataSource addGroup(MatchScheduleSearchVos group) {
        // A group already present, matched with equals, is skipped without taking a new index;
        // later addChild calls then keep adding to the previous group.
        if (!mGroups.containsValue(group)) {
            mCurrentGroup++;
            mGroups.put(mCurrentGroup, group);
            mGroupData.put(mCurrentGroup, new ArrayList<MatchVsSearchVos>());
        }
        return this;
    }

    /**
     * 向当前分组添加一个子项
     */
    public DemoDockingAdapterMaggerDataSource addChild(MatchVsSearchVos value) {
        // Adds nothing before the first addGroup, because index -1 has no list.
        if (mGroupData.get(mCurrentGroup) != null) {
            mGroupData.get(mCurrentGroup).add(value);
        }
        return this;
    }


    //定义一个接口

    public interface TimeChange {
        /**
         * Called with the countdown text and the group index on each tick of the group at
         * headPosition.
         */
        void timechang(String str, int position);
    }

    TimeChange timeChange;

    /**
     * 写一个方法设置接口
     */
    public void setTimeChangeLister(TimeChange timeChange, int headPosition) {
        // Sets both the listener and the one group whose countdown ticks it receives.
        this.timeChange = timeChange;
        this.headPosition = headPosition;
    }

    public interface AdapterListener {
        /**
         * Gives the group and child position of the row whose button or court box was used.
         */
        void click(int group, int child);
    }

    public interface Click {
        /**
         * Gives the matchup after its court number has been changed in the manager layout.
         */
        void click(MatchVsSearchVos vos);
    }

    /**
     * Set only by the four-argument constructor.
     */
    Click click;
}
