/*
 * Shows a match's schedule as a docking expandable list, with one group per round and that round's
 * matchups as its children. The bottom buttons change with the match state and with isRelease,
 * which is read together with the match bean from the "data" argument. The presenter loads the
 * rounds in setupData and again in onResume, and its callbacks rebuild the list data and the
 * adapter. Button taps open common dialogs whose positive buttons post numeric event codes back to
 * onMsgEvent, which asks the presenter to finish the match or add a round. A Handler runs a
 * once-a-second countdown for the round docked at the top, using the shared times and isRun
 * fields.
 */
package com.zenvara.tennis.coach.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.NewMtchAginsetManagerActivity;
import com.zenvara.tennis.coach.bean.MatchVerificationVsSisOverBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.coach.view.list.DemoDockingAdapterMaggerDataSource;
import com.zenvara.tennis.coach.view.list.adapter.DockingExpandableListViewManagerAdapter;
import com.zenvara.tennis.coach.view.list.controller.IDockingHeaderUpdateListener;
import com.zenvara.tennis.coach.view.list.view.DockingExpandableListView;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.CommonInputConfig;
import com.zenvara.tennis.view.common.dialog.CommonInputDialog;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAgainstPresenter;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as both listeners handed to the list data source, so
 * presenter results and row clicks all come back through methods of this one class.
 */
public class NewMatchAgainstManagerFragment extends BaseFragment implements DemoDockingAdapterMaggerDataSource.AdapterListener, MatchManagerAgainstContract.View, DemoDockingAdapterMaggerDataSource.Click {


    DockingExpandableListView listview;
    Button manage;
    Button add, finish;
    TextView tvTime, tvTimeTask;
    ImageView expand;
    TextView addTeam, round;

    private LinearLayout llTime;
    LinearLayout llTask;
    LinearLayout bottom, bottom1;

    LinearLayout empty;
    TextView tvName;
    MatchManagerAgainstPresenter pressenter;
    DockingExpandableListViewManagerAdapter adapter;


    String matchId = "";
    /**
     * Overwritten in setupEvent by the Boolean extra data of the argument entity; it chooses which
     * presenter query runs and which bottom bar is offered.
     */
    private boolean isRelease = true; //是否是发布的赛程

    /**
     * Set in setupEvent from the argument entity; setupData and the finish button read its match
     * state, and finishMatchSuccess moves it to 4.
     */
    private MineMatchSearchVosBean matchDataInfo = null;
    /**
     * True until a non-empty result has installed a fresh adapter; addMatchScheduleSuccess sets it
     * back so the next result builds a new adapter instead of refreshing.
     */
    boolean isAdd = true;
    /**
     * Last group index reported by the scroll callback; starting at -1 means the first report is
     * never skipped.
     */
    int scrollPosition = -1;
    List<MatchScheduleSearchVos> dataList = new ArrayList<>();

    /**
     * Rebuilt by prepareData on every non-empty query result; the scroll listener reads the docked
     * round from it.
     */
    DemoDockingAdapterMaggerDataSource listData;

    int groupPosition = 0;
    int childPosition = 0;


    /**
     * Seconds left on the running countdown, shared by both countdown pairs of the handler; each
     * tick takes one off.
     */
    long times = 0;
    /**
     * Gates the matchup countdown: a pending tick returns without rescheduling once this is false,
     * which is how an expired count and onDestroy end the chain.
     */
    boolean isRun = false;


    @Override
    protected View setupView() {
        View view = View.inflate(getActivity(), R.layout.fragment_new_mathchaginst, null);
        listview = view.findViewById(R.id.listview);
        empty = view.findViewById(R.id.empty);
        bottom = view.findViewById(R.id.bottom);
        bottom1 = view.findViewById(R.id.bottom1);
        add = view.findViewById(R.id.add);
        finish = view.findViewById(R.id.finish);
        manage = view.findViewById(R.id.manage);
        llTime = view.findViewById(R.id.llTime);
        tvTime = view.findViewById(R.id.tvTime);
        tvName = view.findViewById(R.id.tvName);
        return view;
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {
        // Relies on setupEvent having already created the presenter and read matchDataInfo and
        // matchId. In the release view, states other than 2, 3 and 4 leave bottom as the layout
        // sets it.
        if (isRelease) {
            bottom1.setVisibility(View.GONE);
            // State 2 shows the bar with both buttons hidden, state 3 offers only finish, and
            // state 4 offers both add and finish, each with its own finish label.
            if (matchDataInfo.getMatchState() == 2) {
                bottom.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
                finish.setVisibility(View.GONE);
            } else if (matchDataInfo.getMatchState() == 3) {
                bottom.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
                finish.setVisibility(View.VISIBLE);
                finish.setText("结束同分赛");
            } else if (matchDataInfo.getMatchState() == 4) {
                bottom.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                finish.setText("结束全部比赛");
            }
            // The release view queries with the access token; the other view queries by match id
            // alone.
            pressenter.queryMatchAgainstMyCreat(getToken(), matchId);
        } else {
            bottom.setVisibility(View.GONE);
            bottom1.setVisibility(View.GONE);
            // The manage bar appears for state 4, or for state 3 when the order state is 2,
            // labelled to manage matchups, and for state 6 labelled to view them; in any other
            // state both bars stay hidden.
            if ((matchDataInfo.getMatchState() == 3 && matchDataInfo.getMatchOrderState() == 2) || matchDataInfo.getMatchState() == 4) {
                bottom1.setVisibility(View.VISIBLE);
                manage.setText("管理我的对阵");
            } else if (matchDataInfo.getMatchState() == 6) {
                bottom1.setVisibility(View.VISIBLE);
                manage.setText("查看我的对阵");
            }
            pressenter.queryMatchAgainst(matchId);
        }
    }


    @Override
    protected void setupEvent() {
        // The presenter must exist before setupData or onResume query through it.
        pressenter = new MatchManagerAgainstPresenter(this);
        // The "data" argument must hold a SimpleItemEntity whose content is the match bean and
        // whose extra data is a Boolean; anything else throws at these casts.
        SimpleItemEntity simpleEntiry = (SimpleItemEntity) getArguments().getSerializable("data");

        matchDataInfo = (MineMatchSearchVosBean) simpleEntiry.getContent();
        matchId = matchDataInfo.getId();
        isRelease = (boolean) simpleEntiry.getExtraData();
        listview.setGroupIndicator(null);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DockingExpandableListViewManagerAdapter(getActivity(), listview, listData);
        listview.setAdapter(adapter);

        // The header is inflated with the list as parent but not attached; the list pins it at the
        // top, and the fields below keep its views for the scroll listener and the handler.
        View header = this.getLayoutInflater().inflate(R.layout.item_against_group_head, listview, false);
        round = header.findViewById(R.id.round);
        llTask = header.findViewById(R.id.llTask);
        llTask.setVisibility(View.GONE);
        tvTimeTask = header.findViewById(R.id.tvTimeTask);

        expand = header.findViewById(R.id.expand);
        addTeam = header.findViewById(R.id.addTeam);
        // Toggles expansion by hand and returns true so the list's own group click handling does
        // not run as well.
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        // The update callback is empty, so the header text changes only through the scroll
        // listener below.
        listview.setDockingHeader(header, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View dockingView, int groupPosition, boolean isExpand) {
            }
        });
        listview.setScroll(new DockingExpandableListView.Scroll() {
            @Override
            public void listener(int currnetPosition) {
                // The callback can repeat the same group while scrolling; the early return keeps
                // the header and the countdown from restarting each time.
                if (scrollPosition == currnetPosition) {
                    return;
                }
                scrollPosition = currnetPosition;
                MatchScheduleSearchVos bean = listData.getGroup(currnetPosition);
                round.setText(bean.getMatchScheduleName());
                Log.e(getClass().getName(), "round=" + bean.getMatchScheduleName());
                // With no end time, no countdown, or a countdown of zero or less, any running tick
                // chain is dropped and the time row is hidden. A countdown that is not a number
                // makes parseLong throw.
                if (ESStrUtil.isEmpty(bean.getEndTime()) || ESStrUtil.isEmpty(bean.getCountdownTimes()) || Long.parseLong(bean.getCountdownTimes()) <= 0) {
                    handler.removeMessages(3);
                    llTime.setVisibility(View.GONE);
                    return;
                }
               // Pending ticks are removed before a new end time is sent; otherwise two chains
               // would each decrement times and the shown count would fall by two every second.
               handler.removeMessages(3);

                // Message 2 makes the handler work out the seconds left from the round's end time
                // and then start ticking.
                Message message = new Message();
                message.what = 2;
                message.obj = bean.getEndTime();
                handler.sendMessage(message);
            }
        });
        RxEvent.clicks(finish).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // State 3 first asks the server whether the matchups are over, and its confirm
                // dialog posts event 300; state 4 confirms directly and posts event 238.
                if (matchDataInfo.getMatchState() == 3) {
                    showWaitingDialog();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("accessToken", getToken());
                    params.put("id", matchId);

                    OkHttpUtils.doPost("match!verificationVsIsOver", params, new GsonObjectCallback<MatchVerificationVsSisOverBean>() {
                        @Override
                        public void onUi(MatchVerificationVsSisOverBean bean) {
                            dismissWaitingDialog();
                            // An isover of 0 warns that some matchups still have no result
                            // entered, while any other value asks plainly; a status other than "1"
                            // shows the server's message instead.
                            if (bean.getStatus().equals("1")) {
                                if (bean.getIsover() == 1) { //当isover等于1时，弹出的弹窗显示“确定要结束同分赛吗？”
                                    CommonMessageDialog dialog = new CommonMessageDialog();
                                    dialog.setArguments(new CommonMessageConfig.Builder().
                                            title("确定要结束同分赛吗？").navigateText("再想想").
                                            positiveText("结束").positiveFeedEvent(300).build());
                                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                                } else if (bean.getIsover() == 0) {//当isover等于0时，弹出的弹窗显示“有对阵尚未编辑赛果，确定要结束同分赛吗？
                                    CommonMessageDialog dialog = new CommonMessageDialog();
                                    dialog.setArguments(new CommonMessageConfig.Builder().
                                            title("有对阵尚未编辑赛果，确定要结束同分赛吗？").navigateText("再想想").
                                            positiveText("结束").positiveFeedEvent(300).build());
                                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                                } else {
                                    CommonMessageDialog dialog = new CommonMessageDialog();
                                    dialog.setArguments(new CommonMessageConfig.Builder().
                                            title("确定要结束同分赛吗？").navigateText("再想想").
                                            positiveText("结束").positiveFeedEvent(300).build());
                                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                                }
                            } else {
                                showErrorNotify(bean.getMsg());
                            }
                        }

                        // A network failure shows a toast and closes the waiting dialog without
                        // offering to finish.
                        @Override
                        public void onFailed(Call call, IOException e) {
                            ESToastUtil.showToast(getActivity(), "网络不给力");
                            dismissWaitingDialog();
                        }
                    });
                } else if (matchDataInfo.getMatchState() == 4) {
                    CommonMessageDialog dialog = new CommonMessageDialog();
                    dialog.setArguments(new CommonMessageConfig.Builder().
                            title("确定要结束全部比赛吗？").navigateText("再想想").
                            positiveText("结束").positiveFeedEvent(238).build());
                    dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                }
            }
        });
        // Adding a round takes two dialogs: the name typed here returns as event 239, which opens
        // a confirmation carrying that name, and the confirmation returns as event 240.
        RxEvent.clicks(add).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonInputDialog dialog = new CommonInputDialog();
                dialog.setArguments(new CommonInputConfig.Builder().
                        title("请输入赛程名称，如：16进8").hint("请输入").
                        feedTextChangedEvent(false).inputType(InputType.TYPE_CLASS_TEXT).
                        feedEvent(true).positiveFeedEvent(239).positiveText("确认").build());
                dialog.show(getActivity().getSupportFragmentManager(), "inputDialog");

            }
        });

        RxEvent.clicks(manage).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The manage screen receives only the match id.
                Bundle bundle = new Bundle();
                bundle.putString("matchId", matchId);
                StartActivityUtil.toNextActivity(getContext(), NewMtchAginsetManagerActivity.class, bundle);
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage event) {
        // Event 238 hides the bottom bar at once, before the presenter reports that the finish
        // succeeded.
        if (238 == event.getEvent()) {
            pressenter.finishMatch(getToken(), matchDataInfo.getId(), 4);
            bottom.setVisibility(View.GONE);
        } else if (239 == event.getEvent()) {
            CommonMessageDialog dialog = new CommonMessageDialog();
            // The typed round name rides along as the dialog's data, so event 240 can read it back
            // with getData.
            dialog.setArguments(new CommonMessageConfig.Builder().
                    title("重要提示：赛程生成后，将无法修改。").navigateText("再想想").
                    positiveText("确认").positiveFeedEvent(240).data(event.getText()).build());
            dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
        } else if (240 == event.getEvent()) {
            // Appending an empty string turns the carried data into the String the presenter
            // takes.
            pressenter.addMatchSchedule(getToken(), event.getData() + "", matchDataInfo.getId());
        } else if (300 == event.getEvent()) { //结束同分赛
            LogUtils.e(getClass().getName(), "结束同分赛");
            // Ending the tied-score stage passes 3 here, where ending every match passes 4.
            pressenter.finishMatch(getToken(), matchDataInfo.getId(), 3);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume, so the rounds are reloaded when this screen returns to
        // the front, for example after the manage screen closes; the result reaches
        // queryAgainstSuccess just as the first load does.
        if (isRelease) {
            pressenter.queryMatchAgainstMyCreat(getToken(), matchId);
        } else {
            pressenter.queryMatchAgainst(matchId);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Cases 0 and 1 count down the
     * task row and cases 2 and 3 the matchup row, both through the single times field, with one
     * tick every 1000 ms. For example, case 3 with times at 3 shows 3 and sets 2, then shows 2 and
     * 1, and finally shows 0, hides the row and clears isRun, so four ticks span about three
     * seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://赛程倒计时
                    // The received count is reduced by 2 before ticking starts.
                    times = Long.parseLong(msg.obj.toString()) - 2;
                    handler.sendEmptyMessage(1);
                    break;
                case 1://任务倒计时
                    tvTimeTask.setText(SystemUtils.formatTime(times * 1000));
                    if (times > 0) {
                        times--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        llTask.setVisibility(View.GONE);
                    }
                    break;
                case 2://对阵结束倒计时
                    Date date = SystemUtils.getDateByFormat(msg.obj.toString());
                    // The difference between the end time and now becomes the starting count,
                    // handled as seconds because each tick takes one off and formatTime receives
                    // it multiplied by 1000.
                    times = SystemUtils.getTimeDifference(date, new Date());
                    isRun = true;
                    handler.sendEmptyMessage(3);
                    break;
                case 3://对阵结束倒计时


                    // A tick that arrives after isRun was cleared ends the chain here without
                    // rescheduling.
                    if (!isRun) return;
                    tvTime.setText(SystemUtils.formatTime(times * 1000));
                    if (times > 0) {
                        times--;
                        handler.sendEmptyMessageDelayed(3, 1000);
                        // The row becomes visible on the first tick that still has time left.
                        if (llTime.getVisibility() == View.GONE) {
                            llTime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llTime.setVisibility(View.GONE);
                        isRun = false;
                    }
                    break;
            }
        }
    };


    @Override
    public void queryAgainstSuccess(List<MatchScheduleSearchVos> list) {
        // A null or empty result only swaps in the empty view; the current adapter and isAdd stay
        // as they were.
        if (list == null || list.size() == 0) {
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // A missing countdown is stored as 0 in the bean's times; text that is not a
                // number throws NumberFormatException.
                String timess = ESStrUtil.isEmpty(list.get(i).getCountdownTimes()) ? "0" : list.get(i).getCountdownTimes();
                list.get(i).setTimes(Long.parseLong(timess));
            }
            listview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            dataList = list;
            listData = prepareData();
            // A new adapter is built on the first result and after a round is added; otherwise the
            // existing adapter is refreshed with the new data source.
            if (isAdd) {
                adapter = new DockingExpandableListViewManagerAdapter(getActivity(), listview, listData);
                listview.setAdapter(adapter);
                isAdd = false;
            } else {
                adapter.refresh(listData);
            }


        }
    }

    @Override
    public void finishMatchSuccess(int op) {
        LogUtils.e(getClass().getName(), "finishMatchSuccess  " + op);
        // Op 1 moves both the local bean and the static BasMesage.matchState to 4 and shows add
        // and finish, the same bar that setupData gives state 4.
        if (op == 1) {
            bottom.setVisibility(View.VISIBLE);
            add.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            finish.setText("结束全部比赛");
            matchDataInfo.setMatchState(4);
            BasMesage.matchState = 4;
        } else if (op == 2) {
            // Op 2 records state 6, posts 10002 on EventBus for other subscribers, hides the bar
            // and reloads the rounds.
            BasMesage.matchState = 6;
            EventBus.getDefault().post(10002);
            bottom.setVisibility(View.GONE);
            if (isRelease) {
                pressenter.queryMatchAgainstMyCreat(getToken(), matchId);
            } else {
                pressenter.queryMatchAgainst(matchId);
            }
        }

    }

    @Override
    public void addMatchScheduleSuccess() {
        // Setting isAdd makes the reload below build a new adapter rather than refresh the old
        // one.
        isAdd = true;
        if (isRelease) {
            pressenter.queryMatchAgainstMyCreat(getToken(), matchId);
        } else {
            pressenter.queryMatchAgainst(matchId);
        }
    }

    @Override
    public void noData() {
        // Shows the same empty view that an empty query result does.
        listview.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitCourtSuccess() {

    }

    private DemoDockingAdapterMaggerDataSource prepareData() {
        // The fragment is passed as both listener and click target, so row clicks come back to the
        // two click methods of this class.
        DemoDockingAdapterMaggerDataSource mDataSource = new DemoDockingAdapterMaggerDataSource(this.getActivity(), this, isRelease, this);
        for (MatchScheduleSearchVos item : dataList) {
            // Each round is tagged 1 in the released schedule and 0 otherwise before it is added.
            item.setFlag(isRelease ? 1 : 0);
            mDataSource.addGroup(item);
            // Children are added right after their round, so each round's matchups follow it in
            // the data source.
            for (MatchVsSearchVos subItem : item.getMatchVsSearchVos()) {
                mDataSource.addChild(subItem);
            }
        }
        return mDataSource;
    }


    @Override
    public void click(int groupPosition, int childPosition) {
        // Stores the group and child index of the last clicked row.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void click(final MatchVsSearchVos vosBean) {
        // submitCourt runs 200 ms later through a new Handler on the calling thread's looper,
        // using the clicked matchup's getMatchVsId and getCourtSn values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pressenter.submitCourt(getToken(), vosBean.getMatchVsId(), vosBean.getCourtSn());
            }
        },200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isRun makes the next pending matchup tick return without rescheduling; ticks
        // for the task row do not check this flag.
        isRun = false;
    }
}
