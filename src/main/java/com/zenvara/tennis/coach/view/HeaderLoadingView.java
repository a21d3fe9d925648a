/*
 * Pull-to-refresh header for XRefreshView that inflates its layout into itself and starts a frame
 * animation on the progress image at construction. Each state callback sets a hint string resource
 * and switches between the arrow and the progress image. Normal and finished states show the
 * arrow, refreshing shows the progress image, and ready changes only the text. hide and show
 * toggle the whole header's visibility. The refresh time and move progress callbacks do nothing.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.zenvara.tennis.R;

public class HeaderLoadingView extends LinearLayout implements IHeaderCallBack {

    private ImageView xlistview_header_progressbar;

    private ImageView xlistview_header_arrow;
    private TextView xlistview_header_hint_textview;




    public HeaderLoadingView(Context context) {
        this(context, null);
    }

    public HeaderLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.xlistview_header, this);
        xlistview_header_arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
        xlistview_header_progressbar = findViewById(R.id.xlistview_header_progressbar);
        xlistview_header_hint_textview = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        // The cast requires the progress image's drawable in the layout to be an
        // AnimationDrawable; it is started once here and afterwards only hidden or shown.
        AnimationDrawable animationDrawable = (AnimationDrawable) xlistview_header_progressbar.getDrawable();
        animationDrawable.start();
    }


    @Override
    public void setRefreshTime(long time) {
    }

    @Override
    public void onStateNormal() {
        xlistview_header_hint_textview.setText(R.string.xrefreshview_header_hint_normal);
        xlistview_header_arrow.setVisibility(View.VISIBLE);
        xlistview_header_progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onStateReady() {
        // Changes only the text, so arrow and progress visibility stay as the previous state set
        // them.
        xlistview_header_hint_textview.setText(R.string.xrefreshview_header_hint_ready);
    }

    @Override
    public void onStateRefreshing() {
        xlistview_header_hint_textview.setText(R.string.xrefreshview_header_hint_refreshing);
        xlistview_header_arrow.setVisibility(View.GONE);
        xlistview_header_progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateFinish(boolean success) {
        // success picks the loaded string, otherwise the load-failed string; in both cases the
        // arrow replaces the progress image.
        xlistview_header_hint_textview
                .setText(success ? R.string.xrefreshview_header_hint_loaded : R.string.xrefreshview_header_hint_loaded_fail);
        xlistview_header_progressbar.setVisibility(View.GONE);
        xlistview_header_arrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // Measured height, so it reads 0 until the header has been measured.
        return getMeasuredHeight();
    }


}
