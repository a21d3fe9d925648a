package com.zenvara.tennis;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.view.sliding.ESBottomTabView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity the way the app does, shows one of its tabs and clicks a row of a list there. */
public final class MainTabs {
    private MainTabs() {
    }

    /** MainActivity with the tab at {@code index} shown; the tab's fragment is {@link #shown}. */
    public static MainActivity open(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.setCurrentItem(index);
        JobSupport.idleFor(500);
        return main;
    }

    /** The fragment of the tab shown. */
    public static Fragment shown(MainActivity main) {
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        return ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(tabs.getViewPager().getCurrentItem());
    }

    /** The view of the screen's tab fragment of the given type (one tab of a pager). */
    public static View tab(FragmentActivity screen, Class<? extends Fragment> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /** Waits until each of these pager tabs has shown its empty answer, so no late answer reaches a screen turned away. */
    @SafeVarargs
    public static void answeredEmpty(FragmentActivity screen, Class<? extends Fragment>... types) {
        for (Class<? extends Fragment> type : types) {
            View other = tab(screen, type);
            JobSupport.await(type.getSimpleName() + "'s (empty) answer", () -> other.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        }
    }

    /** Clicks the row of a list whose texts include {@code text} (scrolling the list to it). */
    public static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /** The row of a list whose texts include {@code text}, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = at(list, i);
            if (row != null && JobSupport.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows(list));
    }

    /** The texts of every row of a list, one list a row. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = at(list, i);
            out.add(row == null ? new ArrayList<>() : JobSupport.texts(row));
        }
        return out;
    }

    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Lays a list out wide and tall enough for its rows to be there. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}
