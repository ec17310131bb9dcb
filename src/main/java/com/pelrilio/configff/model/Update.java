/*
 * Write-only holder of name, model, type and time strings. It has setters and no getters, so the
 * class itself offers no way to read the values back.
 */
package com.pelrilio.configff.model;

public class Update {
    private String name;
    private String model;
    private String type;
    private String time;

    public void setName(String name) {
        this.name = name;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
