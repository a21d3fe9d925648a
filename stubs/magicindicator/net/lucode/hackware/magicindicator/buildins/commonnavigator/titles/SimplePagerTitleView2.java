// Stand-in for the forked MagicIndicator's SimplePagerTitleView2
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles; not in upstream): a simple tab
// title that is also bold while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class SimplePagerTitleView2 extends SimplePagerTitleView {
    public SimplePagerTitleView2(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
