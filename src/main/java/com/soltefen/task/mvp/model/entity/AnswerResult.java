package com.soltefen.task.mvp.model.entity;

/**
 * The server's verdict on an answer: right or not, the coins it earned and its answer id.
 */
public class AnswerResult {
    private boolean right;
    private int coinReward;
    private String answerId;

    public boolean isRight() {
        return right;
    }

    public int getCoinReward() {
        return coinReward;
    }

    public String getAnswerId() {
        return answerId;
    }
}
