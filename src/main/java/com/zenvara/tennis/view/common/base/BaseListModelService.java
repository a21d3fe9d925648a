/*
 * Supplies a ModelFactory; each subclass decides which one.
 */
package com.zenvara.tennis.view.common.base;

import com.zenvara.tennis.view.common.listhelper.ModelFactory;

public abstract class BaseListModelService {

    public abstract ModelFactory getModelFactory();
}
