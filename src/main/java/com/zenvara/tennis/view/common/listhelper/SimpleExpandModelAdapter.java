/*
 * An expandable list adapter whose group and child rows are BaseItemModelView instances built by
 * ExpandModeFactory from each entity's model type. The type and count queries forward to the
 * factory, so the list only recycles a row into a slot of the same kind. The first time a row is
 * needed it is created and stored in the view's tag; later it is fetched from the tag and rebound
 * with its position, entity, sibling list and this adapter. Group rows also copy their expanded
 * state onto the entity before binding.
 */
package com.zenvara.tennis.view.common.listhelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.tennis.view.common.listhelper.expand.BaseExpandListAdapter;
import com.zenvara.tennis.view.common.listhelper.expand.ExpandModeFactory;

//摺疊項
public class SimpleExpandModelAdapter extends BaseExpandListAdapter<SimpleItemEntity> {

    private ExpandModeFactory modelFactory;

    public SimpleExpandModelAdapter(Context context, ExpandModeFactory modelFactory) {
        super(context);
        this.modelFactory = modelFactory;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        String modelType = getChild(groupPosition, childPosition).getModelType();
        // The value must lie between 0 and getChildTypeCount() - 1, as the expandable list
        // contract requires.
        return modelFactory.getChildViewType(modelType);
    }

    @Override
    public int getChildTypeCount() {
        return modelFactory.getChildViewTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        String modelType = getGroup(groupPosition).getModelType();
        return modelFactory.getGroupViewType(modelType);
    }

    @Override
    public int getGroupTypeCount() {
        return modelFactory.getGroupViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that item ids may change when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SimpleItemEntity modelEntity = getGroup(groupPosition);
        BaseItemModelView modelView;
        if (convertView == null) {
            modelView = modelFactory.createGroupModel(getContext(), modelEntity.getModelType());
            // A freshly created view has no parent yet, so getRootView returns the model view
            // itself.
            convertView = modelView.getRootView();
            convertView.setTag(modelView);
        } else {
            modelView = (BaseItemModelView) convertView.getTag();
        }
        if (convertView != null) {//设置数据到模型控件
            // This is set before setModel, so bindData already sees the current expanded state.
            modelEntity.setExpanded(isExpanded);
            modelView.setViewPosition(groupPosition);
            // The sibling list is the group list from getGroup(), so a group row's
            // setSingleChecked works across groups.
            modelView.setModel(modelEntity, getGroup());
            // This resolves to the BaseExpandListAdapter overload, so the row's
            // notifyDataSetChanged reaches this adapter.
            modelView.setAdapter(this);
        } else {
            throw new RuntimeException(modelEntity.getModelType() + " is null");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SimpleItemEntity modelEntity = getChild(groupPosition, childPosition);
        BaseItemModelView modelView;
        if (convertView == null) {
            modelView = modelFactory.createChildModel(getContext(), modelEntity.getModelType());
            convertView = modelView.getRootView();
            convertView.setTag(modelView);
        } else {
            modelView = (BaseItemModelView) convertView.getTag();
        }
        if (convertView != null) {//设置数据到模型控件
            modelView.setViewPosition(groupPosition, childPosition);
            // Children use only their own group's children as siblings.
            modelView.setModel(modelEntity, getChild(groupPosition));
            modelView.setAdapter(this);
        } else {
            throw new RuntimeException(modelEntity.getModelType() + " is null");
        }
        return convertView;
    }
}
