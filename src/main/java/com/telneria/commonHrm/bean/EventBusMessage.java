/*
 * Carries a string action plus a map of named values, and is serializable as a whole only when
 * each stored value is.
 */
package com.telneria.commonHrm.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventBusMessage implements Serializable {

    private String action;
    /**
     * Starts empty for each instance, and putObject overwrites any value already under a key.
     */
    private Map<String,Object> objects = new HashMap<>();

    public void setAction(String action) {
        this.action = action;
    }
    public String getAction() {
        return action;
    }

    public void putObject(String k, Object o){
        objects.put(k,o);
    }
    public boolean containsKey(String key) {
        return objects.containsKey(key);
    }

    public Object getObject(String k){
        // Gives the same result as get alone: a missing key and a key mapped to null both return
        // null.
        if (objects.containsKey(k)){
            return objects.get(k);
        }
        return null;
    }

}
