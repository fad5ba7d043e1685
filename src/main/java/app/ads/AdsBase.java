package app.ads;

/**
 * AdsManager's superclass. No caller names a member of it.
 */
public abstract class AdsBase {
}
