/*
 * Adapts an IDockingAdapterDataSource to an ExpandableListView by forwarding counts, items and row
 * views to the source. refresh swaps the source and redraws the list. A null source reports zero
 * groups and children, so the list never asks it for items or views.
 */
package com.zenvara.tennis.coach.view.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable-list adapter over a data source: the groups are rounds of a draw, the children its
 * matches. A null source shows an empty list until refresh gives one.
 */
public class DockingExpandableListViewAdapter extends BaseExpandableListAdapter {

    protected final Context mContext;
    protected final ExpandableListView mListView;
    /**
     * Not final, because refresh replaces it.
     */
    protected IDockingAdapterDataSource mSource;

    public DockingExpandableListViewAdapter(Context context, ExpandableListView listView, IDockingAdapterDataSource source) {
        mContext = context;
        mListView = listView;
        mSource = source;
    }

    /**
     * Shows the groups of another source.
     */
    public void refresh(IDockingAdapterDataSource source) {
        mSource = source;
        // Without this notify the list keeps showing the rows of the old source.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null means empty. Returning 0 stops the list from calling getGroup or getGroupView on a
        // missing source.
        return mSource == null ? 0 : mSource.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mSource == null ? 0 : mSource.getChildCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        // This is not null-checked. It relies on the list asking only for positions below the
        // counts, which are 0 when there is no source.
        return mSource.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mSource.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds is false, the list does not treat them as
        // identities that survive a change of data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The source builds and recycles the row views itself, using convertView.
        return mSource.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mSource.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every match row accepts taps.
        return true;
    }
}
