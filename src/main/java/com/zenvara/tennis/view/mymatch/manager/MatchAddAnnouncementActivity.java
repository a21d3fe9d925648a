/*
 * Lets a user write and publish an announcement for the match whose id arrives in the "matchId"
 * extra. setupData asks the injected presenter for the common labels. queryLabelSuccess then fills
 * the label grid, and tapping a label copies its title and content into the input fields. Release
 * checks that both fields are filled, shows a confirmation dialog and, on confirm, calls
 * addAnnouncements; addSuccess then closes the screen. setupComponent must inject the presenter
 * before setupData uses it.
 */
package com.zenvara.tennis.view.mymatch.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.ReleaseAnnounceAdapter;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.AnnounceLabel;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.listener.OnItemClickListener;
import com.zenvara.tennis.databinding.ActivityAddAonnouncementBinding;
import com.zenvara.tennis.di.components.DaggerMatchManagerAnnouncementComponent;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchAddAnnouncementActivity extends BaseBindingActivity implements MatchManagerAnnouncementContract.View {
    ActivityAddAonnouncementBinding binding;
    /**
     * The members injector assigns this field directly, which is why it is package-private and not
     * private. It must be set before setupData calls queryLabel.
     */
    @Inject
    MatchManagerAnnouncementPresenter presenter;
    private ReleaseAnnounceAdapter mReleaseAnnounceAdapter;
    /**
     * The adapter's backing list. It is changed in place and the adapter is notified, but the list
     * object is never replaced, so the adapter always sees the same instance.
     */
    private ArrayList<AnnounceLabel.Label> labelList = new ArrayList<>();
    private String matchId;

    @Override
    protected void setupComponent() {
        DaggerMatchManagerAnnouncementComponent.builder().
                matchManagerAnnouncementPresenterModule(new MatchManagerAnnouncementPresenterModule(this)).
                netComponent(getNetComponent()).
                build().
                inject(this);
    }

    @Override
    protected void setupData() {
        matchId = getIntent().getStringExtra("matchId");
        //查询常用标签
        presenter.queryLabel();
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ActivityAddAonnouncementBinding) setContentBindingView(R.layout.activity_add_aonnouncement);
        binding.bar.tvTitle.setText(getString(R.string.add_announcement));
        binding.bar.llBack.setVisibility(View.VISIBLE);

        //初始化通告适配器
        mReleaseAnnounceAdapter = new ReleaseAnnounceAdapter(labelList, new OnItemClickListener<AnnounceLabel.Label>() {
            @Override
            public void onItemClick(View itemView, AnnounceLabel.Label item, int position) {
                // Choosing a label overwrites whatever the user had typed in both fields.
                clear();
                binding.etLabelTitle.setText(item.getTitle());
                binding.etLabelContent.setText(item.getContent());
            }
        });
        //设置列
        binding.rlCommonLabelList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rlCommonLabelList.setAdapter(mReleaseAnnounceAdapter);
        //重置事件
        binding.btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clear();
            }
        });
        //发布通告
        binding.btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and content are read when Release is tapped. Edits made while the dialog
                // is open are therefore not what gets sent.
                final String title = binding.etLabelTitle.getText().toString();
                final String content = binding.etLabelContent.getText().toString();

                // The title is checked first, so if both fields are empty only the title prompt
                // shows. Text made only of spaces passes, because TextUtils.isEmpty only rejects
                // null or zero-length text.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(MatchAddAnnouncementActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(MatchAddAnnouncementActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommentMsgDialog dialog = new CommentMsgDialog(
                        mContext
                        , 1
                        , getString(R.string.tips)
                        , getString(R.string.release_notice_hint)
                        , getString(R.string.rethink)
                        , getString(R.string.confirm_release)
                        , new KotListener() {
                    @Override
                    public void onClickBack(String Tag, String msg) {
                        // The dialog reports the user's choice as a string. Only "1" publishes the
                        // announcement; any other value does nothing here.
                        if (msg.equals("1")) {
                            presenter.addAnnouncements(getToken(), title, content, matchId);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /*清空用户输入值*/
    private void clear() {
        binding.etLabelTitle.setText("");
        binding.etLabelContent.setText("");
    }

    @Override
    public void onMsgEvent(BusMessage messageEvent) {

    }


    @Override
    public void delSuccess() {

    }


    @Override
    public void queryAnnouncementsSuccess(List<MatchAnnouncement> list) {

    }

    @Override
    public void addSuccess() {
        finish();
    }

    @Override
    public void queryLabelSuccess(ArrayList<AnnounceLabel.Label> list) {
        // The new labels replace the old ones instead of being appended, so repeated queries never
        // duplicate labels. An empty result clears the grid.
        if (labelList.size() > 0) {
            labelList.clear();
        }
        labelList.addAll(list);
        mReleaseAnnounceAdapter.notifyDataSetChanged();
    }

}
