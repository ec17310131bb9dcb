package com.pelrilio.configff.listener;

import android.widget.Button;

import com.pelrilio.configff.model.FileData;

/**
 * Item callbacks. handleActive also receives the button and an int named adapter.
 */
public interface ClickSpecificItem {
    void click(FileData fileData);

    void handleActive(FileData fileData, Button button, int adapter);

    void pos(int pos);
}
