/*
 * Feeds an ExpandableListView with one group row per SplicingSearchVosBean and, when that record
 * has items, a single child row whose nested RecyclerView lists all of them. Group rows are filled
 * through shared view fields that assignViews repoints on each call. Taps on the arrow and on the
 * action button go, with an action code, to the listener set by setChuckListener. refresh swaps in
 * a new list and sends a message to a Handler, which then calls notifyDataSetChanged on the thread
 * that created the adapter.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.util.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPinBanJiLuAdapter extends BaseExpandableListAdapter {
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that built the adapter. That thread must have a Looper, or construction throws.
     */
    Handler handler;
    /**
     * Replaced by the constructor and by refresh; the empty list is only a default.
     */
    List<SplicingSearchBean.SplicingSearchVosBean> list = new ArrayList<>();

    private Context context;

    public MyPinBanJiLuAdapter(Context context, List<SplicingSearchBean.SplicingSearchVosBean> list) {
        this.context = context;
        this.list = list;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Passing registration to the base class keeps the observers that notifyDataSetChanged
        // informs.
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
//        得到组里面的子项个数
        int count;
        // A null item list counts as no children. A non-empty list always gives exactly one child,
        // so 5 items still give a count of 1.
        if (list.get(groupPosition).getSplicingItemSearchVos() == null) {
            count = 0;
        } else {
            count = list.get(groupPosition).getSplicingItemSearchVos().isEmpty() ? 0 : 1;
        }
        LogUtils.e(getClass().getName(), "count：" + count);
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
     * Group and child ids are all 0, and hasStableIds is false, so the list does not track rows by
     * id.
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
     * These fields are shared by all group rows and repointed by assignViews, so they only refer
     * to the right row during getGroupView.
     */
    private TextView tvVenueName;
    private TextView tvPinBanState;
    private TextView tvValue;
    private TextView tvNo;
    private TextView tvCreateTime;
    private ImageView ivDown;
    private RecyclerView rvList;
    /**
     * assignViews casts this view to Button, so the btCancle view in item_mypinban_jilu must be a
     * Button or the cast throws ClassCastException.
     */
    private Button btCancle;
    RelativeLayout rlDown;
    /**
     * Read when a tap happens, so a listener set after binding is still used.
     */
    AutoRVAdapter.AdapterListener adapterListener;

    private void assignViews(View convertView) {
        tvVenueName = (TextView) convertView.findViewById(R.id.tvVenueName);
        tvPinBanState = (TextView) convertView.findViewById(R.id.tvPinBanState);
        tvValue = (TextView) convertView.findViewById(R.id.tvValue);
        tvNo = (TextView) convertView.findViewById(R.id.tvNo);
        tvCreateTime = (TextView) convertView.findViewById(R.id.tvCreateTime);
        ivDown = (ImageView) convertView.findViewById(R.id.ivDown);
        rvList = (RecyclerView) convertView.findViewById(R.id.rvList);
        btCancle = (Button) convertView.findViewById(R.id.btCancle);
        rlDown = (RelativeLayout) convertView.findViewById(R.id.rlDown);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
//  int groupPosition :组的位置
//  isExpanded : 是否展开
//  convertView ：组的view 为了提高性能，每次传递过来的都是上次的view
//  parent : 父容器 listview
        if (convertView == null) {
            // Inflated without a parent; the list attaches the returned view itself.
            convertView = View.inflate(context, R.layout.item_mypinban_jilu, null);
        }
        assignViews(convertView);
        // Final so that the click listeners keep this row's record while the shared fields move on
        // to later rows.
        final SplicingSearchBean.SplicingSearchVosBean searchVosBean = list.get(groupPosition);
        tvVenueName.setText(searchVosBean.getVenuesName());

        // Visible before the branches. State 1 gets the filled cancel style, and states 2, 3 and 4
        // get the outlined delete style.
        btCancle.setVisibility(View.VISIBLE);
        String state = "";
        if (searchVosBean.getState() == 1) {
            btCancle.setText("取消拼班");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.white));
            state = "拼班中";
        } else if (searchVosBean.getState() == 2) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            btCancle.setVisibility(View.VISIBLE);
            state = "已成班";
        } else if (searchVosBean.getState() == 3) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            state = "已取消";
        } else if (searchVosBean.getState() == 4) {
            btCancle.setText("删除记录");
            btCancle.setBackgroundResource(R.drawable.bg_action_button_round_orange);
            btCancle.setTextColor(context.getResources().
                    getColor(R.color.orange));
            state = "未成功";
        }

        tvPinBanState.setText(state);

        // For example, a product venue X, court type Y and 60 minutes produce "X Y 60分/节".
        tvValue.setText(searchVosBean.getProductVenuesName() + " " + searchVosBean.getCourtTypeName() + " " + searchVosBean.getMinutes() + "分/节");
        tvNo.setText("拼班编号：" + searchVosBean.getSn());
        tvCreateTime.setText("创建时间：" + searchVosBean.getAddTime());

        // The arrow's selected state mirrors whether this group is open. Tapping the arrow sends
        // action 4 and leaves expanding to the listener.
        ivDown.setSelected(isExpanded);
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    adapterListener.itemListener(groupPosition, 4);
                }
            }
        });
        // The state is read at tap time. State 1 sends action 1 and states 2, 3 and 4 send action
        // 3. Nothing is sent otherwise.
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    if (searchVosBean.getState() == 1) {
                        adapterListener.itemListener(groupPosition, 1);
                    } else if (searchVosBean.getState() == 2) {
                        adapterListener.itemListener(groupPosition, 3);
                    } else if (searchVosBean.getState() == 3) {
                        adapterListener.itemListener(groupPosition, 3);
                    } else if (searchVosBean.getState() == 4) {
                        adapterListener.itemListener(groupPosition, 3);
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
            convertView = View.inflate(context, R.layout.item_mypinban_jilu_child, null);
        }
//            得到子 item view 里面的 recyclerview
        RecyclerView rvList = convertView.findViewById(R.id.rvList);
        // The list asks only for children below getChildrenCount, which is 1 only when the item
        // list is non-null and non-empty, so the list here can be read.
        LogUtils.e(getClass().getName(), "getChildView count：" + list.get(groupPosition).getSplicingItemSearchVos().size());
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // A fresh adapter on every call, so a reused child view always shows this group's items
        // and getNum value.
        rvList.setAdapter(new MyPinBanRecordInfoAdapter(context, list.get(groupPosition).getSplicingItemSearchVos(), list.get(groupPosition).getNum()));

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
     * Replaces the list at once and defers notifyDataSetChanged to the Handler's thread.
     * handleMessage ignores the message code, so any message triggers the same refresh.
     */
    public void refresh(List<SplicingSearchBean.SplicingSearchVosBean> list) {
        this.list = list;
        handler.sendEmptyMessage(1);

    }

    /**
     * Stores the listener that the arrow and the action button report to.
     */
    public void setChuckListener(AutoRVAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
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
