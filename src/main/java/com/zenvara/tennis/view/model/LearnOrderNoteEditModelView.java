/*
 * Provides an editable note field for placing a learning order. It binds nothing from its String
 * model; instead it posts each change of the note text on the default EventBus as a BusMessage
 * with code 202 carrying the current text.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderNoteEditBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 学习下单 一条备注信息.
 * 可编辑.
 */
public class LearnOrderNoteEditModelView extends BaseModelView<String> {

    ModelLearnOrderNoteEditBinding binding;

    public LearnOrderNoteEditModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // Needs binding.note, so setupView must have inflated the layout first.
        // LearnOrderNoteModelView posts the same code 202.
        RxEvent.textChanges(binding.note).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                EventBus.getDefault().post(new BusMessage(202, charSequence.toString()));
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderNoteEditBinding) inflate(R.layout.model_learn_order_note_edit);
    }

    @Override
    protected void bindData() {

    }
}
