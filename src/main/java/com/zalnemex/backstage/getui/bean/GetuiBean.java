package com.zalnemex.backstage.getui.bean;

/**
 * Payload of a Getui transmit message, e.g. {"b":{"c":20130,"id":12,"gid":3,"oid":5,"t":"..."}}.
 */
public class GetuiBean {

    private BBean b;

    public BBean getB() {
        return b;
    }

    /**
     * c: 消息码, id: 工单id, gid: 工单类别, oid: 工单对象, t: 通知内容
     */
    public static class BBean {

        private int c;
        private int id;
        private int gid;
        private int oid;
        private String t;

        public int getC() {
            return c;
        }

        public int getId() {
            return id;
        }

        public int getGid() {
            return gid;
        }

        public int getOid() {
            return oid;
        }

        public String getT() {
            return t;
        }
    }
}
