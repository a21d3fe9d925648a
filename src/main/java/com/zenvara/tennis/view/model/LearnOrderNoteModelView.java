/*
 * Shows a note line for placing a learning order and reports edits. bindData sets the note from a
 * string resource id or a String and remembers the resulting text. The text-change subscription
 * then posts BusMessage code 202 only when the text differs from that remembered value.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderNodeBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 学习下单 一条备注信息.
 * 不可编辑.
 */
public class LearnOrderNoteModelView extends BaseModelView<Object> {

    ModelLearnOrderNodeBinding binding;

    /**
     * Text last put in by bindData; starts empty, so an empty field before binding is not posted.
     */
    private String boundNote = "";

    public LearnOrderNoteModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.note).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Skips text equal to the bound text: bound "abc" then an event "abc" is ignored,
                // while "abcd" is posted.
                if (boundNote.equals(charSequence + "")) {
                    return;
                }
                EventBus.getDefault().post(new BusMessage(202, charSequence + ""));
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderNodeBinding) inflate(R.layout.model_learn_order_node);
    }

    @Override
    protected void bindData() {
        Object note = model.getContent();
        // An Integer is used as a string resource id; content of any other type leaves the text
        // unchanged.
        if (note instanceof Integer) {
            binding.note.setText((int) note);
        } else if (note instanceof String) {
            binding.note.setText(note + "");
        }
        boundNote = binding.note.getText() + "";
    }
}
