package com.zenvara.eshow.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fits layouts drawn for a 360 dp wide screen (720 px at xhdpi) to the screen's width: sizes,
 * margins, paddings and text sizes are multiplied by screen width / design width. Scaling changes
 * the views in place, so a view scaled twice ends up scaled twice.
 */
public class ESViewUtil {
    /** Width in dp of the screen the layouts are drawn for. */
    public static final float DESIGN_WIDTH_DP = 360f;

    private static float scale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / (DESIGN_WIDTH_DP * dm.density);
    }

    /** Scales the view and every view below it. */
    public static void scaleContentView(ViewGroup contentView) {
        if (contentView == null) {
            return;
        }
        scaleViewTree(contentView, scale(contentView.getContext()));
    }

    /** Scales the view alone, not its children. */
    public static void scaleView(View view) {
        if (view == null) {
            return;
        }
        scaleSingle(view, scale(view.getContext()));
    }

    private static void scaleViewTree(View view, float scale) {
        scaleSingle(view, scale);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleViewTree(group.getChildAt(i), scale);
            }
        }
    }

    private static int scaleSize(int size, float scale) {
        // MATCH_PARENT, WRAP_CONTENT and 0 (weights) keep their meaning.
        return size > 0 ? Math.max(1, Math.round(size * scale)) : size;
    }

    private static void scaleSingle(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scaleSize(lp.width, scale);
            lp.height = scaleSize(lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * scale);
                mlp.topMargin = Math.round(mlp.topMargin * scale);
                mlp.rightMargin = Math.round(mlp.rightMargin * scale);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * scale);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
    }

    /** Height the view measures to with no constraint. */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dip2px(context, dp));
    }
}
