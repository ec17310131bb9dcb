package com.pelrilio.configff.listener;

import com.pelrilio.configff.model.FileData;

import java.util.List;

/**
 * getData gets each fetched list, and complete is called once fetching ends.
 */
public interface DataModListener {
    void getData(List<FileData> modList);
    void complete();
}
