/*
 * Gathers the program's shared string keys and integer codes as public static members of one class
 * with no methods, so nothing runs here and every use is a field read through the class name. For
 * the string fields, lookups compare the exact text, not the field name, so changing a value
 * changes every key built from it. The integer fields form small groups of codes, and values
 * repeat across groups, so a number alone does not say which group it belongs to. Four fields are
 * not final, which makes them state shared by every caller in the process.
 */
package com.zalnemex.backstage.constant;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would carry no
 * state, since every field is static.
 */
public class Constant {
    public static final String SSO_URL = "sso_url";
    public static final String APP_SSO_JUMP_URL = "app_sso_jump_url";
    /**
     * The field name and its string differ in spelling; readers match the text "sso_status", so
     * keep that text if the field is renamed.
     */
    public static final String SSO_STATUE = "sso_status";
    /**
     * The stored text "app_id_partment_mag" is what comparisons see, not the spelling of the field
     * name, so a key written out by hand must use this exact text.
     */
    public static final String APP_ID_APARTMENT_MAG = "app_id_partment_mag";
    public static final String APP_ID_SUPERVISE = "app_id_supervise";
    public static final String APP_ID_REPAIRS = "app_id_repairs";
    public static final String APP_ID_MATERIALS = "app_id_materials";
    public static final String APP_ID_CANTEEN_MAG = "app_id_canteen_mag";
    public static final String AREA_INFO = "area_info";
    /**
     * Unlike its neighbours this value is upper case, and Java string comparison is
     * case-sensitive, so "area_id" would not match it.
     */
    public static final String AREA_ID = "AREA_ID";
    public static final String REPAIRMAN_SUB = "repairman_sub";
    public static final String REPAIR_SUB = "repair_sub";

    /**
     * Not final, unlike the key below it, so code anywhere can assign a new value, and every later
     * reader of this field sees that value for the rest of the process.
     */
    public static String SIGN_MD5_KEY_STRING = "YOUR_SIGN_MD5_KEY";
    public static final String BJLD_SIGN_MD5_KEY_STRING = "YOUR_BJLD_SIGN_MD5_KEY";
    /**
     * A suffix rather than a full key: appending it to "photo" gives "photo_200x200".
     */
    public static final String THUMBNAIL = "_200x200";
    public static final String QRCODE_SIGN = "YOUR_QRCODE_SIGN_KEY";//二维码路径密钥

    /**
     * The value ends in "repairma", shorter than the field name; lookups match this exact text.
     */
    public static final String ADMIN_OR_REPAIREMAN = "admin_or_repairma";
    public static final int ADMIN = 8;
    public static final int ADMIN_STREET_MATE_ORDER_AGAIN_ASSIGN = 812;
    public static final int FEEDBACK=900;

    public static final int REPAIRMAN = 9;
    public static final int BUILDING = 389;
    public static final int CANTEEN = 428;
    /**
     * STATUS_ADMIN and STATUS_MAN are 10000 and 20000, distinct from the small ADMIN and REPAIRMAN
     * codes 8 and 9 above.
     */
    public static final int STATUS_ADMIN = 10000;
    public static final int STATUS_MAN = 20000;


    /**
     * Mutable flag that is false when the class loads and then holds whatever value code last
     * assigned to it.
     */
    public static boolean ishasNet = false;

    /**
     * Begins with a slash, so joining it to a base directory string gives, for example, "base" +
     * MAIN_PATH_DIR = "base/school/admin".
     */
    public static final String MAIN_PATH_DIR = "/school/admin";
    public static final String PHOTO_PATH = "photo_path";
    public static final String SAVE_PATH = "save_path";
    public static final String LIST_POSITION = "list_position";
    public static final String IS_COMPLETE = "is_complete";
    public static final String EDIT_ALLOCATION_APPLY_FLAG = "edit_allocation_apply_flag";
    public static final String ALLOCATION_DETAILS = "allocation_details";
    public static final String STOCK_COUNT = "stock_count";
    public static final String SELECTED_MATERIEL_LIST = "materiel_list";//选中的物品列表
    //物料申领搜索供应商历史
    public static final String SP_WAPP_SEARCH_PRIVIDER_HISTORY = "sp_wapp_search_privider_history";
    //物料申领搜索采购员历史
    public static final String SP_WAPP_SEARCH_BUYER_HISTORY = "sp_wapp_search_buyer_history";
    //物料申领同事历史
    public static final String SP_WAPP_SEARCH_POEOPLE_HISTORY = "WAPP_SearchHistoryManager_Data_poeople";
    public static final String PERMISSION = "permission";
    public static final String REPAIR_ORDER = "repair_order";
    public static final int PHOTO_REQUEST_CODE = 22;
	
	 /**
	  * 376 differs from PHOTO_REQUEST_CODE's 22, so code comparing request codes can tell the two
	  * apart; CUSTOM_ALBUM's 1 equals REQUEST_CODE1, so those two cannot be told apart by value.
	  */
	 public static final int TAKE_PHOTOS_REQUEST_CODE = 376;
    public static final int CUSTOM_ALBUM = 1;

	// 0:商品采购1:集中采购
    public static final int COMMODITY_PROCUREMENT = 0;
    /**
     * Together with COMMODITY_PROCUREMENT (0) this gives the two values named in the comment
     * above.
     */
    public static final int CENTRALIZED_PURCHASING = 1;

    public static final int HISTORY_POLLING=370;
    public static final int RUN_POLLING=517;
    //巡检房子
    public static final int POLLING_BUILDING_FLAG = 1;
    /**
     * The building, floor and room flags run 1, 2, 3 in that order.
     */
    public static final int POLLING_FLOOR_FLAG=2 ;
    public static final int POLLING_ROOM_FLAG = 3;
    //巡检食堂，引用通用的记录界面
    public static final int POLLING_CANTEEN=2;
    /**
     * The canteen, warehouse and window codes reuse 2, 1 and 3, the same numbers as the building,
     * floor and room flags, so the value alone does not show which set it came from.
     */
    public static final int POLLING_WAREHOUSE=1;
    public static final int POLLING_WINDOW=3;
    public static final String TITLE_STR = "title_str";

    public static final String REMARK_TAG = "remark";
    public static final String ORDER_ID = "order_id";
    public static final String PO_ID = "po_id";
    public static final String SELECT_PO = "SELECT_PO";
    public static final String VOICE_ID = "voice_id";
    public static final String STATUS = "status";
    public static final String ORG_ID = "org_id";

    public static final String REQUISITION_ID = "requisition_id";
    public static final String GOODS_INFO = "goods_info";
    public static final String STATUS_TYPE = "status_type";
    public static final String PHOTO_FROM = "photo_from";
    public static final String SCHOOL_NAME = "school_name";
    public static final int PHOTO_LOCATION = 939;
    //编辑无需登记台账修改type
    //记录列未处理 已处理列表
    public static final String IS_PROCESSED = "is_processed";
    public static final String EDIT_MATERIAL_TYPE = "edit_material_type";
    public static final String SELECT_REQUESTION_TAG = "select_requestion_tag";
    //物料分货搜索界面搜索后的，列表项是否需要跳转票池还是网点
    public static final String SELECT_GOODS_JUMP = "select_goods_jump";


    public static final String ALL_PRIVIDER = "all_privider";
    public static final String PART_PRIVIDER = "part_privider";
    public static final String PART_WAREHOURSE = "part_warehourse";
    // 入库选择类型存储key
    public static final String SELECT_WAREHOURSE_TAG = "select_warehourse_tag";
    public static final String SELECT_PRIVIDER_TAG = "select_privider_tag";
    public static final String SELECT_BUYER_TAG = "select_buyer_tag";
    public static final String SELECT_DELIVERRY_TAG = "select_deliverry_tag";
    public static final String SELECT_PO_DETAIL = "select_po_detail";
    //  商品采购缓存key
    public static final String SELECT_METARIEL_TAG = "select_metariel_tag";
    //  发货仓库
    public static final String SELECT_HOURSE_ID = "select_warehourse_id";
    //  收货仓库
    public static final String WAREHOUSE_ID = "warehouse_id";

    //商品采购分配界面用来区分集中采购与商品采购
    public static final String OPERATION = "operation";
    //  物资直接入库缓存group_id，集中采购,跟商品采购分配界面 用来存地址的
    public static final String EXWAREHOURSE_GROUP_ID = "exwarehourse_group_list";
    /**
     * Both group keys end in "_list" although their names say ID; the stored text is what lookups
     * compare.
     */
    public static final String WAREHOURSING_GROUP_ID = "warehoursing_group_list";
    public static final String GROUP_LIST = "group_list";
    //  出库仓库id
    public static final String GROUP_ID = "gid";
    //标题用
    public static final String WAREHOURSE_TAG = "warehourse";
    public static final String PRIVIDER_TAG = "privider";
    public static final String BUYER_TAG = "buyer";
    /**
     * String key "is_transform"; the int IS_TRANSFORM below, value 0, is a separate constant that
     * shares the name stem but not the type.
     */
    public static final String IS_TRANSFORM_TAG = "is_transform";
    public static final String SIGN_TAG = "sign";
    //协作人搜索
    public static final int REPAIR_COLLEAGUE = 123;
    //转交部门搜索
    public static final int REPAIR_DEPARTMENT = 124;
    //棘手问题搜索
    public static final int REPAIR_DIFFICULTY = 125;
    public static final String HOUSE_ID = "house_id";

    public static final int MATE_FLAG = 1;
    public static final int CHOOSE_FLAG = 2;
    /**
     * -2 is the only negative value among these codes, outside the 1 and 2 used by MATE_FLAG and
     * CHOOSE_FLAG.
     */
    public static final int NO_SETTING_PRICE = -2;
    //入库
    //正常入库
    public static final int NORMAL_WAREHOURSING=1;
    //直接入库
    public static final int DIRECT_WAREHOURSING=2;
    //出库
    //正常出库
    public static final int NORMAL_DELIVER_WAREHOURSE=1;
    //直接出库
    public static final int DIRECT_DELIVERRY=2;
    //调拨出库
    public static final int ALLOCATE_OUT_WAREHOURSE=3;
    public static final int WAREHOURSE_MANAGER_TYPE=1;
    public static final int WAREHOURSE_MANAGER_TYPE_DIRECT=2;
    //0不需要丈量
    public static final int IS_TRANSFORM=0;

    //调拨流程入库申请类型
    //普通入库申领
    public static final int ORDER_TYPE_REQUESTION=1;
    //调拨入库申领类型
    public static final int ORDER_TYPE_ALLOCATION_REQUESTION=2;

    public static final String OBJECT_ID = "object_id";//修改备注使用
    public static final String OBJECT_TYPE = "object_type"; //修改备注使用
    public static final int STREET_MATE_FORWARD = 113;
    public static final String GROUP_ID_REPAIRS_ASSIGN = "key_group_id_repairs_assign";
    public static final String RUN_HISTORY_POLLING = "run_or_history_polling";             //公共项
    public static final String TASKBEAN = "taskBean";             //公共项
    /**
     * Holds the same text "taskBean" as TASKBEAN, so either name reads and writes the same entry;
     * the capital B matters because comparison is case-sensitive.
     */
    public static final String TASK_BEAN = "taskBean";             //公共项
    public static final String TASK_ID = "task_id";             //公共项
    public static final String CANTEEN_BUILGING = "canteen_building";             //公共项
    public static final String PARTION_ID = "partion_id";
    public static final String KEY_FILENAME = "key_filename";


    /**
     * Same text "gid" as GROUP_ID, so the two names are interchangeable wherever the string is
     * used.
     */
    public static final String GID = "gid";
    public static final String GROUP_DEFAULT_NAME = "group_default_name";             //接口参数

    public static final int REQUEST_CODE1 = 1;                                           //公共项
    public static final int SEARCH_POEOPLE_HISTORY = 144;                          //公共项
    public static final int WAPP_SEARCH_POEOPLE_HISTORY = 145;
    /**
     * The digits in the name are not the value: REMARK_1000 is 273, and REMARK_200 further down is
     * 758.
     */
    public static final int REMARK_1000 = 273;

    // 通用分享传递替换内容当前key
    public static final String DESCRIPTION = "description";
    // 替换内容
    public static final String REMARK_FLAG = "remark_flag";

    public static final int REQUEST_RECORD = 6;
    public static final int REPAIRMAN_STREET_NUM = 706;
    public static final int REPAIRMAN_STREET_MATE_WAIT_DEAL = 707;
    public static final int REPAIRMAN_STREET_MATE_PROGRESS = 708;
    public static final int REPAIRMAN_STREET_MATE_FINISH = 709;

    public static final int MAPP_EDIT_RECORD = 41;                         //mapp公共项
    public static final int WAPP_EDIT_RECORD = 42;                         //wapp公共项

    public static final String EVALUATE_TYPE = "evaluate_type";//评价类型  （用于列表）

    public final static String SEARCH_INFO = "search_info";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_PIC_LIST = "extra_pic_list";
    public final static String ORIGIN_INDEX = "origin_index";
    /**
     * ORIGIN_INDEX plus a trailing underscore, so a caller can append a number, as ORIGIN_INDEX_ +
     * 3 gives "origin_index_3".
     */
    public final static String ORIGIN_INDEX_ = "origin_index_";

    public static final int STREET_RECORD = 4;
    public static final int REPAIR_ASIST_REASSIGN = 1002;
    public static final int REPAIR_AGAIN_REASSIGN = 1001;
    /**
     * 1000 is also SUPERVISE_SEARCH's value; REPAIR_AGAIN_REASSIGN and REPAIR_ASIST_REASSIGN
     * follow at 1001 and 1002.
     */
    public static final int REPAIR_FINISH = 1000;
    public static final int REPAIR_DEAL = 3;
    public static final int REPAIR_QUESTION = 4;
    public static final int REPAIR_PROGRESS = 2;
    public static final String CANTEEN_ID = "canteen_id";
    /**
     * REPAIRMAN_WAIT_DEAL and REPAIR_STAY_ASSIGN both equal 1, and REPAIRMAN_PROGRESS equals
     * REPAIR_PROGRESS at 2, so these pairs differ only by name.
     */
    public static final int REPAIRMAN_WAIT_DEAL = 1;
    public static final int REPAIRMAN_PROGRESS = 2;
    public static final int REPAIR_STAY_ASSIGN = 1;
    public static final int REPAIRMAN_FINISH = 3;



    public static final String TARGET_LIST = "target_list";
    public static final String SEARCH_INDEX = "search_index";
    public static final String SET_TABLAYOUT_HEIGHT = "set_tablayout_height";
    public static final String SET_TITLE = "set_title";
    public static final String SET_INIT_TITLE = "set_init_title";
    public static final String SET_ICON = "set_icon";

    //搜索
    public static final String SP_SEARCH_ORDER_HISTORY = "SearchHistoryManager_Data";
    public static final String SP_SEARCH_POEOPLE_HISTORY = "SearchHistoryManager_Data_poeople";

    public static final String SP_SEARCH_SUPERVISE_HISTORY ="SearchHistoryManager_Supervise" ;

    /**
     * This and the people-history key near the top are SP_SEARCH_ORDER_HISTORY and
     * SP_SEARCH_POEOPLE_HISTORY with a "WAPP_" prefix, which keeps each pair of keys distinct.
     */
    public static final String SP_WAPP_SEARCH_ORDER_HISTORY = "WAPP_SearchHistoryManager_Data";

    /**
     * Same text "remark" as REMARK_TAG, so both names refer to one key.
     */
    public static final String REMARK_DESC_STR = "remark";
    public static final String SUBMIT_START = "submit_start";
    public static final int REMARK_200 = 758;
    public static final int REMARK_DESC = 685;
    public static final int SEARCH_POEOPLE_HISTORY_ASSIGN = 151;
    public static final int REPAIRS_SEARCH_POEOPLE_AGAIN_ASSIGN_SUBMIT = 158;
    public static final int WAPP_SEARCH_POEOPLE_HISTORY_COOOEAGUE_SUBMIT = 159;
    public static final int SEARCH_POEOPLE_HISTORY_ASSIGN_DETAILS = 152;
    public static final String TEAM_DATA = "team_data";
    /**
     * The team types 1 and 2 repeat values used by several other groups in this class.
     */
    public static final int TYPE_TEAM_GROUP = 1;
    public static final int TYPE_PROCESS_Library = 2;

    public static final String SCORE = "score";

    public static final String LIST_TYPE = "list_type";//详情判断列表类型  （用于详情）
    public static final String LIST_DETAIL_TYPE = "list_detail_type";

    public static final int REQUEST_HANDANDBINDMETIRIRAL = 7;
    public static final int REQUEST_ASKHELP = 8;
    public static final int SESSION_OUTOFDATA = 62005;


    public static final String SELECT_TEAM = "select_team";
    public final static String SELECT_CAMPUS = "select_campus";
    public static final String SELECT_CANTEEN = "select_canteen";

    //搜索
    public static final String SEARCH_KEY = "search_key";

    /**
     * Each red-dot key is "red_dot_" followed by the digits in its name, so "red_dot_" + 1300
     * builds the same string as PUSH_RED_DOT_KEY_1300.
     */
    public static final String PUSH_RED_DOT_KEY_1300 = "red_dot_1300";
    public static final String PUSH_RED_DOT_KEY_1400 = "red_dot_1400";
    public static final String PUSH_RED_DOT_KEY_1200 = "red_dot_1200";
    public static final String PUSH_RED_DOT_KEY_1101 = "red_dot_1101";
    public static final String PUSH_RED_DOT_KEY_1102 = "red_dot_1102";
    public static final String PUSH_RED_DOT_KEY_1500 = "red_dot_1500";

    public static final String PUSH_RED_DOT_KEY_2100 = "red_dot_2100";
    public static final String PUSH_RED_DOT_KEY_2200 = "red_dot_2200";
    public static final String PUSH_RED_DOT_KEY_2300 = "red_dot_2300";
    public static final String PUSH_RED_DOT_KEY_3100 = "red_dot_3100";
    public static final String PUSH_RED_DOT_KEY_4100 = "red_dot_4100";
    public static final String PUSH_RED_DOT_KEY_5100 = "red_dot_5100";

    public static final int REPAIR_EARCH = 605;
    public static final int WAPP_REPAIR_EARCH = 148;
    /**
     * SUPERVISE_DETAILS at 1100 sits between SUPERVISE_SEARCH at 1000 and SUPERVISE_STREET_FORWARD
     * at 1200.
     */
    public static final int SUPERVISE_DETAILS = 1100;
    public static final int SUPERVISE_SEARCH = 1000;

    /*********************repairman************************/
    public static int REPAIR_ORDER_NUM = 606;
    /**
     * Like REPAIR_ORDER_NUM above, this int is not final, so any assignment replaces 607 for every
     * reader for the rest of the process.
     */
    public static int REPAIRMAN_ORDER_NUM = 607;
    /**
     *
     * 监督常量
     */
    public static final int SUPERVISE_STREET_FORWARD = 1200;
}
