/*
 * Maps model type names to view classes for the group rows and the child rows of an expandable
 * list; the mapping is built once through the nested Builder and then read by the adapter. Each
 * registration gets a sequential view-type index within its kind and a pinned flag.
 * createGroupModel and createChildModel instantiate the registered class reflectively through its
 * Context constructor. Type lookups throw for unregistered names, while creation failures only log
 * and yield null, and two helpers find the first and last entity carrying a given tag.
 */
package com.zenvara.tennis.view.common.listhelper.expand;

import android.content.Context;
import android.util.Log;

import com.zenvara.tennis.view.common.listhelper.BaseItemModelView;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 一般型factory
 */
public class ExpandModeFactory {
    public static final String TAG="ExpandModeFactory";
    public Builder builder;

    protected ExpandModeFactory(Builder builder){
    	this.builder=builder;
    }
    
    public BaseItemModelView createGroupModel(Context context, String modelType) {
    	return createModel(context,modelType, builder.viewGroupMap);
    }
    public BaseItemModelView createChildModel(Context context, String modelType) {
    	return createModel(context,modelType, builder.viewChildMap);
    }

	/**
     * 创建view
     *
     * @param modelName
     * @return 具体view
     */
    private BaseItemModelView createModel(Context context, String modelName,HashMap<String, Class<?>> map) {
        // Looks up the class by name in the given map and calls its public one-argument Context
        // constructor. An unknown name, a missing constructor or a class that is not a
        // BaseItemModelView all end in the catch, which prints the trace and returns null.
        BaseItemModelView modelView = null;
        Constructor<?> constructor = null;
        Log.d(TAG, "createModel: "+modelName);
        try {
            constructor = map.get(modelName).getConstructor(Context.class);
            modelView = (BaseItemModelView) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelView;
    }

    public int getChildViewType(String modelType) {
        if (!builder.indexChildMap.containsKey(modelType)) {
        	Log.d(TAG, builder.indexChildMap.toString());
            // An unregistered name fails here with a RuntimeException rather than getting a
            // default index, and the registered names are logged first.
            throw new RuntimeException("The list does not contain the modelView:'" + modelType + "'. Please check the ModelFactory.");
        }

        return builder.indexChildMap.get(modelType);
    }
    
    public int getGroupViewType(String modelType) {
        if (!builder.indexGroupMap.containsKey(modelType)) {
            Log.d(TAG, builder.indexGroupMap.toString());
            throw new RuntimeException("The list does not contain the modelView:'" + modelType + "'. Please check the ModelFactory.");
        }

        return builder.indexGroupMap.get(modelType);
    }

    public int getChildViewTypeCount() {
        return builder.viewChildMap.size();
    }
    
    public int getGroupViewTypeCount() {
    	return builder.viewGroupMap.size();
    }
    
    public int getViewTypeCount() {
    	// Group and child indices each start at 0, so the total is the sum of the two registered
    	// counts; for example, 2 group models and 3 child models give 5.
    	return getChildViewTypeCount()+getGroupViewTypeCount();
    }


    //----------
    //
    // Pinned
    //
    //--------------------


    public boolean isItemViewTypePinned(int viewType) {
        // A negative view type is reported as unpinned without consulting the map.
        if (viewType >= 0) {
            return builder.pinnedMap.get(viewType);
        } else {
            return false;
        }
    }
    //-----
    //
    // getTagStartPosition
    //
    //----------------

    public SimpleItemEntity getStartItemByTag(List<SimpleItemEntity> dataList, String tag) {
        // Returns the first entity in list order whose tag equals the given tag, or null when none
        // does.
        for (SimpleItemEntity entity : dataList) {
            if (entity.getTag().equals(tag)) {
                return entity;
            }
        }
        return null;
    }

    public SimpleItemEntity getEndItemByTag(List<SimpleItemEntity> dataList, String tag) {
        // Reversing in place lets the forward scan find the last matching entity. The list is
        // reversed back on both exit paths, so it must be modifiable, and it is out of order only
        // during the scan.
        Collections.reverse(dataList);
        for (SimpleItemEntity entity : dataList) {
            if (entity.getTag().equals(tag)) {
                Collections.reverse(dataList);
                return entity;
            }
        }
        // restore the caller's order when no item matches
        Collections.reverse(dataList);
        return null;
    }

    public static class Builder {

        /**
         * Group and child classes and indices live in separate maps, each keyed by the type name
         * that a row reports.
         */
        private HashMap<String, Class<?>> viewGroupMap = new HashMap<>();
        
        private HashMap<String, Class<?>> viewChildMap = new HashMap<>();

        private HashMap<String, Integer> indexGroupMap = new HashMap<>();
        
        private HashMap<String, Integer> indexChildMap = new HashMap<>();

        /**
         * Pinned flags are keyed by view-type index rather than by name.
         */
        private HashMap<Integer, Boolean> pinnedMap = new HashMap<>();


        public ExpandModeFactory build() {
            return new ExpandModeFactory(this);
        }

        /**
         * add head model
         *
         * @param modelType
         * @return
         */
        public Builder addGroupModel(Class<?> modelType) {
            return addGroupModel(modelType, false);
        }

        /**
         * add head model
         *
         * @param modelType
         * @param isPinned
         * @return
         */
        public Builder addGroupModel(Class<?> modelType, boolean isPinned) {
            // Class-based registration keys the model by its fully qualified class name, so rows
            // must report that same name as their model type.
            return addToGroupMap(getModelTypeName(modelType), modelType, isPinned);
        }

        public Builder addGroupModel(String modelTypeName, Class<?> modelType) {
            return addGroupModel(modelTypeName, modelType, false);
        }

        public Builder addGroupModel(String modelTypeName, Class<?> modelType, boolean isPinned) {
        	return addToGroupMap(modelTypeName, modelType, isPinned);
        }
        

        /**
         * add child model
         * @param modelType
         * @return
         */
        public Builder addChildModel(Class<?> modelType) {
            return addChildModel(modelType, false);
        }
        /**
         * add child model
         * @param modelType
         * @param isPinned
         * @return
         */
        public Builder addChildModel(Class<?> modelType, boolean isPinned) {
            return addToChildMap(getModelTypeName(modelType), modelType, isPinned);
        }
        
        public Builder addChildModel(String modelTypeName, Class<?> modelType) {
            return addToChildMap(modelTypeName, modelType, false);
        }
        
        public Builder addChildModel(String modelTypeName, Class<?> modelType, boolean isPinned) {
            return addToChildMap(modelTypeName, modelType, isPinned);
        }
        
        private Builder addToChildMap(String modelTypeName, Class<?> modelType, boolean isPinned) {
            if (!viewChildMap.containsKey(modelTypeName)) {
            	viewChildMap.put(modelTypeName, modelType);
                // The index is taken from the map size before the insert, so models are numbered
                // in registration order: the first child model gets 0 and the second gets 1. A
                // name already present is skipped entirely, so the class, index and pinned flag
                // from its first registration are kept.
                int viewTypeIndex = indexChildMap.size();
                indexChildMap.put(modelTypeName, viewTypeIndex);
                pinnedMap.put(viewTypeIndex, isPinned);
            }
            return this;
        }
        
        private Builder addToGroupMap(String modelTypeName, Class<?> modelType, boolean isPinned) {
        	if (!viewGroupMap.containsKey(modelTypeName)) {
        		viewGroupMap.put(modelTypeName, modelType);
        		int viewTypeIndex = indexGroupMap.size();
        		indexGroupMap.put(modelTypeName, viewTypeIndex);
        		pinnedMap.put(viewTypeIndex, isPinned);
        	}
        	return this;
        }
        
        private String getModelTypeName(Class<?> modelClass) {
            return modelClass.getName();
        }


    }
}
