/*
 * Holds one scoring target with its remark options and carries it between screens as a Parcelable.
 * A Parcel stores no field names, so writeToParcel and the Parcel constructor must use the same
 * fields in the same order and types. CREATOR is the static entry point Android uses to rebuild
 * instances. DescInfo follows the same pattern for a single option and its selection flag.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyTargetBean implements Parcelable {

    /**
     * id : 1
     * score : 60
     * desc : test target
     * selected_ids : 0
     * name : hand_target
     * full_score : 100
     * is_complete : 0
     * current_score : 0
     */

    private int id;
    /**
     * Shown on the row button by RateListAdapter when its completion flag is 1.
     */
    private int score;
    /**
     * Remark text; when null or empty, RateListAdapter hides the remark view.
     */
    private String desc;
    private String selected_ids;
    private String name;
    /**
     * Shown after the name in the row title, for example 100 appears as (满分100分).
     */
    private int full_score;
    private int is_complete;
    /**
     * Shown on the row button by RateListAdapter when its completion flag is 0.
     */
    private int current_score;
    private List<DescInfo> descInfos;
    /**
     * Builds the text by concatenation; the descInfos list prints each element through
     * DescInfo.toString, or as null.
     */
    @Override
    public String toString() {
        return "MyTargetBean{" +
                "id=" + id +
                ", score=" + score +
                ", desc='" + desc + '\'' +
                ", selected_ids='" + selected_ids + '\'' +
                ", name='" + name + '\'' +
                ", full_score=" + full_score +
                ", is_complete=" + is_complete +
                ", current_score=" + current_score +
                ", descInfos=" + descInfos +
                '}';
    }

    public int getCurrent_score() {
        return current_score;
    }

    public void setCurrent_score(int current_score) {
        this.current_score = current_score;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSelected_ids() {
        return selected_ids;
    }

    public void setSelected_ids(String selected_ids) {
        this.selected_ids = selected_ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFull_score() {
        return full_score;
    }

    public void setFull_score(int full_score) {
        this.full_score = full_score;
    }

    public List<DescInfo> getDescInfos() {
        return descInfos;
    }

    public void setDescInfos(List<DescInfo> descInfos) {
        this.descInfos = descInfos;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values: id, score, desc, selected_ids, name, full_score, then current_score
        // before is_complete. This differs from the declaration order, and the Parcel constructor
        // reads in this same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.score);
        dest.writeString(this.desc);
        dest.writeString(this.selected_ids);
        dest.writeString(this.name);
        dest.writeInt(this.full_score);
        dest.writeInt(this.current_score);
        dest.writeInt(this.is_complete);
    }

    /**
     * Lets an instance be created empty and then filled through the setters.
     */
    public MyTargetBean() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. Changing only one side shifts values into the
     * wrong fields; for example, swapping just the last two reads would put is_complete into
     * current_score.
     */
    protected MyTargetBean(Parcel in) {
        this.id = in.readInt();
        this.score = in.readInt();
        this.desc = in.readString();
        this.selected_ids = in.readString();
        this.name = in.readString();
        this.full_score = in.readInt();
        this.current_score = in.readInt();
        this.is_complete = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates a
     * typed array of nulls of the requested size.
     */
    public static final Creator<MyTargetBean> CREATOR = new Creator<MyTargetBean>() {
        @Override
        public MyTargetBean createFromParcel(Parcel source) {
            return new MyTargetBean(source);
        }

        @Override
        public MyTargetBean[] newArray(int size) {
            return new MyTargetBean[size];
        }
    };

    /**
     * One remark option with an id, its text and an is_selected flag, parceled as int, string, int
     * in that order.
     */
    public static class DescInfo  implements Parcelable{

        /**
         * id : 6
         * desc : 男生比女生帅
         * is_selected : 0
         */

        private int id;
        private String desc;


        @Override
        public String toString() {
            return "DescInfo{" +
                    "id=" + id +
                    ", desc='" + desc + '\'' +
                    ", is_selected=" + is_selected +
                    ", CREATOR=" + CREATOR +
                    '}';
        }

        private int is_selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, desc, is_selected must match the Parcel constructor below.
            dest.writeInt(this.id);
            dest.writeString(this.desc);
            dest.writeInt(this.is_selected);
        }

        public DescInfo() {
        }

        protected DescInfo(Parcel in) {
            this.id = in.readInt();
            this.desc = in.readString();
            this.is_selected = in.readInt();
        }

        /**
         * Rebuilds a DescInfo from a parcel written by writeToParcel above; newArray returns a
         * typed array of nulls.
         */
        public static final Creator<DescInfo> CREATOR = new Creator<DescInfo>() {
            @Override
            public DescInfo createFromParcel(Parcel source) {
                return new DescInfo(source);
            }

            @Override
            public DescInfo[] newArray(int size) {
                return new DescInfo[size];
            }
        };
    }
}
