/*
 * Shows the announcements of one match as a list and, when a row is tapped, fetches that
 * announcement's detail and opens it in a dialog. Dagger injection in setupComponent supplies a
 * presenter that is bound to this fragment as its view. setupData asks the presenter for the list,
 * and its callback queryAnnouncementsSuccess writes into the binding and the adapter that
 * setupView creates, so both must exist before the list arrives. Row taps go to showDialog, which
 * posts the id through OkHttpUtils directly rather than through the presenter.
 */
package com.zenvara.tennis.view.match.detail;

import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.databinding.FragmentMatchDetailAnnouncementBinding;
import com.zenvara.tennis.di.components.DaggerMatchAnnouncementComponent;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.http.entity.MatchAnnouncementResult;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.match.modeview.MatchAnnouncementModelView;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

public class MatchAnnouncementFragment extends BaseFragment implements MatchAnnouncementContract.View {

    @Inject
    MatchAnnouncementPresenter presenter;


    private FragmentMatchDetailAnnouncementBinding binding;
    /**
     * Holds the rows built by queryAnnouncementsSuccess; the click handler in setupEvent maps a
     * clicked position back to its MatchAnnouncement through this adapter, so positions follow the
     * order passed to handleModelList.
     */
    SimpleModelAdapter adapter;

    @Override
    protected void setupComponent() {
        // Passing this fragment to the module binds it as MatchAnnouncementContract.View, which
        // the presenter receives in its constructor; once inject returns, the presenter field is
        // set.
        DaggerMatchAnnouncementComponent.builder()
                .matchAnnouncementPresenterModule(new MatchAnnouncementPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {

        // The "data" argument must be a SimpleItemEntity whose content is the match id;
        // concatenating it with "" turns any content into text, e.g. content 42 becomes "42", and
        // a null content becomes "null".
        String matchId = "" + ((SimpleItemEntity)getArguments().getSerializable("data")).getContent();
        presenter.queryAnnouncements(matchId);
    }

    @Override
    protected void setupEvent() {
        // Each click emits the row position; the cast to MatchAnnouncement holds because
        // queryAnnouncementsSuccess attaches only MatchAnnouncement entities.
        RxEvent.itemClicks(binding.list)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                         MatchAnnouncement model= (MatchAnnouncement)adapter.getItem(integer).getContent();
                         showDialog(model.getId());
                    }
                });
    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailAnnouncementBinding) inflate(R.layout.fragment_match_detail_announcement);

        // Only MatchAnnouncementModelView is registered with the factory, which matches the single
        // model view set on every entity in queryAnnouncementsSuccess.
        adapter = new SimpleModelAdapter(getContext(),
                new ModelFactory.Builder()
                        .addModel(MatchAnnouncementModelView.class)
                        .build());

        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Shows a waiting dialog and posts the id to "match-notice!view"; on success it opens
     * MatchAnnouncementDialog with the id and the returned notice in its arguments, under the tag
     * "AnnouncementDialog" in the activity's fragment manager.
     */
    private void showDialog(String id){
        showWaitingDialog();
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        OkHttpUtils.doPost("match-notice!view", map, new GsonObjectCallback<MatchAnnouncementResult>() {
            @Override
            public void onUi(MatchAnnouncementResult result) {

                // The waiting dialog is dismissed on both success and failure, so it never stays
                // up after the request ends. A notice that comes after the user left the screen
                // (the fragment detached, or stopped and unable to show a dialog) shows nothing.
                dismissWaitingDialog();

                // A null result or a null notice also ends here without any message; getActivity
                // is checked because the show call below dereferences it, and isStateSaved is
                // checked because showing a dialog commits a fragment transaction, which throws
                // once state is saved.
                if (result == null || result.getMatchnoticevo() == null || getActivity() == null || isStateSaved()) {
                    return;
                }

                MatchAnnouncementDialog dialog=new MatchAnnouncementDialog();

                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putSerializable("data",result.getMatchnoticevo());
                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager(),"AnnouncementDialog");

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();

            }
        });
    }

    @Override
    public void queryAnnouncementsSuccess(List<MatchAnnouncement> list) {
        List<SimpleItemEntity> listItem= SimpleEntityCreator.create();
        // Each attach adds the entity for one announcement to listItem, keeping the order in which
        // the server returned them.
        for (MatchAnnouncement model:list){
            SimpleEntityCreator.create(model)
                    .setModelView(MatchAnnouncementModelView.class)
                    .attach(listItem);
        }
        adapter.handleModelList(listItem);

        // An empty result hides the list and shows llEmpty instead; any non-empty result does the
        // reverse, so each callback leaves exactly one of the two views visible.
        if(listItem.size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        }else{
            binding.list.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
