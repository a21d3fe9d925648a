/*
 * Presenter for the post detail screen. It keeps only the injected view and makes no requests.
 */
package com.zenvara.tennis.view.host.find;

import javax.inject.Inject;

/**
 * 发现的帖子详情
 */
public class FindPostDetailPresenter implements FindPostDetailContract.Presenter {


    FindPostDetailContract.View mView;


    @Inject
    public FindPostDetailPresenter(FindPostDetailContract.View mView) {
        this.mView = mView;
    }

}
