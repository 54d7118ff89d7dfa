package com.welsafen.mobile.send;

import org.json.JSONObject;

public final class Recipient {
    public final String email;
    public final int id;
    private Recipient(int id, String name, String email) {
        this.id=id;
        this.name=name;
        this.email=email;
    }

    public final String name;

    public static Recipient fromJson(JSONObject json) {
        // A space is added only when a first key exists, so a missing first yields just the last
        // name. A missing email gives an empty string and a missing id gives 0.
        String name = json.optString("first", "")+(json.has("first")?" ":"")+json.optString("last", "") ;
        String email = json.optString("email");
        int id = json.optInt("id");
        return new Recipient(id, name, email);
    }
}
