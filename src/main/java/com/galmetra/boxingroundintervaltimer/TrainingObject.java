/*
 * Holds one session's configuration and progress counters. Four inputs are set through setters:
 * prepareTime, fightTime, restTime and rounds. From them init derives totalTime, totalSteps and
 * the two notification progress values. Times are in milliseconds, as TrainingActivity divides
 * fightTime by 1000 to get seconds. The other fields track where a session stands and are read and
 * written through plain getters and setters.
 */
package com.galmetra.boxingroundintervaltimer;

public class TrainingObject {
    protected boolean inForeground = true;
    protected boolean inBackground = false;
    protected int prepareTime = 0;
    protected int fightTime = 0;
    protected int restTime = 0;
    protected int rounds = 0;
    protected int totalTime = 0;
    protected int totalSteps = 0;
    protected boolean active = false;
    protected int step = 0;
    protected int timeOfStep = 0;
    protected int round = 0;
    protected int totalCompleteTime = 0;
    protected float notifyProgressStep = 0;
    protected int notifyProgressMax = 0;

    public void TrainingObject() {
    }

    /**
     * Resets every derived and progress field but leaves prepareTime, fightTime, restTime and
     * rounds untouched, so that init can recompute from them.
     */
    public void clear() {
        inForeground = true;
        inBackground = false;
        totalTime = 0;
        totalSteps = 0;
        active = false;
        step = 0;
        timeOfStep = 0;
        round = 0;
        totalCompleteTime = 0;
        notifyProgressMax = 0;
        notifyProgressStep = 0;
    }

    public int getFightTime() {
        return fightTime;
    }

    public int getNotifyProgressMax() {
        return notifyProgressMax;
    }

    public float getNotifyProgressStep() {
        return notifyProgressStep;
    }

    public int getPrepareTime() {
        return prepareTime;
    }

    public int getRestTime() {
        return restTime;
    }

    public int getRound() {
        return round;
    }

    public int getRounds() {
        return rounds;
    }

    public int getStep() {
        return step;
    }

    public int getTimeOfStep() {
        return timeOfStep;
    }

    public int getTotalCompleteTime() {
        return totalCompleteTime;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void init() {
        clear();
        // Rest falls only between rounds. For example, 3 rounds of 180000 ms with 60000 ms rest
        // give 540000 + 120000 = 660000.
        totalTime = fightTime * rounds + (rounds - 1) * restTime;
        // Each round and each rest counts as a step: 3 rounds give 5 steps, and one round gives 1.
        totalSteps = rounds * 2 - 1;
        // With a total of 660000 ms the step is 13.2, and the max is 660000 / 500 = 1320, using
        // integer division.
        notifyProgressStep = (float) totalTime / 50000;
        notifyProgressMax = totalTime / 500;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFightTime(int fightTime) {
        this.fightTime = fightTime;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public void setNotifyProgressMax(int notifyProgressMax) {
        this.notifyProgressMax = notifyProgressMax;
    }

    public void setNotifyProgressStep(float notifyProgressStep) {
        this.notifyProgressStep = notifyProgressStep;
    }

    public void setPrepareTime(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTimeOfStep(int timeOfStep) {
        this.timeOfStep = timeOfStep;
    }

    public void setTotalCompleteTime(int totalCompleteTime) {
        this.totalCompleteTime = totalCompleteTime;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
