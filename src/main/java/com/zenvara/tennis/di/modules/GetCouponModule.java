/*
 * Dagger module binding the coupon screen's View to the instance passed in.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.GetCouponContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GetCouponModule {

    private final GetCouponContract.View mView;

    public GetCouponModule(GetCouponContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns that one stored reference each time.
     */
    @Provides
    public GetCouponContract.View provideMainView() {
        return mView;
    }
}
