/*
 * Declares one share lookup by token and id. The View gets the share details plus a separate url
 * string.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface ShareInterator {

    public interface View extends SubmitView {


        public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean eam, String url);

    }

    public interface Presenter {
        public void queryShareBean(String token, String id);
    }
}
