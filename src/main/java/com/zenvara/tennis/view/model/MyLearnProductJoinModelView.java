/*
 * Renders one SplicingOrderSearchVos order row with playType 1 and maps its state to a button
 * label and a tap action. bindData sets the title, venue, product with card type, price, status
 * and button for states 1, 2 and 3. onPositiveClicked reads the same state to pick the pay screen,
 * the course-choosing screen or event 209. Image and balance taps open the detail screen by order
 * id.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.os.Bundle;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.SplicingOrderSearchVos;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.learn.LearnDetailActivity;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseActivity;
import com.zenvara.tennis.view.learn.LearnOrderPayActivity;

public class MyLearnProductJoinModelView extends MyLearnProductCommonModelView<SplicingOrderSearchVos> {

    public MyLearnProductJoinModelView(Context context) {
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
        // Every branch receives the same bundle: order id, playType 1, venue id, and the
        // product-venue id stored under the key venuesProductId.
        int state = model.getContent().getState();
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getContent().getId());
        bundle.putInt("playType", 1);
        bundle.putString("venuesId", model.getContent().getVenuesId());
        bundle.putString("venuesProductId", model.getContent().getProductVenuesId());
        switch (state) {
            case 1:
                StartActivityUtil.toNextActivity(getContext(), LearnOrderPayActivity.class, bundle);
                break;
            // State 2 with lastNum exactly 0 posts event 209, the same event as a cancelled order,
            // and any other count opens LearnJoinChooseCourseActivity. States other than 1 to 3 do
            // nothing.
            case 2:
                if (model.getContent().getLastNum() == 0) {
                    postEvent(209, model);
                } else {
                    StartActivityUtil.toNextActivity(getContext(), LearnJoinChooseCourseActivity.class, bundle);
                }

                break;
            case 3:
                postEvent(209, model);
                break;
        }
    }

    private void showOrderDetailView() {
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getContent().getId());
        bundle.putInt("playType", 1);
        bundle.putInt("LearnDetailViewType", 0);
        StartActivityUtil.toNextActivity(getContext(), LearnDetailActivity.class, bundle);
    }


    @Override
    protected void bindData() {
        SplicingOrderSearchVos model = this.model.getContent();
        binding.title.setText(getContext().getString(R.string.order_sn, model.getSn()));
        binding.desc.setText(model.getVenuesName());
        // Product and card type names are joined with a slash, so names A and B show as A/B.
        binding.desc1.setText(model.getProductName() + "/" + model.getCardTypeName());
        bindPrice(model.getPrice());
        switch (model.getState()) {
            case 1:
                binding.done.setText(R.string.pay_now);
                binding.state.setText(R.string.waiting_payment);
                setButtonOrange(binding.done);
                break;
            case 3:
                binding.done.setText(R.string.delete_order);
                binding.state.setText(R.string.cancelled);
                setButtonGray(binding.done);
                break;
            case 2:
                int lastNum = model.getLastNum();
                // A remaining count of 0 or less shows the delete-order label, and a count of 3,
                // for example, is formatted into ret_n_join_course.
                if (lastNum < 1) {
                    binding.done.setText(R.string.ret_0_delete_order);
                } else {
                    binding.done.setText(getContext().getString(R.string.ret_n_join_course, lastNum));
                }
                binding.state.setText(R.string.paid);
                setButtonOrange(binding.done);
                break;

        }
        // Loads for every row with type 1 and the order's card type, even for states the switch
        // skipped.
        binding.img.setType(1, model.getCardType()).load();
    }

    @Override
    protected void bindStatus() {

    }
}
