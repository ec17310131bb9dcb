package com.pelrilio.configff.listener;

/**
 * Receives the whole downloaded body as a single byte array.
 */
public interface DownloadListener {
    void download(byte[] data);
}
