/*
 * Read-only holder of three strings, file, json and image, exposed through getters with no
 * setters.
 */
package com.pelrilio.configff.model;

public class CheckSuccess {
    private String file;
    private String json;
    private String image;

    public String getFile() {
        return file;
    }

    public String getJson() {
        return json;
    }

    public String getImage() {
        return image;
    }
}
