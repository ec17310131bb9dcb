package com.pelrilio.configff.listener;

/**
 * Receives the whole downloaded body as a single byte array, or fail() when the download fails.
 */
public interface DownloadListener {
    void download(byte[] data);

    default void fail() {
    }
}
