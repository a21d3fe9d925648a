/*
 * Fills a RecyclerView from a list of item entities, with a model factory choosing and building
 * each holder. getItemViewType maps an entity's model type string to an int through the factory.
 * RecyclerView hands that int back to onCreateViewHolder, which asks the factory for the view
 * class and builds the holder. onBindViewHolder then passes the entity at that position to the
 * holder's model view. Other methods read and change the entities' check flags across the list.
 */
package com.zenvara.tennis.view.common.listhelper.recycler;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

/**
 * 根据Model 自动生成不同的ViewHolder
 */
public class SimpleRecyclerModelAdapter extends BaseRecyclerAdapter<SimpleItemEntity> {

    private static final String TAG = "RecyclerModelAdapter";

    private RecyclerModelFactory modelFactory;

    public SimpleRecyclerModelAdapter(Context context, RecyclerModelFactory modelFactory) {
        super(context);
        this.modelFactory = modelFactory;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: type=" + viewType);
        // The viewType here is the value getItemViewType produced, so the factory must map it back
        // to the view class it came from.
        return modelFactory.createModel(getContext(), modelFactory.getViewClass(viewType), this);
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     */
    @Override
    public int getItemViewType(int position) {
        String modelType = getItem(position).getModelType();
        return modelFactory.getViewType(modelType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: position=" + position);
        ((RecyclerModelViewHolder) holder).getModelView().setModel(getItem(position));
    }

    /**
     * Sets every other entity's check flag to the opposite of the given entity's flag, then
     * refreshes the list. If the given entity is checked, all others become unchecked. The given
     * entity is left as is.
     */
    public void notifyCheckAgainst(SimpleItemEntity simpleItemEntity) {
        boolean isCheck = simpleItemEntity.isCheck();
        List<SimpleItemEntity> list = getList();
        for (SimpleItemEntity entity : list) {
            if (entity != simpleItemEntity) {
                entity.setCheck(!isCheck);
            }
        }
        notifyDataSetChanged();
    }

    public void notifyCheckOtherFalse(SimpleItemEntity simpleItemEntity) {

        List<SimpleItemEntity> list = getList();
        for (SimpleItemEntity entity : list) {
            if (entity != simpleItemEntity) {
                entity.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first checked entity in list order, or null when none is checked or the list is
     * empty.
     */
    public SimpleItemEntity getCheckedEntity() {
        for (SimpleItemEntity entity : list) {
            if (entity.isCheck()) {
                return entity;
            }
        }
        return null;
    }

    public List<SimpleItemEntity> getCheckedEntities() {
        // Collects the checked entities, in list order, into the list that
        // SimpleEntityCreator.create() returns.
        List<SimpleItemEntity> returnList = SimpleEntityCreator.create();
        for (SimpleItemEntity entity : list) {
            if (entity.isCheck()) {
                returnList.add(entity);
            }
        }
        return returnList;
    }

    public void removeByModelView(Class<?> cls){
        for(int i=0;i<list.size();i++){
            // Matches the entity's model view class by reference. No notify call is made here, so
            // the display changes only after a later notify.
            if(list.get(i).getModelView() == cls){
                list.remove(i);
                // the next item has moved into this index; check it again
                i--;
            }
        }
    }

    /**
     * The header, footer and count hooks below return fixed zero or null values, and header
     * binding does nothing.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(final View viewHeader) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(final View viewFooter) {
        return null;
    }
}
