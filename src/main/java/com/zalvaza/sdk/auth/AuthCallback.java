/*
 * Receives the error code, message and state of an authorization answer.
 */
package com.zalvaza.sdk.auth;

public interface AuthCallback {

    void onAuthResult(int errCode, String errMsg, String state);

}
