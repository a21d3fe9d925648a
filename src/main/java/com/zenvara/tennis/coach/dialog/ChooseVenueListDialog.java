/*
 * Bottom sheet for picking one venue from a MatchVenuesResult list. The dialog registers itself as
 * ChooseVenuesListAdapter's ChooseListener, so each pick in the list is stored in choosedDataBean.
 * The confirm button forwards the stored pick to OnDialogChoosedListener and closes, or shows a
 * toast when no pick or no listener exists. Its heading is a fixed prompt.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.ChooseVenuesListAdapter;
import com.zenvara.tennis.http.entity.MatchVenuesResult;

import java.util.List;

/**
 * 场馆选择弹窗
 */
public class ChooseVenueListDialog extends Dialog implements ChooseVenuesListAdapter.ChooseListener {

	private Context mContext;

	private ListView lvList; 
	ChooseVenuesListAdapter adapter;
	List<MatchVenuesResult.VenuesVosBean> venuesVosBeenList;// 数据list

	OnDialogChoosedListener   onDialogChoosedListener;

	private TextView dialogBtnOk;
	private TextView tvType ;

	/**
	 * Stays null until the adapter reports a pick; each later pick overwrites it.
	 */
	MatchVenuesResult.VenuesVosBean choosedDataBean; // 选中的结果

	/**
	 * onCreate casts mContext to Activity and builds the list from venuesVosBeenList. Only the
	 * three-argument constructor sets the list.
	 */
	public ChooseVenueListDialog(Context context) {
		super(context, R.style.ChooseDialog);
		this.mContext = context;
	}

	public ChooseVenueListDialog(Context context, List<MatchVenuesResult.VenuesVosBean> venuesVosBeenList,
								 OnDialogChoosedListener onDialogChoosedListener) {
		super(context, R.style.ChooseDialog);
		this.mContext = context;
		this.venuesVosBeenList = venuesVosBeenList;
		this.onDialogChoosedListener = onDialogChoosedListener;
	}

	/**
	 * Called by the adapter on each pick; it only records the pick until confirm is pressed.
	 */
	@Override
	public void onChooseListener(MatchVenuesResult.VenuesVosBean choosedDataBean) {
		this.choosedDataBean = choosedDataBean;
	}

	public interface  OnDialogChoosedListener{
		 void OnChooseListener(MatchVenuesResult.VenuesVosBean choosedDataBean);
	}

	/***
	 * 点击事件监听
	 */
	private View.OnClickListener clickListener = view -> {

		if (view.getId() == R.id.dialog_btn_ok) {

			// With the one-argument constructor the listener stays null, so confirming only shows
			// the toast.
			if (onDialogChoosedListener!=null&&choosedDataBean!=null) {
				onDialogChoosedListener.OnChooseListener(choosedDataBean);
				ChooseVenueListDialog.this.dismiss();
			}else {
				ESToastUtil.showToast(mContext,"请选择场馆");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(mContext);

		Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();// 获取屏幕宽度
		int params_half_height = display.getHeight();
		// Full screen width with wrapped height; the bottom gravity below turns the content into a
		// bottom sheet.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setContentView(inflater.inflate(R.layout.dialog_choose_venues_type, null), params);
		this.getWindow().setGravity(Gravity.BOTTOM);
		// An empty BitmapDrawable replaces the theme's window background, so only the layout
		// itself is drawn.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		lvList = findViewById(R.id.lvList);
		// Passing this dialog as the listener is how choosedDataBean is filled.
		adapter = new ChooseVenuesListAdapter(mContext, venuesVosBeenList, this);
		lvList.setAdapter(adapter);
		dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
		dialogBtnOk.setOnClickListener(clickListener);
		tvType = (TextView) findViewById(R.id.tv_type);
		tvType.setText("请选择场馆");


	}

}
