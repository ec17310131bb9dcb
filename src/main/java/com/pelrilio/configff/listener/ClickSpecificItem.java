package com.pelrilio.configff.listener;

import android.widget.Button;

import com.pelrilio.configff.model.FileData;

/**
 * Item callbacks. handleActive also receives the button and the item's position.
 */
public interface ClickSpecificItem {
    void click(FileData fileData);

    void handleActive(FileData fileData, Button button, int pos);

    void pos(int pos);
}
