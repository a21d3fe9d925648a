/*
 * Shows a match's rounds and their matchups in a docking expandable list, reloaded through the
 * presenter on every resume using the "matchId" extra. queryMyAgainstSuccess normalizes each
 * round's countdown, rebuilds the data source with prepareData and refreshes the adapter, or shows
 * the empty layout. The scroll callback updates the docking header with the round now on top. When
 * that round has an end time and a positive countdown, it posts message 2, which starts a
 * once-per-second tick (message 3) that updates tvTime until zero. The handler's countdowns share
 * the times and isRun fields, and click records the group that setSelectedGroup restores after the
 * next reload.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.view.list.AdapterMaggerListDataSource;
import com.zenvara.tennis.coach.view.list.adapter.ExpandableListViewManagerListAdapter;
import com.zenvara.tennis.coach.view.list.controller.IDockingHeaderUpdateListener;
import com.zenvara.tennis.coach.view.list.view.DockingExpandableListView;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManageContract;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenter;

import java.util.Date;
import java.util.List;

public class NewMtchAginsetManagerActivity extends BaseActivity implements MyMatchAgainstManageContract.View, AdapterMaggerListDataSource.Click, AdapterMaggerListDataSource.AdapterListener {


    private LinearLayout llBack;
    private TextView tvTitle;
    private LinearLayout empty;
    private DockingExpandableListView listview;
    ExpandableListViewManagerListAdapter adapter;
    AdapterMaggerListDataSource source;
    TextView tvName;
    MyMatchAgainstManagePresenter presenter;
    /**
     * Starts at -1 so the first scroll callback, even for group 0, passes the duplicate check in
     * the scroll listener and fills the header.
     */
    int scrollPosition = -1;
    /**
     * Set by click and applied with setSelectedGroup after each reload, so the list returns to the
     * last clicked group.
     */
    int groupPosition = 0;
    int childPosition = 0;
    List<MatchScheduleSearchVos> dataList;
    /**
     * Seconds left, decremented once per tick; messages 0/1 and 2/3 both read and write this one
     * field.
     */
    long times = 0;
    /**
     * Message 3 keeps ticking only while this is true; it is cleared when the countdown reaches
     * zero or the activity is destroyed.
     */
    boolean isRun = false;
    private LinearLayout llTime;
    private TextView tvTime;

    TextView round;
    LinearLayout llTask;
    TextView tvTimeTask;
    ImageView expand;
    TextView addTeam;

    /**
     * Created on the main thread, so it runs on the main looper and its cases may update views
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Two seconds are taken off the received value: an obj of "62" gives times 60,
                    // and message 1 then shows formatTime(60000).
                    times = Long.parseLong(msg.obj.toString()) - 2;
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    tvTimeTask.setText(SystemUtils.formatTime(times * 1000));
                    // The value is shown before the check, so zero is displayed once before the
                    // task bar hides; from times 2 the screen shows 2, 1, 0 and then hides llTask.
                    if (times > 0) {
                        times--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        llTask.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    Date endDate = SystemUtils.getDateByFormat(msg.obj.toString());
                    // Resets the remaining time from the round's end time, parsed from the message
                    // text, against the current clock.
                    times = SystemUtils.getTimeDifference(endDate, new Date());
                    isRun = true;
                    // Pending ticks are dropped before a new one is sent so only one tick chain
                    // runs; otherwise two chains would take two seconds off per second.
                    handler.removeMessages(3);
                    handler.sendEmptyMessage(3);
                    break;
                case 3:
                    // Lets a tick already queued when isRun was cleared end without rescheduling,
                    // which stops the chain.
                    if (!isRun) {
                        return;
                    }
                    tvTime.setText(SystemUtils.formatTime(times * 1000));
                    if (times > 0) {
                        times--;
                        handler.sendEmptyMessageDelayed(3, 1000);
                        // Shows the time bar only while a countdown is running; reaching zero
                        // hides it again below.
                        if (llTime.getVisibility() == View.GONE) {
                            llTime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isRun = false;
                        llTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mtch_aginset_manager);
        // initView must run first because initData uses tvTitle, listview and llTime found there.
        initView();
        initData();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String indexContent = getIntent().getStringExtra("matchId");
        // Querying in onResume rather than onCreate reloads the matchups each time the screen
        // comes back to the front.
        presenter.queryMyMatchAgainst(getToken(), indexContent);

    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        listview = (DockingExpandableListView) findViewById(R.id.listview);
        empty = (LinearLayout) findViewById(R.id.empty);
        llTime = (LinearLayout) findViewById(R.id.llTime);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvName = (TextView) findViewById(R.id.tvName);
    }

    private void initData() {
        presenter = new MyMatchAgainstManagePresenter(this);
        tvTitle.setText("对阵管理");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setGroupIndicator(null);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ExpandableListViewManagerListAdapter(
                this, listview, source);
        listview.setAdapter(adapter);
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggling is done here and true is returned to consume the click, so the list's
                // own group handling does not also run.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        // Inflated against listview without attaching, so it gets the list's layout parameters and
        // is handed to setDockingHeader as the pinned header.
        View view = this.getLayoutInflater().inflate(R.layout.item_against_group_head, listview, false);
        round = (TextView) view.findViewById(R.id.round);
        llTask = (LinearLayout) view.findViewById(R.id.llTask);
        llTask.setVisibility(View.GONE);
        tvTimeTask = (TextView) view.findViewById(R.id.tvTimeTask);
        expand = (ImageView) view.findViewById(R.id.expand);
        addTeam = (TextView) view.findViewById(R.id.addTeam);
        listview.setDockingHeader(view, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View headerView, int position, boolean topMoving) {

            }
        });
        listview.setScroll(new DockingExpandableListView.Scroll() {
            @Override
            public void listener(int position) {
                // The callback can repeat for the same group while scrolling; skipping it keeps a
                // running countdown from being restarted.
                if (scrollPosition == position) {
                    return;
                }
                scrollPosition = position;
                MatchScheduleSearchVos vos = source.getGroup(scrollPosition);
                round.setText(vos.getMatchScheduleName());
                Log.e(getClass().getName(), "round=" + vos.getMatchScheduleName());
                // A round with no end time, no countdown or a countdown of 0 or less stops any
                // running tick and hides the time bar instead of starting a countdown.
                if (ESStrUtil.isEmpty(vos.getEndTime()) || ESStrUtil.isEmpty(vos.getCountdownTimes()) || Long.parseLong(vos.getCountdownTimes()) <= 0) {
                    handler.removeMessages(3);
                    llTime.setVisibility(View.GONE);
                    return;
                }
                // Stops the previous round's tick before message 2 recomputes the time for this
                // round.
                handler.removeMessages(3);
                Message msgR = new Message();
                msgR.what = 2;
                msgR.obj = vos.getEndTime();
                handler.sendMessage(msgR);
            }
        });
    }

    @Override
    public void queryMyAgainstSuccess(List<MatchScheduleSearchVos> list) {
        // A null or empty result shows the empty layout and leaves the previous source and adapter
        // untouched.
        if (list == null || list.size() == 0) {
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // A missing countdown becomes "0" so parseLong always gets a number; such a round gets
            // times 0 and is then treated as having no countdown.
            String countdownTimes = ESStrUtil.isEmpty(list.get(i).getCountdownTimes()) ? "0" : list.get(i).getCountdownTimes();
            list.get(i).setTimes(Long.parseLong(countdownTimes));
            list.get(i).setCountdownTimes(countdownTimes);
        }

        listview.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        this.dataList = list;
        source = prepareData();

        listview.setSelectedGroup(groupPosition);
        adapter.refresh(source);
    }

    private AdapterMaggerListDataSource prepareData() {
        // The activity is passed for all three constructor arguments; it implements both of the
        // source's callback interfaces.
        AdapterMaggerListDataSource data = new AdapterMaggerListDataSource(this, this, this);
        for (MatchScheduleSearchVos vos : dataList) {
            data.addGroup(vos);
            // Each round is added followed right away by its own matchups, in the order the list
            // holds them.
            for (MatchVsSearchVos agins : vos.getMatchVsSearchVos()) {
                data.addChild(agins);
            }
        }
        return data;
    }

    @Override
    public void noData() {
        listview.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    private void setData() {
    }

    @Override
    public void click(int groupPosition, int childPosition) {
        // Only records the position; it takes effect on the next reload through setSelectedGroup.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void click(MatchVsSearchVos vos) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the message 3 tick chain at its next run, because the isRun check returns without
        // rescheduling.
        isRun = false;
    }
}
