/*
 * Models a three-level response: a msg and code with a list of BodyBean groups, where each group
 * has an id, a name and a list of MaterielListBean items. Every level is Parcelable, so the whole
 * tree can be passed through a Parcel. Each level writes its scalar fields first and then its
 * child list with writeTypedList. Its Parcel constructor reads them back in the same order and
 * rebuilds the children with createTypedArrayList and the child's CREATOR. With Gson, fields map
 * to JSON keys of the same name, except that balance is read from "count".
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterielBean implements Parcelable {

    private String msg;
    private int code;

    /**
     * The list of groups. It is parcelled as a typed list, so its elements are rebuilt with
     * BodyBean.CREATOR.
     */
    private List<BodyBean> body;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One group of materials with its own id and name. Its children are MaterielListBean, the
     * class nested below.
     */
    public static class BodyBean implements Parcelable {
        private int id;
        private String name;
        /**
         * Parcelled with writeTypedList and read with MaterielListBean.CREATOR.
         */
        private List<MaterielListBean> materiel_list;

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

        public List<MaterielListBean> getMateriel_list() {
            return materiel_list;
        }

        public void setMateriel_list(List<MaterielListBean> materiel_list) {
            this.materiel_list = materiel_list;
        }

        /**
         * One material line: prices and counts as ints, descriptive text, and a float total. None
         * of its setters derive one value from another, so total and hasCount hold whatever a
         * caller last set.
         */
        public static class MaterielListBean implements Parcelable {
            private int unit_price;
            private String standard;
            private int id;
            private String unit;
            private String name;
            private int type_id;
            private int deliver_price;
            /**
             * Gson fills balance from the JSON key "count", so getBalance returns that value. The
             * Java field can be renamed without breaking parsing, but the annotation value cannot
             * change unless the JSON changes too.
             */
            @SerializedName("count")
            private int balance;
            private String bar_code;
            private int hasCount;
            private float total;
            private String create_time;
            /**
             * Only a stored value. Nothing here links it to unit_price or deliver_price.
             */
            private int wareHoursing_price;

            public int getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(int unit_price) {
                this.unit_price = unit_price;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public String getBar_code() {
                return bar_code;
            }

            public void setBar_code(String bar_code) {
                this.bar_code = bar_code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getDeliver_price() {
                return deliver_price;
            }

            public void setDeliver_price(int deliver_price) {
                this.deliver_price = deliver_price;
            }

            public int getHasCount() {
                return hasCount;
            }

            public void setHasCount(int hasCount) {
                this.hasCount = hasCount;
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

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public float getTotal() {
                return total;
            }

            public void setTotal(float total) {
                this.total = total;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getWareHoursing_price() {
                return wareHoursing_price;
            }

            public void setWareHoursing_price(int wareHoursing_price) {
                this.wareHoursing_price = wareHoursing_price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.unit_price);
                dest.writeString(this.standard);
                dest.writeInt(this.id);
                dest.writeString(this.unit);
                dest.writeString(this.name);
                dest.writeInt(this.type_id);
                dest.writeInt(this.deliver_price);
                dest.writeInt(this.balance);
                dest.writeString(this.bar_code);
                dest.writeInt(this.hasCount);
                dest.writeFloat(this.total);
                dest.writeString(this.create_time);
                dest.writeInt(this.wareHoursing_price);
            }

            public MaterielListBean() {
            }

            /**
             * Mirrors writeToParcel one field at a time. A field added there must be read here at
             * the same position.
             */
            protected MaterielListBean(Parcel in) {
                this.unit_price = in.readInt();
                this.standard = in.readString();
                this.id = in.readInt();
                this.unit = in.readString();
                this.name = in.readString();
                this.type_id = in.readInt();
                this.deliver_price = in.readInt();
                this.balance = in.readInt();
                this.bar_code = in.readString();
                this.hasCount = in.readInt();
                this.total = in.readFloat();
                this.create_time = in.readString();
                this.wareHoursing_price = in.readInt();
            }

            /**
             * Creator resolves to Parcelable.Creator, which this class inherits by implementing
             * Parcelable. The typed-list calls in BodyBean depend on this field.
             */
            public static final Creator<MaterielListBean> CREATOR = new Creator<MaterielListBean>() {
                @Override
                public MaterielListBean createFromParcel(Parcel source) {
                    return new MaterielListBean(source);
                }

                @Override
                public MaterielListBean[] newArray(int size) {
                    return new MaterielListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // writeTypedList writes the element count and then each element. A null list is
            // written as -1, which createTypedArrayList reads back as null.
            dest.writeTypedList(this.materiel_list);
        }

        public BodyBean() {
        }

        protected BodyBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            // Reads the list written by writeTypedList. It gives null if a null list was written,
            // and otherwise an ArrayList built by the child CREATOR.
            this.materiel_list = in.createTypedArrayList(MaterielListBean.CREATOR);
        }

        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel source) {
                return new BodyBean(source);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeInt(this.code);
        // Same typed-list encoding as the groups' material lists, so a null body survives the
        // round trip as null.
        dest.writeTypedList(this.body);
    }

    public MaterielBean() {
    }

    protected MaterielBean(Parcel in) {
        this.msg = in.readString();
        this.code = in.readInt();
        // Reads msg, code and body in the order writeToParcel wrote them.
        this.body = in.createTypedArrayList(BodyBean.CREATOR);
    }

    /**
     * Android's Parcelable contract uses CREATOR to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<MaterielBean> CREATOR = new Parcelable.Creator<MaterielBean>() {
        @Override
        public MaterielBean createFromParcel(Parcel source) {
            return new MaterielBean(source);
        }

        @Override
        public MaterielBean[] newArray(int size) {
            return new MaterielBean[size];
        }
    };
}
