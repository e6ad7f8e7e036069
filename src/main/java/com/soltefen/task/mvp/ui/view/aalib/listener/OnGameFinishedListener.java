package com.soltefen.task.mvp.ui.view.aalib.listener;

/**
 * Told when a level of the AA game ends.
 */
public interface OnGameFinishedListener {

    /** Every pin of the level was placed without touching another. */
    void onGameSucceeded();

    /** A placed pin came too close to a pin already in the disc. */
    void onGameFailed();
}
