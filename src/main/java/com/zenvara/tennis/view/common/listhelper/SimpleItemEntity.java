/*
 * A list item that pairs its content with the class of the view that displays it, plus selection
 * flags and a free-form attribute map. Its setters return the entity so calls can be chained.
 * getModelType gives the class name that the model factories index views by.
 */
package com.zenvara.tennis.view.common.listhelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表项数据：内容 + 展示它的 ModelView 类型 + 选中/状态等附加信息
 *
 * @param <T> 内容类型
 */
public class SimpleItemEntity<T> implements Serializable {

    private T content;
    private String title;
    private int status;
    private int flag;
    private boolean check;
    private boolean checkable;
    private boolean expanded;
    private boolean singleton;
    /**
     * Set when the entity is constructed, and no setter exists here.
     */
    private long timestamp = System.currentTimeMillis();
    private String tag;
    /**
     * Java serialization of the entity succeeds only if content, extraData and every attrs value
     * are serializable.
     */
    private Object extraData;
    /** 展示该项的 ModelView 类，类名即 modelType */
    private Class<?> modelView;
    /**
     * Each entity has its own map; getAttrs returns this live map rather than a copy.
     */
    private HashMap<String, Object> attrs = new HashMap<>();

    public SimpleItemEntity() {
    }

    public SimpleItemEntity(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public SimpleItemEntity<T> setContent(T content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SimpleItemEntity<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public SimpleItemEntity<T> setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public SimpleItemEntity<T> setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public boolean isCheck() {
        return check;
    }

    public SimpleItemEntity<T> setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public SimpleItemEntity<T> setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public SimpleItemEntity<T> setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTag() {
        return tag;
    }

    public Object getExtraData() {
        return extraData;
    }

    public SimpleItemEntity<T> setExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }

    public Class<?> getModelView() {
        return modelView;
    }

    public SimpleItemEntity<T> setModelView(Class<?> modelView) {
        this.modelView = modelView;
        return this;
    }

    /** 与 ModelFactory.Builder.addModel(Class) 登记的名字一致 */
    public String getModelType() {
        // With no modelView set this returns null, and the factories' getViewType throws because
        // null is not a registered key.
        return modelView == null ? null : modelView.getName();
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    /** The value under key, as the type the caller reads it as. */
    @SuppressWarnings("unchecked")
    public <A> A getAttr(String key) {
        // The cast is unchecked, so the wrong type only fails with ClassCastException where the
        // caller assigns the value; a missing key gives null.
        return (A) attrs.get(key);
    }

    public boolean hasAttr(String key) {
        return attrs.containsKey(key);
    }

    public SimpleItemEntity<T> addAttr(String key, Object value) {
        // A key that is already present gets the new value.
        attrs.put(key, value);
        return this;
    }

    /** 加入列表 */
    @SuppressWarnings("unchecked")
    public SimpleItemEntity<T> attach(List list) {
        // Adds without checking, so calling it twice puts the same entity in the list twice.
        list.add(this);
        return this;
    }
}
