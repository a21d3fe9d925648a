/*
 * Shows a weekly course timetable as a fragment dialog that loads its own data through a
 * presenter. setupView binds the views, setupEvent reads the arguments and creates the presenter,
 * and setupData lays out the lists and starts both queries, so setupData needs setupEvent to have
 * run first. fixCell sizes cells from the screen width and pads the day columns down by half a
 * cell. When queryCourseTemplateSuccess delivers one entry per day, the first entry's times fill
 * the time column, and chuckList aligns each day's courses to those rows, using null for empty
 * rows.
 */
package com.zenvara.tennis.coach.dialog;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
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

/*
 * DialogFragment简单使用
 */

public class SeeLearnRecordDialog extends BaseFragmentDialog implements SeeLearnRecordInterator.View {


    private RecyclerView listheader;
    private RecyclerView listtime;
    private RecyclerView listWeek1;
    private RecyclerView listWeek2;
    private RecyclerView listWeek3;
    private RecyclerView listWeek4;
    private RecyclerView listWeek5;
    private RecyclerView listWeek6;
    private RecyclerView listWeek7;
    private LinearLayout llBg, llBgBg;
    private TextView tvTitle;
    SeeRecordTimeAdapter timeAdapter;
    SeeRecordHeaderAdapter headerAdapter;
    SeeRecordOneHourAdapter pinBanTable1Adapter;//行课记录的适配器
    SeeRecordOneHourAdapter pinBanTable2Adapter;
    SeeRecordOneHourAdapter pinBanTable3Adapter;
    SeeRecordOneHourAdapter pinBanTable4Adapter;
    SeeRecordOneHourAdapter pinBanTable5Adapter;
    SeeRecordOneHourAdapter pinBanTable6Adapter;
    SeeRecordOneHourAdapter pinBanTable7Adapter;
    SeeLearnRecprdPressener presenter;

    /**
     * Read from the arguments in setupEvent and passed to both presenter queries.
     */
    private String productId;
    private String venusId;
    /**
     * Parsed from a string argument, so a missing or non-numeric value makes Integer.parseInt
     * throw in setupEvent.
     */
    int playType;

    List<String> dataLsit = new ArrayList<>();
    /**
     * Time labels whose first two characters must parse as an hour. The template callback sets
     * them before calling chuckList.
     */
    List<String> timeLsit = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list1 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list2 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list3 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list4 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list5 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list6 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list7 = new ArrayList<>();

    /**
     * Cell size in pixels. The initial values are replaced by fixCell in setupData.
     */
    private int perWidth = -1, perHeight = -2;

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
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        llBg = (LinearLayout) view.findViewById(R.id.llBg);
        llBgBg = (LinearLayout) view.findViewById(R.id.llBgBg);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        View view = View.inflate(getContext(), R.layout.dialog_seelearnrecord, null);
        // Views are bound here, so the later hooks that dereference them depend on this running
        // first.
        assignViews(view);
        setCancelable(true);
        return view;
    }

    @Override
    protected void setupEvent() {
        // All four values come from getArguments(), so the dialog must be created with an
        // arguments bundle holding these keys.
        productId = getArguments().getString("productId");
        venusId = getArguments().getString("venuesId");
        playType = Integer.parseInt(getArguments().getString("playType"));
        tvTitle.setText("课程表-" + getArguments().getString("title"));
        // The presenter created here is used by setupData to start the queries.
        presenter = new SeeLearnRecprdPressener(SeeLearnRecordDialog.this);
    }

    @Override
    protected void setupData() {
        // Seven blank labels are placed in an 8-column header grid.
        for (int i = 0; i < 7; i++) dataLsit.add("");

        listheader.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        headerAdapter = new SeeRecordHeaderAdapter(getContext(), dataLsit);
        listheader.setAdapter(headerAdapter);
        listtime.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek1.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek2.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek3.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek4.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek5.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek6.setLayoutManager(new LinearLayoutManager(getActivity()));
        listWeek7.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Padding is applied before the queries start, so it is already set when the adapters
        // arrive.
        fixCell();
        // The course-template result comes back through queryCourseTemplateSuccess, which fills
        // the grid.
        presenter.queryCourseData(venusId, productId, playType);
        presenter.queryCourseTemplate(productId);
        // A tap on the outer background closes the dialog.
        llBgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Presenter callback with one entry per day. Entries 0 to 6 fill the seven columns, and the
     * times of entry 0 fill the time column.
     */
    @Override
    public void queryCourseTemplateSuccess(List<learnRecordBean.CoursetemplatelistvosBean> vosList) {
        try {
            // With a null or empty result, the grid keeps only its header and no day adapters.
            if (vosList != null && vosList.size() > 0) {
                ViewGroup.LayoutParams llp = llBg.getLayoutParams();
                llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llBg.setLayoutParams(llp);

                // This must be set before any chuckList call below, because chuckList builds its
                // rows from timeLsit.
                timeLsit = vosList.get(0).getTimes();
                timeAdapter = new SeeRecordTimeAdapter(getActivity(), timeLsit);
                listtime.setAdapter(timeAdapter);

                list1 = chuckList(vosList.get(0).getCourseTemplateVos());
                pinBanTable1Adapter = new SeeRecordOneHourAdapter(getActivity(), list1);
                listWeek1.setAdapter(pinBanTable1Adapter);

                // With fewer than seven entries, get throws, the catch prints the trace, and the
                // later columns stay without adapters.
                list2 = chuckList(vosList.get(1).getCourseTemplateVos());
                pinBanTable2Adapter = new SeeRecordOneHourAdapter(getActivity(), list2);
                listWeek2.setAdapter(pinBanTable2Adapter);

                list3 = chuckList(vosList.get(2).getCourseTemplateVos());
                pinBanTable3Adapter = new SeeRecordOneHourAdapter(getActivity(), list3);
                listWeek3.setAdapter(pinBanTable3Adapter);

                list4 = chuckList(vosList.get(3).getCourseTemplateVos());
                pinBanTable4Adapter = new SeeRecordOneHourAdapter(getActivity(), list4);
                listWeek4.setAdapter(pinBanTable4Adapter);

                list5 = chuckList(vosList.get(4).getCourseTemplateVos());
                pinBanTable5Adapter = new SeeRecordOneHourAdapter(getActivity(), list5);
                listWeek5.setAdapter(pinBanTable5Adapter);

                list6 = chuckList(vosList.get(5).getCourseTemplateVos());
                pinBanTable6Adapter = new SeeRecordOneHourAdapter(getActivity(), list6);
                listWeek6.setAdapter(pinBanTable6Adapter);

                list7 = chuckList(vosList.get(6).getCourseTemplateVos());
                pinBanTable7Adapter = new SeeRecordOneHourAdapter(getActivity(), list7);
                listWeek7.setAdapter(pinBanTable7Adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fixCell() {//按屏幕宽度计算格子大小并设置列表上边距
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        Configuration mConfiguration = this.getResources().getConfiguration();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int screenWidth = 0;
        // In landscape, heightPixels is taken instead, so the cell size comes from the same screen
        // side as in portrait.
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = mDisplayMetrics.heightPixels;
        } else {
            screenWidth = mDisplayMetrics.widthPixels;
        }
        // The screen is split into eight equal columns: the time column plus seven days. For
        // example, 1080 px gives perWidth 135 and perHeight (int)(135 / 88.0 * 55) = 84. Each day
        // list then gets 42 px of top padding.
        perWidth = (int) (screenWidth / 8.0);
        perHeight = (int) ((perWidth / 88.0) * 55);
        // Half a cell of top padding shifts each day column down by half a row relative to the
        // time column.
        listWeek1.setPadding(0, perHeight / 2, 0, 0);
        listWeek2.setPadding(0, perHeight / 2, 0, 0);
        listWeek3.setPadding(0, perHeight / 2, 0, 0);
        listWeek4.setPadding(0, perHeight / 2, 0, 0);
        listWeek5.setPadding(0, perHeight / 2, 0, 0);
        listWeek6.setPadding(0, perHeight / 2, 0, 0);
        listWeek7.setPadding(0, perHeight / 2, 0, 0);
    }

    /**
     * Turns one day's courses into one slot per time row. A slot holds the course starting in that
     * row, or null. No slot is added for rows lying inside an earlier course's hours.
     */
    private List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> chuckList(List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean>
                                                                                                    inputList) {
        List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> chucboList = new ArrayList<>();
        // Holds the index of the last row filled or covered. Starting at -1 lets row 0 match.
        int hour = -1;
        if (inputList == null || inputList.size() == 0) {
            // With no courses, the result is one null per hour from the first to the last label.
            // For example, 08:00 to 11:00 gives 3; a span of zero or less gives an empty list.
            int xiaShi = Integer.parseInt(timeLsit.get(0).substring(0, 2));
            int shangSHI = Integer.parseInt(timeLsit.get(timeLsit.size() - 1).substring(0, 2));
            int hours = shangSHI - xiaShi;
            if (hours > 0) {
                for (int i = 0; i < hours; i++) {
                    chucboList.add(null);
                }
            }
            return chucboList;
        }
        // The final label only closes the last row, so n labels give n - 1 rows.
        for (int i = 0; i < timeLsit.size() - 1; i++) {
            int rowHour = Integer.parseInt(timeLsit.get(i).substring(0, 2));//当前行
            for (int j = 0; j < inputList.size(); j++) {
                int xiaShi = Integer.parseInt(inputList.get(j).getStartTime().substring(0, 2));
                int shangShi = Integer.parseInt(inputList.get(j).getEndTime().substring(0, 2));
                // Only the first course starting in a row is added, because hour then equals i and
                // blocks later matches.
                if (rowHour == xiaShi && i > hour) {//有值
                    chucboList.add(inputList.get(j));
                    hour = i;
                } else if (xiaShi < rowHour && rowHour < shangShi && i > hour) {//有值
                    hour = i;
                }
            }
            if (hour != i) {//该行没有课程，补空
                chucboList.add(null);
            }
        }
        return chucboList;
    }

    /**
     * Weather results are not used by this dialog.
     */
    @Override
    public void queryWeatherSuccess(List<DateWeather> weathers) {

    }

}
