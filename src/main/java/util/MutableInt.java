/*
 * One int held by reference, so every holder sees the others' writes.
 */
package util;

/**
 * A mutable int that screens and listeners share.
 */
public final class MutableInt {
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }
}
