package com.galmetra.boxingroundintervaltimer;

import e.f.e.d0.b;

/**
 * Holds the same eleven fields as AppDynamicPromoApps and maps them one to one.
 */
public class AppDynamicPromoAppsLegacyV28 {

    @b("a")
    public String name;
    @b("b")
    public String bundleId;
    @b("c")
    public String url;
    @b("d")
    public String urlMoreGames;
    @b("e")
    public String image;
    @b("f")
    public String imagePortrait;
    @b("g")
    public String icon=null;
    @b("h")
    public String priority;
    @b("i")
    public Float rating = 0.0f;
    @b("j")
    public boolean free = true;
    @b("k")
    public int titleType = 0;

    /**
     * Copies every field as it is, nulls included. A null rating stays null here, whereas
     * createFromNode never leaves rating null.
     */
    public AppDynamicPromoApps toAppDynamicPromoApps() {
        AppDynamicPromoApps appDynamicPromoApps = new AppDynamicPromoApps();
        appDynamicPromoApps.setName(name);
        appDynamicPromoApps.setBundleId(bundleId);
        appDynamicPromoApps.setUrl(url);
        appDynamicPromoApps.setUrlMoreGames(urlMoreGames);
        appDynamicPromoApps.setImage(image);
        appDynamicPromoApps.setImagePortrait(imagePortrait);
        appDynamicPromoApps.setIcon(icon);
        appDynamicPromoApps.setPriority(priority);
        appDynamicPromoApps.setRating(rating);
        appDynamicPromoApps.setFree(free);
        appDynamicPromoApps.setTitleType(titleType);
        return appDynamicPromoApps;
    }
}
