/*
 * Plain holder for three display names, campus, canteen and group, each with a getter and setter.
 * The three-argument constructor fills all of them at once, while the empty one leaves them null
 * until the setters run.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

public class MaterailGroupBean {

    private String campus_name;
    private String canteen_name;
    private String group_name;

    public MaterailGroupBean() {
    }

    public MaterailGroupBean(String campus_name, String canteen_name, String group_name) {
        this.campus_name = campus_name;
        this.canteen_name = canteen_name;
        this.group_name = group_name;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getCanteen_name() {
        return canteen_name;
    }

    public void setCanteen_name(String canteen_name) {
        this.canteen_name = canteen_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
