/*
 * Gson data holder for a rail record carrying an id, an action, a name and a property, all
 * strings. Each field is marked @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * still reads and writes them.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;

public class JsonRail {
    @Expose
    private String railId;
    @Expose
    private String action;
    @Expose
    private String railName;
    @Expose
    private String property;

    public String getRailId() {
        return railId;
    }

    public void setRailId(String railId) {
        this.railId = railId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRailName() {
        return railName;
    }

    public void setRailName(String railName) {
        this.railName = railName;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
