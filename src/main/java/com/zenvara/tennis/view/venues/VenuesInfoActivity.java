/*
 * Shows one venue's details. It receives a venue summary through the "info" extra, asks the
 * injected presenter to load the full record by that summary's id, and fills a banner, text
 * fields, facility rows and a five-column coach grid when getInfoSuccess is called back. onCreate
 * must inject before queryInfo, and initView, assignViews and setData must bind views and the
 * adapter before a response can arrive, since getInfoSuccess writes into them. The summary drives
 * the coupon link and the three bottom buttons, while the loaded detail record vBean drives the
 * map link and coach taps.
 */
package com.zenvara.tennis.view.venues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zenvara.eshow.util.ESAppUtil;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.CoachUserHostActivity;
import com.zenvara.tennis.coach.activity.ContractBallActivity;
import com.zenvara.tennis.coach.activity.LearnActivity;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.activity.VenueMapActivity;
import com.zenvara.tennis.coach.adapter.VenueCoachsAdapter;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.ImgUtils;
import com.zenvara.tennis.di.components.DaggerVenuesInfoComponent;
import com.zenvara.tennis.di.modules.VenuesInfoModule;
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VenuesInfoActivity extends BaseActivity implements VenuesInfoContract.View,View.OnClickListener {

    // 返回键
    LinearLayout llBack;
    // 中间标题
    TextView tvTitle;
    // 右侧TextView 根据具体页面需求自己修改
    TextView tvSubTitle;

    /**
     * Set by the Dagger component built in onCreate; still null until that inject call has run.
     */
    @Inject
    VenuesInfoPresenter presenter;

    //滚动广告
    private ConvenientBanner<String> convenientBanner;
    //场馆图标 名称 地址
    private ImageView ivLocation;
    private TextView tvName;
    private TextView tvAddress;
    //拨打电话
    private ImageView ivPhone;
    private TextView tvPhone;
    //场地个数
    private TextView tvCourt;
    //停车场 换衣室 洗澡室 商店 wifi
    private LinearLayout llCarPark;
    private LinearLayout llChangingRoom;
    private LinearLayout llWashingRoom;
    private LinearLayout llShop;
    private LinearLayout llWifi;
    //教练列表
    private RecyclerView rvCoach;
    private VenueCoachsAdapter adapter;
    /**
     * Backing list handed to the adapter in setData; getInfoSuccess clears and refills this same
     * object so the adapter keeps its reference.
     */
    List<VenuesInfoResultEntity.VenuesvoBean.VenuesCoachVoListBean> coachList = new ArrayList<>();
    //教练头像
    private ImageView ivCoach1;
    private ImageView ivCoach2;
    private ImageView ivCoach3;
    private ImageView ivCoach4;
    private ImageView ivCoach5;
    //coach名字
    private TextView tvCoach1;
    private TextView tvCoach2;
    private TextView tvCoach3;
    private TextView tvCoach4;
    private TextView tvCoach5;

    //第五个教练的部分
    private TextView tvMoreNum;
    private LinearLayout llMore;
    private LinearLayout llCoash5;
    private View viewEmptyCoaach;
    private LinearLayout llButtons;

    //跳转地图和拨打电话
    private RelativeLayout rlMap;
    private RelativeLayout rlPhone;

    //底部按钮
    private Button btnXueqiu;
    private Button btnYueqiu;
    private Button btnDingChang;

    /**
     * Detailed venue record from the server; null until getInfoSuccess runs, so the map and
     * coach-tap handlers see null before the response.
     */
    VenuesInfoResultEntity.VenuesvoBean vBean;
    /**
     * Summary from the launching screen's "info" extra; supplies the id sent to the server and the
     * data for the bottom-button intents.
     */
    VenuesResultList.VenuesVosBean venuesVosBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venuesinfo);

        mContext = this;
        // Injection has to come before presenter.queryInfo; the module receives this activity as
        // the contract View, so the presenter calls back into it.
        DaggerVenuesInfoComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent()).venuesInfoModule(new VenuesInfoModule(VenuesInfoActivity.this)).build().inject(this);

        venuesVosBean = (VenuesResultList.VenuesVosBean) getIntent().getSerializableExtra("info");
        // Without the extra there is no id to query, so the screen closes before any view is
        // bound.
        if (venuesVosBean==null){
            finish();
            return;
        }

        initView();

        // Order matters: setData uses rvCoach, which assignViews looks up.
        assignViews();
        setData();

        // Asynchronous; the result comes back later through getInfoSuccess on the main thread.
        presenter.queryInfo(venuesVosBean.getId());
    }

    private void setData() {
        // Five columns, so the grid shows up to five coaches per row.
        rvCoach.setLayoutManager(new GridLayoutManager(this,5));

        adapter = new VenueCoachsAdapter(this,coachList);
        rvCoach.setAdapter(adapter);

        // The adapter reports the tapped grid position as i.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Position i indexes vBean's coach list, which lines up with coachList because
                    // getInfoSuccess copies that list; the catch absorbs a tap that arrives before
                    // vBean is loaded or with an index out of range.
                    value = vBean.getVenuesCoachVoList().get(i).getId();
                    start();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initView() {
        llBack = findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("场馆详情");
        tvSubTitle = findViewById(R.id.tvSubTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("领券");
        tvSubTitle.setVisibility(View.GONE);
        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(mContext,GetCouponActivity.class);
                // The coupon screen gets the summary's id under the "id" key.
                in.putExtra("id",venuesVosBean.getId());
                startActivity(in);

            }
        });
    }

    private void assignViews() {
        viewEmptyCoaach = findViewById(R.id.viewEmptyCoaach);
        llButtons = findViewById(R.id.llButtons);
        btnXueqiu = findViewById(R.id.btnXueqiu);
        btnXueqiu.setOnClickListener(this);
        btnYueqiu = findViewById(R.id.btnYueqiu);
        btnYueqiu.setOnClickListener(this);
        btnDingChang = findViewById(R.id.btnDingChang);
        btnDingChang.setOnClickListener(this);

        convenientBanner = findViewById(R.id.convenientBanner);
        ImgUtils.setAllWithImg(convenientBanner,2);

        ivLocation = findViewById(R.id.ivLocation);
        tvName = findViewById(R.id.tvName);
        tvAddress = findViewById(R.id.tvAddress);
        ivPhone = findViewById(R.id.ivPhone);
        tvPhone = findViewById(R.id.tvPhone);
        tvCourt = findViewById(R.id.tvCourt);
        llCarPark = findViewById(R.id.llCarPark);
        // Facility rows start hidden; getInfoSuccess reveals only those whose keyword appears in
        // the venue's tools string.
        llCarPark.setVisibility(View.GONE);
        rvCoach = findViewById(R.id.rvCoach);
        llChangingRoom = findViewById(R.id.llChangingRoom);
        llChangingRoom.setVisibility(View.GONE);
        llWashingRoom = findViewById(R.id.llWashingRoom);
        llWashingRoom.setVisibility(View.GONE);
        llShop = findViewById(R.id.llShop);
        llShop.setVisibility(View.GONE);
        llWifi = findViewById(R.id.llWifi);
        llWifi.setVisibility(View.GONE);

        ivCoach1 = findViewById(R.id.ivCoach1);
        tvCoach1 = findViewById(R.id.tvCoach1);
        ivCoach2 = findViewById(R.id.ivCoach2);
        tvCoach2 = findViewById(R.id.tvCoach2);
        ivCoach3 = findViewById(R.id.ivCoach3);
        tvCoach3 = findViewById(R.id.tvCoach3);
        ivCoach4 = findViewById(R.id.ivCoach4);
        tvCoach4 = findViewById(R.id.tvCoach4);
        ivCoach5 = findViewById(R.id.ivCoach5);
        tvCoach5 = findViewById(R.id.tvCoach5);

        tvMoreNum = findViewById(R.id.tvMoreNum);
        llMore = findViewById(R.id.llMore);
        llMore.setVisibility(View.GONE);
        llCoash5 = findViewById(R.id.llCoash5);
        llCoash5.setVisibility(View.VISIBLE);

        rlMap = findViewById(R.id.rlMap);
        rlPhone = findViewById(R.id.rlPhone);

        rlMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the loaded detail record, not the summary, under the "vBean" key.
                bundle.putSerializable("vBean",vBean);
                StartActivityUtil.toNextActivity(VenuesInfoActivity.this,VenueMapActivity.class,bundle);
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dials whatever text the phone field holds, which getInfoSuccess fills from the
                // detail record.
                ESAppUtil.callPhone(VenuesInfoActivity.this, tvPhone.getText().toString());

            }
        });
        ivCoach1.setOnClickListener(this);
        ivCoach2.setOnClickListener(this);
        ivCoach3.setOnClickListener(this);
        ivCoach4.setOnClickListener(this);
        ivCoach5.setOnClickListener(this);
        // The avatars are registered with onClick but disabled, and onClick has no case for their
        // ids; coach taps are handled by the grid adapter's listener instead.
        ivCoach1.setEnabled(false);
        ivCoach2.setEnabled(false);
        ivCoach3.setEnabled(false);
        ivCoach4.setEnabled(false);
        ivCoach5.setEnabled(false);

        //适配
        ViewGroup.LayoutParams layoutParams1 = btnDingChang.getLayoutParams();
        // Each button is a third of the screen width wide and 5/12 of that tall, in integer math;
        // a width of 1080 gives 360 wide and 360*5/12 = 150 high.
        layoutParams1.width = TennisApplication.width/3;
        layoutParams1.height = TennisApplication.width/3*5/12;
        btnDingChang.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = btnXueqiu.getLayoutParams();
        layoutParams2.width = TennisApplication.width/3;
        layoutParams2.height = TennisApplication.width/3*5/12;
        btnXueqiu.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = btnYueqiu.getLayoutParams();
        layoutParams3.width = TennisApplication.width/3;
        layoutParams3.height = TennisApplication.width/3*5/12;
        btnYueqiu.setLayoutParams(layoutParams3);
    }

    @Override
    public void getInfoSuccess(VenuesInfoResultEntity entity) {
        vBean = entity.getVenuesvo();
        // A response without venuesvo leaves every view as it was bound.
        if (vBean==null){
            return;
        }

        String imgs = vBean.getImgs();
        List<String> list = new ArrayList<>();
        // Images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two banner pages, and
        // an empty string leaves the list empty.
        if (imgs.length()>0){
            String[] picArr = imgs.split(",");
            for (int i=0;i<picArr.length;i++){
                list.add(picArr[i]);
            }
        }

        // The banner builds one LocalImageHolderView per page to load each URL, and advances to
        // the next page every 3000 ms.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.intro_page_unselected, R.drawable.intro_page_selected})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //自动翻页间隔
                .startTurning(3000L);


        // Text fields are set straight from the detail record; tvPhone's text later feeds the dial
        // action.
        tvName.setText(vBean.getName());
        tvAddress.setText(vBean.getAddress());
        tvPhone.setText(vBean.getPhone());
        tvCourt.setText(vBean.getCourt());

        String tools = vBean.getTools();
        // Substring checks, so a keyword anywhere in tools shows its row, and "bathroom" drives
        // the washing-room row. Rows are never hidden here, so a later call can only add rows.
        if (tools.contains("carpark")){
            llCarPark.setVisibility(View.VISIBLE);
        }
        if (tools.contains("changingRoom")){
            llChangingRoom.setVisibility(View.VISIBLE);
        }
        if (tools.contains("shop")){
            llShop.setVisibility(View.VISIBLE);
        }
        if (tools.contains("bathroom")){
            llWashingRoom.setVisibility(View.VISIBLE);
        }
        if (tools.contains("wifi")){
            llWifi.setVisibility(View.VISIBLE);
        }


        // Contents are replaced rather than the list object, so the adapter sees the new coaches
        // after notifyDataSetChanged.
        coachList.clear();
        coachList.addAll(vBean.getVenuesCoachVoList());

        adapter.notifyDataSetChanged();

        // Shows either the empty-coach placeholder or the grid, depending on whether any coach
        // came back.
        if (coachList.size()>0){
            viewEmptyCoaach.setVisibility(View.GONE);
            rvCoach.setVisibility(View.VISIBLE);
        }else {
            viewEmptyCoaach.setVisibility(View.VISIBLE);
            rvCoach.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnDingChang:
                Intent i;
                // A systemType of 1 opens the in-app booking screen with the venue id and name;
                // other values open TVBBScrollTwoActivity with the id and TAG 1. In both cases
                // this screen closes after starting the next one.
                if (ESStrUtil.isEmpty(venuesVosBean.getSystemType()+"")||venuesVosBean.getSystemType()==1){
                    i = new Intent(mContext, BookVenuesActivity.class);
                    i.putExtra("VenuesId",venuesVosBean.getId());
                    i.putExtra("VenuesName",venuesVosBean.getName());
                } else {
                    i = new Intent(mContext, TVBBScrollTwoActivity.class);
                    i.putExtra("id",venuesVosBean.getId());
                    i.putExtra("TAG",1);
                }
                mContext.startActivity(i);
                finish();
                break;
            case R.id.btnXueqiu:
                Intent i1 = new Intent(mContext, LearnActivity.class);
                i1.putExtra("VenuesId",venuesVosBean.getId());
                LogUtils.e(getClass().getName(), venuesVosBean.getId());
                mContext.startActivity(i1);
                break;
            case R.id.btnYueqiu:
                Intent i2 = new Intent(mContext, ContractBallActivity.class);
                // Passes the whole summary under "info", the same key this screen reads in
                // onCreate.
                i2.putExtra("info",venuesVosBean);
                mContext.startActivity(i2);
                break;
            default:
                break;
        }
    }

    /**
     * Coach id chosen in the grid; the item listener sets it just before start() reads it.
     */
    String value = "";

    /**
     * 跳转到教练主页
     */
    private void start() {

        // The id is copied into a static on LogUtils as well as into the "type" extra.
        LogUtils.VALUES = value;
        Intent intent = new Intent(VenuesInfoActivity.this, CoachUserHostActivity.class);
        intent.putExtra("type", value);
        startActivity(intent);//跳转


    }
    /**
     * Banner page holder: createView builds one center-cropped ImageView per page, and UpdateUI
     * loads that page's URL into it, so createView must run first for the same holder.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            //用代码创建翻页的图片控件
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String data) {
            GlideUtils.setImg(context,data,imageView);
        }
    }
}
