// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.OnAnimEndListener): a header tells
// the layout its closing animation has ended.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
