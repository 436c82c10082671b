/*
 * A read-only user-search reply; unlike the list replies, its data holds one User.
 */
package com.dalrizo.dalrizo.models;

public class ModelSearchUser {
    private String status;
    private String message;
    private User data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }
}
