/*
 * Dialog that shows one match announcement, read from its arguments under "data", and dismisses
 * itself when the close control is clicked. It injects its presenter through Dagger. It sizes the
 * window as a share of the screen and gives it a transparent background. The title is fixed and
 * the body is set from the announcement. queryAnnouncementSuccess fills the same two fields, so a
 * presenter result replaces what the arguments supplied.
 */
package com.zenvara.tennis.view.match.detail;

import android.util.DisplayMetrics;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogMatchAnnouncementBinding;
import com.zenvara.tennis.di.components.DaggerMatchAnnouncementDialogComponent;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MatchAnnouncementDialog extends BaseFragmentDialog implements MatchAnnouncementDialogContract.View {

    @Inject
    MatchAnnouncementDialogPresenter presenter;

    private DialogMatchAnnouncementBinding binding;

    @Override
    protected View setupView() {
        binding = (DialogMatchAnnouncementBinding) inflate(R.layout.dialog_match_announcement);
        // Applies the ZoomAnimation style to the dialog window. getDialog() must be non-null when
        // setupView runs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ZoomAnimation;
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.close).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MatchAnnouncementDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void setupData() {
        getArguments().getString("id", "");
        // The announcement must be stored as a Serializable under "data". If it is absent,
        // getContent below throws NullPointerException.
        MatchAnnouncement announcement = (MatchAnnouncement) getArguments().getSerializable("data");
        // Only the body comes from the announcement; the title is a fixed string.
        binding.title.setText("比赛公告");
        binding.msg.setText(announcement.getContent());
    }

    @Override
    protected void setupComponent() {
        DaggerMatchAnnouncementDialogComponent.builder()
                .matchAnnouncementDialogPresenterModule(new MatchAnnouncementDialogPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is sized to 85% of screen width and 70% of screen height, truncated to whole
        // pixels. For example, a 1080x1920 screen gives 918 by 1344.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85),(int)(dm.heightPixels*0.7));
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void queryAnnouncementSuccess(MatchAnnouncement matchAnnouncement) {
        binding.title.setText("比赛公告");
        binding.msg.setText(matchAnnouncement.getContent());
    }
}
