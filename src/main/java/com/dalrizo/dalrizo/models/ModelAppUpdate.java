/*
 * A read-only app-update reply; since it has no setters, Gson fills its private fields by
 * reflection.
 */
package com.dalrizo.dalrizo.models;

public class ModelAppUpdate {
    private String status;
    private String message;
    private String version;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }
}
