package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.HashMap;

/**
 * View and presenter contract.
 */
public interface CoachUpataInterator {

    public interface Pressener {

        void getQiniuToken();

        void updata(HashMap<String, String> map);

        void uploadFile(String filePath, String token);

    }

    public interface View extends SubmitView {

        void qiniuTokenResult(String str);

        void upDataSuccess(String     msg);

        void uploadFileResult(String imgUrl);

    }
}
