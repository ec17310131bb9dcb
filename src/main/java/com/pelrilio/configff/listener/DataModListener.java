package com.pelrilio.configff.listener;

import com.pelrilio.configff.model.FileData;

import java.util.List;

/**
 * getData gets each fetched list, and complete is called once fetching ends. A failed fetch calls
 * fail instead, which by default ends the same way.
 */
public interface DataModListener {
    void getData(List<FileData> modList);
    void complete();

    default void fail() {
        complete();
    }
}
