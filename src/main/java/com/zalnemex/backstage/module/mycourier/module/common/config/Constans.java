/*
 * Gathers the app-wide constants into one holder: request and result codes, storage keys, status
 * codes, date formats and small grouped sets in nested classes and interfaces. Most fields are
 * static final, but APP_BASE_INFO and the app-parameter fields after it are plain static fields.
 * Any code can reassign those, and every reader then sees the new value. Fields declared inside
 * the nested interfaces are implicitly public, static and final, so they act like the class-level
 * constants. Nothing here runs logic beyond building the date formatters when the Date class is
 * first used.
 */
package com.zalnemex.backstage.module.mycourier.module.common.config;

import com.zalnemex.backstage.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constans {


    /**
     * Copied from the generated BuildConfig, so it follows the build type. Since BuildConfig.DEBUG
     * is a compile-time constant, branches guarded by it can be dropped from release builds.
     */
    public static final boolean DEBUG=BuildConfig.DEBUG;


    /**
     * Unlike the string fields below, this one has no initializer, so it is null until some code
     * assigns it; readers must allow for null.
     */
    public static String APP_BASE_INFO;

    public final static String PLATFORM = "andriod";
    public static final String GARDEN_TYPE = "13402";
    public static final String NICKNAME = "NICKNAME";
    public static final String LogTag = "jlb_log";
    public static final String SHARE_FILE_NAME = "jlb_mobile";
    /**
     * 记录程序相关参数
     */
    public static String APP_PKG = "";
    /**
     * Like APP_PKG, these are mutable and start as empty strings or fixed defaults, so a reader
     * running before anything assigns them gets those defaults.
     */
    public static String VERSION_ID = "";
    public static String VERSION_NAME = "";
    /**
     * The test and normal channel ids start with the same value; they differ only if some code
     * reassigns one of them.
     */
    public static String CHANNEL_ID_TEST = "999999";
    public static String CHANNEL_ID = "999999";
    public static String DEVICE = "";
    /**
     * Starts at 0 and, being a non-final int, can be changed by any caller; nothing in this class
     * updates it.
     */
    public static int CURR_LEVE_SDK_INIT = 0;
    public static String KEYWORDS_LOG = "";
    /**
     * 是否自动登录
     */
    public static final boolean AUTO_LOGIN = true;

    /**
     * A single space; code that splits or joins phone numbers with it must use this exact
     * character.
     */
    public static final String PHONE_SEPARATE_SYMBOL = " ";

    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ALIPAY_PUBLIC_KEY = "";

    /**
     * The stored key text is "key_name" even though the field is called KEY_PHONE, so lookups must
     * go through this constant, not a literal "key_phone".
     */
    public static final String KEY_PHONE="key_name";
    public static final String KEY_UID="key_uid";
    public static final String KEY_SID="key_sid";

    public static final String KEY_AUTO_LOGIN = "key_auto_login";
    /**
     * 记录存储地点
     */
    public static final int STRORAGE_TEMP = 0;
    /**
     * Storage location codes run from 0 for STRORAGE_TEMP through 3 for STRORAGE_DIDUI, one value
     * per location.
     */
    public static final int STRORAGE_CAB = 1;
    public static final int STRORAGE_SHELF = 2;
    public static final int STRORAGE_DIDUI = 3;

    /**
     * Theme types run 1 to 3; 0 is not assigned to any theme.
     */
    public static final int THEME_TYPE_COMMODIFY = 1;
    public static final int THEME_TYPE_PROJECT = 2;
    public static final int THEME_TYPE_ACTIVITY = 3;

    /****性别 ****/
    public static final int GENDER_MALE = 1;//男
    public static final int GENDER_FEMALE = 2;//女
    /**
     * 0 marks an unknown gender, so an int field left at its default already reads as unknown.
     */
    public static final int GENDER_UNKNOWN = 0;//未知

    public static final String KEY_INIT = "key_init";
    public static final String KEY_INIT_JSON = "key_init_json";
    public static final String KEY_SENDER = "KEY_SENDER";
    public static final String KEY_SENDER_JSON = "key_sender_json";
    public static final String KEY_REQUEST_CODE = "key_request_code";
    /**
     * The key text here is camel case, unlike the lower_snake keys around it, so it must be
     * matched exactly as written.
     */
    public static final String KEY_CATEGROY_INDEX ="categroyIndex";
    public static final String KEY_CITY_NAME ="key_city_name";
    public static final String KEY_CITY_CODE ="key_city_code";
    public static final String KEY_GARDEN_ID ="garden_id";
    public static final String KEY_SCHOOL_LIST ="school_list";
    public static final String KEY_SCHOOL_NAME ="school_name";
    public static final String KEY_GET_SCHOOL_TIME ="get_school_list_time";
    public static final String Key_INFOID = "KEY_INFOID";

    /*KEY*/
    public static final String KEY_SHOW_LOGIN_PROMPT = "KEY_SHOW_LOGIN_PROMPT";
    public static final String KEY_SHOW_ADDRESS_MANAGER_PROMPT = "KEY_SHOW_ADDRESS_MANAGER_PROMPT";

    /**
     * The request and result codes from here through USER_EXIT_RESULT_CODE sit in the 10001–10022
     * range. A returning result is matched to its caller by value alone.
     */
    public static final int FILL_SEND_INFO_REQUEST_CODE = 10012;
    public static final int ACCOUNT_ENQUIRY_REQUEST_CODE = 10005;
    public static final int ACCOUNT_RECHARGE_REQUEST_CODE = 10006;
    public static final int EXPRESS_REQUEST_CODE = 10011;
    public static final int EXPRESS_PICKUP_ADDR_REQUEST_CODE = 10012;
    public static final int EXPRESS_SCAN_PICKUP_REQUEST_CODE = 10013;	//代取件二维码请求代码
    public static final int ADD_SENDERADDRESS_INFO_RESULTQEQUEST = 10014;
    public static final int ADD_SENDER_INFO_REQUESTCODE = 10013;
    
    // 修改密码返回
    public static final int SETTING_PASSWORD_UPDATE_REQUEST_CODE = 10015;
    // 修改手机号请求码
    public static final int SETTING_PHONE_UPDATE_REQUEST_CODE = 10016;
    // 修改手机号返回码
    public static final int SETTING_PHONE_UPDATE_RESULT_CODE = 10017;

    public static final int CITY_CALL_EXPRESS_REQUEST_CODE = 10018;
    public static final int CITY_FIND_JLB_REQUEST_CODE = 10019;
    public static final int EXPRESS_QUERY_REQUEST_CODE = 10020;
    /**
     * 微校易代取物添加-获取代取物对象
     */
    public static final int SCAN_CODE_PICK_UP_RESQUESTCODE = 10021;
    /**
     * 微校易代取物详情返回码
     */
    public static final int EXPRESS_DETAIL_REQUEST_CODE = 10022;
    /**
     * 快递员登陆成功
     */
    public static final int USER_LOGIN_OK_RESULT_CODE = 10001;
    /**
     * 快递员登陆请求码
     */
    public static final int USER_LOGIN_OK_REQUEST_CODE = 10002;
    /**
     * 快递员注册成功 返回码
     */
    public static final int USER_REGISTER_OK_RESULT_CODE = 10003;
    /**
     * 快递员信息详情请求码
     */
    public static final int USER_INFO_DETAIL_REQUEST_CODE = 10004;

    /**
     * 快递员设置请求码
     */
    public static final int MY_SETTING_REQUEST_CODE = 10007;

    /**
     * 快递员编辑昵称请求码
     */
    public static final int MY_NICK_UPDATE_REQUEST_CODE = 10008;

    /**
     * 快递员编辑昵称返回码
     */
    public static final int MY_NICK_UPDATE_RESULT_CODE = 10009;

    /**
     * 用户退出系统返回码
     */
    public static final int USER_EXIT_RESULT_CODE = 10010;
    
    /**请求定位*/
    public static final int REQUEST_LOCATION = 1;
    /**
     * Paired with REQUEST_LOCATION (1); the two values let one result handler tell a location
     * request from a GPS request.
     */
    public static final int REQUEST_GPS = 2;

    /**
     * 上传头像
     */
    public static final int REQUEST_UPLOAD_AVATAR = 1;

    /**
     * 验证修改密码码，发送修改密码
     */
    public static final int REQUEST_UPDATE_PASSWORD_SEND = 2;

    /**
     * 快递员请求登录（普通）
     */
    public static final int REQUEST_SLOGIN_NORMAL = 4;

    /**
     * 快递员用户详情（普通）
     */
    public static final int REQUEST_USERINFO = 5;

    /**
     * 密码重置
     */
    public static final int REQUEST_SPASSWORD_RESET = 6;

    /**
     * 快递员意见提交
     */
    public static final int SUGGESTION_SEND = 7;

    /**
     * 快递员注册
     */
    public static final int REQUEST_SREGISTER_PHONE = 8;

    /**
     * 快递员验证码发送
     */
    public static final int REQUEST_SPCODE_SEND = 9;

    /**
     * 快递员更新资料
     */
    public static final int REQUEST_SUSER_UPDATE = 12;

    /**
     * 快递员设置
     */
    public static final int SETTING = 11;

    /**
     * This and the request identifiers around it are small ints, roughly 2 to 32, kept apart from
     * the 10000-range activity codes above.
     */
    public static final int SMETA_NOTICE_CODE = 29;

    /**
     * 查询寄件
     */
    public static final int SENDING_SENDER_INFO = 23;

    /**
     * 保存寄件
     */
    public static final int SENDING_SENDER_SAVE = 24;

    /**
     * 提交寄件
     */
    public static final int SEND_SUBMIT = 25;

    /**
     * 查询街道内的物流信息（物流列表）
     */
    public static final int LOGIS_LIST = 26;

    /**
     * 删除寄件
     */
    public static final int SENDING_SENDER_DELETE = 27;

    /**
     * 更新寄件
     */
    public static final int SENDING_SENDER_UPDATE = 28;
    /**
     * 获取短信信息
     */
    public static final int REQUEST_GETSYSTEMMSGINGO=18;

    /**
     * 用户端快速登录 （普通）
     */
    public static final int SEQUEST_SONKEYQUICK=19;

    /**
     * 选择城市
     */
    public static final int SEQUEST_SELECTCITYINFO=20;

    /**
     * 102 sits outside both the small request ids and the 10000-range codes.
     */
    public static final int CITY_RESULT_CODE=102;

    public static final int REQUEST_SERACHBUILDEATILS=14;
    /**
     * 查询费用 单号等信息
     */
    public static final int REQUEST_SGETALLBILLINFO=15;
    /**
     * 查询单个快递员信息
     */
    public static final int REQUEST_SERACHCOURIERINFO=16;
    /**
     * 查询单个公司信息
     */
    public static final int REQUEST_SERACHCOMPANYINFO=17;
    /**
     * 绑定
     */
    public static final int SLOGIN_BINDING = 31;

    /**
     * 注册绑定
     */
    public static final int SREGISTER_BINDING = 32;

    /**
     * 推送注册
     */
    public static final int REQUEST_SPUSH_REGISTER = 30;

    /**
     * The name gives no unit; the unit comes from whichever timeout API reads the value.
     */
    public static final int HTTP_TIME_OUT=3000;

    //{------------分页-------------

    public static final int PAGEPAGING=10;

    //分页}------------

    /**
     * 主页展示记录
     */
    public static final String DEFAULT_AREA_RADIUS = "DEFAULT_AREA_RADIUS";

    /**
     * Both defaults are ints, so they can hold only whole numbers; when widened to double they
     * become exactly 0.0.
     */
    public static final int DEFAULT_LATITUDE = 0;

    public static final int DEFAULT_LONGITUDE = 0;

    /**
     * Each formatter captures Locale.getDefault() once, when this nested class is initialized, so
     * a later change of default locale does not affect them. SDFBASE2 uses hyphens in place of
     * spaces and colons, so its output can appear in names where those characters are unwanted.
     */
    public static class Date {

        public static final SimpleDateFormat SDF3 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());//时分秒

        public static final SimpleDateFormat SDFBASE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//年-月-日 时:分:秒 base
        public static final SimpleDateFormat SDFBASE2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());//年-月-日-时-分-秒 base

        public static final SimpleDateFormat SDFSHOW = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());//月 日 时 分

        public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//年月日

    }

    /**
     * A long with no unit in its name; the unit is set by the code that reads it.
     */
    public static final long PROMPT_DIALOG_SHOW_LENGTH = 600;

    /**
     * 0x1000 is 4096, well above the small request ids, so this message code does not collide with
     * them in a handler.
     */
    public interface HANDLER_CODE {
        int ALIPAY_RESULT = 0x1000;
    }

    /**
     * Two separate keys, one for the payment result and one for a JavaScript callback, so both can
     * be passed in the same bundle or map.
     */
    public interface KEY_ALIPAY {
        String KEY_ALIPAY_RESULT = "KEY_ALIPAY_RESULT";
        String KEY_ALIPAY_JS_CALLBACK = "KEY_ALIPAY_JS_CALLBACK";
    }

    public interface KEY_COMMON {
        String ORDER_ID = "ORDER_ID";
    }
    /**快递员常量**/
    public static final int SID_INVALID = 20012; //微校易错误码

    /**城市兼容**/
    public static final int DISTRICT_INVALID = 58283; //城市兼容错误码

    /**商品兼容**/
    public static final int GOODS_INVALID= 55000; //商品兼容错误码
    
    /**
     * Goods status codes run 0 to 3; 0 means offline, so an uninitialized int status reads as
     * offline.
     */
    public static final int GOODS_STATUS_OFFLINE = 0;// 商品状态----下线
	
    public static final int GOODS_STATUS_NORMAL = 1;// 商品状态----正常
	
	public static final int GOODS_STATUS_NOINVENTORY = 2;// 商品状态----无货
	
	public static final int GOODS_STATUS_INSUFFICIENT = 3;// 商品状态----库存不足

    public static final String JLB_CUSTOMER_SERVICE_QQ = "1000000000";

    public static final String JLB_CUSTOMER_SERVICE_PHONE = "4000000000";

    /**
     * Page ids are not declared in numeric order; they cover 1 to 7, with 6 and 7 used by the
     * audit-save and re-edit pages.
     */
    public static class Page{

        /***主页面***/
        public static final int PAGE_NAME_MAIN = 1;
        /***校园***/
        public static final int PAGE_NAME_NEIGHBOR = 5;
        /***微校易***/
        public static final int PAGE_NAME_EXPRESS_RECEIVE = 2; //微校易未领取
        public static final int PAGE_NAME_EXPRESS_RECEIVED = 3;//微校易已领取
        /***易带物***/
        public static final int PAGE_NAME_BRING = 4;//易带物


        /***再编辑页面***/
        public static final int REEDIT_PAGE = 7;//再编辑

        /***审核保存页面***/
        public static final int SAVE_AUDIT = 6;//审核保存页面
    }

    /**
     * Paging starts at page 1, not 0. PAGE_SIZE of 20 is separate from the class-level PAGEPAGING
     * of 10, so each list uses whichever of the two it names.
     */
    public interface VALUE_PAGE_LIST {
        int INIT_PAGE = 1;

        int PAGE_SIZE = 20;
    }

    /**
     * These statuses are strings, not ints, so they must be compared with equals.
     */
    public static class Express {
        public static final String STATUS_RECEIVE = "10101";
        public static final String STATUS_RECEIVED = "10102";
    }
    /**
     * CREATE_WEIXIN_ORDER is a boxed Integer while the others are int. Compare it with equals or
     * unbox it first, because == between two Integer objects compares identity.
     */
    public interface NetRequestCode {
        Integer CREATE_WEIXIN_ORDER = 70163;
		int SERACH_COMPANYINFO = 70005;
        int GET_SHOPPING_COLLECT_ADD = 70017;
        int SCARRYING_ORDER_SNAG = 70023;
    }
}
