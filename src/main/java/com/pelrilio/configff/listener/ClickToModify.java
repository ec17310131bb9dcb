package com.pelrilio.configff.listener;

import com.pelrilio.configff.model.FileData;

/**
 * Modify callbacks. modifyData carries the item's position beside the item.
 */
public interface ClickToModify {
    void getPos(int pos);
    void modifyData(FileData fileData,int pos);
    void updateData(FileData fileData);
}
