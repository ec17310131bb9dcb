package com.pelrilio.configff.listener;

import com.pelrilio.configff.model.FileData;

/**
 * Modify callbacks. modifyData carries an int named model beside the item.
 */
public interface ClickToModify {
    void getPos(int pos);
    void modifyData(FileData fileData,int model);
    void updateData(FileData fileData);
}
