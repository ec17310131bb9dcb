package com.pelrilio.configff.listener;

/**
 * Passes the entered email and password on as plain strings; fail() runs when the request fails.
 */
public interface LoginListener {
    void login(String email,String password);
    void fail();
}
