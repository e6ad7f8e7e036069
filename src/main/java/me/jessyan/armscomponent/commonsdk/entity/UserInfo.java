package me.jessyan.armscomponent.commonsdk.entity;

/**
 * The signed-in user and the token the server issued.
 */
public class UserInfo {
    private long id;
    private String nickname;
    private String token;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}
