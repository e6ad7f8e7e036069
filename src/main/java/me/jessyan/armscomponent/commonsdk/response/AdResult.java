package me.jessyan.armscomponent.commonsdk.response;

/**
 * The app server's answer: a code (0 is success), a message and the data.
 */
public class AdResult<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
