/*
 * Renders one teaching task as a list row and turns a tap on its button into a bus event.
 * setupView inflates the layout into binding, bindData fills the row from its task, and setupEvent
 * sends taps to onDoneClicked. The task's state sets the labels and decides whether the button is
 * enabled. That state is the tab status written into the task by TeachingTaskModelService.
 */
package com.zenvara.tennis.view.centercoach;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTeachingTaskBinding;
import com.zenvara.tennis.http.entity.TeachingTaskVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class TeachingTaskModeView extends BaseModelView<TeachingTaskVos> {

    /**
     * Null until setupView inflates the layout.
     */
    ModelTeachingTaskBinding binding;

    public TeachingTaskModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // Reads binding.done, so setupView must have run before this.
        RxEvent.clicks(binding.done)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onDoneClicked();
                    }
                });
    }

    @Override
    protected void setupView() {
        binding = (ModelTeachingTaskBinding) inflate(R.layout.model_teaching_task);
    }

    @Override
    protected void bindData() {
        TeachingTaskVos content = model.getContent();
        binding.sn.setText(getString(R.string.order_sn, content.getSn()));
        binding.tvName.setText(content.getName());
        // Joins the two values with a single space between them.
        binding.tvType.setText(content.getSkuSn() + " " + content.getCourtTypeName());
        binding.tvTime.setText(content.getSkuTime());
        binding.ivIcon.setImageResource(getDrawableId(content.getSkuOrderType()));
        // State 1 (awaiting confirmation) enables the button, and states 2 and 3 disable it. Any
        // other state leaves the state text and the button as they were.
        switch (content.getState()) {
            case 1:{
                binding.state.setText("待确认");
                binding.done.setText("确认");
                binding.done.setEnabled(true);
                break;
            }

            case 2:{
                binding.state.setText("已处理");
                binding.done.setText("任务详情");
                binding.done.setEnabled(false);
                break;
            }

            case 3:{
                binding.state.setText("已结束");
                binding.done.setText("任务详情");
                binding.done.setEnabled(false);
                break;
            }
        }
    }

    private void onDoneClicked() {
        int event;
        // State 1 posts event 222, which the history fragments answer with a confirm prompt. Every
        // other state posts event 223.
        switch (model.getContent().getState()) {

            case 1:
                event = 222;// 去确认
                break;

            default:
                event = 223;
                break;
        }
        if (event == -1) {
            return;
        }
        postEvent(event, model.getContent());
    }

    private int getDrawableId(int sku_order_type) {
        int res = R.drawable.ic_neibu_white;
        // Types 4 and 3 each pick their own icon. Any other type keeps the default ic_neibu_white.
        switch (sku_order_type) {
            case 4: {
                res = R.drawable.ic_zuban_canjia;
                break;
            }
            case 3:
                res = R.drawable.ic_pinbanka_2;
                break;
        }
        return res;
    }

    private String getPlayType(int type) {
        // Type 1 gives "/拼班", type 2 gives "/组班", and any other value gives an empty string.
        if (type == 1) {
            return "/" + "拼班";
        } else if (type == 2) {
            return "/" + "组班";
        }
        return "";
    }
}
