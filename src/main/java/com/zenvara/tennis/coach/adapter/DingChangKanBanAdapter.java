/*
 * Lays out booking-board rows, each holding a nested horizontal list of SKUs drawn by
 * DingChangKanBanSnAdapter. The flag from picks the mode. When true, taps on SKUs with an empty id
 * toggle their ticked (chuck) flag, with an optional start-hour limit taken from dataTime. When
 * false, taps on SKUs with a non-empty id are only forwarded. Callers read the result through
 * getSelectSkus, getAmout and getList, which walk the same shared list that the ticks change.
 */
package com.zenvara.tennis.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.base.ViewHolder;
import com.zenvara.tennis.coach.bean.TVBBSkuBean;
import com.zenvara.tennis.coach.listener.OnItemClickListener;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DingChangKanBanAdapter extends AutoRVAdapter {

    /**
     * lvSn and rlBg are shared by all rows and are reassigned by assignViews on every bind.
     */
    private RecyclerView lvSn;
    private RelativeLayout rlBg;
    List<TVBBSkuBean.SkulistvosBean> list ;
    /**
     * Stored from every constructor, but not read anywhere in this adapter.
     */
    private int top;
    /**
     * An empty value turns off the start-hour check in the click handler.
     */
    private String dataTime = "";
    private OnItemSkuListener onItemListener;
    private  boolean isZiZhu = false;
    /**
     * True is the mode that toggles ticks, and false is the mode that only forwards taps. Set
     * setFrom before binding, because the value is also passed to each nested adapter when it is
     * created.
     */
    private boolean from = true;

    public DingChangKanBanAdapter(Context context, List list, int top) {
        super(context, list);
        this.list = list;
        this.top = top;
    }

    public DingChangKanBanAdapter(Context context, List list, int top,String dataTime) {
        super(context, list);
        this.list = list;
        this.top = top;
        this.dataTime = dataTime;
    }

    public DingChangKanBanAdapter(Context context, List list, int top,String dataTime,boolean isZiZhu) {
        super(context, list);
        this.list = list;
        this.top = top;
        this.dataTime = dataTime;
        this.isZiZhu = isZiZhu;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tvbb_sn;
    }


    public void setOnItemListener(OnItemSkuListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        assignViews(holder.getConvertView());
        TVBBSkuBean.SkulistvosBean bean = list.get(position);
        // Only the first row gets an 89dp left padding. All other rows have no padding.
        rlBg.setPadding(position == 0?SizeUtils.dp2px(89):0,0,0,0);
        // Vertical scrolling is switched off for the nested list, so the outer list takes all
        // vertical swipes.
        lvSn.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new nested adapter is built on every bind. It gets dataTime, isZiZhu and from as they
        // are at this moment, while the click handler below reads dataTime and from at tap time.
        DingChangKanBanSnAdapter adapter = new DingChangKanBanSnAdapter(getContext(),bean.getSkuVos(),dataTime,isZiZhu,from);
        Logger.e(GsonUtils.toJson(bean.getSkuVos()));
        lvSn.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<TVBBSkuBean.SkulistvosBean.SkuVosBean>() {
            @Override
            public void onItemClick(View view, TVBBSkuBean.SkulistvosBean.SkuVosBean skuVo, int position1) {
                Logger.e(position + "=======");
                // position is the outer row and position1 is the SKU inside that row, and both
                // index into the shared list.
                if (from){
                    // Only SKUs whose id is empty can be ticked in this mode. Taps on any other
                    // SKU are ignored.
                    if (list.get(position).getSkuVos().get(position1).getId().isEmpty()) {
                        if (!ESStrUtil.isEmpty(dataTime)){
                            // Compares hours only. For example, with dataTime "14:30", a slot
                            // starting at "13:00" gives 14 > 13, so the tap is dropped. A slot at
                            // "14:00" gives 14 > 14, which is false, so the tap goes ahead.
                            int parseInt = Integer.parseInt(list.get(position).getSkuVos().get(position1).getStartTime().split(":")[0]);
                            int selectParse = Integer.parseInt(dataTime.split(":")[0]);
                            if (selectParse > parseInt){
                                return;
                            }
                        }
                        // Flips the tick on the shared bean, so getSelectSkus and getAmout see it
                        // right away. notifyDataSetChanged then redraws only the nested list.
                        boolean chuck = list.get(position).getSkuVos().get(position1).isChuck();
                        list.get(position).getSkuVos().get(position1).setChuck(!chuck);
                        adapter.notifyDataSetChanged();
                        if (onItemListener != null){
                            onItemListener.onItemClick(skuVo,position,position1);
                        }
                    }
                }else {
                    // In this mode nothing is toggled, and taps are forwarded only for SKUs that
                    // have a non-empty id.
                    if (!list.get(position).getSkuVos().get(position1).getId().isEmpty()) {
                        if (onItemListener != null){
                            onItemListener.onItemClick(skuVo,position,position1);
                        }
                    }
                }
            }
        });
    }

    private void assignViews(View rootView) {
        lvSn = rootView.findViewById(R.id.lvSn);
        rlBg = rootView.findViewById(R.id.rlBg);
    }


    /**
     * Joins the hour ids (skuInfoId) of the ticked SKUs. Ids a and b give ",a,b", which becomes
     * "a,b" once the leading comma is removed. Nothing ticked gives "".
     */
    public String getSelectSkus(){
        String skus = "";
        for (TVBBSkuBean.SkulistvosBean bean : list){
            for (TVBBSkuBean.SkulistvosBean.SkuVosBean sku : bean.getSkuVos()){
                if (sku != null && sku.isChuck()){
                    skus += "," + sku.getSkuInfoId();
                }
            }
        }
        return skus.replaceFirst(",","");
    }


    /**
     * Adds the amount of every ticked, non-null SKU in all rows using NumberUtil.add. Nothing
     * ticked gives 0.
     */
    public double getAmout(){
        double amount = 0;
        for (TVBBSkuBean.SkulistvosBean bean : list){
            for (TVBBSkuBean.SkulistvosBean.SkuVosBean sku : bean.getSkuVos()){
                if (sku != null){
                    if (sku.isChuck()){
                        amount = NumberUtil.add(amount,sku.amount);
                    }
                }
            }
        }
        return amount;
    }

    /**
     * Changes the hour limit for later taps at once. Nested adapters that already exist keep the
     * value they were built with until their row is bound again.
     */
    public void setTime(String time) {
        this.dataTime = time;
    }

    /**
     * Returns the live list, so changes made by the caller affect this adapter.
     */
    public List<TVBBSkuBean.SkulistvosBean> getList() {
        return list;
    }

    /**
     * Gets the tapped SKU along with its row index and its index inside that row.
     */
    public interface OnItemSkuListener {
        void onItemClick(TVBBSkuBean.SkulistvosBean.SkuVosBean skuVosBean, int position,int position1);
    }
}
