/*
 * Names the field keys (the KEY_ interfaces) and the coded values (the VALUE_ interfaces and
 * similar) that requests and responses use, grouped by topic in nested interfaces whose fields are
 * implicitly public static final. Several key strings repeat across groups; "status" and "uid"
 * each appear twice, and "yellow_page_id" appears twice. Two class-level ints hold a success code
 * and a delay.
 */
package com.zalnemex.backstage.module.mycourier.module.common.config;

public class NetFieldDeclare {

    /**
     * Order statuses run consecutively from 1 to 14 with no gaps; 13 marks an order shown as
     * several sub-orders.
     */
    public interface VALUE_ORDER_STATUS {
        int VALUE_WAIT_FOR_PAY = 1; //等待支付
        int VALUE_WAIT_FOR_SPLIT = 2; // 等待拆单
        int VALUE_WAIT_FOR_SEND = 3; //等待发货
        int VALUE_WAIT_FOR_RECEIVE = 4; //等待收货
        int VALUE_RECEIVED = 5; //确认收货
        int VALUE_CANCELED = 6; //已取消
        int VALUE_TIMEOUT = 7; //已超时
        int VALUE_WAIT_FOR_CANCEL_VERIFY = 8; //取消待审核
        int VALUE_WAIT_FOR_CANCEL_REFUND = 9; //取消待退款
        int VALUE_WAIT_FOR_REFUSE_VERIFY = 10; //拒绝待审核
        int VALUE_WAIT_FOR_REFUSE_REFUND = 11; //拒绝待退款
        int VALUE_REFUNDED = 12; //已退款
        int VALUE_SEPARATION = 13; //已分开多个子订单展示
        int VALUE_STOCK_OUT = 14; //缺货
    }

    /**
     * These are list filters, not order states, and the same numbers mean different things. For
     * example, 2 here is "to be shipped", while 2 in VALUE_ORDER_STATUS means "waiting to split".
     */
    public interface VALUE_ORDER_REQUEST_STATUS {
        int VALUE_ORDER_FOR_ALL = 0; //全部订单
        int VALUE_ORDER_FOR_PAY = 1; //待付款
        int VALUE_ORDER_FOR_SEND = 2; //待发货
        int VALUE_ORDER_FOR_RECEIVE = 3; //待收货
    }

    public interface VALUE_EXCHANGE_ORDER_STATUS {

        int VALUE_VERIFY_EXCHANGE_APPLY = 1; //审核申请待退款
        int VALUE_DEALING_EXCHANGE = 2; //交易中
        int VALUE_EXCHANGE_ORDER_HAS_REFUNDED = 3; //已同意退款
        int VALUE_EXCHANGE_ORDER_HAS_REFUSED = 4;
    }

    /**
     * The key text is "status", the same string as KEY_NEIGHBOR_MYORDER.ORDER_STATUS.
     */
    public interface KEY_JS_PARAMS {
        String SHOW_ALL_ORDER = "status";
    }

    public interface JS_PARAMS {
        String PAY_BY_BALANCE = "balance";
        String PAY_BY_ALIPAY = "alipay";
        String PAY_BY_WEIXIN = "weixin";
    }

    public interface KEY_JS_ICON_NAME {
        String ICON_SHARE = "oper_share";
        String ICON_SAVE = "oper_save";
        String ICON_EDIT = "oper_edit";
    }

    public interface VALUE_JS_PARAMS {
        String UNPICKUPED = "unpickuped";
        String UNSENDED = "unsended";
        String UNPAID = "unpaid";
        String CONTACT_BY_TEL = "tel";
        String CONTACT_BY_QQ = "qq";
        String CONTACT_BY_WEIXIN = "wx";
    }

    /**
     * Payment results are strings, so "-1" for unknown must be matched with equals, not by parsing
     * to a number.
     */
    public interface VALUE_JS {
        String VALUE_PAY_ORDER_FAILED = "0";
        String VALUE_PAY_ORDER_SUCCESS = "1";
        String VALUE_PAY_ORDER_UNKNOWNED = "-1";
    }

    /**
     * The key is "state", not "status", so order-type filters and order-status fields use
     * different names.
     */
    public interface KEY_ORDER_LIST {
        String KEY_ORDER_TYPE = "state";
    }

    public interface KEY_FAVROUITE {
        String KEY_FAVOURITE_TYPE = "theme_type";
        String KEY_FAVOURITE_ID = "theme_id";
    }

    public interface VALUE_FAVOURITE {
        int VALUE_FAVOURITE_PRODUCT = 1;
        int VALUE_FAVOURITE_TOPIC = 2;
    }

    public interface VALUE_DELIVERY_WAY {
        int VALUE_TAKE_BY_SELF = 1; //自提
        int VALUE_SEND_TO_DOOR = 2; //配送到户
    }

    /**
     * YELLOW_PAGE_ID has the same text here as in KEY_NEIGHBOR_PHONE, so both groups address one
     * field.
     */
    public interface KEY_NEIGHBOR_POPULAR_PHONES{
        String ERROR_FIELDS = "error_fields";
        String NAME = "name";
        String SHOP_PHONE = "phone";
        String SHOP_ADDRESS = "address";
        String SHOP_OPEN_TIME = "start_business";
        String SHOP_CLOSE_TIME = "end_business";
        String USER_PHONE = "user_phone";
        String USER_ID = "uid";
        String YELLOW_PAGE_ID = "yellow_page_id";

    }

    public interface KEY_NEIGHBOR_PHONE{
        String YELLOW_PAGE_ID = "yellow_page_id";
    }

    /**
     * UID is "uid", the same text as KEY_NEIGHBOR_POPULAR_PHONES.USER_ID.
     */
    public interface KEY_NEIGHBOR_MYORDER {

        String ORDER_STATUS = "status";
        String ADD_REWARD = "added_reward";
        String ORDER_ID = "order_id";
        String SELLER_SCORE="seller_score";
        String IDENTITY_SCORE="identity_score";
        String UID = "uid";
    }



    /**
     * RANGE is sent under the key "circle", separate from the numeric "radius" key.
     */
    public interface KEY_LOCATION {
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String RANGE = "circle";
        String RADIUS = "radius";
    }

    /**
     * Express order statuses run 1 to 6, ending with cancellation at 6.
     */
    public interface VALUE_EXPRESS_ORDER_STATUS {
        int ORDER_CREATE = 1;
        int ORDER_HAS_CHECKED_BY_CUSTOM_SERVICE = 2;
        int ORDER_HAS_ASIGN_EMBRACE_PARTS = 3;
        int ORDER_HAS_BEEN_COLLECTED = 4;
        int GOODS_HAS_BEEN_SENDED = 5;
        int ORDER_HAS_BEEN_CANCELED = 6;
    }

    /**
     * Paging keys "page" and "psize" carry values such as Constans.VALUE_PAGE_LIST INIT_PAGE (1)
     * and PAGE_SIZE (20).
     */
    public interface KEY_PAGE_LIST {

        String PAGE = "page";
        String PAGE_SIZE = "psize";

    }

    /**
     * A response code of 0 counts as success.
     */
    public static final int NETWORK_SUCCESS = 0;

    /**
     * No unit is given; it depends on the code that schedules the delay.
     */
    public static final int ORDER_STATUS_CHANGE_DELAY = 5;

    public interface KEY_NEIGHBOR{
        String SHOP_ID = "seller_id";
        String SEARCH_KEYWORD = "content";
    }

    /**
     * The print flag is 1 to print and 0 not to print.
     */
    public interface VALUE_ADDRESS_IF_PRINT {
        int PRINT = 1;
        int NOT_PRINT = 0;
    }

    /**
     * SESSION_ERROR has the same value, 20012, as Constans.SID_INVALID.
     */
    public interface VALUE_COMMON_SERVER_ERROR_CODE {
        int SESSION_ERROR = 20012;
        int TOTAL_COST_NOT_BIGGER_THEN_LIMIT = 50026;
    }

    public interface VALUE_ORDER_LIST_STATUS {
        int IN_PROGRESS_ORDER = 1;
        int FINISHED_ORDER = 2;
        int CANCELED_ORDER = 3;
    }
}
