/*
 * Turns one XML element describing a promoted app into a plain bean. createFromNode asks
 * getValueFromXML for each known tag name and copies only the values it finds, so a missing tag
 * leaves that field's default in place. Text fields are stored as read, while titleType, rating
 * and free are parsed into typed fields. The getters and setters only read and write the public
 * fields, which callers can also reach directly.
 */
package com.galmetra.boxingroundintervaltimer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AppDynamicPromoApps {

    /**
     * These start as null and stay null when their tag is absent; priority is kept as text, not as
     * a number.
     */
    public String name, bundleId, url, urlMoreGames, image, priority, imagePortrait;
    public String icon=null;
    /**
     * Defaults used when the XML has no rating, free or titleType tag: 0.0, true and 0.
     */
    public Float rating = 0.0f;
    public boolean free = true;
    public int titleType = 0;

    public static AppDynamicPromoApps createFromNode(Element child){

        AppDynamicPromoApps dynamicPromoApps = new AppDynamicPromoApps();

        String name = getValueFromXML("name", child);
        if(name != null){
            dynamicPromoApps.name = name;
        }

        String bundleId = getValueFromXML("bundleid", child);
        if(bundleId != null){
            dynamicPromoApps.bundleId = bundleId;
        }

        String url = getValueFromXML("url", child);
        if(url != null){
            dynamicPromoApps.url = url;
        }

        String urlMoreGames = getValueFromXML("urlMoreGames", child);
        if(urlMoreGames != null){
            dynamicPromoApps.urlMoreGames = urlMoreGames;
        }

        String image = getValueFromXML("image", child);
        if(image != null){
            dynamicPromoApps.image = image;
        }

        String icon = getValueFromXML("imageIcon", child);
        if(icon != null){
            dynamicPromoApps.icon = icon;
        }

        String imagePortrait = getValueFromXML("imagePortrait", child);
        if(imagePortrait != null){
            dynamicPromoApps.imagePortrait = imagePortrait;
        }

        String priority = getValueFromXML("priority", child);
        if(priority != null){
            dynamicPromoApps.priority = priority;
        }

        // parseInt throws NumberFormatException on text such as "2a", and the text is not trimmed,
        // so "<titleType> 2</titleType>" fails too; the exception escapes createFromNode and no
        // bean is returned.
        String titleType = getValueFromXML("titleType", child);
        if(titleType != null){
            dynamicPromoApps.titleType = Integer.parseInt(titleType);
        }

        // Float.parseFloat trims whitespace, so " 4.5" gives 4.5f, but non-numeric text throws
        // NumberFormatException.
        String rating = getValueFromXML("rating", child);
        if(rating != null){
            dynamicPromoApps.rating = Float.parseFloat(rating);
        }

        // parseBoolean never throws: only "true" in any letter case gives true, so "yes" or "1"
        // turns the default true into false.
        String free = getValueFromXML("free", child);
        if(free != null){
            dynamicPromoApps.free = Boolean.parseBoolean(free);
        }

        return dynamicPromoApps;

    }

    /**
     * Searches all descendants of child in document order, not only direct children, and takes the
     * first element whose name matches key exactly, case included. It returns the value of that
     * element's first child node, which is the text when the content is text. An empty element
     * such as <url/> has no child, so the result is null; an element as the first child also
     * yields null.
     */
    public static String getValueFromXML(String key, Element child){
        if(child.getElementsByTagName(key) != null && child.getElementsByTagName(key).getLength() > 0){
            Node node1 = child.getElementsByTagName(key).item(0).getChildNodes().item(0);
            if(node1 != null){
                return node1.getNodeValue();
            }
        }
        return null;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getImagePortrait() {
        return imagePortrait;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public Float getRating() {
        return rating;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlMoreGames() {
        return urlMoreGames;
    }

    public boolean isFree() {
        return free;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImagePortrait(String imagePortrait) {
        this.imagePortrait = imagePortrait;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * The Float wrapper accepts null, so getRating() can later return null even though the field
     * starts at 0.0.
     */
    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMoreGames(String urlMoreGames) {
        this.urlMoreGames = urlMoreGames;
    }
}
