/*
 * A read-only user record that Gson fills by field name; the tests build it from login replies and
 * round-trip it through JsonUtil.
 */
package com.dalrizo.dalrizo.models;

public class User {
    private String userId;
    private String fullName;
    private String contact;
    private String refCode;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getContact() {
        return contact;
    }

    public String getRefCode() {
        return refCode;
    }
}
