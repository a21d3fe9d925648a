/*
 * Binds each group-class session into a row showing its start time, an optional countdown, and a
 * five-column grid of participant slots. On every bind, a nested LeranInfoUserAdapter is built for
 * the grid from the session's users, padded with null entries up to num, the seat count given to
 * the constructor.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.SplicingViewBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.widget.TimeTextView;

import java.util.ArrayList;
import java.util.List;

public class PinBanDetailPinBanInfoAdapter extends AutoRVAdapter {

    Context context;
    List<SplicingViewBean.SplicingviewvoBean.SplicingItemSearchVosBean> list;

    private TextView tvTime;
    private TimeTextView tvTimeTask;
    private RecyclerView rvUser;
    /**
     * Minimum number of grid cells. A session with more users than this keeps all of them, since
     * the list is only padded, never trimmed.
     */
    int num;


    public PinBanDetailPinBanInfoAdapter(Context context, List list, int num) {
        super(context, list);
        this.context = context;
        this.list=list;
        this.num=num;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        assignViews(holder.getConvertView());
        final SplicingViewBean.SplicingviewvoBean.SplicingItemSearchVosBean bean=list.get(position);

        tvTime.setText(bean.getStartTime());

        //倒计时
        if (!ESStrUtil.isEmpty(bean.getCountdownTimes()) && Long.parseLong(bean.getCountdownTimes())>0){
            tvTimeTask.setVisibility(View.VISIBLE);
            tvTimeTask.setInfo("拼班倒计时 ");
            tvTimeTask.setTimes(Long.parseLong(bean.getCountdownTimes()));
        }else {
            tvTimeTask.setVisibility(View.INVISIBLE);
        }


        // A new layout manager and a new adapter are set on every bind, replacing whatever a
        // recycled row held.
        rvUser.setLayoutManager(new GridLayoutManager(context, 5));

        // Users are copied into a fresh list so the null padding never changes the bean's own user
        // list.
        List userList = new ArrayList();
        userList.addAll(bean.getUserVos());

        LogUtils.e(getClass().getName(),"userList  "+userList.size());

        // 不足人数的位置用空项补齐
        if (userList.size()<num){
            int size=num-userList.size();
            LogUtils.e(getClass().getName(),"size  "+size);
            for (int i=0;i<size;i++){
                userList.add(null);
            }
        }

        LogUtils.e(getClass().getName(),"userList  "+userList.size());

        LeranInfoUserAdapter userAction=new LeranInfoUserAdapter(context,userList);
        rvUser.setAdapter(userAction);

    }

    private void assignViews(View view){
        tvTime=view.findViewById(R.id.tvTime);
        tvTimeTask=view.findViewById(R.id.tvTimeTask);
        rvUser=view.findViewById(R.id.rvUser);

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_learn_details_pinbaninfo;
    }
}
