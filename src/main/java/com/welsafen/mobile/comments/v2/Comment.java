/*
 * Holds one comment parsed from API JSON: its id, author, timestamp, message text and a map from
 * string keys to mentioned users. fromJson reads every field with strict getters and passes the
 * author and each mentioned entry to User.fromJson, so any missing field stops parsing with
 * JSONException.
 */
package com.welsafen.mobile.comments.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a comment as returned by an API call.
 */
public final class Comment {

    User author;
    long timestamp;
    String message;
    String id;
    androidx.collection.ArrayMap<String, User> mentioned;

    public Comment(String id, User author, long timestamp, String message,
            androidx.collection.ArrayMap<String, User> mentioned) {
        this.id = id;
        this.author = author;
        this.timestamp = timestamp;
        this.message = message;
        this.mentioned = mentioned;
    }

    public User getAuthor() {
        return author;
    }

    public String getContent() {
        return message;
    }

    public long getDate() {
        return timestamp;
    }

    /**
     * Creates instance from given {@link JSONObject}.
     *
     * @param jsonObject with valid comments data.
     * @return created instance.
     * @throws JSONException if given data is invalid.
     */
    public static Comment fromJson(JSONObject jsonObject) throws JSONException {
        // Each key is read with a strict getter, so a missing id, author, timestamp, message or
        // mentioned object throws instead of giving a partial comment; mentioned must be present
        // even when it has no entries.
        return new Comment(
                jsonObject.getString("id"),
                User.fromJson(jsonObject.getJSONObject("author")),
                jsonObject.getLong("timestamp"),
                jsonObject.getString("message"),
                parseMentioned(jsonObject.getJSONObject("mentioned")));
    }

    private static androidx.collection.ArrayMap<String, User> parseMentioned(JSONObject mentioned) throws JSONException {
        androidx.collection.ArrayMap<String, User> mentionedResult = new androidx.collection.ArrayMap<>();
        JSONArray keys = mentioned.names();
        // names() returns null for an object with no keys, so an empty mentioned object gives an
        // empty map, never null.
        if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                // Each key becomes a map key, and its value object is parsed as a user; one
                // malformed entry fails the whole comment.
                mentionedResult.put(keys.getString(i), User.fromJson(mentioned.getJSONObject(keys.getString(i))));
            }
        }
        return mentionedResult;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the held map itself, so a caller that changes it also changes this comment.
     */
    public androidx.collection.ArrayMap<String, User> getUidToUserMap() {
        return mentioned;
    }
}
