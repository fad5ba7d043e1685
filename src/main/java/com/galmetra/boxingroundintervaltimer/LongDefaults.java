/*
 * Holds two boxed Long constants for shared use.
 */
package com.galmetra.boxingroundintervaltimer;

public final class LongDefaults {
    public static final Long DEVELOPER_ID = 7671613990323624306L;
    public static final Long ZERO = 0L;
}
