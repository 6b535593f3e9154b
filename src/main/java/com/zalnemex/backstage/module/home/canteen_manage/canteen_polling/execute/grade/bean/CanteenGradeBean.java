/*
 * Holds the grading items of one inspection object. Each ResultListBean carries an item as
 * received and also collects the user's edits to it through setters: score, remark, image state
 * and chosen options. Items move between screens as Parcelables, with the whole item, including
 * its option list, written field by field. name, fullScore and itemList have no setters and keep
 * their received values.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 巡检对象(仓库/食堂/窗口)的评分项及已保存的评分结果
 */
public class CanteenGradeBean {

    /**
     * code : 0
     * msg : 成功
     * body : {"resultList":[{"id":1,"name":"卫生","fullScore":10,"score":10,"desc":"","imgUrl":"","itemList":[{"id":1,"name":"地面干净","isSelected":0}]}]}
     */

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * No default is set here, so the list stays null unless the parser fills it.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * 一个评分项,评分详情界面之间通过Intent传递
         */
        public static class ResultListBean implements Parcelable {
            // 评分项(target)id
            private int id;
            private String name;
            /**
             * Maximum points of the item as received; it has no setter.
             */
            private int fullScore;
            private int score;
            // 备注
            private String desc;
            // 网络图片地址或本地图片路径
            private String imgUrl;
            // 选择模式下的选项
            private List<ItemListBean> itemList;
            // 选中的选项id,以逗号分隔
            private String options_ids;
            // 1: 删除此图片
            private int is_clear_img;
            // 1: imgUrl为网络图片(不拍照) 0: 拍照
            private int is_net;
            // 1或2: imgUrl为本地选的图片
            private int is_location;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public int getFullScore() {
                return fullScore;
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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public String getOptions_ids() {
                return options_ids;
            }

            public void setOptions_ids(String options_ids) {
                this.options_ids = options_ids;
            }

            public int getIs_clear_img() {
                return is_clear_img;
            }

            public void setIs_clear_img(int is_clear_img) {
                this.is_clear_img = is_clear_img;
            }

            public int getIs_net() {
                return is_net;
            }

            public void setIs_net(int is_net) {
                this.is_net = is_net;
            }

            public int getIs_location() {
                return is_location;
            }

            public void setIs_location(int is_location) {
                this.is_location = is_location;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eleven fields in a fixed order, and the Parcel constructor reads them
                // back in the same order; a field added to one side must be added to the other at
                // the same position.
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeInt(this.fullScore);
                dest.writeInt(this.score);
                dest.writeString(this.desc);
                dest.writeString(this.imgUrl);
                // writeTypedList writes a marker for a null list, and createTypedArrayList turns
                // that marker back into null, so a missing option list survives the trip.
                dest.writeTypedList(this.itemList);
                dest.writeString(this.options_ids);
                dest.writeInt(this.is_clear_img);
                dest.writeInt(this.is_net);
                dest.writeInt(this.is_location);
            }

            /**
             * Lets an item be made empty and then filled through its setters.
             */
            public ResultListBean() {
            }

            /**
             * Protected, so outside code builds items from a Parcel only through CREATOR.
             */
            protected ResultListBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
                this.fullScore = in.readInt();
                this.score = in.readInt();
                this.desc = in.readString();
                this.imgUrl = in.readString();
                // Needs ItemListBean.CREATOR, so option items must stay Parcelable.
                this.itemList = in.createTypedArrayList(ItemListBean.CREATOR);
                this.options_ids = in.readString();
                this.is_clear_img = in.readInt();
                this.is_net = in.readInt();
                this.is_location = in.readInt();
            }

            /**
             * Required by Parcelable to rebuild items, for example from an Intent extra.
             */
            public static final Creator<ResultListBean> CREATOR = new Creator<ResultListBean>() {
                @Override
                public ResultListBean createFromParcel(Parcel source) {
                    return new ResultListBean(source);
                }

                @Override
                public ResultListBean[] newArray(int size) {
                    return new ResultListBean[size];
                }
            };

            // 选择模式的一个选项
            public static class ItemListBean implements Parcelable {
                private int id;
                private String name;
                // 1: 选中
                private int isSelected;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getIsSelected() {
                    return isSelected;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes three fields in the order the Parcel constructor reads them: id,
                    // name, isSelected.
                    dest.writeInt(this.id);
                    dest.writeString(this.name);
                    dest.writeInt(this.isSelected);
                }

                /**
                 * Empty constructor for building an option in code; the Parcel constructor below
                 * serves CREATOR.
                 */
                public ItemListBean() {
                }

                protected ItemListBean(Parcel in) {
                    this.id = in.readInt();
                    this.name = in.readString();
                    this.isSelected = in.readInt();
                }

                /**
                 * Used by ResultListBean when it reads the option list back from a Parcel.
                 */
                public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
                    @Override
                    public ItemListBean createFromParcel(Parcel source) {
                        return new ItemListBean(source);
                    }

                    @Override
                    public ItemListBean[] newArray(int size) {
                        return new ItemListBean[size];
                    }
                };
            }
        }
    }
}
