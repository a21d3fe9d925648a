/*
 * Static helpers that wrap one value in a SimpleItemEntity or create a new, empty, raw-typed list
 * of them.
 */
package com.zenvara.tennis.view.common.listhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表项生成器
 */
public class SimpleEntityCreator {

    public static <T> SimpleItemEntity<T> create(T data) {
        return new SimpleItemEntity<>(data);
    }

    public static List<SimpleItemEntity> create() {
        return new ArrayList<>();
    }
}
