/*
 * Lets a coach search for a venue by name, pick one from the results and confirm adding it, or go
 * back to register a venue instead. A search starts from the keyboard's search action or from
 * tvCancle, and its result reaches getListSuccess. That method clears the current pick and posts a
 * message to the handler, which swaps the results list for the "apply" panel when nothing is
 * found. Tapping a row records it in vosBean. The add button asks for confirmation and then calls
 * addt; addSuccess moves on to the success screen. The register button closes this screen with
 * result code 5.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.CoachAddVenuesAdapter;
import com.zenvara.tennis.coach.bean.CoachAddVenueBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.CoachAddVenuesInterator;
import com.zenvara.tennis.coach.pressenter.CoachAddVenuesPressener;
import com.zenvara.tennis.coach.util.SystemUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachMarageAddVenueActivity extends BaseActivity implements CoachAddVenuesInterator.View, AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Used only when the presenter adds the chosen venue.
     */
    String token;

    CoachAddVenuesPressener pressener;

    /**
     * Backing list for addVenuesAdapter. It is refilled in place so the adapter keeps the same
     * reference.
     */
    List<CoachAddVenueBean.VenuesListVoBean> list = new ArrayList<>();

    /**
     * Venue last tapped; null until a row is picked, and the add button refuses while it is null.
     * A new search result clears it, so it always refers to a row of the current result.
     */
    CoachAddVenueBean.VenuesListVoBean vosBean;


    CoachAddVenuesAdapter addVenuesAdapter;

    /**
     * Panel shown when a search returns null or an empty list, in place of the results list and
     * bottom bar.
     */
    RelativeLayout rlShenQing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before assignViews and initData, which use its views.
        setContentView(R.layout.activity_coach_marage_add_venue);
        assignViews();
        initData();
        setData();
    }

    private void assignViews() {
        lltop = (LinearLayout) findViewById(R.id.lltop);
        llTopBack = (LinearLayout) findViewById(2131363437);
        etSearch = (EditText) findViewById(2131362360);
        tvCancle = (TextView) findViewById(2131364847);

        tvShenQing = (TextView) findViewById(R.id.tvShenQing);
        llBottom = (LinearLayout) findViewById(2131363217);
        btRegist = (Button) findViewById(2131361991);
        btAdd = (Button) findViewById(2131361969);
        llList = (LinearLayout) findViewById(2131363325);
        rcList = (RecyclerView) findViewById(2131364054);
        rlShenQing = (RelativeLayout) findViewById(2131364265);


    }

    private void initData() {
        // ADJUST_PAN makes the keyboard pan the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        token = getToken();
        pressener = new CoachAddVenuesPressener(this);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        addVenuesAdapter = new CoachAddVenuesAdapter(this, list);
        addVenuesAdapter.setOnItemClickListener(this);
        rcList.setAdapter(addVenuesAdapter);
    }

    private void setData() {


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed by returning true. Other
                // actions return false so their default handling still runs. The keyboard is
                // hidden even when the query is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hintKbOne(CoachMarageAddVenueActivity.this);
                    String str = etSearch.getText().toString();
                    // An empty query sends no request, so the previous results stay on screen.
                    if (!ESStrUtil.isEmpty(str))
                        pressener.getList(str);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // tvCancle is colored to show whether tapping it will search: the primary color
                // when there is text, the dark text color when the field is empty.
                if (charSequence != null && !ESStrUtil.isEmpty(charSequence.toString())) {
                    tvCancle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCancle.setTextColor(getResources().getColor(R.color.textColorDark));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btAdd.setOnClickListener(this);
        btRegist.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        llTopBack.setOnClickListener(this);
    }

    @Override
    public void addSuccess() {
        // finish removes this screen, so Back from the success screen does not land here again.
        StartActivityUtil.toNextActivity(this, CoachAddVenueSuccessActivity.class);
        finish();
    }

    @Override
    public void getListSuccess(List<CoachAddVenueBean.VenuesListVoBean> data) {
        LogUtils.e(getClass().getName(), "data" + "  " + (data == null ? 0 : data.size()));
        // The pick is cleared before anything else, so a venue from an earlier result can never be
        // added after new results arrive.
        vosBean = null;
        addVenuesAdapter.setCurPosition(-1);
        // A null result uses message 1, which clears the list. Otherwise the data is copied into
        // list and message 2 updates the views to match.
        if (data == null) {
            // The handler was created on the main thread together with the activity, so the view
            // changes it makes run there.
            handler.sendEmptyMessage(1);
            return;
        }
        list.clear();
        list.addAll(data);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        addVenuesAdapter.setCurPosition(position);
        // position indexes the current list. The adapter highlights that row and vosBean keeps the
        // bean that the add button will submit.
        vosBean = list.get(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tvCancle repeats the keyboard search with the current text, and skips it when the
            // field is empty.
            case 2131364847:
                String str = etSearch.getText().toString();
                if (!ESStrUtil.isEmpty(str))
                    pressener.getList(str);
                break;
            case 2131361969:

                if (vosBean == null) {
                    ESToastUtil.showToast(CoachMarageAddVenueActivity.this, "请先选择场馆");
                    return;
                }
                // The left button confirms and the right one only closes the dialog. vosBean is
                // checked again on confirm because getListSuccess can clear it while the dialog is
                // open.
                ConfirmTipsDialog ctdDialog = new ConfirmTipsDialog(this, "确认添加该场馆", "确认添加", getString(R.string.comfirm_thinkAgern),
                        new ConfirmTipsDialog.OnCustomDialogListener() {
                            @Override
                            public void OnCustomDialogLeft() {
                                if (vosBean != null)
                                    pressener.addt(token, vosBean.getId());
                            }

                            @Override
                            public void OnCustomDialogRight() {

                            }
                        });
                ctdDialog.show();
                break;
            case 2131363437:
                finish();
                break;
            case 2131361991:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Result code 5 carries an explicit null "venue", as CoachAddVenueActivity's
                // register button does.
                bundle.putSerializable("venue", null);
                intent.putExtras(bundle);
                // Result code 5 hands control back to the caller, which sees the null venue from
                // the bundle above.
                setResult(5, intent);
                finish();
                break;

        }
    }


    /**
     * Message 1 handles a null search result and message 2 handles a loaded list, whether empty or
     * not.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    list.clear();
                    addVenuesAdapter.notifyDataSetChanged();
                    llList.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);

                    rlShenQing.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // An empty list gives the same layout as a null result: the apply panel is
                    // shown and the list and bottom bar are hidden.
                    if (list.size() == 0) {
                        llList.setVisibility(View.GONE);
                        rlShenQing.setVisibility(View.VISIBLE);
                        if (llBottom.getVisibility() == View.VISIBLE)
                            llBottom.setVisibility(View.GONE);
                    } else {
                        // A non-empty list shows the results and the bottom bar with the add and
                        // register buttons, and hides the apply panel. Each view is changed only
                        // when its visibility differs.
                        if (llList.getVisibility() == View.GONE)
                            llList.setVisibility(View.VISIBLE);
                        if (rlShenQing.getVisibility() == View.VISIBLE)
                            rlShenQing.setVisibility(View.GONE);
                        if (llBottom.getVisibility() == View.GONE)
                            llBottom.setVisibility(View.VISIBLE);
                    }
                    // Notified after list was replaced, so the rows match the new data.
                    addVenuesAdapter.notifyDataSetChanged();
                    break;

            }
        }
    };


    private LinearLayout lltop;
    private LinearLayout llTopBack;
    private EditText etSearch;
    private TextView tvCancle;
    private TextView tvShenQing;
    private LinearLayout llBottom;
    private Button btRegist;
    private Button btAdd;
    private LinearLayout llList;
    private RecyclerView rcList;

}
