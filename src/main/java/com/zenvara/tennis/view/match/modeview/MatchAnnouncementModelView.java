/*
 * Displays one announcement row, its title plus its date-time, with no click handling.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMatchAnnouncementBinding;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.view.model.BaseModelView;

public class MatchAnnouncementModelView extends BaseModelView<MatchAnnouncement> {

    ModelMatchAnnouncementBinding binding;

    public MatchAnnouncementModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_announcement);
    }

    @Override
    protected void bindData() {
        MatchAnnouncement announcement = model.getContent();
        binding.title.setText(announcement.getTitle());
        // The msg view holds the announcement's date-time, not its body text.
        binding.msg.setText(announcement.getDateTime());
    }
}
