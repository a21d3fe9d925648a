/*
 * Loads the draw for one match id each time the fragment resumes and shows it in an expandable
 * list whose group header docks at the top while scrolling. The presenter replies through
 * queryAgainstSuccess or queryAgainstFaild. On success, the raw schedule list is kept in dataList,
 * and prepareData flattens it into a new data source that is passed to the adapter's refresh. The
 * docking header is filled from dataList by group position, so dataList and the adapter's groups
 * must stay in the same order.
 */
package com.zenvara.tennis.coach.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.interator.MatchSchedultInterator;
import com.zenvara.tennis.coach.pressenter.MatchSchedultPressenter;
import com.zenvara.tennis.coach.view.list.DemoDockingAdapterDataSource;
import com.zenvara.tennis.coach.view.list.adapter.DockingExpandableListViewAdapter;
import com.zenvara.tennis.coach.view.list.controller.IDockingHeaderUpdateListener;
import com.zenvara.tennis.coach.view.list.view.DockingExpandableListView;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.List;

public class NewMatchAgainstFragment extends BaseFragment implements MatchSchedultInterator.View,DemoDockingAdapterDataSource.AdapterListener {
    DockingExpandableListView listview;
    LinearLayout empty;
    String matchId="";


    @Override
    protected View setupView() {
        View contentView = View.inflate(getActivity(), R.layout.fragment_new_mathchaginst, null);
        listview = (DockingExpandableListView) contentView.findViewById(R.id.listview);
        empty = (LinearLayout) contentView.findViewById(R.id.empty);
        return contentView;
    }


    int groupPosition=0;
    @Override
    protected void setupData() {

        // The match id is the entity's content converted to a string by concatenation, so a null
        // content becomes the text "null".
        matchId= ""+((SimpleItemEntity) getArguments().getSerializable("data")).getContent();

    }
    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {
        matchId= ""+((SimpleItemEntity) getArguments().getSerializable("data")).getContent();
        // The presenter is created here, and onResume relies on setupEvent having run first, since
        // it calls queryMatchAgainst on it.
        pressenter=new MatchSchedultPressenter(this);
        listview.setGroupIndicator(null);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // listData has not been set yet at this point. The first successful query supplies data
        // through adapter.refresh.
        adapter = new DockingExpandableListViewAdapter(getActivity(), listview, listData);
        listview.setAdapter(adapter);
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click so the default handling does not toggle the
                // group a second time. Expanding and collapsing are done by hand here.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        // One header view is inflated once and reused; onUpdate rebinds it to whichever group is
        // currently docked.
        final View header=getLayoutInflater().inflate(R.layout.item_against_group,listview,false);
        listview.setDockingHeader(header,new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View header, int groupPosition, boolean isExpanded) {
                TextView round =(TextView) header.findViewById(R.id.round);
                LinearLayout llTask=(LinearLayout)header.findViewById(R.id.llTask);
                TimeTextView tvTimeTask=(TimeTextView) header.findViewById(R.id.tvTimeTask);
                ImageView expand=(ImageView)header.findViewById(R.id.expand);
                TextView add=(TextView)header.findViewById(R.id.add);

                MatchScheduleSearchVos data=dataList.get(groupPosition);
                round.setText(data.getMatchScheduleName());
                // The countdown row is hidden when the value is empty or not positive. For
                // example, "0" hides it, and "90" shows the timer started with 90.
                if(ESStrUtil.isEmpty(data.getCountdownTimes())||Integer.parseInt(data.getCountdownTimes())<=0){
                    llTask.setVisibility(View.GONE);
                }else{
                    tvTimeTask.setTimes(Long.parseLong(data.getCountdownTimes()));
                    llTask.setVisibility(View.VISIBLE);
                }
                // The add label shows, and the round name turns orange, only for schedule type 2
                // with flag 1 and match state "3" or "4". INVISIBLE keeps the label's space in the
                // layout.
                if (data.getMatchScheduleType() == 2&&data.getFlag()==1) {
                    if(data.getMatchState().equals("3")||data.getMatchState().equals("4")){
                        add.setVisibility(View.VISIBLE);
                        round.setTextColor(getResources().getColor(R.color.orange));
                    }else{
                        add.setVisibility(View.INVISIBLE);
                        round.setTextColor(getResources().getColor(R.color.textColorDark));
                    }
                } else {
                    add.setVisibility(View.INVISIBLE);
                    round.setTextColor(getResources().getColor(R.color.textColorDark));
                }
            }
        });
    }

    MatchSchedultPressenter pressenter;

    List<MatchScheduleSearchVos> dataList;
    @Override
    public void onResume() {
        super.onResume();
        pressenter.queryMatchAgainst(matchId);
    }

    DockingExpandableListViewAdapter adapter;
    /**
     * 查询对阵成功
     * @param data
     */
    @Override
    public void queryAgainstSuccess(List<MatchScheduleSearchVos> data) {
        // On an empty or null result, dataList and the adapter keep their previous content and are
        // only hidden.
        if(data==null||data.size()==0){
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }else{
            listview.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            dataList=data;
            // A fresh data source is built on every success, so refreshed data replaces the old
            // data instead of being added to it.
            listData = prepareData();
            adapter.refresh(listData);

        }

    }

    /**
     * 查询对阵异常
     */
    @Override
    public void queryAgainstFaild() {
        listview.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    DemoDockingAdapterDataSource listData;

    private DemoDockingAdapterDataSource prepareData() {

        DemoDockingAdapterDataSource listData = new DemoDockingAdapterDataSource(getActivity(),this);
        // Each group is added and then immediately followed by its own matches, so the children
        // that addChild receives belong to the group added just before them.
        for(int day = 0; day < dataList.size(); day++){
            MatchScheduleSearchVos group = dataList.get(day);
            listData.addGroup(group);
            List<MatchVsSearchVos> children = dataList.get(day).getMatchVsSearchVos();
            for(MatchVsSearchVos item: children){
                listData.addChild(item);
            }


        }
        return listData;
    }

    @Override
    public void click(int groupPosition) {
        this.groupPosition=groupPosition;
    }
}
