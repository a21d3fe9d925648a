/*
 * Shows the learning-message entry with its latest text, unread count and time, and opens the
 * message list when tapped. The presenter is created in setupData and queried in every onResume,
 * so setupData must have run before the first resume. Results come back through
 * queryMessageCountSuccess, which renders them.
 */
package com.zenvara.tennis.coach.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MessageActivity;
import com.zenvara.tennis.coach.bean.UserMessageCountBean;
import com.zenvara.tennis.coach.interator.MessageCountInterator;
import com.zenvara.tennis.coach.pressenter.MessageCountPressenter;
import com.zenvara.tennis.view.common.base.BaseFragment;

public class MessageFragment extends BaseFragment implements MessageCountInterator.View {


    private RelativeLayout itemLearn;
    private RelativeLayout icLearn;
    private TextView tvLeanCount;
    private TextView learnLatest;
    private TextView tvLeanTime;
    MessageCountPressenter pressenter;

    private void assignViews(View layoutView) {
        itemLearn = (RelativeLayout) layoutView.findViewById(R.id.item_learn);
        icLearn = (RelativeLayout) layoutView.findViewById(R.id.ic_learn);
        tvLeanCount = (TextView) layoutView.findViewById(R.id.tvLeanCount);
        learnLatest = (TextView) layoutView.findViewById(R.id.learn_latest);
        tvLeanTime = (TextView) layoutView.findViewById(R.id.tvLeanTime);
    }

    @Override
    protected void setupData() {
        pressenter = new MessageCountPressenter(this);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {
        itemLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        MessageActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected View setupView() {
        View layoutView = View.inflate(getContext(), R.layout.fragment_message, null);
        assignViews(layoutView);
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on each resume keeps the count current after the user returns from the message
        // list.
        pressenter.queryMessageCount(getToken());
    }

    @Override
    public void queryMessageCountSuccess(UserMessageCountBean.MessageusernotifycountmessagevoBean bean) {
        // Empty content shows a fixed no-new-messages text instead of a blank line.
        if (ESStrUtil.isEmpty(bean.getContent1())) {
            learnLatest.setText("暂无最新消息");
        } else {
            learnLatest.setText(bean.getContent1());
        }
        // A count of zero or less hides the badge. Above 99 the number is replaced, so 150 shows
        // as "99+" while 42 shows as "42".
        if (bean.getNum1() > 0) {
            tvLeanCount.setText(bean.getNum1() + "");
            tvLeanCount.setVisibility(View.VISIBLE);
            if (bean.getNum1() > 99) {
                tvLeanCount.setText("99+");
            }
        } else {
            tvLeanCount.setVisibility(View.GONE);
        }
        // An empty time clears the field instead of leaving an earlier value in it.
        if (ESStrUtil.isEmpty(bean.getDateTime1())) {
            tvLeanTime.setText("");
        } else {
            tvLeanTime.setText(bean.getDateTime1());
        }
    }
}
