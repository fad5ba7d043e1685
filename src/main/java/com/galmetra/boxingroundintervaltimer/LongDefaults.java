package com.galmetra.boxingroundintervaltimer;

public final class LongDefaults {
    public static final Long SEED = 7671613990323624306L;
    public static final Long ZERO = 0L;
    /**
     * Every alias refers to the same boxed ZERO instance, so == between any of them is true.
     */
    public static final Long ZERO_ALIAS_1 = ZERO;
    public static final Long ZERO_ALIAS_2 = ZERO_ALIAS_1;
    public static final Long ZERO_ALIAS_3 = ZERO_ALIAS_2;
    public static final Long ZERO_ALIAS_4 = ZERO_ALIAS_3;
    public static final Long ZERO_ALIAS_5 = ZERO_ALIAS_4;
    public static final Long ZERO_ALIAS_6 = ZERO_ALIAS_5;
    public static final Long ZERO_ALIAS_7 = ZERO_ALIAS_6;
    public static final Long ZERO_ALIAS_8 = ZERO_ALIAS_7;
    public static final Long ZERO_ALIAS_9 = ZERO_ALIAS_8;
}
