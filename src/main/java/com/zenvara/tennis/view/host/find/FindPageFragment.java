/*
 * Displays a grid of category tabs above a refreshable, searchable article list. The first tab is
 * a local city tab built on the client. The injected presenter fetches categories and articles.
 * Each tab keeps its loaded articles in its entity's extraData, so switching back to a tab can
 * show them without a new query. Pull-down refresh, load-more, search typing and bus events all
 * end in queryArticlesByCategory. Only the city tab, recognized by a name equal to cityName, sends
 * cityName; other tabs send an empty city. setUserVisibleHint reloads categories, but only after
 * setupData has run.
 */
package com.zenvara.tennis.view.host.find;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.SinginPwActivity;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.databinding.FragmentFindBinding;
import com.zenvara.tennis.di.components.DaggerFindPageComponent;
import com.zenvara.tennis.http.entity.FindArticle;
import com.zenvara.tennis.http.entity.FindTabCategory;
import com.zenvara.tennis.http.entity.MineTopViewResult;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.util.tool.ItemDecorationPowerful;
import com.zenvara.tennis.view.common.listhelper.recycler.SimpleRecyclerModelAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindPageFragment extends BaseFragment implements FindPageContract.View, MainActivity.MainListener {
    private FragmentFindBinding binding;
    private SimpleRecyclerModelAdapter tabAdapter;
    private SimpleRecyclerModelAdapter postAdapter;
    /**
     * The short city name from preferences, or "" when none is stored. It also serves as the city
     * tab's name, so it identifies that tab.
     */
    String cityName = "";
    /**
     * The current search text. doRefresh and a category reload reset it to "", and typing sets it.
     */
    String title = "";
    /**
     * Holds the server categories without the city tab. It is used to copy each category's
     * sequence onto its articles.
     */
    List<FindTabCategory> categoryList = new ArrayList<>();
    @Inject
    FindPageModelService modelService;
    @Inject
    FindPagePresenter pagePresenter;
    /**
     * Set once setupData has run. It keeps setUserVisibleHint from touching binding or the
     * presenter too early.
     */
    boolean isCrate = false;

    @Override
    protected void setupComponent() {
        // Fills modelService and pagePresenter. This must happen before setupView, which reads
        // modelService for both adapters.
        DaggerFindPageComponent.builder().findPagePresenterModule(new FindPagePresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        if (getUser() != null && !ESStrUtil.isEmpty(getUser().getPhoto())) {
            GlideUtils.setImgCricle(getActivity(), getUser().getPhoto(), binding.userIcon);
        }

        cityName = SharedPrefUtil.getShortCityName(getActivity());
        if (ESStrUtil.isEmpty(cityName)) cityName = "";
        isCrate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached profile photo is used first. The logged-in user's photo is the fallback when
        // the cache is missing or has no photo.
        MineTopViewResult.UsertopvoBean userInfo = (MineTopViewResult.UsertopvoBean) ObjectUtils.getObject(getActivity(), "USER_TOPVIEW");
        if (userInfo != null && !ESStrUtil.isEmpty(userInfo.getPhoto())) {
            GlideUtils.setImgCricle(getActivity(), userInfo.getPhoto(), binding.userIcon);
        } else if (getUser() != null && !ESStrUtil.isEmpty(getUser().getPhoto())) {
            GlideUtils.setImgCricle(getActivity(), getUser().getPhoto(), binding.userIcon);
        }
    }

    @Override
    protected void setupEvent() {
        binding.refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (isPullDown) {

                    Handler handler = new Handler();
                    // The refresh query runs after a one-second delay. It resets the checked tab
                    // to page 0 and keeps the current search title.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getCurrentTabEntity() != null) {
                                getCurrentTabEntity().getContent().setPage(0);
                                if (getCurrentTabEntity().getContent().getName().equals(cityName)) {
                                    pagePresenter.queryArticlesByCategory(cityName, title, getCurrentTabEntity());
                                } else {
                                    pagePresenter.queryArticlesByCategory("", title, getCurrentTabEntity());
                                }

                            }
                        }
                    }, 1000);

                }
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Load-more asks only while the tab reports more pages. The page is not reset, so
                // the query continues from the tab's current page.
                if (getCurrentTabEntity() != null && getCurrentTabEntity().getContent().hasMorePage()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getCurrentTabEntity().getContent().getName().equals(cityName)) {
                                pagePresenter.queryArticlesByCategory(cityName, title, getCurrentTabEntity());
                            } else {
                                pagePresenter.queryArticlesByCategory("", title, getCurrentTabEntity());
                            }

                        }
                    }, 1000);
                }
            }
        });
        binding.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no logged-in user, tapping the avatar opens sign-in with "needBack" set and
                // a custom slide transition. A logged-in user's tap does nothing.
                if (getUser() == null&&getUser() == null) {
                    Intent intent = new Intent(getContext(), SinginPwActivity.class);
                    intent.putExtra("needBack", true);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke resets the page and runs a query; as with refresh, only the city
                // tab sends cityName.
                title = s == null ? "" : s.toString();
                // Any exception thrown while querying is printed and swallowed, so typing is never
                // interrupted.
                try {
                    if (getCurrentTabEntity() != null) {
                        SimpleItemEntity<FindTabCategory> categorySimpleItemEntity = getCurrentTabEntity();
                        categorySimpleItemEntity.getContent().setPage(0);
                        if (categorySimpleItemEntity.getContent().getName().equals(cityName)) {
                            pagePresenter.queryArticlesByCategory(cityName,title, categorySimpleItemEntity);
                        } else {
                            pagePresenter.queryArticlesByCategory("",title, categorySimpleItemEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected View setupView() {
        binding = inflate(R.layout.fragment_find);
        // Both adapters share the model factory, which picks each entity's model view: tab cells
        // for the grid, post rows for the list.
        tabAdapter = new SimpleRecyclerModelAdapter(getContext(), modelService.getModelFactory());
        postAdapter = new SimpleRecyclerModelAdapter(getContext(), modelService.getModelFactory());

        // Tabs are laid out five per row.
        binding.tab.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        int driverHeight = getResources().getDimensionPixelSize(R.dimen.common_list_driver_height);
        int color = getResources().getColor(R.color.common_driver);
        binding.list.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, color, driverHeight));
        binding.tab.setAdapter(tabAdapter);
        binding.list.setAdapter(postAdapter);
        binding.refresh.setPullRefreshEnable(true);
        binding.refresh.setPullLoadEnable(true);
        binding.refresh.setAutoLoadMore(true);
        binding.refresh.setCustomHeaderView(new HeaderLoadingView(getActivity()));
        binding.refresh.setCustomFooterView(new FooterView(getActivity()));

        // The refresh header stays pinned for 500 ms after a refresh finishes.
        binding.refresh.setPinnedTime(500);
        return binding.getRoot();
    }

    @Override
    public void onMsgEvent(BusMessage msg) {
        int eventId = msg.getEvent();
        switch (eventId) {
            case 230://点击首页发现tab刷新数据
                onTabPressed();
                break;
            case 231://点击刷新
                doRefresh();
                break;
            case 232://点击内容
                // Event 232 expects the message data to be a FindArticle; any other type throws
                // ClassCastException here.
                showPostDetail((FindArticle) msg.getData());
                break;
            default:
                break;
        }
    }

    private void showPostDetail(FindArticle article) {
        Intent intent = new Intent(getActivity(), WebWhiteTitleActivity.class);
        intent.putExtra("title", "发现详情");
        // The detail page is a web view. Its URL is built from the server base URL, the current
        // access token and the article id.
        String url = TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + getToken() + "&id=" + article.getId();
        intent.putExtra("url", url);
        intent.putExtra("right", "");
        getActivity().startActivity(intent);
    }

    private void onTabPressed() {
        if (getCurrentTab().getSquence() == 0) {
            binding.switchCity.setVisibility(View.GONE);
        } else {
            binding.switchCity.setVisibility(View.GONE);
        }
        // A tab with no cached list has never loaded, so a refresh runs. Otherwise the cached
        // items are shown again without a request.
        if (getCurrentTabEntity().getExtraData() == null) {
            doRefresh();
        } else {
            postAdapterChanged();
        }
    }

    private void doRefresh() {
        // Clearing load-complete turns load-more back on. The refresh animation starts even if no
        // tab is checked and the method returns early.
        binding.refresh.setLoadComplete(false);
        binding.refresh.startRefresh();
        SimpleItemEntity<FindTabCategory> itemEntity = getCurrentTabEntity();
        if (itemEntity == null) return;
        itemEntity.getContent().setPage(0);
        title = "";
        if (itemEntity.getContent().getName().equals(cityName)) {
            pagePresenter.queryArticlesByCategory(cityName, title, itemEntity);
        } else {
            pagePresenter.queryArticlesByCategory("", title, itemEntity);
        }

    }

    @Override
    public void queryCategorySuccess(List<FindTabCategory> tabCategories) {
        categoryList.clear();
        categoryList.addAll(tabCategories);
        // The city tab is built locally with an empty id and sequence 0, and it starts checked.
        // With three server categories, the grid shows four tabs, the city tab first, and its
        // articles are queried right away.
        FindTabCategory category = new FindTabCategory();
        category.setName(cityName);
        category.setSquence(0);
        category.setId("");
        SimpleItemEntity<FindTabCategory> itemEntity = SimpleEntityCreator.create(category)
                .setModelView(FindTabModelView.class)
                .setCheck(true);
        List<SimpleItemEntity> items = modelService.getCategoryEntities(tabCategories);
        items.add(0, itemEntity);
        tabAdapter.handleModelList(items);
        title = "";
        //查询发现列表
        pagePresenter.queryArticlesByCategory(cityName, "", itemEntity);
    }

    @Override
    public void queryArticleByCategorySuccess(List<FindArticle> events, SimpleItemEntity<FindTabCategory> itemEntity) {
        // Each article takes the sequence of the category whose id matches its category id.
        // Articles from unknown categories keep their own value. The city tab is not in
        // categoryList, so it never matches here.
        for (FindTabCategory tab : categoryList) {
            for (FindArticle article : events) {
                if (tab.getId().equals(article.getCmsCategroyId())) {
                    article.setSquence(tab.getSquence());
                }
            }
        }
        List<SimpleItemEntity> items = modelService.getPostEntities(events);
        List<SimpleItemEntity> all;
        // The tab's cached list is reused. When the tab's page reads 1 after the query, old items
        // are dropped so the first page replaces them. Later pages append: two pages of 10 give 20
        // items.
        if (itemEntity.getExtraData() != null) {
            all = (List<SimpleItemEntity>) itemEntity.getExtraData();
            if (itemEntity.getContent().getPage() == 1) {
                all.clear();
            }
        } else {
            all = new ArrayList<>();
            itemEntity.setExtraData(all);
        }
        all.addAll(items);
        postAdapterChanged();

        handleQueryFinish();
    }

    private void postAdapterChanged() {
        // This assumes the checked tab has a non-null cached list. Both callers make sure of this,
        // either by setting it just before or by checking it first.
        List<SimpleItemEntity> all = (List<SimpleItemEntity>) getCurrentTabEntity().getExtraData();
        postAdapter.handleModelList(all);
        LogUtils.e(getClass().getName(), "postAdapter.getList()   " + postAdapter.getList().size());
        // An empty list hides the refresh view and shows the empty placeholder instead.
        if (postAdapter.getList().size() > 0) {
            binding.refresh.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.refresh.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取选中的tab
     */
    public SimpleItemEntity<FindTabCategory> getCurrentTabEntity() {
        // Returns the tab the adapter marks as checked. Before categories load, no tab may be
        // checked and this can be null.
        return (SimpleItemEntity<FindTabCategory>) tabAdapter.getCheckedEntity();
    }

    public FindTabCategory getCurrentTab() {
        // Unlike getCurrentTabEntity, this dereferences the checked entity right away, so it needs
        // a checked tab to exist.
        return (FindTabCategory) tabAdapter.getCheckedEntity().getContent();
    }

    protected final void handleQueryFinish() {

        // When the tab has no more pages, load-complete is set and the footer stops offering more.
        // Otherwise load-more simply ends. The refresh header is stopped in both cases.
        if (!getCurrentTabEntity().getContent().hasMorePage()) {
            binding.refresh.setLoadComplete(true);
        } else {
            binding.refresh.stopLoadMore();
        }
        binding.refresh.stopRefresh(true);

    }

    @Override
    public void onAttach(Context context) {
        // The host must be MainActivity, or the cast throws on attach. This registers the fragment
        // as the activity's refresh listener.
        super.onAttach(context);
        ((MainActivity) context).setListener(this);
    }

    @Override
    public void Refurbish(int i) {
        LogUtils.e("Tennis", "发现刷新");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isCrate) return;
        //头像刷新刷新
        MineTopViewResult.UsertopvoBean userInfo = (MineTopViewResult.UsertopvoBean) ObjectUtils.getObject(getActivity(), "USER_TOPVIEW");
        if (userInfo != null && !ESStrUtil.isEmpty(userInfo.getPhoto())) {
            GlideUtils.setImgCricle(getActivity(), userInfo.getPhoto(), binding.userIcon);
        } else if (getUser() != null && !ESStrUtil.isEmpty(getUser().getPhoto())) {
            GlideUtils.setImgCricle(getActivity(), getUser().getPhoto(), binding.userIcon);
        }
        //城市名称刷新
        cityName = SharedPrefUtil.getShortCityName(getActivity());
        if (ESStrUtil.isEmpty(cityName)) cityName = "";
        pagePresenter.queryCategory();
    }
}
