/*
 * Shows a paged match-value ranking for the city, its province or the whole country, filtered by
 * gender. The area radio group, the gender dialog, pull-to-refresh and load-more all set
 * mPageIndex and mChoiceAreaType, then go through obtainDataByTag to loadPersonData.
 * loadPersonData posts the request and fills mList, which the adapter shows in place. The province
 * label is fetched separately from the city id. Answers to superseded requests are dropped by
 * comparing them with mLastParams.
 */
package com.zenvara.tennis.view.me;

import android.widget.RadioGroup;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyRankingAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.ChooseDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.databinding.ActivityDivisionRankingBinding;
import com.zenvara.tennis.di.components.DaggerMatchDivisionRankingComponent;
import com.zenvara.tennis.di.modules.MatchDivisionRankingPresenterModule;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.http.entity.NewRankingBean;
import com.zenvara.tennis.http.entity.NewRankingRow;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.syvolio.main.httplib.model.BaseManBean;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.Subscription;

/**
 * <b>功能描述: 赛区排名 </b> <br>
 */
public class MatchDivisionRankingActivity extends BaseBindingActivity implements MatchDivisionRankingContract.View {

    private ActivityDivisionRankingBinding binding;
    @Inject
    MatchDivisionRankingPresenter presenter;
    private boolean mRequestFrom = true;
    /**
     * Starts at 1. Refresh, area changes and gender changes reset it, load-more raises it, and a
     * failed later page steps it back.
     */
    private int mPageIndex = 1; //页数索引
    /**
     * Shared with the adapter, which shows it in place, so every change is followed by
     * notifyDataSetChanged.
     */
    List<MatchValueUserVosBean> mList = new ArrayList<>();

    /**
     * When another area is picked, unSubscribe cancels the other two; null ones are skipped.
     */
    private Subscription mProvinceRequest;
    private Subscription mCityRequest;
    private Subscription mCountryRequest;
    private Map<String, String> mLastParams; // the latest request's, the only one whose answer is shown
    MyRankingAdapter adapter;
    private ChooseDialog mChooseGenderDialog;
    private List<String> genderList = new ArrayList<>();
    private int mChoiceAreaType = 0;// 0 所在地 1 省 2 国
    /**
     * Read from the launching intent. cityID keys both the province lookup and every ranking
     * request.
     */
    private String cityID = "";
    private String cityName = "";
    private String provinceName = "";


    @Override
    protected void setupComponent() {
        DaggerMatchDivisionRankingComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .matchDivisionRankingPresenterModule(new MatchDivisionRankingPresenterModule(this))
                .build()
                .inject(this);
        // The extras keys are cityID and cityName, and getStringExtra gives null when the caller
        // leaves one out.
        cityID = getIntent().getStringExtra("cityID");
        cityName = getIntent().getStringExtra("cityName");
    }

    @Override
    protected void setupData() {
        loadProvinceByCityID();
        // The gender choices are filled here, before the dialog can list them; their order fixes
        // the index stored in the filter tag.
        genderList.add(getString(R.string.male));
        genderList.add(getString(R.string.female));
        genderList.add(getString(R.string.all));

        // The first load matches the initial header state: city area (type "3"), the filter tag on
        // "all" so the gender is empty, and page 1.
        loadPersonData("3", "");
    }

    @Override
    protected void setupView() {
        binding = (ActivityDivisionRankingBinding) setContentBindingView(R.layout.activity_division_ranking);
        // Tag 2 is the index of "all" in genderList, so no gender is sent until the user picks
        // one.
        binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setTag(2);
        ESViewUtil.scaleContentView(binding.llContent);
        binding.bar.tvTitle.setText("赛区排名");
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.llMine.setVisibility(android.view.View.GONE);
        // The radio labels come from the intent's city name, the fetched province name and a fixed
        // country string.
        binding.headerZoneRankingAdult.rbCityRanking.setText(cityName);
        binding.headerZoneRankingAdult.rbCountryRanking.setText(getString(R.string.whole_country));

        binding.refreshLayout.setCustomHeaderView(new HeaderLoadingView(MatchDivisionRankingActivity.this));
        binding.refreshLayout.setCustomFooterView(new FooterView(MatchDivisionRankingActivity.this));
        binding.refreshLayout.setPullLoadEnable(true);
        binding.refreshLayout.setPullRefreshEnable(true);
        binding.refreshLayout.setAutoLoadMore(true);
        binding.refreshLayout.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mRequestFrom = false;
                // A refresh restarts at page 1 and turns load-more back on, since an empty later
                // page may have turned it off.
                mPageIndex = 1;
                if (!binding.refreshLayout.getPullLoadEnable()) {
                    binding.refreshLayout.setPullLoadEnable(true);
                }
                obtainDataByTag(mChoiceAreaType);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mRequestFrom = false;
                // The page is raised before the request. A failed answer steps it back: page 3
                // failing returns it to 2, so the next load-more asks for 3 again.
                mPageIndex++;
                obtainDataByTag(mChoiceAreaType);
            }
        });
        adapter = new MyRankingAdapter(this, mList, "");
        binding.lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxEvent.clicks(binding.headerZoneRankingAdult.tvAdultZoneRankingFilter)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showGender();
                    }
                });
        binding.headerZoneRankingAdult.rbContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mRequestFrom = true;
                // Any area change restarts at page 1 and cancels the requests held for the other
                // two areas.
                mPageIndex = 1;
                switch (checkedId) {
                    case R.id.rb_city_ranking:
                        unSubscribe(mProvinceRequest, mCountryRequest);
                        clearAndGet(0);
                        break;
                    case R.id.rb_province_ranking:
                        unSubscribe(mCityRequest, mCountryRequest);
                        clearAndGet(1);
                        break;
                    case R.id.rb_country_ranking:
                        unSubscribe(mCityRequest, mProvinceRequest);
                        clearAndGet(2);
                        break;
                }
            }
        });
    }

    /**
     * Stops both pull animations and empties the list at once, so rows from the old area don't
     * stay on screen while the new one loads.
     */
    private void clearAndGet(int cityType) {
        binding.refreshLayout.stopRefresh();
        binding.refreshLayout.stopLoadMore();
        mList.clear();
        adapter.notifyDataSetChanged();

        // Stored before the request, so later refreshes, load-mores and gender changes reuse this
        // area.
        mChoiceAreaType = cityType;
        obtainDataByTag(cityType);
    }

    // request type: "1" country, "2" province, "3" city
    private void obtainDataByTag(int tag) {
        // The filter tag must be an Integer holding the genderList index. 0 sends "1" and 1 sends
        // "2": tag 1 gives (1 + 1) = "2". Tag 2 ("all") sends an empty gender.
        int sexType = (int) binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.getTag();
        String gender = "";
        if (sexType == 0 || sexType == 1) {
            gender = (sexType + 1) + "";
        }
        // Areas 0, 1 and 2 become request types "3", "2" and "1"; any other value sends no
        // request.
        switch (tag) {
            case 0:
                loadPersonData("3", gender);
                break;
            case 1:
                loadPersonData("2", gender);
                break;
            case 2:
                loadPersonData("1", gender);
                break;
        }
    }

    /**
     * Skips null and already-cancelled subscriptions, so it can take fields that are still null.
     */
    private void unSubscribe(Subscription... subscriptions) {
        if (subscriptions != null && subscriptions.length > 0) {
            for (Subscription subscription : subscriptions) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    private void showGender() {
        // The dialog is built once and reused, and its callback reads the current area and page
        // state on each pick.
        if (mChooseGenderDialog == null) {
            (mChooseGenderDialog = new ChooseDialog(mContext, genderList, new KotListener() {
                @Override
                public void onClickBack(String value, String position) {
                    mRequestFrom = true;
                    // position must be a decimal index into genderList, since it is parsed and
                    // used to look up the label.
                    int genderType = Integer.parseInt(position);
                    binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setText(genderList.get(genderType));
                    // The tag stores the index that obtainDataByTag reads; the text only labels
                    // the button.
                    binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setTag(genderType);
                    // The page resets to 1, but the list isn't cleared here; the page-1 answer
                    // replaces it.
                    mPageIndex = 1;
                    obtainDataByTag(mChoiceAreaType);
                }
            })).setResID(R.layout.dialog_gender);
        }
        mChooseGenderDialog.show();
    }

    @Override
    public void queryRankingSuccess(List<MatchValueUserVosBean> list) {
        // Page 1 replaces the list. A later page appends, and an empty later page turns load-more
        // off because there is nothing further.
        if (mPageIndex == 1) {
            mList.clear();
            mList.addAll(list);
        } else {
            if (list.size() > 0)
                mList.addAll(list);
            else
                binding.refreshLayout.setPullLoadEnable(false);
        }

        binding.refreshLayout.stopLoadMore();
        binding.refreshLayout.stopRefresh();
        adapter.notifyDataSetChanged();
        // The stamp is the device's current date, not a date from the server.
        binding.tvTime.setText("截至  " + ESDateUtil.getCurrentDate("yyyy-MM-dd"));
    }

    private void loadProvinceByCityID() {
        Map<String, String> params = new HashMap<String, String>();
        // Asks for the province that contains this city. On status "1" the server returns the
        // province name in msg.
        params.put("id", cityID);
        OkHttpUtils.doPost("city!getProvince", params, new GsonObjectCallback<BaseManBean>() {
            @Override
            public void onUi(BaseManBean baseManBean) {
                if (baseManBean.getStatus().equals("1")) {
                    provinceName = baseManBean.getMsg();
                    binding.headerZoneRankingAdult.rbProvinceRanking.setText(provinceName);
                }
            }

            // On failure the province button keeps its layout text.
            @Override
            public void onFailed(Call call, IOException e) {

            }
        }
        );
    }

    private void loadPersonData(String loadType, String gender) {
        Map<String, String> params = new HashMap<String, String>();
        // Every page request carries the token, city, gender, area type and page number.
        // query.begin is the page, so page 3 sends "3".
        params.put("accessToken", UserUtils.getToken(this));
        params.put("query.cityId", cityID);
        params.put("query.male", gender);
        params.put("type", loadType);
        params.put("query.begin", mPageIndex + "");
        mLastParams = params;
        OkHttpUtils.doPost("match-value!getRankingByType", params, new GsonObjectCallback<NewRankingBean>() {

            @Override
            public void onUi(NewRankingBean dataBean) {
                // An answer for an area, gender or page left since is dropped.
                if (params != mLastParams) return;
                // mPageIndex is read when the answer arrives. It still matches this request,
                // because the refresh, load-more, area and gender paths each follow a page change
                // with a new call that replaces mLastParams.
                if (dataBean.getStatus().equals("1")) {
                    // Page 1 clears first, so a refresh replaces the list, and turns load-more back
                    // on (a new area or gender). An empty later page turns it off.
                    if (mPageIndex == 1) {
                        mList.clear();
                        binding.refreshLayout.setPullLoadEnable(true);
                    }
                    // Each row is copied into the adapter's bean type. The gender number becomes a
                    // string and the sixth field is left empty.
                    for (int i = 0; i < dataBean.getData().getRows().size(); i++) {
                        NewRankingRow rankingRow = dataBean.getData().getRows().get(i);

                        mList.add(new MatchValueUserVosBean(rankingRow.getNum(), rankingRow.getMatchUserInfoPhoto(), rankingRow.getMatchUserInfoName(),
                                rankingRow.getUserId(), "" + rankingRow.getMatchUserInfoMale(), "", rankingRow.getScore()));
                    }
                    if (mPageIndex > 1 && dataBean.getData().getRows().size() == 0) {
                        binding.refreshLayout.setPullLoadEnable(false);
                    }

                    // The header row is refilled from extraData on every page, not only the first;
                    // the server sends none when I am not in the ranking asked.
                    if (dataBean.getData().getExtraData() != null) {
                        binding.num.setText(dataBean.getData().getExtraData().getNum());
                        binding.name.setText(dataBean.getData().getExtraData().getMatchUserInfoName());
                        binding.tvScore.setText("" + dataBean.getData().getExtraData().getScore());
                        GlideUtils.setImgCricle(mContext, dataBean.getData().getExtraData().getMatchUserInfoPhoto(), binding.icon);
                    }

                    binding.refreshLayout.stopLoadMore();
                    binding.refreshLayout.stopRefresh();
                    adapter.notifyDataSetChanged();
                    binding.tvTime.setText("截至  " + ESDateUtil.getCurrentDate("yyyy-MM-dd"));
                } else {
                    // A status other than "1" shows the server message and leaves the list as it
                    // was. A later page steps back so the next load-more asks for it again.
                    ToastUtils.showShort(dataBean.getMsg());
                    binding.refreshLayout.stopLoadMore();
                    binding.refreshLayout.stopRefresh();
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    }
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // A network failure keeps the list and steps a later page back, as the
                // status-error branch does.
                binding.refreshLayout.stopLoadMore();
                binding.refreshLayout.stopRefresh();
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
            }
        });
    }
}
