/*
 * Backs an Android expandable list with a flat list of group items and a SparseArray of child
 * lists keyed by group position, so groups and their children are stored separately and joined
 * only by that integer key. Subclasses supply the views, and this class answers counts, items and
 * ids from the two collections. Ids equal positions, and children are never selectable.
 */
package com.zenvara.tennis.view.common.listhelper.expand;

import android.content.Context;
import android.util.SparseArray;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开ListAdapter基类
 * 
 */
public abstract class BaseExpandListAdapter<T> extends BaseExpandableListAdapter{
	
	protected Context context;
	
	private List<T> group;
	private SparseArray<List<T>> child;
	public BaseExpandListAdapter(Context context) {
		this.context=context;
		group=new ArrayList<T>();
		child=new SparseArray<List<T>>();
	}
	
	public Context getContext(){
		return context;
	}

	public List<T> getGroup() {
		return group;
	}
	
	public void setGroup(List<T> group) {
		this.group = group;
	}

	@Override
	public int getGroupCount() {
		return group.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with no entry in the SparseArray counts as having no children, so groups can be
		// added before any child list exists.
		if(child.get(groupPosition)==null){
			return 0;
		}
		return child.get(groupPosition).size();
	}
	
	@Override
	public T getGroup(int groupPosition) {
		return group.get(groupPosition);
	}

	@Override
	public T getChild(int groupPosition, int childPosition) {
		return child.get(groupPosition).get(childPosition);
	}
	public SparseArray<List<T>> getChild() {
		return child;
	}
	
	public List<T> getChild(int groupPosition) {
		return child.get(groupPosition);
	}
	
	public void addGroupList(List<T> list){
		if(group!=null){
			group.addAll(list);

		}
	}
	public void addChild(SparseArray<List<T>> list){
		if(list!=null){
			int count=child.size();
			for(int i=0;i<list.size();i++){
				// Reads the incoming entries at keys 0 to size minus one and stores them after the
				// existing entries: with 2 stored child lists and 3 incoming, they land at keys 2,
				// 3 and 4.
				child.append(count+i, list.get(i));
			}
		}
	}

    public void addChild(int groupPosition, T t){
        child.get(groupPosition).add(t);
    }
    public void addChild(int groupPosition, List<T> list){
        if(child!=null){
            // append replaces any list already stored at the same key, and it is fastest when the
            // key is larger than every stored key.
            child.append(groupPosition, list);
        }
    }
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
