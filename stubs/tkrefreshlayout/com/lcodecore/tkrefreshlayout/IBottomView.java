// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.IBottomView): the pull-up footer
// the layout shows and drives.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
