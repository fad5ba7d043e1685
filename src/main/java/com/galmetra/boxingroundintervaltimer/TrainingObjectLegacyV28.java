package com.galmetra.boxingroundintervaltimer;

/**
 * Each field carries a one-letter key in its annotation, from a to o in field order.
 */
public class TrainingObjectLegacyV28 {
    @k7.b_2("a")
    protected boolean inForeground = true;
    @k7.b_2("b")
    protected boolean inBackground = false;
    @k7.b_2("c")
    protected int prepareTime = 0;
    @k7.b_2("d")
    protected int fightTime = 0;
    @k7.b_2("e")
    protected int restTime = 0;
    @k7.b_2("f")
    protected int rounds = 0;
    @k7.b_2("g")
    protected int totalTime = 0;
    @k7.b_2("h")
    protected int totalSteps = 0;
    @k7.b_2("i")
    protected boolean active = false;
    @k7.b_2("j")
    protected int step = 0;
    @k7.b_2("k")
    protected int timeOfStep = 0;
    @k7.b_2("l")
    protected int round = 0;
    @k7.b_2("m")
    protected int totalCompleteTime = 0;
    @k7.b_2("n")
    protected float notifyProgressStep = 0;
    @k7.b_2("o")
    protected int notifyProgressMax = 0;

    /**
     * Copies every field one to one, including the derived totals, without calling init(), so the
     * stored totals are kept rather than recalculated. A new field needs its own setter call here.
     */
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
