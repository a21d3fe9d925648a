/*
 * Shows a match's match-ups as an expandable list, with rounds as groups and each round's
 * match-ups as children. setupComponent injects the presenter, setupView inflates the layout and
 * builds the adapter, and setupData reads the id from the arguments and starts the query.
 * setupData uses the binding and presenter, so it needs the other two hooks to have run first. The
 * presenter answers through queryAgainstSuccess or queryAgainstFaild, which rebuild the list and
 * switch between the list and the empty placeholder.
 */
package com.zenvara.tennis.view.match.detail;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentMatchDetailAgainstBinding;
import com.zenvara.tennis.di.components.DaggerMatchAgainstComponent;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleExpandModelAdapter;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.expand.ExpandModeFactory;
import com.zenvara.tennis.view.match.modeview.MatchAgainstAreaModelView;
import com.zenvara.tennis.view.match.modeview.MatchAgainstRoundModeView;

import java.util.List;

import javax.inject.Inject;

public class MatchAgainstFragment extends BaseFragment implements MatchAgainstContract.View {

    /**
     * Filled by the injector during setupComponent and null until then.
     */
    @Inject
    MatchAgainstPresenter presenter;

    private FragmentMatchDetailAgainstBinding binding;
    /**
     * Built in setupView. Each queryAgainstSuccess gives it a new group list and child lists.
     */
    SimpleExpandModelAdapter adapter;

    @Override
    protected void setupComponent() {
        // The module carries this fragment as the view, so the injected presenter calls back into
        // this same instance.
        DaggerMatchAgainstComponent.builder()
                .matchAgainstPresenterModule(new MatchAgainstPresenterModule(this))
                .netComponent((getNetComponent()))
                .build().inject(this);

    }

    @Override
    protected void setupData() {
        binding.rlBtn.setVisibility(View.GONE);
        // Concatenating with an empty string yields a String whatever the type of getContent's
        // result, giving "null" for a null value. If the "data" argument is missing, getContent is
        // called on null and throws NullPointerException.
        String id = "" + ((SimpleItemEntity) getArguments().getSerializable("data")).getContent();
        presenter.queryAgainst(id);
    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailAgainstBinding) inflate(R.layout.fragment_match_detail_against);
        // Group rows use MatchAgainstRoundModeView and child rows use MatchAgainstAreaModelView.
        // queryAgainstSuccess tags each entity with these same two classes.
        adapter = new SimpleExpandModelAdapter(getContext(),new ExpandModeFactory.Builder()
                .addGroupModel(MatchAgainstRoundModeView.class)
                .addChildModel(MatchAgainstAreaModelView.class)
                .build());
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    public void queryAgainstSuccess(List<MatchScheduleSearchVos> matchScheduleSearchVos) {
        LogUtils.e(getClass().getName(),"matchScheduleSearchVos   "+matchScheduleSearchVos.size());
        // The adapter gets this group list before the loop fills it through attach.
        List<SimpleItemEntity> group = SimpleEntityCreator.create();
        adapter.setGroup(group);
        for(int position = 0;position<matchScheduleSearchVos.size();position++){
            MatchScheduleSearchVos header = matchScheduleSearchVos.get(position);
            SimpleEntityCreator.create(header).setModelView(MatchAgainstRoundModeView.class).attach(group);
            List<SimpleItemEntity> childs = SimpleEntityCreator.create();
            for(MatchVsSearchVos item:header.getMatchVsSearchVos()){
                SimpleEntityCreator.create(item).setModelView(MatchAgainstAreaModelView.class).attach(childs);
            }
            // Children are keyed by round index, so child list i belongs to group i. For two
            // rounds with 3 and 1 match-ups, addChild receives (0, 3 entries) and then (1, 1
            // entry).
            adapter.addChild(position,childs);
        }
        adapter.notifyDataSetChanged();
        // The first round is opened by default.
        adapter.onGroupExpanded(0);
        // An empty response gives the same on-screen state as a failed query.
        if(matchScheduleSearchVos.size()>0){
            binding.rlList.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
        }else{
            binding.rlList.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryAgainstFaild() {
        // A status other than 1 hides the list and shows the empty placeholder without clearing
        // the adapter.
        binding.rlList.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
