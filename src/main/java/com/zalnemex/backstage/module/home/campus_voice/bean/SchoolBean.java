/*
 * Fields are filled from JSON by Gson through reflection and exposed by getters only, so nothing
 * here changes a parsed response. The body splits into a topic list and a post list. Each post
 * nests its author, image URLs and comments, and each comment nests a separate author type that
 * carries only a name. Only the topic class can be written to a Parcel.
 */
package com.zalnemex.backstage.module.home.campus_voice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 校园之声列表的返回：code 0 is success (62005 means the session ran out), body holds the posts
 * and all topics. Field names follow the server's snake_case keys through SerializedName.
 */
public class SchoolBean {

    /**
     * A key missing from the JSON leaves its field at the Java default, 0 for ints and null for
     * strings and lists, so callers should check getBody() and the lists.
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

        @SerializedName("all_topic_list")
        private List<AllTopicListBean> allTopicList;
        /**
         * Mapped by its own name, since the JSON key is list.
         */
        private List<ListBean> list;

        public List<AllTopicListBean> getAllTopicList() {
            return allTopicList;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One topic; Parcelable, since the topic screen gets the list through the intent.
         */
        public static class AllTopicListBean implements Parcelable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Reads in the order writeToParcel writes, id then name; changing one order without
             * the other mixes up the fields.
             */
            protected AllTopicListBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                // There are no file descriptors inside, so no special contents flag is set.
                return 0;
            }

            /**
             * Parcelable requires a public static field named CREATOR to rebuild the object on the
             * receiving side.
             */
            public static final Creator<AllTopicListBean> CREATOR = new Creator<AllTopicListBean>() {
                @Override
                public AllTopicListBean createFromParcel(Parcel in) {
                    return new AllTopicListBean(in);
                }

                @Override
                public AllTopicListBean[] newArray(int size) {
                    return new AllTopicListBean[size];
                }
            };
        }

        /**
         * One post: its author, privacy level (1 shows the author), text, progress note, images
         * and comments.
         */
        public static class ListBean {

            @SerializedName("user_info")
            private UserInfoBean userInfo;
            @SerializedName("privacy_lv")
            private int privacyLv;
            /**
             * Fields without an annotation, like content, must be named exactly as their JSON key.
             */
            private String content;
            @SerializedName("milestone_desc")
            private String milestoneDesc;
            /**
             * Times stay as the strings that were sent; no date parsing happens here.
             */
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("update_time")
            private String updateTime;
            @SerializedName("img_list")
            private List<String> imgList;
            @SerializedName("cmnt_list")
            private List<CmntListBean> cmntList;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public int getPrivacyLv() {
                return privacyLv;
            }

            public String getContent() {
                return content;
            }

            public String getMilestoneDesc() {
                return milestoneDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public List<CmntListBean> getCmntList() {
                return cmntList;
            }

            /**
             * Author of a post, with a name and an avatar.
             */
            public static class UserInfoBean {

                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * One comment under a post; role 5 is hidden on posts of privacy level 2.
             */
            public static class CmntListBean {

                /**
                 * Inside CmntListBean, the name UserInfoBean resolves to its own nested class, the
                 * one with only a name, not the post author's class.
                 */
                @SerializedName("user_info")
                private UserInfoBean userInfo;
                private int role;
                private String content;
                @SerializedName("create_time")
                private String createTime;

                public UserInfoBean getUserInfo() {
                    return userInfo;
                }

                public int getRole() {
                    return role;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public static class UserInfoBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
