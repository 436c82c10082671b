/*
 * A read-only wallet reply; the balance arrives as a string, so callers parse it, as the tests do
 * with Integer.parseInt.
 */
package com.dalrizo.dalrizo.models;

public class ModelWalletBalance {
    private String status;
    private String message;
    private String wallet;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getWallet() {
        return wallet;
    }
}
