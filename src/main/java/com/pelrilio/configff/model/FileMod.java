/*
 * Read-only holder of model, type and time strings, with getters and no setters.
 */
package com.pelrilio.configff.model;

public class FileMod {
    private String model;
    private String type;
    private String time;

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
