package com.soltefen.task.mvp.model.entity;

/**
 * The AA game's progress: the level being played and the highest level unlocked.
 */
public class LevelProgress {
    private int currentlevel;
    private int unlockLevel;

    public int getCurrentlevel() {
        return currentlevel;
    }

    public void setCurrentlevel(int currentlevel) {
        this.currentlevel = currentlevel;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public void setUnlockLevel(int unlockLevel) {
        this.unlockLevel = unlockLevel;
    }
}
