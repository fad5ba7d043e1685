package app.ads;

// Load callback without own handling; used to preload the next app open ad.
public final class AppOpenAdCallback extends b3.a_2.a_3 {
}
