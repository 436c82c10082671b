/*
 * A read-only dashboard reply made of a status, a message and a list of games. Each game has an
 * id, a name and opening and closing times as strings. The tests read the first game's name from
 * both the main and the starline dashboard calls, so both replies parse into this one type.
 */
package com.dalrizo.dalrizo.models;

import java.util.List;

public class ModelDashBoard {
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
        private String id;
        private String name;
        private String openTime;
        private String closeTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }
    }
}
