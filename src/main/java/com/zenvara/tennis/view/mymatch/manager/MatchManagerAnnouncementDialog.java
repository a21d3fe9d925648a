/*
 * Shows one match announcement in a dialog sized to a share of the screen. setupComponent fills
 * presenter, and setupData needs it to request the announcement whose id comes from the arguments.
 * The presenter answers through queryAnnouncementSuccess, which fills the bound views. The close
 * button dismisses the dialog.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.util.DisplayMetrics;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogMatchAnnouncementBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerAnnouncementDialogComponent;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MatchManagerAnnouncementDialog extends BaseFragmentDialog implements MatchManagerAnnouncementDialogContract.View {

    /**
     * Assigned during setupComponent by the component's inject call; null before that.
     */
    @Inject
    MatchManagerAnnouncementDialogPresenter presenter;

    private DialogMatchAnnouncementBinding binding;

    @Override
    protected View setupView() {
        // Kept in a field because setupEvent and queryAnnouncementSuccess read its views later.
        binding = (DialogMatchAnnouncementBinding) inflate(R.layout.dialog_match_announcement);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.close)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        dismiss();
                    }
                });
    }

    @Override
    protected void setupData() {
        // A missing "id" key falls back to an empty string, but getArguments() itself must not be
        // null, so the dialog has to be created with an arguments bundle.
        String id = getArguments().getString("id","");
        presenter.queryAnnouncement(id);
    }

    @Override
    protected void setupComponent() {
        DaggerMatchManagerAnnouncementDialogComponent.builder()
                .matchManagerAnnouncementDialogPresenterModule(new MatchManagerAnnouncementDialogPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupDialog() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 85% of the width and 70% of the height: on a 1080 x 1920 display this is 918 x 1344
        // pixels, with the casts dropping any fraction.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.85),
                (int) (metrics.heightPixels * 0.7));
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void queryAnnouncementSuccess(MatchAnnouncement matchAnnouncement) {
        // The title is fixed text; only the message comes from the response.
        binding.title.setText("比赛公告");
        binding.msg.setText(matchAnnouncement.getContent());
    }
}
