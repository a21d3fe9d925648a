/*
 * Declares one profile update request that takes a HashMap of String fields and is answered by
 * updateSuccess with a NormalBean.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.HashMap;

public interface RegisterUpdaInfoInterator {

    public interface View extends SubmitView {

        public void updateSuccess(NormalBean normalBean);
    }

    public interface Pressener {

       public void update(HashMap<String,String> map);
    }
}
