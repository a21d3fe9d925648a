/*
 * Shows a paged list of group-class orders for one product type, plus a count of pending lessons,
 * and sends taps on each order to payment, deletion, booking or detail screens depending on the
 * order's state. initData creates the presenter with this fragment as its view. The presenter
 * answers through queryPinBanSuccess, queryRecordCountSuccess and deleteRecordSuccess. The page
 * counter begein is shared by all loading paths: it is reset to 1 on resume, on pull-down refresh
 * and after a delete, and raised by one on load-more. queryPinBanSuccess clears the shown list
 * only when begein is 1. token, productType and the presenter are set in initData, which has to
 * run before onResume or any refresh callback, because those use them.
 */
package com.zenvara.tennis.coach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MyZuBanInfoActivity;
import com.zenvara.tennis.coach.activity.PinBanOrderPayActivity;
import com.zenvara.tennis.coach.activity.YuYueShangKeActivity;
import com.zenvara.tennis.coach.activity.ZuBanCurriculumRecordActivity;
import com.zenvara.tennis.coach.activity.ZunBanOrderInfoActivity;
import com.zenvara.tennis.coach.adapter.MyZuBanAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.MyZuBanInterator;
import com.zenvara.tennis.coach.pressenter.MyZuBanPressenter;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MyZuBanFragment extends BaseFragment implements MyZuBanInterator.View,AutoRVAdapter.AdapterListener,AdapterView.OnItemClickListener {

    private XRefreshView xrefreshview;
    private RecyclerView lvList;
    private LinearLayout llEmpty;
    LinearLayout llBottom;
    /**
     * Starts at 1 and is replaced from the fragment arguments in initData. It is sent as text to
     * queryRecordCount and as an int to queryPinBanList.
     */
    int productType=1;
    LinearLayout llCont;
    TextView tvKeChengSize;
    TextView tvSeeRecord;
    TextView tvType;
    TextView tvNotify;

    @Override
    protected View setupView() {
        // assignViews runs before initData because initData and setRefresh use llBottom,
        // xrefreshview and lvList.
        View contentView = View.inflate(getActivity(), R.layout.fragment_mypinban, null);

        assignViews(contentView);
        initData();
        return contentView;
    }

    private void assignViews(View view) {
        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        lvList = (RecyclerView) view.findViewById(R.id.lv_datalist);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        llBottom = (LinearLayout) view.findViewById(R.id.llBottom);
        llCont = (LinearLayout) view.findViewById(R.id.llCont);
        tvKeChengSize = (TextView) view.findViewById(R.id.tvKeChengSize);
        tvSeeRecord = (TextView) view.findViewById(R.id.tvSeeRecord);
        tvType = (TextView) view.findViewById(R.id.tvType);
        tvNotify = (TextView) view.findViewById(R.id.tvNotify);
    }






    /**
     * 1-based page number for queryPinBanList. While it is 1, the next result replaces the list
     * instead of being appended to it.
     */
    int begein=1;

    String token="";
    MyZuBanPressenter pressenter;
    private void initData(){
        pressenter=new MyZuBanPressenter(this);
        token=getToken();
        // Requires a "data" argument that is a SimpleItemEntity whose "productType" attribute is
        // an Integer. If the entry is absent or of another type, the cast or the unboxing throws.
        productType= (Integer) ((SimpleItemEntity)getArguments().get("data")).getAttr("productType");
        pressenter.queryRecordCount(token,productType+"");
        setRefresh();
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The record screen receives the product type under the key "index".
                bundle.putInt("index",productType);
                StartActivityUtil.toNextActivity(getActivity(), ZuBanCurriculumRecordActivity.class,bundle);
            }
        });
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1 and refreshes the count, so changes
        // made on screens opened from this list show up here.
        begein=1;
        getData();
        pressenter.queryRecordCount(token,productType+"");
    }

    private void setRefresh() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        // With auto load-more on, reaching the end of the list fires onLoadMore until
        // setLoadComplete(true) is called in queryPinBanSuccess.
        xrefreshview.setAutoLoadMore(true);
        HeaderLoadingView headerView = new HeaderLoadingView(getActivity());
        xrefreshview.setCustomHeaderView(headerView);
        xrefreshview.setCustomFooterView(new FooterView(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh and load-more both wait 800 ms before requesting. The Handler is created
                // in a UI callback, so run executes on the main thread and can touch begein and
                // the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pressenter.queryRecordCount(token,productType+"");
                        begein=1;
                        getData();

                    }
                },800);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the request. For example, after pages 1
                        // and 2 are shown, begein becomes 3 and page 3 is appended.
                        begein++;
                        getData();
                    }
                },800);
            }


        });

        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this fragment's list. The callbacks change that list in place and
        // then call notifyDataSetChanged, so the field is never reassigned.
        adapter=new MyZuBanAdapter(getActivity(),list);
        adapter.setAdapterListener(this);
        adapter.setOnItemClickListener(this);
        lvList.setAdapter(adapter);
    }
    private void getData(){
        pressenter.queryPinBanList(token,productType,begein);
    }
    MyZuBanAdapter adapter;
    @Override
    public void queryPinBanSuccess(List<InviteOrderSearchBean.InviteOrderSearchVosBean> list) {
        // Both indicators are stopped, whichever gesture started the load.
        xrefreshview.stopRefresh();
        if(!xrefreshview.isStopLoadMore()){
            xrefreshview.stopLoadMore();
        }
        // The parameter shadows the field: this.list is the displayed list, and list is the page
        // just received.
        if(begein==1)this.list.clear();
        if(list!=null){
            this.list.addAll(list);
        }
        // A null page or one with fewer than 10 rows ends paging. For example, 7 rows turns
        // load-more off. A full page of 10 leaves it on, so the next page is requested; if that
        // page comes back empty, paging then ends.
        xrefreshview.setLoadComplete(list==null||list.size()<10);
        adapter.notifyDataSetChanged();
        // The empty view depends on the total accumulated rows, not on the size of the last page.
        xrefreshview.setVisibility(this.list.size()>0?View.VISIBLE:View.GONE);
        llEmpty.setVisibility(this.list.size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void queryRecordCountSuccess(MyRecordCountBean data) {
        // The header count changes only when status is "1". Type 1 and type 2 pick different label
        // texts; any other type leaves tvType as it was.
        if(data!=null&&data.getStatus().equals("1")){
            llCont.setVisibility(View.VISIBLE);
            tvKeChengSize.setText(data.getCourserecordcountvo().getCount()+"");
            if(data.getCourserecordcountvo().getType()==1)tvType.setText("节待上课");
            else if(data.getCourserecordcountvo().getType()==2)tvType.setText("节待评价");
        }
    }

    /**
     * Holds the row chosen in a delete dialog. It is set just before deleteRecord so that
     * deleteRecordSuccess knows which row to drop. It stays -1 until the first delete is
     * confirmed.
     */
    int curPosition=-1;
    List<InviteOrderSearchBean.InviteOrderSearchVosBean> list=new ArrayList<>();
    @Override
    public void deleteRecordSuccess() {
        // Removal is skipped when the stored index is no longer below the list size, for example
        // after a refresh returned fewer rows.
        if(curPosition<list.size()){
            list.remove(curPosition);
            adapter.notifyDataSetChanged();
            // After the row is removed locally, the list is reloaded from page 1 so it matches
            // the server.
            begein=1;
            pressenter.queryPinBanList(token,productType,begein);
        }
    }

    @Override
    public void cancleRecordSuccess() {

    }

    ConfirmTipsDialog confirmDialog;
    @Override
    public void itemListener(final int position, int what) {
        // what 1 is the row's action button and branches on the order state. State 2 and states
        // not listed do nothing. what 2, handled below, opens the order detail screen.
        if(what==1){
            switch (list.get(position).getState()){
                case 1://预支付 （逻辑跳支付页面）
                    String id = list.get(position).getId();
                    Bundle bundle = new Bundle();
                    // The payment screen gets the order id with the type text and an isInitiated
                    // value fixed at 1.
                    bundle.putString("type", "组班");
                    bundle.putString("id", id);
                    bundle.putInt("isInitiated", 1);
                    StartActivityUtil.toNextActivity(getActivity(), PinBanOrderPayActivity.class,bundle);
                    break;
                case 2://支付成功

                    break;
                case 3://退款(删除）
                    confirmDialog=new ConfirmTipsDialog(getActivity(), "确认删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            // The position is captured as final, and curPosition is set only when
                            // the user confirms, not when the dialog opens.
                            curPosition=position;
                            pressenter.deleteRecord(token,list.get(position).getId());
                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    });
                    confirmDialog.show();
                    break;
                case 4://直接转到课程信息
                    this.intent=new Intent(getActivity(), MyZuBanInfoActivity.class);
                    this.intent.putExtra("id",""+list.get(position).getId());
                    this.intent.putExtra("isInitiated",list.get(position).getIsInitiated());
                    startActivity(this.intent);
                    break;
                case 5:
                    // State 5 with lessons left opens the booking screen if this user initiated
                    // the class, and otherwise shows a notice. With no lessons left, it shows the
                    // same delete confirmation as states 3 and 6.
                    if(list.get(position).getLastNum()>0){
                        if(list.get(position).getIsInitiated()==1){//预约上课
                            this.intent=new Intent(getActivity(),YuYueShangKeActivity.class);
                            this.intent.putExtra("id",""+list.get(position).getId());
                            // The booking screen also receives the fragment's product type.
                            this.intent.putExtra("productType",productType);
                            getActivity().startActivity(this.intent);
                        }else {//弹窗提醒 请提醒班长预约
                            CommonMessageDialog dialog = new CommonMessageDialog();
                            dialog.setArguments(new CommonMessageConfig.Builder().title("请提醒班长预约上课").positiveText("知道了").positiveFeedEvent(400).feedEvent(true).build());
                            dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
                        }
                    }else {
                        confirmDialog=new ConfirmTipsDialog(getActivity(), "确认删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                            @Override
                            public void OnCustomDialogLeft() {
                                curPosition=position;
                                pressenter.deleteRecord(token,list.get(position).getId());
                            }

                            @Override
                            public void OnCustomDialogRight() {

                            }
                        });
                        confirmDialog.show();
                    }
                    break;
                case 6:
                    confirmDialog=new ConfirmTipsDialog(getActivity(), "确认删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            curPosition=position;
                            pressenter.deleteRecord(token,list.get(position).getId());
                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    });
                    confirmDialog.show();
                    break;
            }
        }
        // This is a separate check, not an else. A what value other than 1 or 2 does nothing.
        if(what==2){//进入课程详情
            this.intent=new Intent(getActivity(), ZunBanOrderInfoActivity.class);
            this.intent.putExtra("id",""+list.get(position).getId());
            this.intent.putExtra("isInitiated",list.get(position).getIsInitiated());
            startActivity(this.intent);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InviteOrderSearchBean.InviteOrderSearchVosBean vosBean=list.get(position);
        // A tap on the row itself opens the class info screen for states 4 and 5, the same screen
        // the state-4 action button opens. Every other state opens the order detail screen, as
        // what 2 does.
        if(vosBean.getState()==4||vosBean.getState()==5){
            this.intent=new Intent(getActivity(),MyZuBanInfoActivity.class);
            this.intent.putExtra("id",""+list.get(position).getId());
            this.intent.putExtra("isInitiated",list.get(position).getIsInitiated());
            startActivity(this.intent);
        }else{
            this.intent=new Intent(getActivity(), ZunBanOrderInfoActivity.class);
            this.intent.putExtra("id",""+list.get(position).getId());
            this.intent.putExtra("isInitiated",list.get(position).getIsInitiated());
            startActivity(this.intent);
        }
    }

    //模拟滚屏提示使用
    private void showMsg(){
        tvNotify.setVisibility(View.VISIBLE);
        // Slides tvNotify down from 100 px above its place over 500 ms. After 2 seconds, the
        // delayed task slides it up 120 px and hides it.
        Animation animation = new TranslateAnimation(0,0,-100,0);
        animation.setDuration(500);//动画的执行时间
        animation.setRepeatCount(0);//动画的重复次数
        animation.setFillAfter(false);//设置为true，动画转化结束后被应用
        tvNotify.setAnimation(animation);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Animation animation = new TranslateAnimation(0,0,0,-120);
                animation.setDuration(500);//动画的执行时间
                animation.setRepeatCount(0);//动画的重复次数
                animation.setFillAfter(true);//设置为true，动画转化结束后被应用
                tvNotify.setAnimation(animation);
                tvNotify.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
