/*
 * Shows a read-only weekly timetable in a plain Dialog, built from per-day entries handed to the
 * constructor. The timetable has a blank header row, a column of time labels and seven day
 * columns. onCreate inflates the layout and binds the views; setData then sets the title, size,
 * header and background dismiss, and setVos fills the time and day columns. setVos must set
 * timeLsit from the first day before it calls chuckList, because chuckList lines each day's
 * courses up against those time rows, using null for rows with nothing. A tap on the background,
 * or a click on any item whose adapter registers this dialog as listener, closes the dialog.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.adapter.SeeKeChengTimeAdapter;
import com.zenvara.tennis.coach.adapter.SeeRecordHeaderAdapter;
import com.zenvara.tennis.coach.adapter.SeeRecordOneHourAdapter;
import com.zenvara.tennis.coach.bean.learnRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义对话框
 */
public class SeeKeChengOneHoursDialog extends Dialog implements AdapterView.OnItemClickListener {
    private RecyclerView listheader;
    private RecyclerView listtime;
    private RecyclerView listWeek1;
    private RecyclerView listWeek2;
    private RecyclerView listWeek3;
    private RecyclerView listWeek4;
    private RecyclerView listWeek5;
    private RecyclerView listWeek6;
    private RecyclerView listWeek7;
    private RelativeLayout rlDialog;
    private LinearLayout llBg;
    private TextView tvTitle;
    Context context;
    SeeKeChengTimeAdapter timeAdapter;
    SeeRecordHeaderAdapter headerAdapter;
    SeeRecordOneHourAdapter pinBanTable1Adapter;
    SeeRecordOneHourAdapter pinBanTable2Adapter;
    SeeRecordOneHourAdapter pinBanTable3Adapter;
    SeeRecordOneHourAdapter pinBanTable4Adapter;
    SeeRecordOneHourAdapter pinBanTable5Adapter;
    SeeRecordOneHourAdapter pinBanTable6Adapter;
    SeeRecordOneHourAdapter pinBanTable7Adapter;
    /**
     * Holds one entry per day column, in order. setVos reads entries 0 to 6 and takes the time
     * labels from entry 0 only.
     */
    List<learnRecordBean.CoursetemplatelistvosBean> vosList = new ArrayList<>();
    List<String> dataLsit = new ArrayList<>();
    /**
     * The first two characters of each label must parse as an hour, because chuckList calls
     * Integer.parseInt on them.
     */
    List<String> timeLsit = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list1 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list2 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list3 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list4 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list5 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list6 = new ArrayList<>();
    List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> list7 = new ArrayList<>();
    String title;
    /**
     * Passed unchanged to every day adapter. It is unrelated to the local hour counter inside
     * chuckList, which shadows it.
     */
    int hour;

    public SeeKeChengOneHoursDialog(Context mContext, String mTitle, List<learnRecordBean.CoursetemplatelistvosBean> mvosLsit, int mhour) {
        super(mContext, R.style.BootPage_dialog);
        this.context = mContext;
        this.title = mTitle;
        this.hour = mhour;
        this.vosList = mvosLsit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(context, R.layout.dialog_seelearnrecord_onehour, null);
        setContentView(contentView);
        assignViews(contentView);
        // Eight blank labels fill exactly one row of the 8-column header grid set up in setData.
        for (int i = 0; i < 8; i++) dataLsit.add("");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // setData and setVos both dereference the views bound by assignViews, so they must follow
        // it.
        setData();
        setVos();
    }

    private void assignViews(View contentView) {
        rlDialog = (RelativeLayout) contentView.findViewById(R.id.rlDialog);
        listheader = (RecyclerView) contentView.findViewById(R.id.listheader);
        listtime = (RecyclerView) contentView.findViewById(R.id.listtime);
        listWeek1 = (RecyclerView) contentView.findViewById(R.id.listWeek1);
        listWeek2 = (RecyclerView) contentView.findViewById(R.id.listWeek2);
        listWeek3 = (RecyclerView) contentView.findViewById(R.id.listWeek3);
        listWeek4 = (RecyclerView) contentView.findViewById(R.id.listWeek4);
        listWeek5 = (RecyclerView) contentView.findViewById(R.id.listWeek5);
        listWeek6 = (RecyclerView) contentView.findViewById(R.id.listWeek6);
        listWeek7 = (RecyclerView) contentView.findViewById(R.id.listWeek7);
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        llBg = (LinearLayout) contentView.findViewById(R.id.llBg);
    }

    private void setData() {
        tvTitle.setText(title);
        ViewGroup.LayoutParams rpm = rlDialog.getLayoutParams();
        // The content width is five sixths of the stored screen width; for example, 1080 gives
        // 900. The params object is changed in place, without a setLayoutParams call.
        rpm.width = TennisApplication.width * 5 / 6;
        rpm.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listheader.setLayoutManager(new GridLayoutManager(context, 8));
        headerAdapter = new SeeRecordHeaderAdapter(getContext(), dataLsit);
        headerAdapter.setOnItemClickListener(this);
        listheader.setAdapter(headerAdapter);
        listtime.setLayoutManager(new LinearLayoutManager(context));
        // A tap on the background closes the dialog.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setVos() {
        try {
            // With a null or empty list, no day column gets an adapter, and only the title and
            // header show.
            if (vosList != null && vosList.size() > 0) {
                listWeek1.setLayoutManager(new LinearLayoutManager(context));
                listWeek2.setLayoutManager(new LinearLayoutManager(context));
                listWeek3.setLayoutManager(new LinearLayoutManager(context));
                listWeek4.setLayoutManager(new LinearLayoutManager(context));
                listWeek5.setLayoutManager(new LinearLayoutManager(context));
                listWeek6.setLayoutManager(new LinearLayoutManager(context));
                listWeek7.setLayoutManager(new LinearLayoutManager(context));

                ViewGroup.LayoutParams llp = llBg.getLayoutParams();
                llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llBg.setLayoutParams(llp);

                // The time labels from the first day serve every column. They must be assigned
                // before any chuckList call, because chuckList reads timeLsit to build its rows.
                timeLsit = vosList.get(0).getTimes();
                timeAdapter = new SeeKeChengTimeAdapter(context, timeLsit);
                timeAdapter.setOnItemClickListener(this);
                listtime.setAdapter(timeAdapter);

                list1 = chuckList(vosList.get(0).getCourseTemplateVos());
                pinBanTable1Adapter = new SeeRecordOneHourAdapter(context, list1, hour);
                listWeek1.setAdapter(pinBanTable1Adapter);

                // Columns 2 to 7 read entries 1 to 6. With fewer than seven entries, get throws,
                // the catch below prints the trace, and the remaining columns keep no adapter.
                list2 = chuckList(vosList.get(1).getCourseTemplateVos());
                pinBanTable2Adapter = new SeeRecordOneHourAdapter(context, list2, hour);
                listWeek2.setAdapter(pinBanTable2Adapter);

                list3 = chuckList(vosList.get(2).getCourseTemplateVos());
                pinBanTable3Adapter = new SeeRecordOneHourAdapter(context, list3, hour);
                listWeek3.setAdapter(pinBanTable3Adapter);

                list4 = chuckList(vosList.get(3).getCourseTemplateVos());
                pinBanTable4Adapter = new SeeRecordOneHourAdapter(context, list4, hour);
                listWeek4.setAdapter(pinBanTable4Adapter);

                list5 = chuckList(vosList.get(4).getCourseTemplateVos());
                pinBanTable5Adapter = new SeeRecordOneHourAdapter(context, list5, hour);
                listWeek5.setAdapter(pinBanTable5Adapter);

                list6 = chuckList(vosList.get(5).getCourseTemplateVos());
                pinBanTable6Adapter = new SeeRecordOneHourAdapter(context, list6, hour);
                listWeek6.setAdapter(pinBanTable6Adapter);

                list7 = chuckList(vosList.get(6).getCourseTemplateVos());
                pinBanTable7Adapter = new SeeRecordOneHourAdapter(context, list7, hour);
                listWeek7.setAdapter(pinBanTable7Adapter);

                // Listeners are attached only after all seven adapters exist. An exception in any
                // earlier step therefore leaves every day column without this listener.
                pinBanTable1Adapter.setOnItemClickListener(this);
                pinBanTable2Adapter.setOnItemClickListener(this);
                pinBanTable3Adapter.setOnItemClickListener(this);
                pinBanTable4Adapter.setOnItemClickListener(this);
                pinBanTable5Adapter.setOnItemClickListener(this);
                pinBanTable6Adapter.setOnItemClickListener(this);
                pinBanTable7Adapter.setOnItemClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns one slot per time row for a single day. Each slot holds the course starting in that
     * row, or null when the row is empty. No slot is added for a row that lies inside an earlier
     * course's hours.
     */
    private List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> chuckList(List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean>
                                                                                                    inputList) {
        List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> chucboList = new ArrayList<>();
        // Holds the index of the last time row already filled or covered by a course. It starts at
        // -1 so that row 0 can match.
        int hour = -1;
        if(inputList==null||inputList.size()==0){
            // With no courses, the result is all nulls, one for each hour between the first and
            // last label. For example, 08:00 to 11:00 gives 11 - 8 = 3 nulls; a span of zero or
            // less gives an empty list.
            int xiaShi=Integer.parseInt(timeLsit.get(0).substring(0,2));
            int shangSHI=Integer.parseInt(timeLsit.get(timeLsit.size()-1).substring(0,2));
            int hours=shangSHI-xiaShi;
            if(hours>0){
                for(int i=0;i<hours;i++){
                    chucboList.add(null);
                }
            }
            return chucboList;
        }
        // The last label only closes the final row, so a list of n labels gives n - 1 rows.
        for (int i = 0; i < timeLsit.size() - 1; i++) {
            int rowHour = Integer.parseInt(timeLsit.get(i).substring(0, 2));
            for (int j = 0; j < inputList.size(); j++) {
                int xiaShi = Integer.parseInt(inputList.get(j).getStartTime().substring(0, 2));
                int shangShi = Integer.parseInt(inputList.get(j).getEndTime().substring(0, 2));
                // A course whose start hour equals this row's hour is added. The i > hour test
                // keeps a second course starting in the same row from being added as well.
                if (rowHour == xiaShi && i > hour) {
                    chucboList.add(inputList.get(j));
                    hour = i;
                } else if (xiaShi < rowHour && rowHour < shangShi && i > hour) {
                    hour = i;
                }
            }
            // For example, labels 08, 09, 10 and 11 with one course from 08 to 10 give: row 0 the
            // course, row 1 covered, and row 2 null. The result is [course, null].
            if (hour != i) {
                chucboList.add(null);
            }
        }
        return chucboList;
    }

    /**
     * Every adapter that registers this dialog as its listener lands here, so any cell click
     * simply closes the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
    }
}
