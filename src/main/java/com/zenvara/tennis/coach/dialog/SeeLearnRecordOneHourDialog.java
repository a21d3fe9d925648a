/*
 * Shows a one-week course timetable in a dialog fragment: an eight-column header grid, a column of
 * hour labels and seven day columns, each a RecyclerView. setupEvent reads the arguments and
 * creates the presenter. setupData then sizes the cells, asks the presenter for course data and
 * the course template, and lets a tap on llBgBg close the dialog. The template arrives in
 * queryCourseTemplateSuccess, which takes the hour labels from the first template entry and builds
 * the seven day columns from entries 0 to 6 through chuckList. chuckList reads the timeLsit field,
 * so the hour labels must be stored before any day column is built.
 */
package com.zenvara.tennis.coach.dialog;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.SeeRecordHeaderAdapter;
import com.zenvara.tennis.coach.adapter.SeeRecordOneHourAdapter;
import com.zenvara.tennis.coach.adapter.SeeRecordTimeAdapter;
import com.zenvara.tennis.coach.bean.learnRecordBean;
import com.zenvara.tennis.coach.interator.SeeLearnRecordInterator;
import com.zenvara.tennis.coach.pressenter.SeeLearnRecprdPressener;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class SeeLearnRecordOneHourDialog extends BaseFragmentDialog implements SeeLearnRecordInterator.View {


    private TextView tvTitle;
    private RecyclerView listheader, listtime,
            listWeek1, listWeek2,
            listWeek3, listWeek4,
            listWeek5, listWeek6,
            listWeek7;
    private LinearLayout llBg, llBgBg;
    List<String> dataLsit = new ArrayList<>();

    /**
     * Hour labels for the time column; chuckList parses the first two characters of each as an
     * hour, so every entry must begin with a two-digit hour.
     */
    List<String> timeLsit = new ArrayList<>();

    SeeRecordHeaderAdapter headerAdapter;

    SeeLearnRecprdPressener presenter;

    /**
     * Per-day cell lists built by chuckList: the course that starts in a slot, or null for an
     * empty slot, while slots covered by a running course get no entry.
     */
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list1 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list2 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list3 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list4 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list5 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list6 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list7 = new ArrayList<>();


    SeeRecordTimeAdapter timeAdapter;
    SeeRecordOneHourAdapter pinBanTable1Adapter;
    SeeRecordOneHourAdapter pinBanTable2Adapter;
    SeeRecordOneHourAdapter pinBanTable3Adapter;
    SeeRecordOneHourAdapter pinBanTable4Adapter;
    SeeRecordOneHourAdapter pinBanTable5Adapter;
    SeeRecordOneHourAdapter pinBanTable6Adapter;
    SeeRecordOneHourAdapter pinBanTable7Adapter;
    private String productId;
    private String venusId;
    /**
     * These layout-param constants are only starting values; fixCell replaces both with pixel
     * sizes derived from the screen.
     */
    private int perWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int perHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    int playType;

    private void assignViews(View view) {
        listheader = (RecyclerView) view.findViewById(R.id.listheader);
        listtime = (RecyclerView) view.findViewById(R.id.listtime);

        listWeek1 = (RecyclerView) view.findViewById(R.id.listWeek1);
        listWeek2 = (RecyclerView) view.findViewById(R.id.listWeek2);
        listWeek3 = (RecyclerView) view.findViewById(R.id.listWeek3);
        listWeek4 = (RecyclerView) view.findViewById(R.id.listWeek4);
        listWeek5 = (RecyclerView) view.findViewById(R.id.listWeek5);
        listWeek6 = (RecyclerView) view.findViewById(R.id.listWeek6);
        listWeek7 = (RecyclerView) view.findViewById(R.id.listWeek7);
        tvTitle = view.findViewById(R.id.tvTitle);
        llBg = view.findViewById(R.id.llBg);
        llBgBg = view.findViewById(R.id.llBgBg);
    }

    @Override
    protected View setupView() {
        // Inflates the layout and binds every view; setCancelable(true) lets Back close the
        // dialog.
        View view = View.inflate(getContext(), R.layout.dialog_seelearnrecord, null);
        assignViews(view);
        setCancelable(true);
        return view;
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupEvent() {
        // getArguments() must be non-null, and playType must hold a decimal integer string,
        // otherwise Integer.parseInt throws NumberFormatException.
        productId = getArguments().getString("productId");
        venusId = getArguments().getString("venuesId");
        playType = Integer.parseInt(getArguments().getString("playType"));
        tvTitle.setText("课程表-" + getArguments().getString("title"));
        // The presenter is created here and first used in setupData, so this step has to run
        // before that one.
        presenter = new SeeLearnRecprdPressener(this);
    }

    @Override
    protected void setupData() {

        // Eight header columns, the same count that fixCell divides the screen by.
        listheader.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        headerAdapter = new SeeRecordHeaderAdapter(getContext(), dataLsit);
        listheader.setAdapter(headerAdapter);

        // Each day column is a vertical list of hour cells; the columns get adapters only when the
        // template arrives.
        listtime.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek1.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek2.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek3.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek4.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek5.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek6.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek7.setLayoutManager(new LinearLayoutManager(getActivity()));
        // fixCell pads the day lists bound in assignViews, so it needs setupView to have run.
        fixCell();
        presenter.queryCourseData(venusId, productId, playType);
        presenter.queryCourseTemplate(productId);
        llBgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void queryCourseTemplateSuccess(List<com.zenvara.tennis.coach.bean.learnRecordBean.CoursetemplatelistvosBean> list) {
        // Any exception while building the columns is only printed, so columns filled before the
        // failure stay on screen and the later ones keep no adapter.
        try {
            if (null != list && list.size() > 0) {

                // llBg is switched to wrap its content once there is template data to show; a null
                // or empty template leaves it unchanged.
                ViewGroup.LayoutParams layoutParams = llBg.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llBg.setLayoutParams(layoutParams);
                //时间
                timeLsit = list.get(0).getTimes();
                timeAdapter = new SeeRecordTimeAdapter(getActivity(), timeLsit);
                listtime.setAdapter(timeAdapter);
                // 列表1
                list1 = chuckList(list.get(0).getCourseTemplateVos());
                pinBanTable1Adapter = new SeeRecordOneHourAdapter(getActivity(), list1, 1);
                listWeek1.setAdapter(pinBanTable1Adapter);

                list2 = chuckList(list.get(1).getCourseTemplateVos());
                pinBanTable2Adapter = new SeeRecordOneHourAdapter(getActivity(), list2, 1);
                listWeek2.setAdapter(pinBanTable2Adapter);

                list3 = chuckList(list.get(2).getCourseTemplateVos());
                pinBanTable3Adapter = new SeeRecordOneHourAdapter(getActivity(), list3, 1);
                listWeek3.setAdapter(pinBanTable3Adapter);

                list4 = chuckList(list.get(3).getCourseTemplateVos());
                pinBanTable4Adapter = new SeeRecordOneHourAdapter(getActivity(), list4, 1);
                listWeek4.setAdapter(pinBanTable4Adapter);

                list5 = chuckList(list.get(4).getCourseTemplateVos());
                pinBanTable5Adapter = new SeeRecordOneHourAdapter(getActivity(), list5, 1);
                listWeek5.setAdapter(pinBanTable5Adapter);

                list6 = chuckList(list.get(5).getCourseTemplateVos());
                pinBanTable6Adapter = new SeeRecordOneHourAdapter(getActivity(), list6, 1);
                listWeek6.setAdapter(pinBanTable6Adapter);

                list7 = chuckList(list.get(6).getCourseTemplateVos());
                pinBanTable7Adapter = new SeeRecordOneHourAdapter(getActivity(), list7, 1);
                listWeek7.setAdapter(pinBanTable7Adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the shorter screen side into 8 columns, using the height in landscape and the width
     * otherwise, and gives each cell an 88:55 width-to-height ratio. For a 1080-pixel-wide
     * portrait screen, perWidth is 135, perHeight is (int)(135 / 88.0 * 55) = 84, and each day
     * column is padded down by 42 pixels, half a row.
     */
    private void fixCell() {
        DisplayMetrics dm = new DisplayMetrics();
        Configuration orentation = getResources().getConfiguration();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        if (orentation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            perWidth = (int) (dm.heightPixels / 8.0);
        } else {
            perWidth = (int) (dm.widthPixels / 8.0);
        }
        perHeight = (int) (perWidth / 88.0 * 55);
        listWeek1.setPadding(0, perHeight / 2, 0, 0);
        listWeek2.setPadding(0, perHeight / 2, 0, 0);
        listWeek3.setPadding(0, perHeight / 2, 0, 0);
        listWeek4.setPadding(0, perHeight / 2, 0, 0);
        listWeek5.setPadding(0, perHeight / 2, 0, 0);
        listWeek6.setPadding(0, perHeight / 2, 0, 0);
        listWeek7.setPadding(0, perHeight / 2, 0, 0);
    }

    /**
     * Aligns one day's courses with the hour slots in timeLsit. Each slot yields the course whose
     * start hour equals the slot hour. If a course started earlier and is still running, the slot
     * yields nothing, and otherwise it yields null. point records the last slot already accounted
     * for. Only hours are compared, so minutes in start or end times are ignored.
     */
    private List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> chuckList(List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> l) {
        List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list = new ArrayList<>();
        int point = -1;
        if (l != null && l.size() != 0) {
            // 每个时间格放入开始于该小时的课程，没有则放 null
            for (int i = 0; i < timeLsit.size() - 1; i++) {
                int slotHour = Integer.parseInt(timeLsit.get(i).substring(0, 2));
                for (int j = 0; j < l.size(); j++) {
                    int startHour = Integer.parseInt(l.get(j).getStartTime().substring(0, 2));
                    int endHour = Integer.parseInt(l.get(j).getEndTime().substring(0, 2));
                    // The i > point test lets only the first match claim a slot, so a second
                    // course starting in the same hour, or in a slot already covered, is dropped.
                    if (slotHour == startHour &&
                            i > point
                    ) {//表示匹配
                        list.add(l.get(j));
                        point = i;
                    } else if (startHour < slotHour && slotHour < endHour  &&
                            i > point
                    ) {//表示内部时间段
                        point = i;
                    }

                }
                // Slot i was neither claimed nor covered, so a null keeps the later entries in
                // step. With labels 08:00, 09:00, 10:00, 11:00 and one course from 08 to 10, slot
                // 8 gets the course, slot 9 is covered and slot 10 gets null, giving [course,
                // null].
                if (point != i) {
                    list.add(null);
                }

            }
        } else {
            // With no courses the day gets one null per hour between the first and last label, so
            // 08 to 11 gives three; an empty timeLsit throws here, and the caller's catch absorbs
            // it.
            int startTime = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int endTime = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2));
            int i = endTime - startTime;
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    list.add(null);
                }
            }
        }

        return list;
    }

    @Override
    public void queryWeatherSuccess(List<DateWeather> list) {

    }
}
