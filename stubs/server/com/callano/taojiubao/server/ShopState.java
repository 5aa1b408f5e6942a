package com.callano.taojiubao.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the shop server keeps in memory. {@link ShopServer#reset()} makes a new ShopState from
 * the seed, so each field starts over: a catalogue section is read from seed.json in the
 * constructor with {@link #section}, anything the app creates (orders, addresses, ...) is a field
 * that starts empty.
 */
public class ShopState {

    private static final Gson GSON = new Gson();

    private final JsonObject seed;

    public final List<User> users;

    /** Tokens handed out by a login, and whose they are. */
    public final Map<String, User> tokens = new HashMap<>();

    private int nextId = 1000;

    /** When this state began (start or reset), in seconds; the seed's relative times count from it. */
    public final long startedAt = System.currentTimeMillis() / 1000;

    ShopState(JsonObject seed) {
        this.seed = seed;
        users = section("users", User.class);
    }

    /** New objects for the seed's array {@code name}; an empty list when the seed has none. */
    public <T> List<T> section(String name, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonArray array = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            list.add(GSON.fromJson(array.get(i), type));
        }
        return list;
    }

    /** An id for a new record, above those of the seed. */
    public synchronized int nextId() {
        return nextId++;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new token for {@code user}. */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }
}
