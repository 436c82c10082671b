/*
 * A read-only reply that puts a notification value and the user's bank name, account number and
 * IFSC at the top level, beside the status and message, rather than under a data field.
 */
package com.dalrizo.dalrizo.models;

public class ModelUserInfo {
    private String status;
    private String message;
    private String notification;
    private String bankName;
    private String accountNo;
    private String ifsc;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getNotification() {
        return notification;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfsc() {
        return ifsc;
    }
}
