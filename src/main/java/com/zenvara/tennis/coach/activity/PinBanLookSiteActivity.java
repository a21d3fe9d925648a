/*
 * Opens the venue-viewing page: it inflates the layout, binds its views and the toolbar, reads an
 * "id" extra and sets the title. Nothing is loaded into the list, and neither the help button nor
 * the stored id is used.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class PinBanLookSiteActivity extends BaseActivity {
    private LinearLayout llParent,llValues;
    private RecyclerView lvList;
    private Button btnHelp;
    private LinearLayout llEmoty;
    private String id = "";

    /**
     * Must run after setContentView, since both the view lookups and initToobar need the inflated
     * layout.
     */
    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.llParent);
        llValues = (LinearLayout)findViewById(R.id.llValues);
        lvList = (RecyclerView) findViewById(R.id.lvList);
        btnHelp = (Button) findViewById(R.id.btnHelp);
        llEmoty = (LinearLayout) findViewById(R.id.llEmoty);
        //初始化toobar
        initToobar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ban_look_site);
        assignViews();
        initData();
        setData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Becomes null when the intent has no "id" extra, replacing the empty default.
        id = getIntent().getStringExtra("id");

    }

    /**
     * 设置view的数据
     */
    private void setData() {
        setTitle("查看场地");

    }


}
