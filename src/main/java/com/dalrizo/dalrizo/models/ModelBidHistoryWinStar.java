/*
 * A read-only history reply holding a status, a message and a list of rows. Each row keeps a game
 * name, a number, an amount and a date, all as strings. Gson fills the private fields by name, and
 * two empty subclasses reuse the same shape for other history calls.
 */
package com.dalrizo.dalrizo.models;

import java.util.List;

public class ModelBidHistoryWinStar {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String gameName;
        private String number;
        private String amount;
        /**
         * Kept as text; the tests send and compare dates as dd-MM-yyyy.
         */
        private String date;

        public String getGameName() {
            return gameName;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }
    }
}
