/*
 * Lists the users for the record given by the "id" extra in a grid, keeps the selection the
 * adapter reports, and sends it with the presenter when the confirm button is pressed. On success
 * it shows a toast, sets result code 1 and finishes, so the calling screen learns the send went
 * through.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.PinBanSendFllowersAdapter;
import com.zenvara.tennis.coach.bean.PinBanSendFllowersBean;
import com.zenvara.tennis.coach.bean.UserVosBean;
import com.zenvara.tennis.coach.interator.PinBanSendFllowersInterator;
import com.zenvara.tennis.coach.pressenter.PinBanSendFllowersPressenter;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class PinBanSendFllowersActivity extends BaseActivity implements PinBanSendFllowersInterator.View, PinBanSendFllowersAdapter.ChooseListener {

	private LinearLayout llParent;
	private NoScrollGridView gvStudent;
	PinBanSendFllowersAdapter adapter;
	PinBanSendFllowersPressenter pressenter;
	/**
	 * The adapter shares this list: queryValues appends to it and then notifies the adapter to
	 * redraw.
	 */
	List<UserVosBean> list = new ArrayList<>();
	private Button btnSure;
	/**
	 * Holds the last selection string from the adapter; it starts empty and is sent as it stands.
	 */
	String ids = "";
	private String id;
	private void assignViews() {
		llParent = (LinearLayout) findViewById(R.id.ll_parent);
		gvStudent = (NoScrollGridView) findViewById(R.id.gvStudent);
		btnSure = (Button) findViewById(R.id.btnSure);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pin_ban_sendfllowers);
		assignViews();
		initToobar();
		initData();
		setData();
	}

	private void initData() {
		setBack();
		setTitle("学球评价");
		id = getIntent().getStringExtra("id");
		pressenter = new PinBanSendFllowersPressenter(this);
	}

	private void setData() {
		adapter = new PinBanSendFllowersAdapter(this, list);
		adapter.setChooseListener(this);
		gvStudent.setAdapter(adapter);
		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pressenter.send(getToken(), id,ids);
			}
		});
		// The query runs after the adapter is attached, so its reply can fill the grid at once.
		pressenter.queryValues(getToken(),id);
	}


	@Override
	public void sendSuccess() {
		ESToastUtil.showToast(this, "赠送成功");
		// Result code 1 with an empty intent tells the caller that the send succeeded.
		setResult(1, new Intent());
		finish();
	}

	@Override
	public void queryValues(PinBanSendFllowersBean bean) {
		// addAll appends without clearing, so a second reply would add the same users again.
		list.addAll(bean.getUservos());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onChooseListener(String ids) {
		// Each report from the adapter replaces the previous selection instead of adding to it.
		this.ids = ids;
	}

}
