// Stand-in for the account SDK's signed-in user (com.brarofen.paydef.User), which can't be had.
package com.brarofen.paydef;

/**
 * A signed-in account: its id and the token that proves the sign-in.
 */
public class User {
    private final long uid;
    private final String token;

    public User(long uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
