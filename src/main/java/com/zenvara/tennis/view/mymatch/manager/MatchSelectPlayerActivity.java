/*
 * Screen that lists a match's teams and lets the user pick one to fill one side of a pairing, then
 * returns it to the calling activity. setupComponent injects the presenter. setupData reads
 * matchId, event and the two already chosen sides from the Intent and starts both queries. The
 * presenter's callbacks then fill the list and the title. setupData relies on the presenter
 * injected by setupComponent, and the callbacks rely on the binding and adapter created in
 * setupView. On save, the checked team is compared with the opposite side and, if accepted, sent
 * back as a Serializable under "data" with event as the result code.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.content.Intent;
import android.os.Bundle;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityManageSelectPlayerBinding;
import com.zenvara.tennis.di.components.DaggerMatchSelectPlayerComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.mymatch.modelview.MatchManageSelectPlayerModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MatchSelectPlayerActivity extends BaseBindingActivity implements MatchSelectPlayerContract.View {

    @Inject
    MatchSelectPlayerPresenter presenter;

    private ActivityManageSelectPlayerBinding binding;
    private SimpleModelAdapter adapter;
    /**
     * setupData overwrites this default with the Intent extra, which is null when the caller
     * passed no matchId.
     */
    String matchId="";
    /**
     * Also used as the result code for setResult. A missing extra gives 0, which matches neither
     * side branch, so no same-team check runs for it.
     */
    private int event=0;

    @Override
    protected void setupComponent() {
        // Builds the component from a module that wraps this activity as the view plus the shared
        // network component, then injects presenter. This must happen before setupData calls
        // presenter.
        DaggerMatchSelectPlayerComponent.builder()
                .matchSelectPlayerPresenterModule(new MatchSelectPlayerPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        matchId=getIntent().getStringExtra("matchId");
        event=getIntent().getIntExtra("event",0);
        LogUtils.e(this.getClass().getName(),"event:"+event);
        // Either side may be missing. getSerializableExtra then returns null, and the save check
        // for that side is skipped.
        vosleft= (MatchTeamResultVos) getIntent().getSerializableExtra("vosleft");
        vosRight= (MatchTeamResultVos) getIntent().getSerializableExtra("vosRight");
        // The two requests are independent: one callback fills the list and the other sets the
        // title, and neither depends on the other.
        presenter.queryPlayers(matchId);
        presenter.queryMatchCardInfo(matchId);
    }

    @Override
    protected void setupView() {
        binding= (ActivityManageSelectPlayerBinding) setContentBindingView(R.layout.activity_manage_select_player);
        binding.bar.tvTitle.setText("添加选手");
        // The adapter is registered with the one model view that queryPlayersSuccess assigns to
        // every row.
        adapter=new SimpleModelAdapter(this,new ModelFactory.Builder().addModel(MatchManageSelectPlayerModelView.class).build());
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.clicks(binding.save).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // A null checked entity means no row is selected. A toast is shown and the screen
                // stays open.
                if(adapter.getCheckedEntity()==null){
                    ESToastUtil.showToast(MatchSelectPlayerActivity.this,"您还没有选择");
                    return;
                }else{
                    MatchTeamResultVos vos= (MatchTeamResultVos) adapter.getCheckedEntity().getContent();
                    // 241: picking the left side, 242: picking the right side
                    if(event==241){
                        if(vosRight!=null){
                            // Teams are compared by id. For example, if vosRight has id "7" and
                            // the user checks the row with id "7" while picking the left side, the
                            // toast is shown and nothing is returned.
                            if(vos.getId().equals(vosRight.getId())){
                                ESToastUtil.showToast(MatchSelectPlayerActivity.this,"对阵双方不能相同");
                                return;
                            }
                        }
                    }else if(event==242){
                        if(vosleft!=null){
                            if(vos.getId().equals(vosleft.getId())){
                                ESToastUtil.showToast(MatchSelectPlayerActivity.this,"对阵双方不能相同");
                                return;
                            }
                        }
                    }
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",vos);
                    intent.putExtras(bundle);
                    // Because event goes back as the result code, the caller can tell from the
                    // code alone which side the chosen team fills.
                    setResult(event,intent);
                    finish();
                }


            }
        });
    }

    @Override
    public void queryPlayersSuccess(List<MatchTeamResultVos> vos) {
        // Builds one entity per team in the order the server returned them, then hands the whole
        // list to the adapter in a single call.
        List<SimpleItemEntity> entities= SimpleEntityCreator.create();
        for(MatchTeamResultVos resultVos:vos){
            SimpleEntityCreator.create(resultVos)
                    .setModelView(MatchManageSelectPlayerModelView.class)
                    .attach(entities);
        }
        adapter.handleModelList(entities);
    }

    /**
     * Sides already chosen on the calling screen, read in setupData. They are used only to stop
     * the same team being picked for both sides.
     */
    MatchTeamResultVos vosleft;
    MatchTeamResultVos vosRight;

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo info) {
        binding.title.setText(info.getTitle());
    }
}
