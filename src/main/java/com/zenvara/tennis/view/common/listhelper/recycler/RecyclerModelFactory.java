/*
 * Maps each item's model type to a view type and builds the matching view holder. Classes added
 * through the Builder get indexes 0, 1, 2 in order of first registration. getViewType turns an
 * entity's class name into that index, getViewClass turns the index back into the class, and
 * createModel builds that class reflectively and wraps it for the adapter.
 */
package com.zenvara.tennis.view.common.listhelper.recycler;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recycler 型factory：按 modelType（ModelView 类名）给出 viewType，并按 view 类创建 ViewHolder
 */
public class RecyclerModelFactory {
    public static final String TAG = "RecyclerModelFactory";

    private final Builder builder;

    protected RecyclerModelFactory(Builder builder) {
        this.builder = builder;
    }

    /**
     * 创建 ViewHolder
     *
     * @param viewClass a BaseRecyclerItemModelView with a public (Context) constructor
     */
    public RecyclerModelViewHolder createModel(Context context, Class<?> viewClass, SimpleRecyclerModelAdapter adapter) {
        Log.d(TAG, "createModel: " + viewClass);
        try {
            // getConstructor finds only public constructors, so a class with a non-public
            // (Context) constructor fails here.
            Constructor<?> constructor = viewClass.getConstructor(Context.class);
            // A class that is not a BaseRecyclerItemModelView fails this cast, and any exception
            // thrown from the view's own constructor ends up here too.
            BaseRecyclerItemModelView modelView = (BaseRecyclerItemModelView) constructor.newInstance(context);
            return new RecyclerModelViewHolder(modelView, adapter);
        } catch (Exception e) {
            // Every failure is rethrown with its cause, so a bad registration stops at holder
            // creation instead of giving a null holder.
            throw new RuntimeException("Cannot create the modelView " + viewClass, e);
        }
    }

    public int getViewType(String modelType) {
        if (!builder.indexMap.containsKey(modelType)) {
            Log.d(TAG, builder.indexMap.toString());
            // A model type that was never registered, or is null, always stops the list with this
            // exception.
            throw new RuntimeException("The list does not contain the modelView:'" + modelType + "'. Please check the RecyclerModelFactory.");
        }
        return builder.indexMap.get(modelType);
    }

    public Class<?> getViewClass(int viewType) {
        // An index not issued by getViewType throws IndexOutOfBoundsException.
        return builder.viewList.get(viewType);
    }

    public static class Builder {

        private List<Class<?>> viewList = new ArrayList<>();

        private HashMap<String, Integer> indexMap = new HashMap<>();

        public RecyclerModelFactory build() {
            return new RecyclerModelFactory(this);
        }

        /**
         * add model, registered under the class's name; the first registration of a name wins
         */
        public Builder addModel(Class<?> modelType) {
            String name = modelType.getName();
            // Registering A, B, A gives A = 0 and B = 1 and leaves two classes, so indexes always
            // match list positions.
            if (!indexMap.containsKey(name)) {
                indexMap.put(name, viewList.size());
                viewList.add(modelType);
            }
            return this;
        }
    }
}
