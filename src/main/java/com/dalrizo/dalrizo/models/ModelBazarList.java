/*
 * A read-only reply made of a status, a message and a list of strings; ModelSpDpNumber reuses this
 * shape for its number lists.
 */
package com.dalrizo.dalrizo.models;

import java.util.List;

public class ModelBazarList {
    private String status;
    private String message;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
