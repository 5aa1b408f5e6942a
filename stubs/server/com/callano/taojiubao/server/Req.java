package com.callano.taojiubao.server;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of an api.php endpoint: the route ({@code Controller/action} as sent), the fields of
 * the query, of the body and of the {@code /key/value} segments after the action, and the file
 * parts of a multipart body.
 */
public class Req {
    public final String route;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    Req(String route) {
        this.route = route;
    }

    /** The field {@code name}, or "" when it was not sent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
