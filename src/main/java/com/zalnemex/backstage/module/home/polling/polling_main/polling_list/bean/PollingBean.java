/*
 * Carries the undone inspection task list: body.list holds one entry per area to inspect, pairing
 * areaInfo with targetList, the grading items for that area. TargetListBean and its DescListBean
 * implement Parcelable, so an item and its tags can travel inside an Intent. Each writes its
 * fields to a Parcel in a fixed order, and its Parcel constructor reads them back in exactly that
 * order. The other classes are getter-only holders for the parsed reply.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 未完成巡检任务列表(inspect/task/undone_list)的返回数据
 */
public class PollingBean {

    /**
     * code : 0
     * msg : 成功
     * body : {"list":[{"areaInfo":{},"targetList":[]}]}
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            // 巡检区域信息
            private AreaInfoBean areaInfo;
            // 该区域的评分项
            private List<TargetListBean> targetList;

            public AreaInfoBean getAreaInfo() {
                return areaInfo;
            }

            public List<TargetListBean> getTargetList() {
                return targetList;
            }

            /**
             * Describes the area and its task with the same fields as PollingListBean's ListBean,
             * plus projectId.
             */
            public static class AreaInfoBean {
                /**
                 * id is this area record's own id, while taskId names the task it belongs to.
                 */
                private int id;
                private int taskId;
                private int projectId;
                private String projectName;
                private int buildingId;
                private String buildingName;
                private int status;
                private String statusDesc;
                private String startTime;
                private String endTime;
                private int objectType;
                private int evaluateType;
                private int isComplete;
                private int score;
                private String img;
                /**
                 * completeCount and totalCount give progress within the area as two counts, for
                 * example 2 and 10 when two of ten are done.
                 */
                private int completeCount;
                private int totalCount;

                public int getId() {
                    return id;
                }

                public int getTaskId() {
                    return taskId;
                }

                public int getProjectId() {
                    return projectId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public int getBuildingId() {
                    return buildingId;
                }

                public String getBuildingName() {
                    return buildingName;
                }

                public int getStatus() {
                    return status;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getObjectType() {
                    return objectType;
                }

                public int getEvaluateType() {
                    return evaluateType;
                }

                public int getIsComplete() {
                    return isComplete;
                }

                public int getScore() {
                    return score;
                }

                public String getImg() {
                    return img;
                }

                public int getCompleteCount() {
                    return completeCount;
                }

                public int getTotalCount() {
                    return totalCount;
                }
            }

            /**
             * 评分项,在楼层、宿舍、评分界面之间通过Intent传递
             */
            public static class TargetListBean implements Parcelable {
                private int id;
                private String name;
                private int fullScore;
                private int score;
                /**
                 * desc is the item's remark; writeString and readString carry it, null included.
                 */
                private String desc;
                private List<DescListBean> descList;

                public int getId() {
                    return id;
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

                public String getDesc() {
                    return desc;
                }

                public List<DescListBean> getDescList() {
                    return descList;
                }

                /**
                 * No file descriptors are written, so no special content flags are reported.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The field order here is the wire format: the Parcel constructor must read
                    // id, name, fullScore, score, desc and descList in this same order, or values
                    // shift into the wrong fields. A field added to the class needs a line in both
                    // places.
                    dest.writeInt(this.id);
                    dest.writeString(this.name);
                    dest.writeInt(this.fullScore);
                    dest.writeInt(this.score);
                    dest.writeString(this.desc);
                    // writeTypedList writes the list size and then each DescListBean through its
                    // own writeToParcel; a null list is written as -1, which createTypedArrayList
                    // turns back into null.
                    dest.writeTypedList(this.descList);
                }

                /**
                 * Leaves every field at 0 or null.
                 */
                public TargetListBean() {
                }

                /**
                 * Rebuilds an item from a Parcel written by writeToParcel; it is protected, so
                 * outside code goes through CREATOR.
                 */
                protected TargetListBean(Parcel in) {
                    this.id = in.readInt();
                    this.name = in.readString();
                    this.fullScore = in.readInt();
                    this.score = in.readInt();
                    this.desc = in.readString();
                    // Uses DescListBean.CREATOR to rebuild each tag; an empty list stays empty and
                    // a null one comes back null.
                    this.descList = in.createTypedArrayList(DescListBean.CREATOR);
                }

                /**
                 * Android looks this field up by name when unparceling, so it must stay public,
                 * static, final and named CREATOR.
                 */
                public static final Creator<TargetListBean> CREATOR = new Creator<TargetListBean>() {
                    @Override
                    public TargetListBean createFromParcel(Parcel source) {
                        return new TargetListBean(source);
                    }

                    @Override
                    public TargetListBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size for the framework to
                        // fill.
                        return new TargetListBean[size];
                    }
                };

                // 评分项的描述标签
                public static class DescListBean implements Parcelable {
                    private int id;
                    private String desc;

                    public int getId() {
                        return id;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes id and then desc; the Parcel constructor below reads them in the
                        // same order.
                        dest.writeInt(this.id);
                        dest.writeString(this.desc);
                    }

                    public DescListBean() {
                    }

                    /**
                     * Rebuilds a tag from the values written by writeToParcel, reading id first.
                     */
                    protected DescListBean(Parcel in) {
                        this.id = in.readInt();
                        this.desc = in.readString();
                    }

                    /**
                     * Required by the Parcelable contract, and used by TargetListBean when it
                     * reads its descList.
                     */
                    public static final Creator<DescListBean> CREATOR = new Creator<DescListBean>() {
                        @Override
                        public DescListBean createFromParcel(Parcel source) {
                            return new DescListBean(source);
                        }

                        @Override
                        public DescListBean[] newArray(int size) {
                            return new DescListBean[size];
                        }
                    };
                }
            }
        }
    }
}
