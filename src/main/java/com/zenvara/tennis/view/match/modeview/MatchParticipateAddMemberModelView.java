/*
 * An "add member" tile with no data to show: tapping anywhere on it posts event code 233 through
 * postEvent with no payload.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class MatchParticipateAddMemberModelView extends BaseRecycleModelView<String> {

    public MatchParticipateAddMemberModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // Clicks are taken from the tile view itself, since the layout is inflated without keeping
        // a binding.
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postEvent(233);
            }
        });
    }

    @Override
    protected void setupView() {
        inflate(R.layout.model_against_add_member);
    }

    @Override
    protected void bindData() {

    }
}
