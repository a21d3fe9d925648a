/*
 * Sends the access token, SKU ids and venue id to the calculate endpoint and passes the result to
 * an AmountListener. The request runs on an RxJava io thread and the result is delivered on the
 * Android main thread, so the listener can update views directly. The listener gets the
 * SkucalvoBean when status is "1", and null for any other status or an error.
 */
package com.zenvara.tennis.coach.weight.amount;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.tennis.app.NetWork;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AmountUtils {
    Context context;
    AmountListener listener;

    public AmountUtils(Context context, AmountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getSkuData(String itoken, String venuesId, String skuid) {
        HashMap<String, String> paramMap = new HashMap<>();
        // skuid is sent unchanged under the key "skus"; no joining or formatting happens here.
        paramMap.put("accessToken", itoken);
        paramMap.put("skus", skuid);
        paramMap.put("venuesId", venuesId);
        NetWork.getApi().calculate(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CalAutomaticBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reporting null on error lets the caller leave a waiting state instead of
                        // hearing nothing.
                        listener.backAmount(null);
                    }

                    @Override
                    public void onNext(CalAutomaticBean amountBean) {

                        // Any status other than "1" also shows the server's msg as a short toast
                        // before null is reported.
                        if (amountBean != null && amountBean.getStatus().equals("1")) {
                            listener.backAmount(amountBean.getSkucalvo());
                        } else {
                            ToastUtils.showShort(amountBean.getMsg());
                            listener.backAmount(null);
                        }
                    }
                });
    }
}
