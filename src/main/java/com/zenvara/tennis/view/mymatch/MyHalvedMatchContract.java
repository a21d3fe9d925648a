/*
 * Declares the contract between the halved-match list screens and their presenter. Presenter
 * issues list, delete and cancel requests carrying an access token, and View receives one success
 * callback per request type, alongside the waiting-dialog and error callbacks it inherits from
 * SubmitView.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface MyHalvedMatchContract {
    public interface View extends SubmitView {
        /**
         * isLoadMore is handed back unchanged from the matching Presenter call, so the view knows
         * which kind of load produced data.
         */
        public void getMyReleaseSuccess(boolean isLoadMore,List<MineMatchSearchVosBean> data);

        public void getMyParticipationSuccess(boolean isLoadMore,List<MineMatchSearchVosBean> data);

        public void delMyReleaseSuccess();

        public void delMyParticipationSuccess();
        public void cancleMyParticipationSuccess();
    }

    public interface Presenter {
        /**
         * begin is sent as the query.begin paging value of the request.
         */
        public void getMyRelease(boolean isLoadMore,String accessToken,String begin);

        public void getMyParticipation(boolean isLoadMore,String accessToken,String begin);

        public void delMyRelease(String accessToken ,String matchId);

        public void delMyParticipation(String accessToken ,String id);

        public void cancleMyParticipation(String accessToken ,String id);
    }
}
