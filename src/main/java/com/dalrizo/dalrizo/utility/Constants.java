/*
 * Holds the API base URL and a mutable global badge flag, which the tests expect push handling to
 * set.
 */
package com.dalrizo.dalrizo.utility;

public class Constants {
    public static final String BASE_URL = "https://api.example/";
    public static boolean NOTIFICATION_BADGE = false;
}
