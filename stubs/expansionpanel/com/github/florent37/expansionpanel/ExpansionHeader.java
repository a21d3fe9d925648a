// Stand-in for ExpansionPanel's ExpansionHeader: a header that toggles its ExpansionLayout when tapped and turns its indicator with it.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * Layout attributes (declared by the app): expansion_layout (the id of the ExpansionLayout, a
 * sibling or a view further up), expansion_headerIndicator (the id of a child turned 180 degrees
 * while open) and expansion_toggleOnClick (default true).
 */
public class ExpansionHeader extends FrameLayout {
    private int layoutId;
    private int indicatorId;
    private boolean toggleOnClick = true;
    private ExpansionLayout expansionLayout;

    public ExpansionHeader(Context context) {
        super(context);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library declares these attributes itself; here they are looked up by name in the
        // app's package, and none of them is read unless all three are declared there.
        String[] names = {"expansion_layout", "expansion_headerIndicator", "expansion_toggleOnClick"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        if (attrs != null && sorted[0] != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            layoutId = a.getResourceId(Arrays.binarySearch(sorted, ids[0]), 0);
            indicatorId = a.getResourceId(Arrays.binarySearch(sorted, ids[1]), 0);
            toggleOnClick = a.getBoolean(Arrays.binarySearch(sorted, ids[2]), true);
            a.recycle();
        }
        setOnClickListener(v -> {
            ExpansionLayout layout = getExpansionLayout();
            if (toggleOnClick && layout != null) {
                layout.toggle(true);
            }
        });
    }

    private ExpansionLayout getExpansionLayout() {
        if (expansionLayout == null && layoutId != 0) {
            for (View parent = (View) getParent(); parent != null && expansionLayout == null;
                 parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
                View found = parent.findViewById(layoutId);
                if (found instanceof ExpansionLayout) {
                    setExpansionLayout((ExpansionLayout) found);
                }
            }
        }
        return expansionLayout;
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        expansionLayout = layout;
        layout.addListener((l, expanded) -> {
            View indicator = indicatorId != 0 ? findViewById(indicatorId) : null;
            if (indicator != null) {
                indicator.setRotation(expanded ? 180f : 0f);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewGroup) {
            getExpansionLayout();
        }
    }
}
