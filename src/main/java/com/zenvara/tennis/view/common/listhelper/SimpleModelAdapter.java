/*
 * A flat list adapter over SimpleItemEntity whose rows are BaseItemModelView instances created by
 * ModelFactory from each item's model type. A new row is stored in its view's tag and reused when
 * the list hands the view back. The adapter also provides check-state helpers: inverting the
 * others, single selection, and finding the first checked item or all checked items.
 */
package com.zenvara.tennis.view.common.listhelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SimpleModelAdapter extends BaseListAdapter<SimpleItemEntity> {

    public static final String TAG = "SimpleModelAdapter";
    protected ModelFactory modelFactory;

    public SimpleModelAdapter(Context context, ModelFactory modelFactory) {
        super(context);
        this.modelFactory = modelFactory;
    }

    public ModelFactory getModelFactory() {
        return modelFactory;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Logs every row request at debug level.
        Log.d(TAG, "getModelView:" + position);
        BaseItemModelView modelView;
        if (convertView == null) {
            // The list only passes a convertView of the same view type, so a new view is needed
            // only when none is recycled.
            modelView = modelFactory.createModel(getContext(), getItem(position).getModelType());
            convertView = modelView.getRootView();
            convertView.setTag(modelView);

        } else {
            modelView = (BaseItemModelView) convertView.getTag();
        }
        if (convertView != null) {//设置数据到模型控件
            modelView.setViewPosition(position);
            modelView.setModel(getItem(position), getList());
            // This resolves to the BaseListAdapter overload, so the row's notifyDataSetChanged
            // reaches this adapter.
            modelView.setAdapter(this);
        } else {
            throw new RuntimeException(getItem(position).getModelType() + " is null");
        }

        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        String modelType = getItem(position).getModelType();
        // The value must lie between 0 and getViewTypeCount() - 1, as the ListView contract
        // requires.
        return modelFactory.getViewType(modelType);
    }

    @Override
    public int getViewTypeCount() {
        return modelFactory.getViewTypeCount();
    }


    /**
     * 通知反选
     * @param current
     */
    public void notifySingleCheckAgainst(SimpleItemEntity current) {
        // Sets every other entity to the opposite of current's state and leaves current unchanged.
        // If current is checked, all others are unchecked; if it is unchecked, all others become
        // checked.
        boolean currentCheck = current.isCheck();
        List<SimpleItemEntity> list = getList();
        for (SimpleItemEntity pe : list) {
            if (pe != current) {
                pe.setCheck(!currentCheck);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 单选
     */
    public void notifyCheckOtherFalse(SimpleItemEntity simpleItemEntity) {
        // Leaves the given entity as it is and unchecks all the others.
        List<SimpleItemEntity> list = getList();
        for (SimpleItemEntity s : list) {
            if (s != simpleItemEntity) {
                s.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public SimpleItemEntity getCheckedEntity() {
        // Returns the first checked entity in list order, or null if none is checked.
        List<SimpleItemEntity> list = datalist;
        for (SimpleItemEntity s : list) {
            if (s.isCheck()) {
                return s;
            }
        }
        return null;
    }

    /**
     * 获取 选中的集合
     * @return
     */
    public List<SimpleItemEntity> getCheckedEntities() {
        // Builds a new list on each call; it is empty when nothing is checked.
        List<SimpleItemEntity> res = SimpleEntityCreator.create();
        List<SimpleItemEntity> list = datalist;
        for (SimpleItemEntity s : list) {
            if (s.isCheck()) {
                res.add(s);
            }
        }
        return res;
    }

}
