package com.zenvara.tennis.coach.view.list.adapter;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Docking-list adapter for the organiser's draw, whose children carry the edit actions.
 */
public class DockingExpandableListViewManagerAdapter extends DockingExpandableListViewAdapter {

    public DockingExpandableListViewManagerAdapter(Context context, ExpandableListView listView, IDockingAdapterDataSource source) {
        super(context, listView, source);
    }
}
