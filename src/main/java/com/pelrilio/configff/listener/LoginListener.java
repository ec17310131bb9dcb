package com.pelrilio.configff.listener;

/**
 * Passes the entered email and password on as plain strings.
 */
public interface LoginListener {
    void login(String email,String password);
}
