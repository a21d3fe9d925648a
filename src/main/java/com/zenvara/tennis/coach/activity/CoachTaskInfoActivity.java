/*
 * Shows one coach task: on start it requests the task by the "id" extra through the presenter, and
 * getInfoSuccess fills a status label, task number, course icon, name, court and time. Depending
 * on the course type it then shows either the booker's contact block or a RecyclerView of enrolled
 * users, backed by a list shared with the adapter. The commit button asks the presenter to confirm
 * the task, and sureSuccess records state 2 and requests the details again so the screen reloads.
 * Views, adapter and presenter must exist (initData) before setData issues the first request,
 * because results arrive through the View callbacks.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.TaskInfoUserAdapter;
import com.zenvara.tennis.coach.bean.CoachTaskInfoBean;
import com.zenvara.tennis.coach.interator.CoachTaskInfoInterator;
import com.zenvara.tennis.coach.pressenter.CoachTaskInfoPressener;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachTaskInfoActivity extends BaseActivity implements CoachTaskInfoInterator.View {

    /**
     * Task id and title from the launching intent's extras; both are read in initData and reused
     * for every request.
     */
    String id = "";
    String name = "";
    /**
     * Captured once in initData and used for the getInfo calls; the confirm click calls getToken()
     * again instead of using this field.
     */
    String token="";
    /**
     * Starts at 1 and becomes 2 after a successful confirm; nothing in this class reads it back.
     */
    int state =1;
    private ScrollView sl;
    private TextView tvState;
    private TextView tvSn;
    CoachTaskInfoPressener pressener;

    private Button btCommit;
    private RecyclerView rvList;
    private LinearLayout llDingChang;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvNote;


    /**
     * The same instance is given to TaskInfoUserAdapter, so getInfoSuccess refills it in place and
     * notifies the adapter rather than assigning a new list.
     */
    List<CoachTaskInfoBean.AcademiccoursecoachvoBean.CourserRecordUserVosBean> list = new ArrayList<>();
    TaskInfoUserAdapter adapter;
    private LinearLayout llParent;
    private RelativeLayout rlBooking;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTime;
    private View line;
    /**
     * Stays empty, so tvName shows the course name with nothing appended.
     */
    String type ="" ;

    /**
     * Set only as a side effect of getDrawableId: true for types 1 and 2, false for type 4, and
     * left as it was for any other type.
     */
    boolean islearn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_task_info);
        LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_content.setBackgroundColor(ContextCompat.getColor(mContext, R.color.brown_2));
        ESViewUtil.scaleContentView(ll_content);
        // initData must run first, since setData uses the presenter and the adapter it creates.
        initData();
        setData();
    }

    private void initData() {
        assignViews();
        initToobar();
        setBack();
        // getExtras() returns null when the intent carries no extras, so this screen depends on
        // "id" and "name" being passed.
        id = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        token = getToken();
        this.setTitle(name);
        findViewById(R.id.viewTop).setVisibility(View.VISIBLE);
        btCommit.setBackgroundResource(R.drawable.sel_bg_brown_corners_all);
        tvState.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.brown_2));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskInfoUserAdapter(this, list);
        rvList.setAdapter(adapter);
        // Created after the adapter exists, because its callbacks write into list and adapter.
        pressener = new CoachTaskInfoPressener(this);

    }

    private void setData() {
        // Asynchronous: the result lands in getInfoSuccess, which is also what makes the
        // ScrollView visible.
        pressener.getInfo(token,id);

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressener.sure(getToken(),id);
            }
        });
    }

    private void assignViews() {
        sl = (ScrollView) findViewById(R.id.sl);
        tvState = (TextView) findViewById(R.id.tvState);
        tvSn = (TextView) findViewById(R.id.tvSn);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvNote = (TextView) findViewById(R.id.tvNote);
        btCommit = (Button) findViewById(R.id.btCommit);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        llDingChang = (LinearLayout) findViewById(R.id.llDingChang);
        llParent = (LinearLayout) findViewById(R.id.ll_booking_time);
        rlBooking = (RelativeLayout) findViewById(R.id.rl_booking);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);

        line = findViewById(com.zenvara.eshow.R.id.line);

    }

    @Override
    public void getInfoSuccess(CoachTaskInfoBean bean) {


        // The details container is revealed only once data has arrived; the commit button is
        // hidden on every load, including the reload after a confirm.
        sl.setVisibility(View.VISIBLE);
        btCommit.setVisibility(View.GONE);
        // Course states 1, 2 and 3 map to waiting, in progress and finished; any other value
        // leaves tvState's text unchanged.
        if(bean.getAcademiccoursecoachvo().getAcademicCourseState()==1){
            tvState.setText("待上课");
        }else if(bean.getAcademiccoursecoachvo().getAcademicCourseState()==2){
            tvState.setText("进行中");
        }else if(bean.getAcademiccoursecoachvo().getAcademicCourseState()==3){
            tvState.setText("已结束");
        }

        tvSn.setText("任务编号: "+bean.getAcademiccoursecoachvo().getSn());

        // also decides islearn from the course type
        ivIcon.setImageResource(getDrawableId(bean.getAcademiccoursecoachvo().getType()));

        tvName.setText(bean.getAcademiccoursecoachvo().getName()+type);

        tvType.setText(bean.getAcademiccoursecoachvo().getSkuSn() + " " + bean.getAcademiccoursecoachvo().getCourtTypeName());

        tvTime.setText(bean.getAcademiccoursecoachvo().getDateTime());

        // Relies on getDrawableId having just run for this bean; checking before the icon call
        // would use the previous or default flag. Example: type 2 shows the user list, type 4
        // shows the booker's name, phone and remark.
        if(!islearn){
            llDingChang.setVisibility(View.VISIBLE);
            tvUserName.setText(bean.getAcademiccoursecoachvo().getConsignee());
            tvUserPhone.setText(bean.getAcademiccoursecoachvo().getPhone());
            tvNote.setText(bean.getAcademiccoursecoachvo().getRemark());
        }else {
            // Cleared first so a reload after sureSuccess does not add the same users twice.
            list.clear();
            list.addAll(bean.getAcademiccoursecoachvo().getCourserRecordUserVos());
            adapter.notifyDataSetChanged();

            rvList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void sureSuccess() {
        // Requesting the details again lets the status label come from the returned data instead
        // of being changed locally.
        state = 2;
        btCommit.setVisibility(View.GONE);
        pressener.getInfo(token,id);
    }

    @Override
    public void sureSuccess(String msg) {
        ESToastUtil.showToast(this,msg);
    }


    /**
     * Returns the icon for a course type. Unknown types get the internal-training icon but keep
     * the previous islearn value, which is false on the first load.
     */
    private int getDrawableId(int type) {
        int iconId = R.drawable.ic_neibu_white;

        switch (type) {
            case 1://组班上课
                islearn = true;
                iconId = R.drawable.ic_zubanshangke_white;
                break;
            case 2://拼班上课
                islearn = true;
                iconId = R.drawable.ic_pinban_shangke6;
                break;
            case 4://内部训练
                islearn = false;
                iconId = R.drawable.ic_neibu_white;
                break;
        }

        return iconId;
    }





}
