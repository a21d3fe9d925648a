/*
 * A DockingExpandableListViewAdapter used under its own type, with the parent's behaviour
 * unchanged.
 */
package com.zenvara.tennis.coach.view.list.adapter;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Docking-list adapter for the organiser's list of rounds.
 */
public class ExpandableListViewManagerListAdapter extends DockingExpandableListViewAdapter {

    /**
     * All arguments go unchanged to DockingExpandableListViewAdapter.
     */
    public ExpandableListViewManagerListAdapter(Context context, ExpandableListView listView, IDockingAdapterDataSource source) {
        super(context, listView, source);
    }
}
