/*
 * Displays an announcement row for the management screen and lets the user delete it or tap it.
 * Both actions post a BusMessage on the default EventBus and do nothing locally. Codes 31 and 32
 * carry the current announcement, so the subscriber decides what happens. The delete button
 * appears only when getReplece() is true.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMatchmanagerAnnouncementBinding;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class MatchManagerAnnouncementModelView extends BaseModelView<MatchAnnouncement> {

    ModelMatchmanagerAnnouncementBinding binding;

    public MatchManagerAnnouncementModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // 删除公告
        RxEvent.clicks(binding.ibDel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MatchAnnouncement announcement = model.getContent();
                // Reads the content at click time, so the event carries whichever announcement is
                // currently bound. Code 31 marks a delete request.
                EventBus.getDefault().post(new BusMessage(31, announcement));

            }
        });

        // 发布公告控制
        RxEvent.clicks(binding.rlMyAnnouncement).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MatchAnnouncement announcement = model.getContent();
                // Code 32 with the same announcement marks a tap on the row itself.
                EventBus.getDefault().post(new BusMessage(32, announcement));
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_matchmanager_announcement);
    }

    @Override
    protected void bindData() {
        MatchAnnouncement announcement = model.getContent();
        binding.title.setText(announcement.getTitle());
        binding.msg.setText(announcement.getDateTime());

        // A false value removes the delete button with GONE, so the row takes no space for it.
        if (announcement.getReplece()) {
            binding.ibDel.setVisibility(View.VISIBLE);
        } else {
            binding.ibDel.setVisibility(View.GONE);
        }

    }
}
