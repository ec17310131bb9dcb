/*
 * Serializable record of one entry: a name, the model, type and time it belongs to, and an active
 * flag. The name has only a getter, while the other fields can be changed. In the test, Gson reads
 * arrays of it from the index files, and it travels as an Intent extra.
 */
package com.pelrilio.configff.model;

import java.io.Serializable;

public class FileData implements Serializable {
    private String name;
    private String model;
    private String type;
    private String time;
    private boolean active;

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The boolean is false until setActive is called.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
