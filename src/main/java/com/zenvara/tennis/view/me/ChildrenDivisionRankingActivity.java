/*
 * Shows a paged division ranking with city, province and whole-country tabs and a category filter,
 * loading each page by POSTing to "little-horse-value!getRankingByType". obtainDataByTag turns the
 * tab tag into a request type and hands it, with uType and pagination, to loadPersonData. Its
 * callback fills mList and the pinned header row. Pull-to-refresh, load-more, tab switches and
 * category picks each set pagination before they call obtainDataByTag, and the identity check
 * against mLastMap keeps older answers off the screen. queryRankingSuccess, the contract's View
 * callback, applies a list by the isRefresh flag instead.
 */
package com.zenvara.tennis.view.me;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyRankingAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.databinding.ActivityChildrendivisionRankingBinding;
import com.zenvara.tennis.di.components.DaggerChildrenDivisionRankingComponent;
import com.zenvara.tennis.di.modules.ChildrenDivisionRankingPresenterModule;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.http.entity.NewRankingBean;
import com.zenvara.tennis.http.entity.NewRankingRow;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.choice.CommonChoiceConfig;
import com.zenvara.tennis.view.common.choice.CommonChoiceFragmentDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.Subscription;

public class ChildrenDivisionRankingActivity extends BaseBindingActivity implements ChildrenDivisionRankingContract.View {


    /**
     * Filled by the inject call in setupComponent.
     */
    @Inject
    ChildrenDivisionRankingPresenter presenter;
    private ActivityChildrendivisionRankingBinding binding;
    /**
     * The tab listener cancels the other tabs' subscriptions through unSubscribe, which skips null
     * entries.
     */
    private Subscription mProvinceRequest;
    private Subscription mCountryRequest, mCityRequest;
    private Map<String, String> mLastMap; // the latest request's, the only one whose answer is shown

    /**
     * Page index starting at 1, sent as "query.begin". It is reset to 1 on refresh, on every
     * tab change and on a category change.
     */
    private int pagination = 1;
    /**
     * True after a pull-down refresh and false after load more. Only queryRankingSuccess reads it;
     * loadPersonData decides whether to clear the list from pagination == 1 instead.
     */
    private boolean isRefresh = true;
    /**
     * Handed to MyRankingAdapter in setupView and changed in place afterwards, with
     * notifyDataSetChanged called after each change.
     */
    List<MatchValueUserVosBean> mList = new ArrayList<MatchValueUserVosBean>();
    MyRankingAdapter adapter;
    /**
     * Current tab: 1 city, 2 province, 3 whole country. clearAndGet sets it, and refresh and load
     * more request this tab again.
     */
    private int mChoiceTag = 1;
    String childrenInfoId = "";

    @Override
    protected void setupComponent() {
        DaggerChildrenDivisionRankingComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .childrenDivisionRankingPresenterModule(new ChildrenDivisionRankingPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The first load uses the city tab, uType 1 and page 1, and is sent before the refresh
        // listener is attached.
        obtainDataByTag(mChoiceTag);

        binding.refreshLayout.setCustomHeaderView(new HeaderLoadingView(this));
        binding.refreshLayout.setCustomFooterView(new FooterView(this));
        binding.refreshLayout.setPullLoadEnable(true);
        binding.refreshLayout.setPullRefreshEnable(true);
        binding.refreshLayout.setAutoLoadMore(true);
        //滑动监听
        binding.refreshLayout.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mRequestFrom = false;
                isRefresh = true;
                pagination = 1;
                // queryRankingSuccess turns load-more off after an empty page. A refresh starts
                // again from page 1, so load-more is switched back on.
                if (!binding.refreshLayout.getPullLoadEnable()) {
                    binding.refreshLayout.setPullLoadEnable(true);
                }

                obtainDataByTag(mChoiceTag);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mRequestFrom = false;
                isRefresh = false;
                // If the request fails or its status is not "1", the callback steps this back. For
                // example, a failed page 3 returns pagination to 2, so the next load-more asks for
                // page 3 again.
                pagination++;
                obtainDataByTag(mChoiceTag);
            }


            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    /**
     * Casts every child of rbContainer to RadioButton, so the group must hold only RadioButtons.
     * Each one gets the green bottom-line background and the selector text color, which shows the
     * checked tab.
     */
    private void setBgAndColor() {
        ColorStateList colorSelector = getResources().getColorStateList(R.color.selector_text_zone_ranking_children);

        RadioButton childAt;
        int childCount = binding.headerZoneRankingChildren.rbContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            childAt = (RadioButton) binding.headerZoneRankingChildren.rbContainer.getChildAt(i);
            childAt.setBackgroundResource(R.drawable.line_bottom_only_green);
            childAt.setTextColor(colorSelector);
        }
    }


    @Override
    protected void setupView() {
        binding = (ActivityChildrendivisionRankingBinding) setContentBindingView(R.layout.activity_childrendivision_ranking);
        setBgAndColor();
        ESViewUtil.scaleContentView(binding.llContent);
        binding.bar.tvTitle.setText("赛区排位");
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.bar.llBarTop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_children_bg));

        String cityName = getIntent().getStringExtra("CityName");
        binding.headerZoneRankingChildren.rbCityRanking.setText(cityName);
        String provinceName = getIntent().getStringExtra("ProvinceName");
        binding.headerZoneRankingChildren.rbProvinceRanking.setText(provinceName);
        binding.headerZoneRankingChildren.rbCountryRanking.setText(getString(R.string.whole_country));

        // Read before the adapter is built, because the adapter receives it.
        childrenInfoId = getIntent().getStringExtra("childrenInfoId");

        adapter = new MyRankingAdapter(this, mList, childrenInfoId, 1);
        binding.lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.headerZoneRankingChildren.tvAdultZoneRankingFilter)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showUTypeChoiceView();
                    }
                });

        // pagination is reset before clearAndGet so that the new tab's first request asks for page
        // 1. Each case cancels the other two tabs' subscriptions. An id matching no case leaves
        // the list and tab as they are.
        binding.headerZoneRankingChildren.rbContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {  //选中监听

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mRequestFrom = true;
                pagination = 1;
                switch (checkedId) {
                    case R.id.rb_city_ranking:  //市排名
                        unSubscribe(mProvinceRequest, mCountryRequest);
                        clearAndGet(1);
                        break;
                    case R.id.rb_province_ranking:  //省排名
                        unSubscribe(mCityRequest, mCountryRequest);
                        clearAndGet(2);
                        break;
                    case R.id.rb_country_ranking:  //国排名
                        unSubscribe(mCityRequest, mProvinceRequest);
                        clearAndGet(3);
                        break;
                }
            }
        });
    }

    /**
     * Stops any running refresh or load-more animation and empties the list at once, so the old
     * tab's rows do not stay visible while the new page loads. It records the tag so that later
     * refresh and load-more calls ask for this tab.
     */
    private void clearAndGet(int tag) {
        binding.refreshLayout.stopRefresh();
        binding.refreshLayout.stopLoadMore();
        mList.clear();
        adapter.notifyDataSetChanged();
        mChoiceTag = tag;
        obtainDataByTag(mChoiceTag);
    }

    /**
     * Accepts a null or empty array and skips null or already cancelled entries, so callers can
     * pass subscriptions that were never started.
     */
    private void unSubscribe(Subscription... mSubscription) {
        if (mSubscription != null && mSubscription.length > 0) {
            for (Subscription sub : mSubscription) {
                if (sub != null && !sub.isUnsubscribed()) sub.unsubscribe();
            }
        }
    }

    /**
     * A refresh replaces the rows. A load-more appends them, and an empty list is taken to mean
     * there are no more pages, so load-more stays off until the next refresh.
     */
    @Override
    public void queryRankingSuccess(List<MatchValueUserVosBean> list) {
        if (isRefresh) {
            binding.refreshLayout.stopRefresh();
            mList.clear();
            mList.addAll(list);
        } else {
            binding.refreshLayout.stopLoadMore();
            if (list.size() > 0) {
                mList.addAll(list);
            } else {
                binding.refreshLayout.setPullLoadEnable(false);
            }
        }

        adapter.notifyDataSetChanged();
        binding.tvTime.setText("截至  " + ESDateUtil.getCurrentDate("yyyy-MM-dd"));
    }

    /**
     * Event code given to the dialog through choiceFeedEvent and matched in onMsgEvent, so the
     * category choice can be told apart from other bus messages.
     */
    private static final int CHOOSE_UTYPE = 1000;
    /**
     * Current category, starting at 1. It is sent as "utype" and passed to getUTypeChoiceEntities
     * when the dialog is built.
     */
    private int uType = 1;

    private void showUTypeChoiceView() {
        CommonChoiceFragmentDialog dialog = new CommonChoiceFragmentDialog();
        List<SimpleItemEntity> choiceEntities = DisplayUtil.Choice.getUTypeChoiceEntities(uType);
        Bundle configArgs = new CommonChoiceConfig.Builder()
                .title("选择类别")
                .positiveText("确认")
                .singleChoice(true)
                .choiceFeed(true)
                .choiceFeedEvent(CHOOSE_UTYPE)
                .choices(choiceEntities).build();
        dialog.setArguments(configArgs);
        dialog.show(getSupportFragmentManager(), "choice");
    }

    private boolean mRequestFrom = true;

    /**
     * Messages whose data is not a SimpleItemEntity are ignored, and null data fails instanceof as
     * well. The list is not cleared here; the callback clears it because pagination is now 1.
     */
    @Override
    public void onMsgEvent(BusMessage message) {
        if (!(message.getData() instanceof SimpleItemEntity)) return;
        SimpleItemEntity entity = (SimpleItemEntity) message.getData();
        if (message.getEvent() == CHOOSE_UTYPE) {
            uType = entity.getStatus();
            binding.headerZoneRankingChildren.tvAdultZoneRankingFilter.setText(DisplayUtil.Transform.getUType(uType));
            mRequestFrom = true;
            pagination = 1;
            obtainDataByTag(mChoiceTag);
        }
    }

    /**
     * The mapping runs in reverse: tag 1 (city) sends type "3", tag 2 sends "2", and tag 3 (whole
     * country) sends "1". Any other tag sends no request.
     */
    private void obtainDataByTag(int tag) {
        switch (tag) {
            case 1:
                loadPersonData("3", uType + "");
                break;
            case 2:
                loadPersonData("2", uType + "");
                break;
            case 3:
                loadPersonData("1", uType + "");
                break;
        }
    }

    /**
     * Each call builds a new map and stores it in mLastMap, so reference identity marks the newest
     * request. Example: switch from city to province before the city answer arrives, and the city
     * callback finds its map != mLastMap and returns.
     */
    private void loadPersonData(String type, String uType) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", UserUtils.getToken(this));
        map.put("utype", uType);
        map.put("type", type);
        map.put("query.begin", pagination + "");
        mLastMap = map;
        OkHttpUtils.doPost("little-horse-value!getRankingByType", map, new GsonObjectCallback<NewRankingBean>() {

            @Override
            public void onUi(NewRankingBean bean) {
                // An answer for a tab, category or page left since is dropped.
                if (map != mLastMap) return;
                // Status "1" means success. Any other status shows the server message, leaves the
                // list unchanged and ends the pull, as a failed request does.
                if (bean.getStatus().equals("1")) {
                    // pagination is read when the answer arrives. Every change to it is followed
                    // by a new request, so an answer that gets past the mLastMap check still sees
                    // the page it asked for. Page 1 replaces the rows and later pages append to
                    // them.
                    if (pagination == 1) {
                        mList.clear();
                    }
                    for (int j = 0; j < bean.getData().getRows().size(); j++) {
                        NewRankingRow row = bean.getData().getRows().get(j);
                        // The male code is turned into a string, and the sixth constructor
                        // argument is always an empty string.
                        mList.add(new MatchValueUserVosBean(row.getNum(), row.getMatchUserInfoPhoto(), row.getMatchUserInfoName(), row.getUserId(), row.getMatchUserInfoMale() + "", "", row.getScore()));
                    }

                    // extraData fills the pinned header with num, name, score and photo, separate
                    // from the list rows; the server sends none when my child is not in the
                    // category ranked.
                    if (bean.getData().getExtraData() != null) {
                        binding.num.setText(bean.getData().getExtraData().getNum());
                        binding.name.setText(bean.getData().getExtraData().getMatchUserInfoName());
                        binding.tvScore.setText(bean.getData().getExtraData().getScore() + "");
                        GlideUtils.setImgCricle(mContext, bean.getData().getExtraData().getMatchUserInfoPhoto(), binding.icon);
                    }
                    binding.refreshLayout.stopLoadMore();
                    binding.refreshLayout.stopRefresh();
                    adapter.notifyDataSetChanged();
                    binding.tvTime.setText("截至  " + ESDateUtil.getCurrentDate("yyyy-MM-dd"));
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    binding.refreshLayout.stopLoadMore();
                    binding.refreshLayout.stopRefresh();
                    // Only pages above 1 step back. A failed page 1 stays at 1, while a failed
                    // page 4 returns to 3 so the next load-more asks for page 4 again.
                    if (pagination > 1) {
                        pagination--;
                    }
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                binding.refreshLayout.stopLoadMore();
                binding.refreshLayout.stopRefresh();
                if (pagination > 1) {
                    pagination--;
                }
            }
        });
    }

}
