/*
 * Pairs a comment load request and a comment submit request with one success callback each on the
 * View.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.PinBanCommentBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.HashMap;

public interface PinBanCommentInterator {

    public interface View extends SubmitView {


        public void getCommentSuccess(PinBanCommentBean pinBanCommentBean);

        void setCommentSuccess();
    }

    public interface Pressenter {
        /**
         * Both requests take a HashMap of String to String, so callers set the parameter keys and
         * the compiler checks none of them.
         */
        public void getComment(HashMap<String, String> map);

        public void setComment(HashMap<String, String> map);
    }
}
