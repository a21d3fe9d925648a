/*
 * Abstract provider of the RecyclerModelFactory that a subclass defines for recycler lists.
 */
package com.zenvara.tennis.view.common.base;

import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;

public abstract class BaseRecyclerModelService {

    public abstract RecyclerModelFactory getModelFactory();
}
