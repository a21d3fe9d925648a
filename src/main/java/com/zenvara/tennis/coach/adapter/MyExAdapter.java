/*
 * Supplies an expandable list with one group row per SplicingSearchVosBean and, under each group
 * that has items, one child row that lists all of that record's items in a nested RecyclerView.
 * getGroupView first points a shared set of view fields at the row being bound through
 * assignViews, then fills them from the record at that position and styles the action button by
 * the record's state. Taps are not handled here: they are passed on to the listener given to
 * setChuckListener, together with the group position and an action code. The list shown is the one
 * passed to the constructor, kept by reference.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;

import java.util.ArrayList;
import java.util.List;

public class MyExAdapter implements ExpandableListAdapter {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and the empty list is only a default.
     */
    List<SplicingSearchBean.SplicingSearchVosBean> list=new ArrayList<>();

    private Context context;

    public MyExAdapter(Context context, List<SplicingSearchBean.SplicingSearchVosBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
//        得到组里面的子项个数
        int count ;
            // Requires the group's item list to be non-null. The whole item list is shown in one
            // child row, so there is a single child when the list has entries.
            count=list.get(groupPosition).getSplicingItemSearchVos().isEmpty() ? 0 : 1;
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        //        得到组的数据
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //得到组里面子项的数据
        return list.get(groupPosition).getSplicingItemSearchVos().get(childPosition);
    }

    /**
     * Every group and child reports id 0 and hasStableIds is false, so the list does not rely on
     * ids to tell rows apart.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * These row view fields are shared by all groups. assignViews points them at the views of
     * whichever row is being bound, so they only refer to the right row during a getGroupView
     * call.
     */
    private TextView tvVenueName;
    private TextView tvPinBanState;
    private TextView tvValue;
    private TextView tvNo;
    private TextView tvCreateTime;
    private ImageView ivDown;
    private RecyclerView rvList;
    private TextView btCancle;
    RelativeLayout rlDown;
    /**
     * Receives taps as a group position plus an action code. The field is read at tap time, so a
     * listener set after binding still receives them.
     */
    AutoRVAdapter.AdapterListener adapterListener;

    /**
     * Must run before any field above is used, because a reused convertView may belong to a
     * different row than the one bound last.
     */
    private void assignViews(View convertView) {
        tvVenueName = (TextView) convertView.findViewById(R.id.tvVenueName);
        tvPinBanState = (TextView) convertView.findViewById(R.id.tvPinBanState);
        tvValue = (TextView) convertView.findViewById(R.id.tvValue);
        tvNo = (TextView) convertView.findViewById(R.id.tvNo);
        tvCreateTime = (TextView) convertView.findViewById(R.id.tvCreateTime);
        ivDown = (ImageView) convertView.findViewById(R.id.ivDown);
        rvList = (RecyclerView) convertView.findViewById(R.id.rvList);
        btCancle = (TextView) convertView.findViewById(R.id.btCancle);
        rlDown = (RelativeLayout) convertView.findViewById(R.id.rlDown);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
//  int groupPosition :组的位置
//  isExpanded : 是否展开
//  convertView ：组的view 为了提高性能，每次传递过来的都是上次的view
//  parent : 父容器 listview
        if (convertView == null) {
            // Inflated against parent without attaching it, so the layout's root parameters are
            // resolved for the list; the list attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypinban_jilu, parent, false);
        }

        assignViews(convertView);
        // Final so that the click listeners below keep this row's record even after the shared
        // fields move on to later rows.
        final SplicingSearchBean.SplicingSearchVosBean searchVosBean = list.get(groupPosition);
        tvVenueName.setText(searchVosBean.getVenuesName());

        // The button is made visible before the state branches, so a reused view always shows it.
        // State 1 gets the filled orange style with a cancel label, and states 2, 3 and 4 get the
        // outlined style with a delete label.
        btCancle.setVisibility(View.VISIBLE);
        // Any state outside 1 to 4 leaves this label empty.
        String state="";
        if (searchVosBean.getState () == 1) {
            btCancle.setText("取消拼班");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_orange);
            btCancle.setTextColor (context.getResources().
                    getColor(R.color.white));
            state = "拼班中";
        }else if (searchVosBean.getState () == 2) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor (context.getResources().
                    getColor(R.color.orange));
            btCancle.setVisibility(View.VISIBLE);
            state = "已成班";
        }else if (searchVosBean.getState () == 3) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor (context.getResources().
                    getColor(R.color.orange));
            state = "已取消";
        }else if (searchVosBean.getState () == 4) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor (context.getResources().
                    getColor(R.color.orange));
            state = "未成功";
        }

        tvPinBanState.setText(state);

        // Builds the summary line. For example, a product venue X, court type Y and 60 minutes
        // give "X Y 60分/节".
        tvValue.setText(searchVosBean.getProductVenuesName()+" "+searchVosBean.getCourtTypeName()+" "+searchVosBean.getMinutes()+"分/节");
        tvNo.setText("拼班编号："+searchVosBean.getSn());
        tvCreateTime.setText("创建时间："+searchVosBean.getAddTime());

        // The arrow's selected state mirrors whether this group is expanded.
        ivDown.setSelected(isExpanded);
        // Tapping the arrow sends action 4. Expanding or collapsing the group is left to the
        // listener.
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener!=null){
                    adapterListener.itemListener(groupPosition,4);
                }
            }
        });
        // The state is read at tap time. State 1 sends action 1 and states 2, 3 and 4 send action
        // 3. No callback is made for any other state or when no listener is set.
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener!=null){
                    if (searchVosBean.getState () == 1) {
                        adapterListener.itemListener(groupPosition,1);
                    }else if (searchVosBean.getState () == 2) {
                        adapterListener.itemListener(groupPosition,3);
                    }else if (searchVosBean.getState () == 3) {
                        adapterListener.itemListener(groupPosition,3);
                    }else if (searchVosBean.getState () == 4) {
                        adapterListener.itemListener(groupPosition,3);
                    }

                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
// groupPosition ;组listview 的下标位置
//        childPosition ： 子任务项在小的listview的位置
//        convertView： 缓存时候创建
        if (convertView == null) {
            // Inflated against parent without attaching it, in the same way as the group row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypinban_jilu_child, parent, false);
        }
//            得到子 item view 里面的 recyclerview
        RecyclerView rvList = (RecyclerView) convertView.findViewById(R.id.rvList);
        // A new layout manager and a new MyPinBanRecordInfoAdapter are set on every call, so a
        // reused child view always shows this group's items. The nested adapter also receives the
        // record's getNum value.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(new MyPinBanRecordInfoAdapter(context,list.get(groupPosition).getSplicingItemSearchVos(),list.get(groupPosition).getNum()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

/**
 * Stores the listener that both the arrow and the action button report to.
 */
public void setChuckListener(AutoRVAdapter.AdapterListener adapterListener){
    this.adapterListener=adapterListener;
}

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
