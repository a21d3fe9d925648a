/*
 * Backs the course-schedule entry in the remaining-hours dialog. A click on the whole row posts
 * BusMessage code 300 on the default EventBus. showCoursePreView builds a Bundle from the model's
 * productId, title, hour, venuesId and playType attributes, then opens one of two record dialogs
 * according to the hour value.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.SeeLearnRecordDialog;
import com.zenvara.tennis.coach.dialog.SeeLearnRecordOneHourDialog;
import com.zenvara.tennis.databinding.ModelLearnPreviewClassScheduleBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * "我的-我的课表"-"查看剩余课时"对话框 中 "课次安排"对应的view
 */
public class LearnPreviewCourseScheduleModelView extends BaseModelView<String> {

    ModelLearnPreviewClassScheduleBinding binding;

    public LearnPreviewCourseScheduleModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // The message carries only the code; no attribute of the model goes with it.
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EventBus.getDefault().post(new BusMessage(300));
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnPreviewClassScheduleBinding) inflate(R.layout.model_learn_preview_class_schedule);
    }

    @Override
    protected void bindData() {

    }

    /**
     * 按课时长度显示对应的课次安排对话框
     */
    private void showCoursePreView() {
        try {
            Bundle bundle = new Bundle();
            // Each attribute is turned into a string with + "", so a missing one arrives as "null"
            // in the arguments.
            bundle.putString("productId", model.getAttr("productId") + "");
            bundle.putString("title", model.getAttr("title") + "");
            bundle.putString("hour", model.getAttr("hour") + "");
            bundle.putString("venuesId", model.getAttr("venuesId") + "");
            bundle.putString("playType", model.getAttr("playType") + "");
            // hour "2" opens SeeLearnRecordDialog, "1" the one-hour dialog, and anything else
            // opens nothing. A null hour, or a context that is not a FragmentActivity, throws into
            // the catch block.
            if (model.getAttr("hour").equals("2")) {
                SeeLearnRecordDialog seeCoureDialog = new SeeLearnRecordDialog();
                seeCoureDialog.setArguments(bundle);
                seeCoureDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "SeeLearnRecordDialog");
            } else if (model.getAttr("hour").equals("1")) {
                SeeLearnRecordOneHourDialog seeLearnRecordOneHourDialog = new SeeLearnRecordOneHourDialog();
                seeLearnRecordOneHourDialog.setArguments(bundle);
                seeLearnRecordOneHourDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "SeeLearnRecordOneHourDialog");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
