/*
 * Models one repair order as received from the server and passes it between Android components as
 * a Parcelable. SerializedName maps the server's snake_case keys, such as order_no and cmnt_list,
 * onto camel-case fields for Gson. The Parcel constructor and writeToParcel carry the same subset
 * of fields in the same order: id, orderId, createTime, position, content, userInfo, imageList,
 * status, isTrans, isProblem and commentList. Most setters return this, so calls can be chained.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalnemex.backstage.module.home.search.bean.BaseBean;

import java.util.List;

public class PhotoOrder implements BaseBean, Parcelable{
    private int id;
    @SerializedName("order_no")
    private String orderId;
    @SerializedName("create_time")
    private String createTime;
    private String position;
    private String content;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("topic_list")
    private List<TopicList> topicList;
    @SerializedName("img_list")
    private List<String> imageList;


    private int status;
    @SerializedName("is_trans")
    private int isTrans;//判断是否可以转单
    @SerializedName("is_problem")
    private int isProblem;//判断是否存在问题
    @SerializedName("status_desc")
    private String stateDesc;//维修状态

    /**
     * This field has no SerializedName, so Gson fills it only from a key named exactly
     * orderNumber.
     */
    private String orderNumber;//维修单号

    /**
     * This field has no annotation; the field name itself matches the extra_info key.
     */
    private InnerExtraInfo extra_info;



    /** 判断是否存在备注*/
    public class InnerExtraInfo {
        public int has_note;

        public int getHas_note() {
            return has_note;
        }

        public void setHas_note(int has_note) {
            this.has_note = has_note;
        }
    }

    public InnerExtraInfo getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(InnerExtraInfo extra_info) {
        this.extra_info = extra_info;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * This field is declared after the accessors but is parsed from cmnt_list like the others. It
     * is the last value in the parcel and is rebuilt element by element with CommentInfo.CREATOR.
     */
    @SerializedName("cmnt_list")
    private List<CommentInfo> commentList;

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }
//Parcelable

    protected PhotoOrder(Parcel in) {
        // Reads values back in exactly the order writeToParcel writes them. A Parcel holds no
        // field names, so adding or moving a read without the matching write shifts every later
        // value. Fields not read here keep their default null or zero on the rebuilt copy.
        id = in.readInt();
        orderId = in.readString();
        createTime = in.readString();
        position = in.readString();
        content = in.readString();
        // The nested Parcelable needs UserInfo's class loader so the Parcel can instantiate it.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Pairs with writeStringList. A list written as null comes back as null rather than as an
        // empty list.
        imageList = in.createStringArrayList();
        status = in.readInt();
        isTrans = in.readInt();
        isProblem = in.readInt();
        commentList = in.createTypedArrayList(CommentInfo.CREATOR);
    }

    public int getIsTrans() {
        return isTrans;
    }

    public PhotoOrder setIsTrans(int isTrans) {
        this.isTrans = isTrans;
        return this;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public int getIsProblem() {
        return isProblem;
    }

    public PhotoOrder setIsProblem(int isProblem) {
        this.isProblem = isProblem;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public PhotoOrder setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels a PhotoOrder. newArray
     * lets it build typed arrays of orders.
     */
    public static final Creator<PhotoOrder> CREATOR = new Creator<PhotoOrder>() {
        @Override
        public PhotoOrder createFromParcel(Parcel in) {
            return new PhotoOrder(in);
        }

        @Override
        public PhotoOrder[] newArray(int size) {
            return new PhotoOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the parcel layout that the protected constructor reads, so
        // both must change together.
        parcel.writeInt(id);
        parcel.writeString(orderId);
        parcel.writeString(createTime);
        parcel.writeString(position);
        parcel.writeString(content);
        // The flags received in i are passed on so the nested UserInfo writes itself under the
        // same conditions.
        parcel.writeParcelable(userInfo, i);
        parcel.writeStringList(imageList);
        parcel.writeInt(status);
        parcel.writeInt(isTrans);
        parcel.writeInt(isProblem);
        parcel.writeTypedList(commentList);
    }

    public int getId() {
        return id;
    }

    public PhotoOrder setId(int id) {
        this.id = id;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PhotoOrder setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public PhotoOrder setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public PhotoOrder setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PhotoOrder setContent(String content) {
        this.content = content;
        return this;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public PhotoOrder setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public List<TopicList> getTopicList() {
        return topicList;
    }

    public PhotoOrder setTopicList(List<TopicList> topicList) {
        this.topicList = topicList;
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public PhotoOrder setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }
}
