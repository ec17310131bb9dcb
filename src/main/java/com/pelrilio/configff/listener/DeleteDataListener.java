package com.pelrilio.configff.listener;

/**
 * DeleteDataRes calls this when the delete request completes.
 */
public interface DeleteDataListener {
    void success();
}
