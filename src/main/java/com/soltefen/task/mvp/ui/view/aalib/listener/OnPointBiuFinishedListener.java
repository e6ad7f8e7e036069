package com.soltefen.task.mvp.ui.view.aalib.listener;

/**
 * Told each time a shot pin reaches the disc.
 */
public interface OnPointBiuFinishedListener {

    /**
     * @param biuCount number of pins of the current level that have reached the disc so far,
     *                 counting this one (1 for the first shot)
     */
    void onPointBiuFinished(int biuCount);
}
