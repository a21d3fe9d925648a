/*
 * Fills the order-info block of a joined class from a Splicingclassvo: order number, section
 * title, creation time and the out-number line. Each line is a formatted string resource that
 * takes the value as its argument.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnXDetailOrderInfoBinding;
import com.zenvara.tennis.http.entity.Splicingclassvo;

public class LearnJoinDetailOrderInfoModelView extends BaseModelView<Splicingclassvo> {

    private ModelLearnXDetailOrderInfoBinding binding;

    public LearnJoinDetailOrderInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_x_detail_order_info);
    }

    @Override
    protected void bindData() {
        binding.sn.setText(getString(R.string.order_sn,model.getContent().getSn()));
        binding.title.title.setText(R.string.order_info);
        binding.createTime.setText(getString(R.string.create_time, model.getContent().getAddTime()));
        // The visibility is set on every bind, so the line shows even when the layout hides it by
        // default.
        binding.outSn.setVisibility(View.VISIBLE);
        // An empty out number is shown as "-" in the out-number line. The order-number line above
        // receives the sn as it is.
        if(ESStrUtil.isEmpty(model.getContent().getOutSn())){
            binding.outSn.setText(getString(R.string.outSn,"-"));
        }else
            binding.outSn.setText(getString(R.string.outSn,model.getContent().getOutSn()));
    }

}
