/*
 * Two callbacks: get receives a Name, and complete takes no arguments.
 */
package com.pelrilio.configff.listener;

import com.pelrilio.configff.model.Name;

public interface NameListener {
    void get(Name name);
    void complete();
}
