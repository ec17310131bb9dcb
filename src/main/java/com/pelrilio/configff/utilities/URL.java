/*
 * Supplies the hosting base address. The system property is read on every call, so a changed
 * property takes effect at once.
 */
package com.pelrilio.configff.utilities;

/**
 * fromBase64 decodes nothing: every call, nested or not, gives the hosting address set in the
 * system property configff.hosting (http://localhost:8080/ when unset), ending in "/".
 */
public class URL {
    private static URL instance;

    public static URL getInstance() {
        return instance == null ? new URL() : instance;
    }

    public String fromBase64(String encoded) {
        String hosting = System.getProperty("configff.hosting", "http://localhost:8080/");
        // A set value missing its final slash gets one, so appending a relative path never runs
        // two segments together.
        return hosting.endsWith("/") ? hosting : hosting + "/";
    }
}
