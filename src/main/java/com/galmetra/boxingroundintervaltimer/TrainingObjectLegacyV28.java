/*
 * Gson form of a session whose JSON keys are the letters a through o, converted to a
 * TrainingObject. toTrainingObject copies all fifteen fields through setters into a new instance
 * without calling init. Stored totals and progress therefore pass through as saved rather than
 * being recomputed.
 */
package com.galmetra.boxingroundintervaltimer;

import com.google.gson.annotations.SerializedName;

public class TrainingObjectLegacyV28 {
    /**
     * Keys run from a to o in field order. A key missing from the JSON leaves that field's
     * initializer value, such as true for inForeground.
     */
    @SerializedName("a")
    protected boolean inForeground = true;
    @SerializedName("b")
    protected boolean inBackground = false;
    @SerializedName("c")
    protected int prepareTime = 0;
    @SerializedName("d")
    protected int fightTime = 0;
    @SerializedName("e")
    protected int restTime = 0;
    @SerializedName("f")
    protected int rounds = 0;
    @SerializedName("g")
    protected int totalTime = 0;
    @SerializedName("h")
    protected int totalSteps = 0;
    @SerializedName("i")
    protected boolean active = false;
    @SerializedName("j")
    protected int step = 0;
    @SerializedName("k")
    protected int timeOfStep = 0;
    @SerializedName("l")
    protected int round = 0;
    @SerializedName("m")
    protected int totalCompleteTime = 0;
    @SerializedName("n")
    protected float notifyProgressStep = 0;
    @SerializedName("o")
    protected int notifyProgressMax = 0;

    public TrainingObject toTrainingObject() {
        TrainingObject trainingObject = new TrainingObject();
        trainingObject.setInForeground(inForeground);
        trainingObject.setInBackground(inBackground);
        trainingObject.setPrepareTime(prepareTime);
        trainingObject.setFightTime(fightTime);
        trainingObject.setRestTime(restTime);
        trainingObject.setRounds(rounds);
        trainingObject.setTotalTime(totalTime);
        trainingObject.setTotalSteps(totalSteps);
        trainingObject.setActive(active);
        trainingObject.setStep(step);
        trainingObject.setTimeOfStep(timeOfStep);
        trainingObject.setRound(round);
        trainingObject.setTotalCompleteTime(totalCompleteTime);
        trainingObject.setNotifyProgressStep(notifyProgressStep);
        trainingObject.setNotifyProgressMax(notifyProgressMax);

        return trainingObject;
    }
}
