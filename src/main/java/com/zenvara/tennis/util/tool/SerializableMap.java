/*
 * Wraps a Map in a Serializable holder; writing it out only works if the held map is itself
 * serializable.
 */
package com.zenvara.tennis.util.tool;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap<T, E> implements Serializable {

    private Map<T, E> map;

    public SerializableMap(Map<T, E> map) {
        this.map = map;
    }

    public Map<T, E> getMap() {
        return map;
    }

    public void setMap(Map<T, E> map) {
        this.map = map;
    }
}
