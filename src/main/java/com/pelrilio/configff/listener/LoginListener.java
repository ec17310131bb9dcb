package com.pelrilio.configff.listener;

/**
 * Receives the name and password that the server answers with, as plain strings; fail() runs
 * when the request fails.
 */
public interface LoginListener {
    void login(String name,String password);
    void fail();
}
