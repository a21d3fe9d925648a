/*
 * Presenter for signing in with a mobile number and a one-time code. sendCode asks the server for
 * a code with the purpose "login" and passes the returned message to codeResult. singin posts the
 * number and code and forwards the LoginBean to the view. Both requests go through
 * RxUtil.subscriber with a NetSilenceSubscriber bound to the same view, so only onNext is
 * overridden here.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.interator.SinginInterator;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.util.tool.RxUtil;
import com.syvolio.man.utils.StringUtils;

public class SinginPressener implements SinginInterator.Pressener {
    SinginInterator.View view;
    public SinginPressener(SinginInterator.View view){
        this.view=view;
    }
    @Override
    public void singin(String mobile, String code) {
        view.showWaitingDialog();
        // The third argument "code" sets the login type, and "android" and the client id are sent
        // along with it; SinginPwPresenter sends "password" in the same position.
        RxUtil.subscriber(NetWork.getApi().loginCode(mobile, code, "code", StringUtils.Companion.formatNull(BasMesage.Clientid), "android"),new NetSilenceSubscriber<LoginBean>(view) {
            @Override
            public void onNext(LoginBean bean) {
                // Status arrives as a String, so success means exactly "1"; any other value shows
                // the server's msg through showErrorNotify.
                if (bean.getStatus().equals("1")) {
                    view.singinSuccess(bean);
                } else {
                    view.showErrorNotify(bean.getMsg());
                }
            }
        });

    }

    @Override
    public void sendCode(String mobile) {
        RxUtil.subscriber(NetWork.getApi().sendCodeNormal(mobile, "login"), new NetSilenceSubscriber<NormalBean>(view) {
            @Override
            public void onNext(NormalBean bean) {
                if (bean != null) {
                    view.codeResult(bean.getMsg());
                } else {
                    view.showErrorNotify();
                }
            }
        });
    }
}
