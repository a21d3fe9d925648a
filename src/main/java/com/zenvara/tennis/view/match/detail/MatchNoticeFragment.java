/*
 * Shows a match's notice as a header card holding either an image or a video, followed by a list
 * of labelled details. setupData sets up the RecyclerView and then starts two separate requests
 * through the presenter, queryNotice and queryMatchCardInfo. queryNoticeSuccess fills the shared
 * noticeContentMap that backs the list adapter, and queryMatchCardInfoSuccess resizes the card and
 * places a PhotoFragment or PlayVideoFragment in rlMatchFragmentContainer. The listener given to
 * setOnPageSelectListener is forwarded to the list adapter.
 */
package com.zenvara.tennis.view.match.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.NoticeListAdapter;
import com.zenvara.tennis.coach.bean.Photos;
import com.zenvara.tennis.coach.fragment.PhotoFragment;
import com.zenvara.tennis.coach.fragment.PlayVideoFragment;
import com.zenvara.tennis.coach.util.TypeUtils;
import com.zenvara.tennis.coach.weight.divider.NoticeListDecoration;
import com.zenvara.tennis.databinding.FragmentMatchDetailNoticeBinding;
import com.zenvara.tennis.di.components.DaggerMatchNoticeComponent;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.http.entity.MatchNoticeVo;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

public class MatchNoticeFragment extends BaseFragment implements MatchNoticeContract.View {


    /**
     * queryNoticeSuccess fills this map in place and then notifies the adapter built from it;
     * LinkedHashMap keeps rows in insertion order, and because a repeated callback puts the same
     * label keys again, it overwrites their values without reordering or duplicating rows.
     */
    private LinkedHashMap<String, String> noticeContentMap = new LinkedHashMap<>();
    private FragmentMatchDetailNoticeBinding binding;
    private NoticeListAdapter mNoticeAdapter;
    /**
     * Read only when setupData builds the adapter, so setOnPageSelectListener must be called
     * before then; assigning the field afterwards does not change the listener the adapter already
     * holds.
     */
    private View.OnClickListener mOnClickListener;
    @Inject
    MatchNoticePresenter presenter;

    /**
     * Kept so that a repeated card-info callback reuses one player and setUserVisibleHint can
     * forward visibility to it; it stays null for an image card.
     */
    private PlayVideoFragment videoFragment;

    public void setOnPageSelectListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void setupComponent() {
        DaggerMatchNoticeComponent.builder()
                .matchNoticePresenterModule(new MatchNoticePresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void setupData() {



        binding.cvMatch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });

        binding.rlNoticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rlNoticeList.addItemDecoration(new NoticeListDecoration(1));
        mNoticeAdapter = new NoticeListAdapter(noticeContentMap, mOnClickListener);
        binding.rlNoticeList.setAdapter(mNoticeAdapter);
        // The "data" argument must be a SimpleItemEntity whose content's toString() gives the
        // match id used by both requests.
        String matchId = ((SimpleItemEntity) getArguments().getSerializable("data")).getContent().toString();

        // TextUtils.isEmpty treats null and "" alike, so a missing token is sent as "" and the
        // request never receives null.
        presenter.queryNotice(matchId,!TextUtils.isEmpty(getToken())?getToken() : "");

        presenter.queryMatchCardInfo(matchId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility reaches the player only after a video card has created it; before the card
        // info arrives, or for an image card, only this fragment's own hint changes.
        if (videoFragment != null) {
            videoFragment.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        binding = (FragmentMatchDetailNoticeBinding) inflate(R.layout.fragment_match_detail_notice);
        return binding.getRoot();
    }

    @Override
    public void queryNoticeSuccess(MatchNoticeVo vo) {

        binding.tvMatchName.setText(vo.getTitle());
        // The numeric project type is converted to its string form before the TypeUtils lookup,
        // which maps it to the category label shown.
        binding.tvMatchCategory.setText(TypeUtils.INSTANCE.findFightingByType(String.valueOf(vo.getProjectType())));
        noticeContentMap.put(getResources().getString(R.string.match_city), vo.getCityName());
        noticeContentMap.put(getResources().getString(R.string._label_register_deadline), vo.getSignupEndTime());
        noticeContentMap.put(getResources().getString(R.string.opening_time), vo.getDateTime());
        noticeContentMap.put(getResources().getString(R.string.match_address), vo.getAddress());
        noticeContentMap.put(getResources().getString(R.string.match_host), vo.getName());
        noticeContentMap.put(getResources().getString(R.string.min_number_of_matches_per_person), String.valueOf(vo.rounds));
        noticeContentMap.put(getResources().getString(R.string.register_requirements), TypeUtils.INSTANCE.findPersonType(vo.getPersonType()));
        // The match methods row always shows a fixed pointer to the announcement instead of a
        // value from vo.
        noticeContentMap.put(getResources().getString(R.string.match_methods), getResources().getString(R.string.see_announcement_for_details));

        mNoticeAdapter.notifyDataSetChanged();
        // Hands vo to the layout's data binding for any fields bound directly there, in addition
        // to the list rows filled above.
        binding.setModel(vo);

    }

    @Override
    public void queryMatchCardInfoSuccess(MatchCardInfo info) {
            // imgType "1" selects an image card and "2" a video card; any other value leaves the
            // card and container untouched.
            switch (info.imgType) {
                case "1":
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cvMatch.getLayoutParams();
                    // Multiplying before dividing keeps the 322/686 ratio from truncating to zero
                    // in integer arithmetic; e.g. width 343 gives 343*322/686 = 161, and width
                    // 1080 gives 506 after rounding down.
                    layoutParams.height = binding.cvMatch.getWidth() * 322 / 686;
                    binding.cvMatch.setLayoutParams(layoutParams);

                    // The state is converted to display text here so that the photo fragment
                    // receives it ready to show alongside the single image url.
                    String matchState= DisplayUtil.Transform.getMatchState(info.getState());

                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(info.getImg());
                    getChildFragmentManager().beginTransaction().add(R.id.rlMatchFragmentContainer, PhotoFragment.Companion.newInstance(new Photos(urls,matchState))).commit();
                    break;
                case "2":
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.cvMatch.getLayoutParams();
                    // Video cards use a 400/686 ratio instead, e.g. width 1080 gives 1080*400/686
                    // = 629 after rounding down.
                    layoutParams1.height = binding.cvMatch.getWidth() * 400 / 686;
                    binding.cvMatch.setLayoutParams(layoutParams1);

                    if (videoFragment == null) {
                        videoFragment = PlayVideoFragment.Companion.newInstance(info.getImg());
                    }
                    // Looking up the "video" tag first means a player the child manager already
                    // holds is shown again rather than a second one being added; videoFragment is
                    // added under that tag only when the lookup finds nothing.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("video");
                    if (fragment != null) {
                        getChildFragmentManager().beginTransaction().show(fragment).commit();
                    } else {
                        getChildFragmentManager().beginTransaction().add(R.id.rlMatchFragmentContainer, videoFragment,"video").commit();
                    }
                    break;

        }

    }
}
