/*
 * Holds the service base URLs and maps a host type to one: TYPE_HOST gives HOST, TYPE_HOST2 gives
 * HOST2.
 */
package com.fendato.ddnursing.http;

public class ApiConstants {

    public static final String HOST = "https://app.nursing-service.example/api/";
    public static final String HOST2 = "https://api.nursing-service.example/";
    public static final String api = "https://app.nursing-service.example/";

    public static final int TYPE_HOST = 1;
    public static final int TYPE_HOST2 = 2;

    /**
     * Equals the number of host types that getHost handles.
     */
    public static final int TYPE_COUNT = 2;

    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case TYPE_HOST:
                host = HOST;
                break;
            case TYPE_HOST2:
                host = HOST2;
                break;
            // Any other host type falls through and returns an empty string.
            default:
                break;
        }
        return host;
    }

}
