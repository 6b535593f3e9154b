/*
 * Holds a street title and description behind plain getters and setters; both start null, and the
 * setters overwrite them without checks.
 */
package com.zalnemex.backstage.module.home.search.bean;

public class StreetMateBean implements BaseBean{
    private String streetTitle;
    private String streetDescription;
    public void setStreetTitle(String streetTitle){
        this.streetTitle = streetTitle;
    }
    public void setStreetDescription(String streetDescription){
        this.streetDescription = streetDescription;
    }
    public String getStreetTitle(){
        return streetTitle;
    }
    public String getStreetDescription(){
        return streetDescription;
    }
}
