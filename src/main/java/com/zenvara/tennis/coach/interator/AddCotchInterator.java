package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.view.common.presenter.SubmitView;
import java.util.Map;
import com.zenvara.tennis.coach.bean.QueryCoachBean;
import com.zenvara.tennis.http.entity.MatchVenuesResult;
import java.util.List;

/**
 * View and presenter contract.
 */
public interface AddCotchInterator {

    public interface Presenter {

        void getQiniuToken();

        void queryCoach(String accessToken);

        void queryVenus(final String query, final String cityId);

        void submit(Map<String, String> map);

        void uploadFile(String filePath, String token);

    }

    public interface View extends SubmitView {

        void qiniuTokenResult(String token);

        void queryCoachSuccess(QueryCoachBean bean);

        void queryVenusSuccess(List<MatchVenuesResult.VenuesVosBean> venuesVos);

        void submitSuccess();

        void uploadFileResult(String url);

    }
}
