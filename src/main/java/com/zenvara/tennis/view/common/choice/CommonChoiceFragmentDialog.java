/*
 * Bottom-anchored, full-width dialog that lists the choices from a CommonChoiceConfig. It reports
 * selections over EventBus as a BusMessage carrying config.getChoiceFeedEvent(). setupView creates
 * the binding and the adapter, and setupData then reads the config from the arguments and fills
 * the list, so setupData depends on setupView having run. A tap toggles an item's check; in
 * single-choice mode it may post and close at once, otherwise the positive button posts the
 * checked item or items.
 */
package com.zenvara.tennis.view.common.choice;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogCommonChoiceBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonModelService;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CommonChoiceFragmentDialog extends BaseFragmentDialog {

    DialogCommonChoiceBinding binding;

    CommonModelService modelService;
    SimpleModelAdapter adapter;
    private CommonChoiceConfig config;

    @Override
    protected View setupView() {
        binding = (DialogCommonChoiceBinding) inflate(R.layout.dialog_common_choice);
        modelService = new CommonModelService();
        adapter = new SimpleModelAdapter(getContext(),modelService.getModelFactory());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.itemClicks(binding.list).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                SimpleItemEntity entity = adapter.getItem(integer);
                // In multi-choice mode the toggle is all that happens; the result waits for the
                // positive button.
                entity.setCheck(!entity.isCheck());
                if(config.isSingleChoice()){
                    adapter.notifyCheckOtherFalse(entity);
                    // Posts the entity just toggled, which is unchecked if the tapped row was
                    // already checked.
                    if(config.isChoiceFeed()){
                        EventBus.getDefault().post(new BusMessage(config.getChoiceFeedEvent(),entity));
                        dismiss();
                    }
                }
            }
        });
        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(config.isSingleChoice()){
                    // Single choice posts one entity from getCheckedEntity and multi-choice posts
                    // the collection from getCheckedEntities, so the payload type depends on the
                    // mode.
                    EventBus.getDefault().post(new BusMessage(config.getChoiceFeedEvent(),adapter.getCheckedEntity()));
                }else{
                    EventBus.getDefault().post(new BusMessage(config.getChoiceFeedEvent(),adapter.getCheckedEntities()));
                }
                dismiss();
            }
        });
    }

    @Override
    protected void setupData() {
        this.config = (CommonChoiceConfig) getArguments().getSerializable("config");
        if(config==null){
            throw new RuntimeException("config is null ,please set it.");
        }
        binding.setModel(config);
        adapter.handleModelList(config.getChoices());

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupDialog() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, which stretches the dialog across the window width.
        lp.width = -1;
        window.setAttributes(lp);
    }
}
