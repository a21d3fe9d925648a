/*
 * Shows the coach's header (avatar and real name) above a list of the coach's venues, and routes
 * taps on those venues to sign-in or to other screens. onCreate runs initData, which finds the
 * views, sets up the toolbar, builds the presenter and reads the token. It then runs setData,
 * which attaches the adapter and asks the presenter for the header and the venue list. Each answer
 * comes back through its own callback. Row actions reach itemListener with a tag. The venue list
 * is requested again on every onResume and after each successful sign-in.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.adapter.CoachMarageVenuesAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean;
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean;
import com.zenvara.tennis.coach.interator.CoachMarageCenterInteraror;
import com.zenvara.tennis.coach.pressenter.CoachMarageCenterPressener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.centercoach.TeachingSignActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachManageCenterActivity extends BaseActivity implements CoachMarageCenterInteraror.View, AutoRVAdapter.AdapterListener, View.OnClickListener {

    /**
     * Read once in initData and passed to every presenter request on this screen.
     */
    String token;


    CoachMarageCenterPressener pressener;

    /**
     * Shared with venuesAdapter by reference, so updates clear and refill this same list instead
     * of replacing it.
     */
    List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> list = new ArrayList<>();

    CoachMarageVenuesAdapter venuesAdapter;

    /**
     * Index of the row whose sign-in request is in flight. itemListener sets it for tag 2, and
     * siginSuccess reads it to mark that row; it stays -1 until the first sign-in tap.
     */
    int curPositon = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because assignViews looks its views up in it.
        setContentView(R.layout.activity_coach_manage_center);
        initData();
        setData();
    }

    private void assignViews() {
        llEmpty = (LinearLayout) findViewById(2131363286);
        llContent = (LinearLayout) findViewById(2131363256);
        flPhoto = (FrameLayout) findViewById(R.id.flPhoto);
        ivImg = (ImageView) findViewById(2131362719);
        ivTag = (ImageView) findViewById(2131362797);
        tvCoachName = (TextView) findViewById(2131364875);
        tvAddVenue = (TextView) findViewById(R.id.tvAddVenue);
        tvCoachPone = (TextView) findViewById(R.id.tvCoachPone);
        ivCoachVip = (ImageView) findViewById(R.id.ivCoachVip);
        rcList = (RecyclerView) findViewById(2131364054);
    }

    private void initData() {
        assignViews();
        initToobar();
        setBack();
        setTitle("教练管理中心");
        setSubTitle("教练须知");
        tvSubTitle.setOnClickListener(this);
        // The header and content stay hidden until getTopViewSuccess fills them, so empty fields
        // are never shown while data loads.
        llContent.setVisibility(View.GONE);
        pressener = new CoachMarageCenterPressener(this);
        token = getToken();
    }

    private void setData() {

        // The adapter is attached before the two requests below, so either response can notify an
        // adapter that is already in place.
        rcList.setLayoutManager(new LinearLayoutManager(this));
        venuesAdapter = new CoachMarageVenuesAdapter(this, list);
        venuesAdapter.setAdapterListener(this);

        rcList.setAdapter(venuesAdapter);


        ivImg.setOnClickListener(this);
        tvAddVenue.setOnClickListener(this);

        // The two requests are independent, and their answers may arrive in either order; each
        // callback touches only its own views.
        pressener.getTopView(token);
        pressener.getVenues(token);

    }

    @Override
    public void getTopViewSuccess(CoachMarageTopViewBean.CoachtopviewvoBean bean) {
        // This is the only place llContent is made visible.
        llContent.setVisibility(View.VISIBLE);
        GlideUtils.setImgCricle(this, bean.getImg(), ivImg);
        tvCoachName.setText(bean.getRealname());
    }

    @Override
    public void getVenuesSuccess(List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> list) {
        dismissWaitingDialog();
        // The parameter shadows the field, so this.list names the adapter's list. Its contents are
        // swapped in place to keep the adapter's reference valid.
        this.list.clear();
        this.list.addAll(list);
        venuesAdapter.notifyDataSetChanged();

        // For example, 0 venues hides the RecyclerView and shows llEmpty, while 3 venues does the
        // reverse.
        if (this.list.size() > 0) {
            rcList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            rcList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void siginSuccess() {
        // Marks the row as signed (1) and redraws at once, then shows the waiting dialog and
        // reloads the whole list. getVenuesSuccess dismisses that dialog and replaces the row with
        // server data.
        list.get(curPositon).setIsSign(1);
        venuesAdapter.notifyDataSetChanged();
        showWaitingDialog();
        pressener.getVenues(token);
    }

    @Override
    public void itemListener(int position, int tag) {

        LogUtils.e(getClass().getName(), "position:" + position + "      tag:" + tag);
        Bundle bundle;
        // Tag 2 sends a sign-in for the row's venue. Tag 3 opens TeachingSignActivity with the
        // venue id and a signed flag. Tags 4 and 5 open CoachTaskDaiActivity and
        // CoachMarageTaskActivity with the venue name and venuesId. Any other tag does nothing.
        switch (tag) {
            case 2:
                //签到
                curPositon = position;
                pressener.sigin(token, list.get(position).getVenuesId());
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("id", list.get(position).getVenuesId());
                // Any non-zero isSign counts as signed, so 1 gives true and 0 gives false.
                bundle.putBoolean("sign", list.get(position).getIsSign() != 0);
                StartActivityUtil.toNextActivity(this, TeachingSignActivity.class, bundle);
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("name", list.get(position).getVenuesName());
                bundle.putString("venuesId", list.get(position).getVenuesId());
                StartActivityUtil.toNextActivity(this, CoachTaskDaiActivity.class, bundle);
                break;
            case 5:
                bundle = new Bundle();
                bundle.putString("name", list.get(position).getVenuesName());
                bundle.putString("venuesId", list.get(position).getVenuesId());
                StartActivityUtil.toNextActivity(this, CoachMarageTaskActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case 2131362719:
                intent = new Intent(this, CoachUserHostActivity.class);
                intent.putExtra("type", "mine");
                startActivity(intent);
                break;
            case R.id.tvAddVenue:
                // Opened for a result with request code 1. The venue list is reloaded by onResume
                // when this screen returns to the foreground.
                startActivityForResult(new Intent(this, CoachMarageAddVenueActivity.class), 1);
                break;
            case 2131365264:
                intent = new Intent(this, WebWhiteTitleActivity.class);
                intent.putExtra("title", "教练须知");
                // The page address is the server base URL with a fixed path appended, and the
                // "right" extra is sent as an empty string.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/coachNotice.jsp");
                intent.putExtra("right", "");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, for example after adding a venue or signing in
        // elsewhere, so the list reflects server state.
        pressener.getVenues(token);
    }


    private LinearLayout llEmpty;
    private LinearLayout llContent;
    private FrameLayout flPhoto;
    private ImageView ivImg;
    private ImageView ivTag;
    private TextView tvCoachName;
    private TextView tvAddVenue;
    private TextView tvCoachPone;
    private ImageView ivCoachVip;
    RecyclerView rcList;

}
