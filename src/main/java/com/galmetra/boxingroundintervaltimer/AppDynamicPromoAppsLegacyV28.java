/*
 * Holds promo app data that Gson reads from JSON whose keys are the single letters a to k, and
 * converts it into an AppDynamicPromoApps bean field by field.
 */
package com.galmetra.boxingroundintervaltimer;

import com.google.gson.annotations.SerializedName;

public class AppDynamicPromoAppsLegacyV28 {

    @SerializedName("a")
    public String name;
    @SerializedName("b")
    public String bundleId;
    @SerializedName("c")
    public String url;
    @SerializedName("d")
    public String urlMoreGames;
    @SerializedName("e")
    public String image;
    @SerializedName("f")
    public String imagePortrait;
    @SerializedName("g")
    public String icon=null;
    @SerializedName("h")
    public String priority;
    /**
     * These initial values remain when a key is missing from the JSON, because Gson creates the
     * object through its no-argument constructor.
     */
    @SerializedName("i")
    public Float rating = 0.0f;
    @SerializedName("j")
    public boolean free = true;
    @SerializedName("k")
    public int titleType = 0;

    /**
     * Copies all eleven fields through the setters without change, nulls included, so each field
     * of the result equals the one here.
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
