/*
 * Forms a tree of picker entries: each TeamBean can hold a canteen_list and a team_list of further
 * TeamBeans, plus a house id and name, a manager uid and a type. It parcels recursively:
 * writeToParcel writes the scalars and both lists, each nested entry writing its own lists the
 * same way, and the Parcel constructor reads in that order using this class's CREATOR for the
 * lists.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One entry of the three-level picker (campus / canteen / team, or house / warehouse). Filled by
 * Gson from the team list, or built by hand from other beans, and handed to the choice pages as a
 * Parcelable list.
 */
public class TeamBean implements Parcelable {

    private int id;
    private String name;
    /**
     * 第二级列表
     */
    private List<TeamBean> canteen_list;
    /**
     * 第三级列表
     */
    private List<TeamBean> team_list;
    private int house_id;
    /**
     * Has a getter but no setter, so an entry built by hand keeps house_name null unless it
     * arrives through a Parcel or a reader that writes fields directly.
     */
    private String house_name;
    private int manage_uid;
    private int type;

    /**
     * Used when building entries by hand with the setters; every int starts at 0 and every
     * reference at null.
     */
    public TeamBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TeamBean> getCanteen_list() {
        return canteen_list;
    }

    public void setCanteen_list(List<TeamBean> canteen_list) {
        this.canteen_list = canteen_list;
    }

    public List<TeamBean> getTeam_list() {
        return team_list;
    }

    public void setTeam_list(List<TeamBean> team_list) {
        this.team_list = team_list;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public int getManage_uid() {
        return manage_uid;
    }

    public void setManage_uid(int manage_uid) {
        this.manage_uid = manage_uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Both lists go through writeTypedList, so a campus holding 2 canteens of 3 teams each is
        // written as 1 + 2 + 6 = 9 TeamBean records; a null list is written as -1.
        dest.writeTypedList(this.canteen_list);
        dest.writeTypedList(this.team_list);
        dest.writeInt(this.house_id);
        dest.writeString(this.house_name);
        dest.writeInt(this.manage_uid);
        dest.writeInt(this.type);
    }

    protected TeamBean(Parcel in) {
        // Same order as writeToParcel.
        this.id = in.readInt();
        this.name = in.readString();
        this.canteen_list = in.createTypedArrayList(TeamBean.CREATOR);
        this.team_list = in.createTypedArrayList(TeamBean.CREATOR);
        this.house_id = in.readInt();
        this.house_name = in.readString();
        this.manage_uid = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
