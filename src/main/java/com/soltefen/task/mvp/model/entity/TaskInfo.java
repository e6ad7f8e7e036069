package com.soltefen.task.mvp.model.entity;

/**
 * Today's task state: the daily answer and ad allowances, what is used of them, the guessing
 * stats and when the next ad may load (epoch seconds).
 */
public class TaskInfo {
    private int answerQty;
    private int todayAnswerQty;
    private int advertQty;
    private int todayAdvertQty;
    private int guessedQty;
    private int guessRightQty;
    private int keepGuessRightQty;
    /** Right answers in percent of all answers. */
    private double guessAccuracy;
    private long nextLoadAdTimeStamp;

    public int getAnswerQty() {
        return answerQty;
    }

    public int getTodayAnswerQty() {
        return todayAnswerQty;
    }

    public int getAdvertQty() {
        return advertQty;
    }

    public int getTodayAdvertQty() {
        return todayAdvertQty;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public int getGuessRightQty() {
        return guessRightQty;
    }

    public int getKeepGuessRightQty() {
        return keepGuessRightQty;
    }

    public double getGuessAccuracy() {
        return guessAccuracy;
    }

    public long getNextLoadAdTimeStamp() {
        return nextLoadAdTimeStamp;
    }
}
