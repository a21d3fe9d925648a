/*
 * Renders one group learning order row and turns taps into navigation or bus events. It chooses
 * both from the order's state and from whether the user started the group (isInitiated 1) or
 * joined it (0). bindData fills the title, venue, product, price, status text and the action
 * button's label and colour. onPositiveClicked reads the same state and isInitiated fields to
 * decide what that button does, so the two methods must change together or labels and actions
 * drift apart. Image and balance taps both open the order detail screen, and every screen launched
 * here receives playType 2.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.os.Bundle;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.InviteOrderSearchVos;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.learn.LearnAppointmentActivity;
import com.zenvara.tennis.view.learn.LearnDetailActivity;
import com.zenvara.tennis.view.learn.LearnOrderPayActivity;

public class MyLearnProductGroupModelView extends MyLearnProductCommonModelView<InviteOrderSearchVos> {


    public MyLearnProductGroupModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        super.setupView();
    }

    @Override
    protected void onImgViewClick() {
        showOrderDetailView();
    }

    @Override
    protected void onBalanceViewClick() {
        showOrderDetailView();
    }

    @Override
    protected void onPositiveClicked() {
        // The local variable shadows the wrapper field, so the postEvent calls below pass
        // this.model explicitly to send the wrapper rather than the entity.
        InviteOrderSearchVos model = this.model.getContent();
        int state = model.getState();

        Bundle bundle = new Bundle();
        bundle.putString("id", model.getId());
        bundle.putInt("playType", 2);
        // Branch order matters because state 5 is tested three times. The initiator check with
        // lastNum below 1 must come before the plain initiator check, or an initiator with no
        // sessions left would go to the appointment screen. For example, state 5 as initiator with
        // lastNum 0 posts 210, and lastNum 2 opens LearnAppointmentActivity with the order id.
        // State and flag combinations not listed do nothing.
        if (state == 1) {
            bundle.putInt("LearnDetailViewType", 0);
            StartActivityUtil.toNextActivity(getContext(), LearnOrderPayActivity.class, bundle);
        } else if (state == 4) {
            // State 4 overwrites the order id put above with the class id and uses detail view
            // type 1, unlike image and balance taps, which pass the order id with type 0.
            bundle.putString("id", model.getClassId());
            bundle.putInt("LearnDetailViewType", 1);
            StartActivityUtil.toNextActivity(getContext(), LearnDetailActivity.class, bundle);
        } else if (state == 5 && model.getIsInitiated() == 1 && model.getLastNum() < 1) {
            //deleteOrder
            postEvent(210, this.model);
        } else if (state == 5 && model.getIsInitiated() == 1) {
            StartActivityUtil.toNextActivity(getContext(), LearnAppointmentActivity.class, bundle);
        } else if (state == 5 && model.getIsInitiated() == 0) {
            // A participant in state 5 posts event 211 instead of navigating, whatever its
            // lastNum.
            postEvent(211, this.model);
        } else if (state == 3 || state == 6) {
            //deleteOrder
            postEvent(210, this.model);
        }
    }

    /**
     * Shared by image and balance taps. It always opens LearnDetailActivity by order id with view
     * type 0 and playType 2, regardless of state.
     */
    private void showOrderDetailView() {
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getContent().getId());
        bundle.putInt("playType", 2);
        bundle.putInt("LearnDetailViewType", 0);
        StartActivityUtil.toNextActivity(getContext(), LearnDetailActivity.class, bundle);
    }

    @Override
    protected void bindData() {
        InviteOrderSearchVos model = this.model.getContent();
        binding.title.setText(getContext().getString(R.string.order_sn, model.getSn()));
        binding.desc.setText(model.getVenuesName());
        binding.desc1.setText(model.getProductName());
        bindPrice(model.getPrice());

        // Initiator rows handle states 1, 3, 4, 5 and 6, and participant rows below handle only 1,
        // 3, 4 and 5. A participant in state 6, or any other isInitiated value, leaves the button
        // and status text untouched. Orange marks buttons that move the order on, and gray marks
        // delete buttons.
        if (model.getIsInitiated() == 1) {//发起者
            switch (model.getState()) {
                case 1:
                    binding.done.setText(R.string.pay_now);
                    binding.state.setText(R.string.waiting_payment);
                    setButtonOrange(binding.done);
                    break;
                case 3:
                    binding.done.setText(R.string.delete_order);
                    setButtonGray(binding.done);
                    binding.state.setText(R.string.cancelled);
                    break;
                case 4:
                    binding.done.setText(R.string.group_detail);
                    binding.state.setText(R.string.group_processing);
                    setButtonOrange(binding.done);
                    break;
                case 5:
                    int lastNum = model.getLastNum();
                    // A count of 0 or less shows the delete-record label. A count of 3, for
                    // example, is formatted into ret_n_reserve_course. The click action for state
                    // 5 deletes the record when lastNum is 0 or less.
                    if (lastNum < 1) {
                        binding.done.setText(R.string.ret_0_delete_record);
                    } else {
                        binding.done.setText(getContext().getString(R.string.ret_n_reserve_course, lastNum));
                    }
                    binding.state.setText(R.string.grouped);
                    setButtonOrange(binding.done);
                    break;
                case 6:
                    // The status comes from a literal here rather than from a string resource.
                    binding.state.setText("\u672a\u6210\u529f(\u4eba\u672a\u6ee1)");
                    binding.done.setText(R.string.delete_order);
                    setButtonGray(binding.done);
                    break;
            }
        } else if (model.getIsInitiated() == 0) {
            switch (model.getState()) {
                case 1:
                    binding.done.setText(R.string.pay_now);
                    setButtonOrange(binding.done);
                    binding.state.setText(R.string.waiting_payment_1);
                    break;
                case 3:
                    binding.done.setText(R.string.delete_order);
                    binding.state.setText(R.string.cancelled);
                    setButtonGray(binding.done);
                    break;
                case 4:
                    binding.done.setText(R.string.group_detail);
                    binding.state.setText(R.string.group_processing);
                    setButtonOrange(binding.done);
                    break;
                case 5:
                    // Unlike the initiator branch, a participant always gets the reserve-course
                    // label, even when lastNum is 0.
                    int lastNum = model.getLastNum();
                    binding.done.setText(getContext().getString(R.string.ret_n_reserve_course, lastNum));
                    binding.state.setText(R.string.grouped);
                    setButtonOrange(binding.done);
                    break;
            }
        }
        // Runs for every row, including states no case matched. It tells the loader playType 2 and
        // whether the user owns the group.
        binding.img.setPlayType(2).setOwner(model.getIsInitiated() == 1).load();
    }

    /**
     * Left empty; all status display happens in bindData.
     */
    @Override
    protected void bindStatus() {

    }
}
