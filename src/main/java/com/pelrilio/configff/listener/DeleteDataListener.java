package com.pelrilio.configff.listener;

/**
 * DeleteDataRes calls this when the delete request completes or fails.
 */
public interface DeleteDataListener {
    void success();
}
