/*
 * The data behind DockingExpandableListViewAdapter: counts, items and the group and child row
 * views it passes straight to the list. Group positions run from 0 to getGroupCount() - 1.
 */
package com.zenvara.tennis.coach.view.list.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The groups and children of a docking list, with their views.
 */
public interface IDockingAdapterDataSource {

    int getGroupCount();

    int getChildCount(int groupPosition);

    Object getGroup(int groupPosition);

    Object getChild(int groupPosition, int childPosition);

    View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);
}
