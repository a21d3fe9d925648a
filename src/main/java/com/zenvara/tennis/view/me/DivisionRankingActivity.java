/*
 * Shows a paged ranking list for one of three areas (city, province or whole country), filtered by
 * sex, plus a separate panel for one extra entry when the server sends it. Area buttons, the sex
 * dialog and pull-to-refresh or load-more each set the area type, the tag on the filter view and
 * the page index, then call obtainDataByTag, which turns them into the codes loadPersonData posts
 * with OkHttpUtils. The callback fills mList, the list the adapter was built with, and redraws.
 * Each request replaces mLastParams, so only the newest answer reaches the screen.
 */
package com.zenvara.tennis.view.me;

import android.view.View;
import android.widget.RadioGroup;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESDateUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyRankingAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.ChooseDialog;
import com.zenvara.tennis.coach.bean.Matchvaluevo;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.databinding.ActivityDivisionRankingBinding;
import com.zenvara.tennis.di.components.DaggerDivisionRankingComponent;
import com.zenvara.tennis.di.modules.DivisionRankingPresenterModule;
import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.http.entity.NewRankingBean;
import com.zenvara.tennis.http.entity.NewRankingRow;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import rx.Subscription;

/**
 * 分级制排行
 */

public class DivisionRankingActivity extends BaseBindingActivity implements DivisionRankingContract.View {

    private ActivityDivisionRankingBinding binding;

    private boolean isRefresh = true;//判断是否是刷完或者加载
    private boolean mRequestFrom = true;//判断是点击还是刷完或者加载
    /**
     * 1-based page sent as query.begin: an area, sex or refresh change resets it to 1 and each
     * load-more raises it by one, so a page 1 answer replaces the rows and later pages append.
     */
    private int mPageIndex = 1;

    /**
     * 注入代码
     */
    @Inject
    DivisionRankingPresenter presenter;

    MyRankingAdapter adapter;
    /**
     * The rows on screen: setupView hands this list to the adapter, and each change to it is
     * followed by notifyDataSetChanged.
     */
    List<MatchValueUserVosBean> mList = new ArrayList<>();

    private ChooseDialog mChooseGenderDialog; //性别 dialog

    private List<String> genderList = new ArrayList<>();

    private Subscription mProvinceRequest, mCityRequest, mCountryRequest;
    private Map<String, String> mLastParams; // the latest request's, the only one whose answer is shown
    private int mChoiceAreaType = 0; // 判断是哪个选项. 默认是市级

    /**
     * Read from the intent extra "data" in setupView and used there without a check, so the
     * starting intent must carry it; it supplies the city and province button labels and the user
     * id given to the adapter.
     */
    Matchvaluevo matchvaluevo;

    @Override
    protected void setupComponent() {
        // Builds the injection component from the application's network component and a module
        // built with this activity, then injects, which fills presenter.
        DaggerDivisionRankingComponent.builder().
                netComponent(TennisApplication.getInstance().getNetComponent()).
                divisionRankingPresenterModule(new DivisionRankingPresenterModule(this)).
                        build().inject(this);

    }

    @Override
    protected void setupData() {
        // Added in the order male, female, all, so the dialog indexes 0, 1 and 2 match the tags
        // obtainDataByTag turns into sex "1", "2" and empty.
        genderList.add(getString(R.string.male));
        genderList.add(getString(R.string.female));
        genderList.add(getString(R.string.all));


        // First load uses area code "3", which is the city code and matches the default
        // mChoiceAreaType of 0, with an empty sex code, so no sex filter, at page 1.
        loadPersonData("3", "");

    }

    @Override
    protected void setupView() {
        binding = (ActivityDivisionRankingBinding) setContentBindingView(R.layout.activity_division_ranking);
        // Tag 2 stands for "all" and must be set before any obtainDataByTag call, because that
        // method unboxes the tag with an int cast.
        binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setTag(2);
        ESViewUtil.scaleContentView(binding.llContent);

        binding.bar.tvTitle.setText("赛区排名");
        binding.bar.llBack.setVisibility(View.VISIBLE);

        matchvaluevo = (Matchvaluevo) getIntent().getSerializableExtra("data");
        binding.headerZoneRankingAdult.rbCityRanking.setText(matchvaluevo.getCityName());
        binding.headerZoneRankingAdult.rbProvinceRanking.setText(matchvaluevo.getProvinceName());
        binding.headerZoneRankingAdult.rbCountryRanking.setText(getString(R.string.whole_country));

        binding.refreshLayout.setCustomHeaderView(new HeaderLoadingView(this));
        binding.refreshLayout.setCustomFooterView(new FooterView(this));
        binding.refreshLayout.setPullLoadEnable(true);
        binding.refreshLayout.setPullRefreshEnable(true);
        binding.refreshLayout.setAutoLoadMore(true);
        binding.refreshLayout.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                mRequestFrom = false;

                isRefresh = true;
                // A refresh restarts at page 1, so onUi clears the list before it adds the new
                // rows.
                mPageIndex = 1;
                // queryRankingSuccess turns load-more off when a later page comes back empty; a
                // refresh switches it back on.
                if (!binding.refreshLayout.getPullLoadEnable()) {
                    binding.refreshLayout.setPullLoadEnable(true);

                }
                obtainDataByTag(mChoiceAreaType);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mRequestFrom = false;

                isRefresh = false;
                // Asks for the next page of the current area and filter; if that request fails, or
                // its status is not "1", the index steps back so the same page is asked for again.
                mPageIndex += 1;
                obtainDataByTag(mChoiceAreaType);

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        adapter = new MyRankingAdapter(this, mList,matchvaluevo.getUserId());
        binding.lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(o -> finish());
        RxEvent.clicks(binding.headerZoneRankingAdult.tvAdultZoneRankingFilter).subscribe(o -> {
            showGender();
        });
        binding.headerZoneRankingAdult.rbContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mRequestFrom = true;
                mPageIndex = 1; // 页码赋值
                // Each area button maps to an area type for clearAndGet (province 1, city 0, whole
                // country 2), and the subscriptions held for the two other areas are unsubscribed
                // first.
                switch (checkedId) {
                    case R.id.rb_province_ranking:
                        unSubscribe(mCityRequest, mCountryRequest);
                        clearAndGet(1);
                        break;
                    case R.id.rb_city_ranking:
                        unSubscribe(mProvinceRequest, mCountryRequest);
                        clearAndGet(0);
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
     * Ends any running refresh or load-more and empties the list at once, so the old area's rows
     * do not show while the new request runs; storing the type makes later refreshes, load-mores
     * and sex changes query this same area.
     */
    private void clearAndGet(int type) {
        binding.refreshLayout.stopRefresh();
        binding.refreshLayout.stopLoadMore();
        mList.clear();
        adapter.notifyDataSetChanged();
        mChoiceAreaType = type;
        obtainDataByTag(type);
    }

    /**
     * 查找数据
     */
    private void obtainDataByTag(int type) {
        // The tag holds the sex dialog's index: tag 1 (female) gives sex "2", while tag 2 leaves
        // sex empty so no sex filter is sent.
        int tag = (int) binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.getTag();
        String sex = "";
        if (tag == 0 || tag == 1) sex = String.valueOf(tag + 1);
        // The area type maps to a server code in reverse order: 0 (city) sends "3", 1 (province)
        // sends "2" and 2 (country) sends "1"; any other type sends no request.
        switch (type) {
            case 0:
                loadPersonData("3", sex); //市级
                break;
            case 1:
                loadPersonData("2", sex); // 省级
                break;
            case 2:
                loadPersonData("1", sex); // 国家级
                break;
        }
    }

    /**
     * 取消已经订阅的网络请求.
     *
     * @param subscriptions
     */
    private void unSubscribe(Subscription... subscriptions) {
        // Accepts null or empty input and skips null entries and subscriptions that are already
        // unsubscribed.
        if (subscriptions != null && subscriptions.length > 0) {
            for (Subscription sub : subscriptions) {
                if (sub != null && !sub.isUnsubscribed()) {
                    sub.unsubscribe();
                }
            }
        }
    }

    /**
     * 展示性别选择窗口
     */
    private void showGender() {
        // The dialog is built once on first use and reused afterwards.
        if (mChooseGenderDialog == null) {
            (mChooseGenderDialog =
                    new ChooseDialog(mContext, genderList, new KotListener() {
                        @Override
                        public void onClickBack(String s1, String s2) {
                            mRequestFrom = true;
                            // s2 is parsed as an index into genderList and becomes both the label
                            // shown and the tag obtainDataByTag reads; the list is not cleared
                            // here, but the page reset to 1 makes onUi clear it when the answer
                            // arrives.
                            int mGender = Integer.parseInt(s2);
                            binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setText(
                                    genderList.get(mGender));
                            binding.headerZoneRankingAdult.tvAdultZoneRankingFilter.setTag(mGender); // 0,1,2
                            mPageIndex = 1;// 页码赋值
                            obtainDataByTag(mChoiceAreaType);
                        }
                    })).setResID(R.layout.dialog_gender);
        }

        mChooseGenderDialog.show();
    }

    /**
     * 获取请求数据
     *
     * @param listData
     */
    @Override
    public void queryRankingSuccess(List<MatchValueUserVosBean> listData) {
        // 如果是刷新需要清楚之前数据
        if (isRefresh) {
            // Reached through the view contract; isRefresh, set by the pull listener, decides
            // between replacing the rows here and appending them below.
            binding.refreshLayout.stopRefresh();
            mList.clear();
            mList.addAll(listData);

        } else {
            binding.refreshLayout.stopLoadMore();
            if (listData.size() > 0) {
                mList.addAll(listData);

            } else {
                // An empty later page means there is nothing more to load, so load-more stays off
                // until onRefresh turns it back on.
                binding.refreshLayout.setPullLoadEnable(false);
            }
        }
        adapter.notifyDataSetChanged();

        String currentDate = ESDateUtil.getCurrentDate("yyyy-MM-dd");
        binding.tvTime.setText("截至  " + currentDate);
    }


    private void loadPersonData(String type, String male) {
        // male carries the sex code from obtainDataByTag, empty for no filter, and is sent as
        // query.male together with the token, the area code and the current page.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserUtils.getToken(this));
        params.put("query.male", male);
        params.put("type", type);
        params.put("query.begin", mPageIndex + "");
        // Each call builds a new map, and onUi compares it by identity, so storing it here makes
        // every earlier request stale: switching from city to province while the city answer is
        // still on its way gets that answer dropped.
        mLastParams = params;

        OkHttpUtils.doPost("match-value!getRankingByType",
                params, new GsonObjectCallback<NewRankingBean>() {

                    @Override
                    public void onUi(NewRankingBean result) {
                        // An answer for an area, filter or page left since is dropped.
                        if (params != mLastParams) return;
                        // Status "1" is success; on page 1 the list is cleared first so a refresh
                        // or a change of area or sex replaces the rows, while later pages append,
                        // e.g. 20 rows on screen plus 10 from page 2 gives 30.
                        if (result.getStatus().equals("1")) {
                            if (mPageIndex == 1) {
                                mList.clear();
                            }
                            for (int i = 0; i < result.getData().getRows().size(); i++) {
                                NewRankingRow newRankingRow = result.getData().getRows().get(i);

                                // Each server row is copied into the adapter's row type; the sex
                                // value is turned into a string with + "" and the next field is
                                // passed as an empty string.
                                mList.add(new MatchValueUserVosBean(newRankingRow.getNum(),
                                        newRankingRow.getMatchUserInfoPhoto(),
                                        newRankingRow.getMatchUserInfoName(),
                                        newRankingRow.getUserId(),
                                        newRankingRow.getMatchUserInfoMale() + "",
                                        "",
                                        newRankingRow.getScore()));
                            }

                            // When extraData is present, its number, name, score and photo fill
                            // llMine and the panel is shown; otherwise it is hidden, so each
                            // successful answer decides the panel again.
                            if (result.getData().getExtraData() != null) {
                                binding.num.setText(result.getData().getExtraData().getNum());
                                binding.name.setText(result.getData().getExtraData().getMatchUserInfoName());
                                binding.tvScore.setText(result.getData().getExtraData().getScore() + "");
                                GlideUtils.setImgCricle(mContext, result.getData().getExtraData().getMatchUserInfoPhoto(), binding.icon);
                                binding.llMine.setVisibility(View.VISIBLE);
                            } else {
                                binding.llMine.setVisibility(View.GONE);
                            }


                            // Both pull animations are stopped because this same callback serves
                            // refreshes, load-mores and plain reloads.
                            binding.refreshLayout.stopLoadMore();
                            binding.refreshLayout.stopRefresh();

                            adapter.notifyDataSetChanged();
                            String currentDate = ESDateUtil.getCurrentDate("yyyy-MM-dd");
                            binding.tvTime.setText("截至  " + currentDate);
                        } else {
                            // Any status other than "1" shows the server message, leaves the list
                            // as it is and ends the pull, as a failed request does.
                            ToastUtils.showShort(result.getMsg());
                            binding.refreshLayout.stopLoadMore();
                            binding.refreshLayout.stopRefresh();
                            if (mPageIndex > 1) {
                                mPageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        // A network failure leaves the list as it was and ends both pull
                        // animations.
                        binding.refreshLayout.stopLoadMore();
                        binding.refreshLayout.stopRefresh();
                        // Undoes the load-more increment so the next pull asks for the same page:
                        // a failed page 3 sets the index back to 2, and the next load-more asks
                        // for 3 again; page 1 is never lowered.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                    }
                });
    }





}
