/*
 * Collects the result of one match between side A and side B: two total-score fields plus a list
 * of editable score rows. It submits that result once. setupView builds the binding and row
 * adapter, and setupData fills the names and photos from the "vos" extra. setupEvent wires the
 * clicks and seeds three blank rows. Saving checks the input and asks for confirmation; event 102
 * then disables saving and calls the presenter. The presenter replies through submitScoreSuccess,
 * which closes the screen, or submitScoreFild, which allows another try.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget;
import com.zenvara.tennis.databinding.ActivityManageEditResultBinding;
import com.zenvara.tennis.di.components.DaggerMatchManageEditResultComponent;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.mymatch.modelview.MatchManageAgainstResultRowEditModelView;
import com.zenvara.tennis.view.mymatch.modelview.MatchMinScore;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MatchManageEditResultActivity extends BaseBindingActivity implements MatchManageEditResultContract.View{

    @Inject
    MatchManageEditResultPresenter presenter;

    private ActivityManageEditResultBinding binding;

    /**
     * Match entry read from the "vos" extra, giving the names, photos and the matchVsId that
     * doSubmit sends; it stays null if the extra is absent.
     */
    private MatchVsSearchVos vos;

    /**
     * Holds one SimpleItemEntity per score row, each wrapping a MatchMinScore; chuckNull and
     * doSubmit read row values straight from this list.
     */
    private SimpleModelAdapter adapter;

    @Override
    protected void setupComponent() {
        DaggerMatchManageEditResultComponent.builder()
                .matchManageEditResultPresenterModule(new MatchManageEditResultPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // binding is dereferenced below, so setupView must already have run; without the extra the
        // header stays empty and the keyboard helper is not set up here.
        vos = (MatchVsSearchVos)getIntent().getSerializableExtra("vos");
        if(vos==null){
            return;
        }
        binding.nameLeft.setText(vos.getAName());
        binding.nameRight.setText(vos.getBName());

        GlideUtils.setImgCricle(this,vos.getAPhoto(),binding.icLeft);
        GlideUtils.setImgCricle(this,vos.getBPhoto(),binding.icRight);

        LinearLayout contentView = (LinearLayout) findViewById(R.id.llEditBg);
        Button btView = (Button) findViewById(R.id.save);

        SoftKeyInputHidWidget.assistActivity(this);
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this, contentView, btView);

    }

    @Override
    protected void setupView() {
        binding = (ActivityManageEditResultBinding)setContentBindingView(R.layout.activity_manage_edit_result);

        binding.bar.tvTitle.setText(getTitle());
        // Only this row model view is registered, so every row attached to adapter must use it.
        adapter = new SimpleModelAdapter(this, new ModelFactory.Builder()
                .addModel(MatchManageAgainstResultRowEditModelView.class)
                .build());
        binding.list.setAdapter(adapter);

        SoftKeyInputHidWidget.assistActivity(this);

    }

    /**
     * Blocks a second submission: onMsgEvent clears it when a submit starts, and only
     * submitScoreFild sets it again, so repeated taps or a repeated 102 event during a request are
     * ignored.
     */
    boolean isCanSave=true;
    @Override
    protected void setupEvent() {

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.edit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMinScoreView();
            }
        });

        RxEvent.clicks(binding.more).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Adds a blank row, then resizes the list to fit all rows, because its height is
                // set explicitly by getListViewHeight.
                binding.llnote.setVisibility(View.GONE);
                addNull();
                getListViewHeight(binding.list);
            }
        });

        RxEvent.clicks(binding.save).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Order matters: incomplete input shows a toast first, an in-flight submission
                // then blocks, and only then does the dialog appear; nothing is sent from this
                // handler.
                if(chuckNull()){
                    ESToastUtil.showToast(MatchManageEditResultActivity.this,"比分尚未录入完整");
                    return;
                }

                if(!isCanSave){
                    return;
                }

                CommonMessageDialog fragment = new CommonMessageDialog();
                // The positive button carries event 102, the same number onMsgEvent waits for
                // before calling doSubmit.
                Bundle bundle = new CommonMessageConfig.Builder()
                        .title("重要提示：比分录入后，不可二次修改。")
                        .navigateText("再想想")
                        .positiveText("提交")
                        .positiveFeedEvent(102)
                        .build();
                fragment.setArguments(bundle);

                fragment.show(getSupportFragmentManager(), "messageDialog");

            }
        });

        addNull();
        addNull();
        addNull();
    }


    /**
     * Appends a row backed by a new, empty MatchMinScore, makes the llist container visible and
     * refreshes the adapter.
     */
    private void addNull(){
        binding.llist.setVisibility(View.VISIBLE);

        SimpleEntityCreator.create(new MatchMinScore())
                .setModelView(MatchManageAgainstResultRowEditModelView.class)
                .attach(adapter.getList());
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns true when either total field is empty or any row has exactly one of A and B filled;
     * rows with both empty pass. For example, rows (6,4) and (empty,empty) give false, while
     * (6,empty) gives true. The totals are tested inside the loop, so with no rows the result is
     * false.
     */
    private boolean chuckNull(){
        for(SimpleItemEntity en:adapter.getList()){
            if(ESStrUtil.isEmpty(binding.aScore.getText().toString())||ESStrUtil.isEmpty(binding.bScore.getText().toString())){
                return true;
            }

            if(!ESStrUtil.isEmpty(((MatchMinScore)en.getContent()).getA())
                    &&ESStrUtil.isEmpty(((MatchMinScore)en.getContent()).getB())){
                return true;
            }

            if(ESStrUtil.isEmpty(((MatchMinScore)en.getContent()).getA())
                    &&!ESStrUtil.isEmpty(((MatchMinScore)en.getContent()).getB())){
                return true;
            }
        }

        return false;
    }

    /**
     * Event 237 calls updateTotalScore. For event 102, the save button and isCanSave are switched
     * off before doSubmit, so the submission starts only once.
     */
    @Override
    public void onMsgEvent(BusMessage event) {
        if(event.getEvent()==237){
            updateTotalScore();
        }

        if(event.getEvent()==102){
            if(!isCanSave){
                return;
            }

            binding.save.setEnabled(false);

            isCanSave=false;

            doSubmit();
        }
    }


    private void updateTotalScore(){


    }

    /**
     * Joins each row's non-empty toScore() with commas. Rows giving s1, empty, s2 build ",s1,s2",
     * and dropping the first character leaves "s1,s2". If every row is empty, scores is the empty
     * string. The totals are sent exactly as typed.
     */
    private void doSubmit(){
        String scoreA = binding.aScore.getText().toString();
        String scoreB = binding.bScore.getText().toString();
        String scores="";
        for(SimpleItemEntity en:adapter.getList()){
            if(!ESStrUtil.isEmpty(((MatchMinScore)en.getContent()).toScore())){
                scores = scores+","+((MatchMinScore)en.getContent()).toScore();
            }
        }

        if(scores.length()>0){
            scores =scores.substring(1);
        }

        LogUtils.e(getClass().getName(),"scores  "+scores);

        binding.save.setEnabled(false);
        presenter.submitScore(getToken(),vos.getMatchVsId(),scoreA,scoreB,scores);
    }

    // 计算所有item的总高度并设为列表高度
    private int getListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Each item is built with no convertView and measured with UNSPECIFIED specs, so its
            // natural height is summed; for example, four rows of 120 px give 480.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        // LinearLayout params are set here, so the list is expected to sit inside a LinearLayout.
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight));
        return totalHeight;
    }


    /**
     * Same row-adding steps as addNull, plus hiding llnote, but the list is not resized
     * afterwards.
     */
    private void showMinScoreView() {
        binding.llnote.setVisibility(View.GONE);
        binding.llist.setVisibility(View.VISIBLE);

        SimpleEntityCreator.create(new MatchMinScore())
                .setModelView(MatchManageAgainstResultRowEditModelView.class)
                .attach(adapter.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitScoreSuccess() {
        binding.save.setEnabled(false);
        finish();
    }

    /**
     * Re-enables save and resets the guard so the user can correct the input and submit again.
     */
    @Override
    public void submitScoreFild() {
        binding.save.setEnabled(true);

        isCanSave= true;
    }
}
