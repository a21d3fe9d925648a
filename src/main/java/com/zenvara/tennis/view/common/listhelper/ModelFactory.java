package com.zenvara.tennis.view.common.listhelper;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 一般型factory：按 modelType（ModelView 类名）创建列表项 view
 */
public class ModelFactory {
    public static final String TAG = "ModelFactory";

    private final Builder builder;

    protected ModelFactory(Builder builder) {
        this.builder = builder;
    }

    /**
     * 创建view
     *
     * @param modelType SimpleItemEntity.getModelType()
     * @return 具体view, or null when the type is unregistered or cannot be constructed
     */
    public BaseItemModelView createModel(Context context, String modelType) {
        BaseItemModelView modelView = null;
        Log.d(TAG, "createModel: " + modelType);
        try {
            Constructor<?> constructor = builder.viewMap.get(modelType).getConstructor(Context.class);
            modelView = (BaseItemModelView) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelView;
    }

    public int getViewType(String modelType) {
        if (!builder.indexMap.containsKey(modelType)) {
            Log.d(TAG, builder.indexMap.toString());
            throw new RuntimeException("The list does not contain the modelView:'" + modelType + "'. Please check the ModelFactory.");
        }
        return builder.indexMap.get(modelType);
    }

    public int getViewTypeCount() {
        return builder.viewMap.size();
    }

    /**
     * Models are registered with addModel(Class) only, which registers none as pinned.
     */
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }

    public static class Builder {

        private HashMap<String, Class<?>> viewMap = new HashMap<>();

        private HashMap<String, Integer> indexMap = new HashMap<>();

        public ModelFactory build() {
            return new ModelFactory(this);
        }

        /**
         * add model, registered under the class's name; the first registration of a name wins
         */
        public Builder addModel(Class<?> modelType) {
            String name = modelType.getName();
            if (!viewMap.containsKey(name)) {
                indexMap.put(name, viewMap.size());
                viewMap.put(name, modelType);
            }
            return this;
        }
    }
}
