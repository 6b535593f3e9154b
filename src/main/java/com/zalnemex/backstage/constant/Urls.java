/*
 * Collects, as public static final strings, the server endpoints the app calls, grouped by
 * feature: staff account, notices, push and messages, parcel lockers, repair and snap orders,
 * statistics, supervision, warehouse and purchase, H5 pages and inspection. Each value joins a
 * base host constant to a fixed path literal. Because both parts are literals, Java folds the
 * result into a compile-time constant and inlines it into every class that reads it, so an edited
 * host or path reaches a caller only once that caller is recompiled. The class has no methods or
 * mutable state, so no call order applies. Only the two H5 page links build on
 * API_HOST_WEB_SERVER; every other endpoint builds on API_HOST_SERVER.
 */
package com.zalnemex.backstage.constant;

/**
 * Descripe：HttpUrl
 */
public class Urls {

    /** API-正式服 */
    public static final String API_HOST_SERVER = "https://api.campus.example/corbie";

    /**
     * This is the root host alone, while API_HOST_SERVER is the same host plus one extra path
     * segment, so paths appended here skip that segment. In this class only the two H5 page
     * constants near the end build on it.
     */
    public static final String API_HOST_WEB_SERVER = "https://api.campus.example";

    /** API-临时服 */
    public static final String API_HOST_TEMP = "https://api.campus.example/corbie";

//    ==================学生端登录相关===============

    public static final String LOGIN = API_HOST_SERVER + "/rosefinch/mapp/staff/login";//登录

    /**
     * This and UPDATE_PWD below carry the same comment but end in modify_pwd and update_pwd, so
     * they resolve to distinct endpoints, and swapping one name for the other changes the request
     * target.
     */
    public static final String MODIFY_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/modify_pwd";//修改密码

    /**
     * Shares the /rosefinch/mapp/staff prefix with login and the password calls; nothing factors
     * that prefix out, so changing it means editing each of these constants.
     */
    public static final String PCODE_SEND = API_HOST_SERVER + "/rosefinch/mapp/staff/pcode/send";//发送验证码

    public static final String UPLOAD_AVATAR = API_HOST_SERVER + "/rosefinch/mapp/staff/upload_avatar";//上传头像

    /**
     * Differs from MODIFY_PWD and UPDATE_PWD only in its last segment, reset_pwd; going by its
     * comment it serves the forgotten-password flow.
     */
    public static final String RESET_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/reset_pwd";//忘记密码内的重设密码

    public static final String UPDATE_PWD = API_HOST_SERVER + "/rosefinch/mapp/staff/update_pwd";//修改密码

    public static final String USER_UPDATE = API_HOST_SERVER + "/rosefinch/mapp/staff/update";//更新用户基本信息

    /**
     * Feedback is the last call under the staff prefix; every constant in this account group
     * except the upgrade check sits there.
     */
    public static final String FEEDBACK = API_HOST_SERVER + "/rosefinch/mapp/staff/feedback";//反馈

    /**
     * The upgrade check sits under /rosefinch/mapp/upgrade, a sibling of the staff branch rather
     * than inside it.
     */
    public static final String MAPP_UPGRADE_CHECK = API_HOST_SERVER + "/rosefinch/mapp/upgrade/check";//检查更新

//    =================公告相关==============
    public static final String NOTICE_LIST = API_HOST_SERVER + "/mapp/notice/list";//公告列表

    /**
     * Unlike the account group, the notice paths carry no service segment before mapp.
     */
    public static final String MAPP_NOTICE_DETAIL = API_HOST_SERVER + "/mapp/notice/detail";//公告条目详情

// =========================推送信息相关======================
    public static final String PUSH_REGISTER = API_HOST_SERVER + "/bulbul/mapp/token/regist";//设备注册
    /**
     * Counterpart of PUSH_REGISTER; both sit under /bulbul/mapp/token, so registering and
     * cancelling a device go to the same service.
     */
    public static final String PUSH_CANCLE = API_HOST_SERVER + "/bulbul/mapp/token/cancel";//设备停用
    public static final String INDEX_MSG_SET_READED = API_HOST_SERVER + "/bulbul/mapp/umsg/set_read";//设置某条消息已读
    /**
     * The unread count, set_read and the message list all use the /bulbul/mapp/umsg prefix, so
     * marking a message read and recounting hit the same service group.
     */
    public static final String INDEX_MSG_NOT_COUNT = API_HOST_SERVER + "/bulbul/mapp/umsg/get_unread_count";//未读消息数统计
    public static final String HOME_MSG_LIST = API_HOST_SERVER + "/bulbul/mapp/umsg/get_list_by_uid";//用户消息列表

//    =============消息相关===========
    public static final String PUSHMSG_LIST = API_HOST_SERVER + "/mapp/push/list";//消息列表

//    =============快递柜================
    public static final String GET_EXPRESS_LIST = API_HOST_SERVER + "/mapp/cabzoo/express/list";//获取快件列表

    /**
     * All locker endpoints live under /mapp/cabzoo, with express, order and pickup as its
     * subgroups; this one and the detail call below share /mapp/cabzoo/order.
     */
    public static final String GET_ORDER_LIST = API_HOST_SERVER + "/mapp/cabzoo/order/list";//获取待取订单列表

    public static final String GET_ORDER_DETAIL = API_HOST_SERVER + "/mapp/cabzoo/order/detail";//获取订单详情

    /**
     * One-key opening and the pickup-complete call below both use /mapp/cabzoo/pickup, ending in
     * sendcmd and checking respectively.
     */
    public static final String A_KEY_OPEN_BOX = API_HOST_SERVER + "/mapp/cabzoo/pickup/sendcmd";//一键开箱

     /**
      * The missing spaces around the plus sign have no effect; the value is still the host
      * constant followed by the path.
      */
     public static final String PICK_UP_SUCCESS = API_HOST_SERVER+"/mapp/cabzoo/pickup/checking";//取件完成

    /**
     * Home message info lives under /mapp/index, apart from INDEX in the home section, which uses
     * /hummer/mapp/index/info.
     */
    public static final String MSG_INFO = API_HOST_SERVER + "/mapp/index/msg_info";//首页消息

    /**
     * The trace lookup sits beside the express list under /mapp/cabzoo/express.
     */
    public static final String SEARCH_EXPRESS_TRACE_LIST = API_HOST_SERVER + "/mapp/cabzoo/express/trace_list"; //查询快递轨迹

// ================首页相关==================
    public static final String INDEX = API_HOST_SERVER + "/hummer/mapp/index/info";//首页

    /**
     * Repair setting options come from /mapp/config/repair, the same config branch as USER_LIST
     * further down.
     */
    public static final String MAPP_CONFIG_REPAIR_SETTING_LIST = API_HOST_SERVER + "/mapp/config/repair/setting_list";//获取维修单配置选项

    //===========单据相关=================================
    public static final String MAPP_REPAIR_ORDER_QUERY = API_HOST_SERVER + "/cuckoo/mapp/order/list"; //查询订单

    /**
     * Staff-side detail under /cuckoo/mapp/order; WAPP_ORDER_DETAIL differs only in wapp replacing
     * mapp.
     */
    public static final String ORDER_DETAIL = API_HOST_SERVER + "/cuckoo/mapp/order/detail";//维修单详情

    /**
     * Complaints are saved through order/problem/save, under the same prefix as the order detail.
     */
    public static final String MAPP_QUESTION_REBACK = API_HOST_SERVER + "/cuckoo/mapp/order/problem/save";//投诉

    /**
     * State changes go to /mapp/repair/order rather than the /cuckoo/mapp/order prefix used by the
     * surrounding queries; ASSIGN_USER, REASSIGN_USER, ORDER_STOP, REANSFER_ORG and CMNT_TOGGLE
     * share this prefix.
     */
    public static final String MAPP_REPAIR_ORDER_STATE = API_HOST_SERVER + "/mapp/repair/order/state";//变更订单状态

    /**
     * The done and doing lists differ only in their last segment, done_list versus doing_list.
     */
    public static final String MAPP_REPAIR_ORDER_QUERY_DEAL = API_HOST_SERVER + "/cuckoo/mapp/order/done_list";//已完成

    public static final String MAPP_REPAIR_ORDER_QUERY_PROGRESS = API_HOST_SERVER + "/cuckoo/mapp/order/doing_list";//进行中

    /**
     * Replies to a repair comment from the mapp side; WAPP_CMNT_REPLY is the same path with wapp
     * in place of mapp.
     */
    public static final String MAPP_CMNT_REPLY = API_HOST_SERVER + "/cuckoo/mapp/order/cmnt/reply";//维修评论回复

    /**
     * Snap orders use /mapp/snap/order for list, state, stop, reassign, assign and transfer_org,
     * with no service segment before mapp.
     */
    public static final String MAPP_SNAP_ORDER_LIST = API_HOST_SERVER + "/mapp/snap/order/order_list";//查询冰雹订单

    /**
     * Parallel to MAPP_REPAIR_ORDER_STATE, which ends the same way under /mapp/repair/order.
     */
    public static final String MAPP_SNAP_ORDER_STATE = API_HOST_SERVER + "/mapp/snap/order/state";//变更冰雹订单状态

     /**
      * The launch image is read from /rosefinch/mapp/campus/info, the same service as the account
      * endpoints.
      */
     public static final String MAPP_INDEX_SCREEN_IMG = API_HOST_SERVER + "/rosefinch/mapp/campus/info";//启屏图

    public static final String USER_LIST = API_HOST_SERVER + "/mapp/config/repair/user_list";//获取目标员工列表

    /**
     * Two assign endpoints exist: this one under /mapp/repair/order and REPAIR_AGAIN_REASSIGN
     * under /cuckoo/mapp/order, both ending in assign_user.
     */
    public static final String ASSIGN_USER = API_HOST_SERVER + "/mapp/repair/order/assign_user";//指派给他人

    /**
     * Same prefix as ASSIGN_USER but ending in reassign_user.
     */
    public static final String REASSIGN_USER = API_HOST_SERVER + "/mapp/repair/order/reassign_user";//再分配指派

    /**
     * Completing an order here targets /mapp/repair/order/stop, while REPAIR_FINISH targets
     * /cuckoo/mapp/order/stop; the last segment matches but the prefix does not.
     */
    public static final String ORDER_STOP = API_HOST_SERVER + "/mapp/repair/order/stop";//完成

    /**
     * Ends in transfer_org under /mapp/repair/order, while the cuckoo-side transfer ends in
     * trans_org; the two spellings are different endpoints.
     */
    public static final String REANSFER_ORG = API_HOST_SERVER + "/mapp/repair/order/transfer_org";//转下一组织

    /**
     * Going by its comment, this fetches organisations with their unfinished repair counts;
     * REPAIR_TURN_DEPARTMENT sends the transfer under the same /cuckoo/mapp/order prefix.
     */
    public static final String ORG_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/get_orgs";//获取派发机构中未完成维修订单数

    public static final String REPAIR_TURN_DEPARTMENT = API_HOST_SERVER + "/cuckoo/mapp/order/trans_org";//派发表扬次级组织

    public static final String REPAIR_AGAIN_REASSIGN = API_HOST_SERVER + "/cuckoo/mapp/order/assign_user";//二次指定处理人

    public static final String CMNT_TOGGLE = API_HOST_SERVER + "/mapp/repair/order/cmnt_toggle";//学生评价之后管理员处理是否满意

    /**
     * assist_assign answers a help request; the worker-side request itself goes to WAPP_ASK_ASIST,
     * which ends in apply_assist.
     */
    public static final String REPAIR_ASIST_REASSIGN = API_HOST_SERVER + "/cuckoo/mapp/order/assist_assign";//回复协助人员进行现场响应

    public static final String REPAIR_FINISH = API_HOST_SERVER + "/cuckoo/mapp/order/stop"; //维修完成

    /**
     * Pairs with the terms lookup below: terms come from /cuckoo/mapp/config/get_terms, results
     * from /cuckoo/mapp/order/search.
     */
    public static final String REPAIRS_SEARCH_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/search"; //维修查询

    public static final String REPAIR_QUERY_TERMS = API_HOST_SERVER + "/cuckoo/mapp/config/get_terms"; //维修查询条件

    /**
     * Resolves to the snap transfer_org endpoint, beside the snap stop and reassign calls.
     */
    public static final String MAPP_MATE_CARE_OF_DEPARTMENT = API_HOST_SERVER + "/mapp/snap/order/transfer_org";//冰雹指派他人接口-部门

    public static final String SNAP_ORDER_STOP = API_HOST_SERVER + "/mapp/snap/order/stop";//冰雹完成

    /**
     * Ends in reassign_user like REASSIGN_USER on the repair side; only the prefix differs.
     */
    public static final String SNAP_ORDER_REASSIGN = API_HOST_SERVER + "/mapp/snap/order/reassign_user";//冰雹 二指派

    /**
     * Snap lookups for users, organisations and finish reasons sit under /mapp/config/snap,
     * parallel to USER_LIST under /mapp/config/repair.
     */
    public static final String SNAP_ORDER_ASSIGN_USER_LIST = API_HOST_SERVER + "/mapp/config/snap/user_list";//查询指派人员列表

    public static final String SNAP_ORDER_TRANSFER_ORG_LIST = API_HOST_SERVER + "/mapp/config/snap/org_list"; //查询派发部门列表

    /**
     * The reason list nests one level deeper, under /mapp/config/snap/setting.
     */
    public static final String SNAP_ORDER_REASON_LIST = API_HOST_SERVER + "/mapp/config/snap/setting/reason_list"; //冰雹配置完成原因

    public static final String SNAP_ORDER_ASSIGN = API_HOST_SERVER + "/mapp/snap/order/assign_user";//冰雹指派他人

    /**
     * Common questions and the service protocol below both come from /hummer/mapp/intro.
     */
    public static final String MAPP_INTRO_PROBLEM_LIST = API_HOST_SERVER + "/hummer/mapp/intro/problem_list"; //常见问题及答案

    public static final String MAPP_INTRO_PROTOCOl = API_HOST_SERVER + "/hummer/mapp/intro/protocol";//服务协议

    /**
     * Staff-side handler list; WAPP_CONFIG_REPAIR_USER_LIST ends in the same get_fettler segment
     * under wapp.
     */
    public static final String MAPP_MATE_PERSON_LIST = API_HOST_SERVER + "/cuckoo/mapp/order/get_fettler"; //查询日常维修处理人列表

    /**
     * Difficulty is set per repair order under the same /cuckoo/mapp/order prefix as the handler
     * list.
     */
    public static final String MAPP_MATE_SET_DIFFICULTY = API_HOST_SERVER + "/cuckoo/mapp/order/set_difficulty";//设置日常维修难度

    /**
     * The path runs through /cuckoo/wapp/order rather than a config branch.
     */
    public static final String WAPP_CONFIG_REPAIR_USER_LIST = API_HOST_SERVER + "/cuckoo/wapp/order/get_fettler";//维修人员列表

    //===========统计相关====================

    public static final String STATISTICS_REPAIR_RANK_LIST = API_HOST_SERVER + "/cuckoo/mapp/stat/rank_list"; //查询维修排行榜

    /**
     * Each statistics family has a rank list, a cumulative query and a yesterday figure; for
     * repair all three sit under /cuckoo/mapp/stat.
     */
    public static final String STATISTICS_REPAIR_QUERY = API_HOST_SERVER + "/cuckoo/mapp/stat/query"; //查询维修单累计完成

    /**
     * Yesterday's repair figures, the third of the repair statistics calls.
     */
    public static final String STATISTICS_TARGET_REPAIR_YESTERDAY = API_HOST_SERVER + "/cuckoo/mapp/stat/yesterday";

    public static final String STATISTICS_MATE_RANK_LIST = API_HOST_SERVER + "/mapp/snap/stat/rank_list"; //查询冰雹排行榜

    /**
     * Snap statistics mirror the repair set under /mapp/snap/stat, ending in rank_list, query and
     * yesterday.
     */
    public static final String STATISTICS_MATE_QUERY = API_HOST_SERVER + "/mapp/snap/stat/query"; //查询冰雹单累计完成

    public static final String STATISTICS_TARGET_MATE_YESTERDAY = API_HOST_SERVER + "/mapp/snap/stat/yesterday";

    /**
     * Inspection statistics sit under /mapp/inspect, and the rank list has no stat segment.
     */
    public static final String STATISTICS_POLLING_RANK_LIST = API_HOST_SERVER + "/mapp/inspect/rank_list"; //查询排行榜

    /**
     * The cumulative call ends in stat rather than query, and the yesterday call below nests
     * beneath it.
     */
    public static final String STATISTICS_POLLING_QUERY = API_HOST_SERVER + "/mapp/inspect/stat"; //查询累计完成

    /**
     * Formed by appending /yesterday to the cumulative inspection path.
     */
    public static final String STATISTICS_TARGET_POLLING_YESTERDAY = API_HOST_SERVER + "/mapp/inspect/stat/yesterday";

    /** 监督相关 */

    /** 某条监督收录详情 */
    public static final String SUPERVISE_DETAIL = API_HOST_SERVER + "/sparrow/mapp/voice/detail";

    /** 监督内容的回复 */
    public static final String SUPERVISE_LIST_REPLY = API_HOST_SERVER + "/sparrow/mapp/reply/list";

    /** 我的监督 */
    public static final String SUPERVISE_LIST = API_HOST_SERVER + "/sparrow/mapp/voice/list";

    /** 全部监督 */
    public static final String SUPERVISE_LIST_PUBLIC = API_HOST_SERVER + "/sparrow/mapp/voice/pub_list";

    /** 关键字搜索 */
    public static final String SUPERVISE_SEARCH = API_HOST_SERVER + "/sparrow/mapp/voice/search";

    /**
     * 转监督上一级组织机构列表
     */
    public static final String SUPERVISE_TRANS_ORG_LIST = API_HOST_SERVER + "/sparrow/mapp/voice/org_list";

    /**
     * 转监督上一级组织
     */
    public static final String SUPERVISE_TRANS_ORG = API_HOST_SERVER + "/sparrow/mapp/voice/trans_org";


    /**
     * 监督公开
     */
    public static final String SUPERVISE_CHANGE_TO_PUBLIC = API_HOST_SERVER + "/sparrow/mapp/voice/public";

    /**
     * 监督不公开
     */
    public static final String SUPERVISE_CHANGE_TO_PRIVATE = API_HOST_SERVER + "/sparrow/mapp/voice/unpublic";

    /**
     * 新加监督的回复内容
     */
    public static final String SUPERVISE_ADD_REPLY = API_HOST_SERVER + "/sparrow/mapp/reply/add";

    /**
     * 获取监督配置
     */
    public static final String SUPERVISE_CONFIG = API_HOST_SERVER + "/sparrow/mapp/voice/get_conf";
    /**
     * 删除某条监督的回复内容
     */
    public static final String SUPERVISE_DEL_REPLY = API_HOST_SERVER + "/sparrow/mapp/reply/delete";

     //===========员工端===============================================
     /**
     * 指派给他人
     */
    public static final String WAPP_CARE_OF = API_HOST_SERVER + "/cuckoo/wapp/order/trans_user";

    /**
     * 再次指派
     */
    public static final String WAPP_MATE_CARE_OF = API_HOST_SERVER + "/wapp/snap/order/transfer_user";

    /**
     * 再次指派指派人员列表
     */
    public static final String WAPP_MATE_CARE_OF_USER_LIST = API_HOST_SERVER + "/wapp/config/snap/user_list";


    /**
     * 添加维修备注信息
     */
    public static final String WAPP_ADD_NOTE = API_HOST_SERVER + "/cuckoo/wapp/order/note/add";

    /**
     * 更新维修备注信息
     */
    public static final String WAPP_UPDATE_NOTE = API_HOST_SERVER + "/cuckoo/wapp/order/note/update";


    /**
     * 维修查询
     */
    public static final String WAPP_REPAIR_ORDER_QUERY = API_HOST_SERVER + "/cuckoo/wapp/order/query";


    /**
     * 申请协助
     */
    public static final String WAPP_ASK_ASIST = API_HOST_SERVER + "/cuckoo/wapp/order/apply_assist";

    /**
     * 维修签到。点击开始处理
     */
    public static final String WAPP_REPAIR_ORDER_SIGNIN = API_HOST_SERVER + "/cuckoo/wapp/order/start";

    /**
     * 维修评论回复
     */
    public static final String WAPP_CMNT_REPLY = API_HOST_SERVER + "/cuckoo/wapp/order/cmnt/reply";

    /**
     * 查询订单列表
     */
    public static final String WAPP_SNAP_ORDER_LIST = API_HOST_SERVER + "/wapp/snap/order/order_list";

    /**
     * 处理订单
     */
    public static final String WAPP_START_DEAL = API_HOST_SERVER + "/cuckoo/wapp/order/end";

    /**
     * 维修查询
     */
    public static final String WAPP_REPAIRS_SEARCH_LIST = API_HOST_SERVER + "/cuckoo/wapp/order/search";

    /**
     * 维修查询条件
     */
    public static final String WAPP_REPAIR_QUERY_TERMS = API_HOST_SERVER + "/cuckoo/wapp/config/get_terms";

    /**
     * 完成维修
     */
    public static final String WAPP_SELECTED_METIAL_FINISH = API_HOST_SERVER + "/cuckoo/wapp/order/end";

    /**
     * 维修单详情
     */
    public static final String WAPP_ORDER_DETAIL = API_HOST_SERVER + "/cuckoo/wapp/order/detail";

    /**
     * 抢单操作
     */
    public static final String WAPP_REPAIR_CATCH_ORDER_ACTION = API_HOST_SERVER + "/cuckoo/wapp/order/catch";

    /**
     * 查询可抢单列表
     */
    public static final String WAPP_REPAIR_CATCH_ORDER_LIST_QUERY = API_HOST_SERVER + "/cuckoo/wapp/order/catch_list";

    /**
     * 当前员工是否能抢单
     */
    public static final String WAPP_CHECK_IS_CATCH = API_HOST_SERVER + "/cuckoo/wapp/config/setting/is_catch";

    /**
     * 维修类型汇总
     */
    public static final String HANDLE_FINISH_METEIAL_DATA = API_HOST_SERVER + "/cuckoo/wapp/order/goods_summary";

    //    ====================仓库管理=======================

    /** 扫描物品二维码 */
    public static final String SCAN_MATERIEL = API_HOST_SERVER + "/swan/app/warehouse/materiel/scan";

    /**
     * Resolves to the same string as WAREHOUSE_MATERIEL_LIST below; the two literals are separate,
     * so editing one leaves the other unchanged.
     */
    public static final String WAREHOURSE_MATERIELBEAN_LIST = API_HOST_SERVER + "/swan/app/warehouse/materiel/list"; //入库物品列表,注：重复

    /**
     * 审核列表
     */
    public static final String WAREHOURSING_LIST = API_HOST_SERVER + "/swan/app/warehouse/entry/list";

    /**
     * 审核列表详情
     */
    public static final String WAREHOURSING_ENTRY_DETAIL = API_HOST_SERVER + "/swan/app/warehouse/entry/detail";

    /**
     * Same path as WAREHOURSE_MATERIELBEAN_LIST, so callers using either name reach one endpoint
     * as long as the literals stay equal.
     */
    public static final String WAREHOUSE_MATERIEL_LIST = API_HOST_SERVER + "/swan/app/warehouse/materiel/list"; //入库物品列表


    /** 申请出库单添加 */
    public static final String ADD_DELIVER_ORDER = API_HOST_SERVER + "/swan/app/warehouse/delivery/order/add";

    /** 获取领料班组列表 */
    public static final String SELECT_TEAM = API_HOST_SERVER + "/swan/app/warehouse/team/list";

    /**出库单列表 */
    public static final String EXWAREHOURSE_LIST = API_HOST_SERVER + "/swan/app/warehouse/delivery/list";

    /**出库汇总列表 */
    public static final String REQUISITION_ORDER_STATISTICS_LIST = API_HOST_SERVER + "/swan/app/warehouse/delivery/history";

    /** 根据领料班组获取当前出库单信息 */
    public static final String EXWAREHOURSE_DETAIL = API_HOST_SERVER + "/swan/app/warehouse/delivery/detail";

    /** 物资出库单明细 */
    public static final String STATISTICS_DELIVERY_ORDER_DETAILS = API_HOST_SERVER + "/swan/app/warehouse/delivery/detail";

    /** 获取所有物品列表的接口 */
    public static final String GET_WAREHOUSE_LIST = API_HOST_SERVER + "/swan/app/warehouse/entry/query_aggr";

//    ============华丽的分割线=======================
    /** 物资数量统计 */
    public static final String DIRECT_ENTRY_WAREHOURSE = API_HOST_SERVER + "/swan/app/warehouse/entry/query_aggr";

    /** 直接入库系列==物品添加 */
    public static final String DIRECT_ENTRY_WAREHOURSE_COMMIT = API_HOST_SERVER + "/swan/app/warehouse/entry/add";


    /** 创建申领单 */
    public static final String CREATE_REQUISITION_ORDER = API_HOST_SERVER + "/swan/app/purchase/requisition/order_add";

    /** 申领单修改 */
    public static final String MODIFY_REQUISITION_ORDER = API_HOST_SERVER + "/swan/app/purchase/requisition/order_update";

    /** 申领单列表 */
     public static final String MATERIEL_REQUISITION_HISTORY_LIST = API_HOST_SERVER + "/swan/app/purchase/requisition/order_list";

    /** 申领单详情 */
    public static final String REQUISITION_ORDER_DETAILS = API_HOST_SERVER + "/swan/app/purchase/requisition/order_detail";

    /** 选择待入库物资申领单列表 */
    public static final String SELECT_REQUESTION = API_HOST_SERVER + "/swan/app/purchase/requisition/unentry_order_list";

//    ======================采购相关==========================

   /** 获取当前所有采购单处理情况 */
    public static final String PURCHASE_LIST = API_HOST_SERVER + "/swan/app/purchase/purchase/list";

    /** 采购单二维码扫描 */
    public static final String PURCHASE_DETAIL = API_HOST_SERVER + "/swan/app/purchase/purchase/order_detail";

    /** 采购商列表-selectService */
    public static final String GET_PURCHASE_PRIVIDER_LIST = API_HOST_SERVER + "/swan/app/purchase/supplier/list";

//    =================仓库管理=========================

    /** 获取所有仓库列表 */
    public static final String GET_WAREHOUSE_INFO = API_HOST_SERVER + "/swan/app/warehouse/house/get_warehouse_info";

//    ==================物资申领相关=========================

    /** 获取申领单列表 */
    public static final String GET_TEAM_LIST = API_HOST_SERVER + "/swan/app/warehouse/house/get_ids";

//    =====================h5相关链接===========================
    /** h5物资相关 */
    public static final String H5_MATERIAL_MANAGE = API_HOST_WEB_SERVER + "/schoolh5/material/RequisitionsList.html";
    /**
     * Detail page beside the requisitions list page; both are pages under /schoolh5/material built
     * on the bare host, so they skip the extra segment that API_HOST_SERVER adds.
     */
    public static final String H5_MATERIAL_MANAGE_DETAIL = API_HOST_WEB_SERVER + "/schoolh5/material/RequisitionsOrderDetail.html";

//    ==================巡检相关===============

    /**巡检任务列表接口 */
    public static final String SWAPP_APP_INSPERT_TASK_LIST = API_HOST_SERVER + "/swan/app/inspect/task/list";

    /**获得公寓宿舍列表接口*/
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_PARTITION_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/partition_list";

    /**获得公寓的楼栋列表接口*/
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_HOUSE_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/house_list";

    /**获得仓库类型的列表接口*/
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_WAREHOUSE_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/warehouse_list";

    /**获得食堂类型的列表接口*/
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_CANTEEN_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/canteen_list";

    /**获得自定义类型的列表接口*/
    public static final String SWAPP_APP_INSPERT_TASK_OBJECT_TEAM_LIST = API_HOST_SERVER + "/swan/app/inspect/task/object/team_list";

    /**获得具体数据item列表围观*/
    public static final String SWAN_POLLING_ITEM_LIST = API_HOST_SERVER + "/swan/app/inspect/project/list";

    /**获得具体数据item 中单项对象详情*/
    public static final String SWAN_POLLING_ITEM_DETAIL= API_HOST_SERVER + "/swan/app/inspect/project/detail";

    /**上传巡检图片*/
    public static final String SWAPP_APP_INSPERT_RESULT_UPLOADING_IMG= API_HOST_SERVER + "/swan/app/inspect/result/upload_img";

    /**保存巡检结果接口*/
    public static final String SWAP_APP_INSPERT_RESULT_SAVE= API_HOST_SERVER + "/swan/app/inspect/result/save";

    /**完成巡检任务*/
    public static final String SWAP_APP_INSPERT_RESULT_COMPLETE= API_HOST_SERVER + "/swan/app/inspect/result/complete";

    /**创建巡检任务*/
    public static final String SWAN_CREATE_POLLING_TASK= API_HOST_SERVER + "/swan/app/inspect/task/add";

    /**获取巡检任务对象详情*/
    public static final String SWAP_APP_INSPERT_TASK_OBJECT_OBJECT_DETAIL= API_HOST_SERVER + "/swan/app/inspect/task/object_detail";

    /**提交任务评语*/
    public static final String SWAN_APP_INSPECT_TASK_SAVE_REMARK = API_HOST_SERVER+"/swan/app/inspect/task/save_remark";

    /**获取任务评语*/
    public static final String SWAN_APP_INSPERT_TASK_REMARK = API_HOST_SERVER +"/swan/app/inspect/task/remark";

    /**根据楼层查询房间列表*/
    public static final String WAPP_INSPERT_TASK_ROOM_LIST = API_HOST_SERVER +"/lark/wapp/inspect/task/room_list";

    /**查询待巡检楼栋列表*/
    public static final String WAPP_INSPERT_TASK_FLOOR_LIST_FOR_ROOM = API_HOST_SERVER +"/lark/wapp/inspect/task/floor/list_for_room";

    /**查询待巡检-楼栋(按楼层巡检)列表*/
    public static final String LARK_WAPP_INSPERT_TASK_FLOOR_LIST_FOR_FLOOR = API_HOST_SERVER +"/lark/wapp/inspect/task/floor/list_for_floor";

    /**查询巡检结果对象详情*/
    public static final String LARK_WAPP_INSPERT_RESULT_OBJECT_DETAIL = API_HOST_SERVER +"/lark/wapp/inspect/result/object_detail";

    /**查询巡检结果保存*/
    public static final String LARK_WAPP_INSPERT_RESULT_SAVE = API_HOST_SERVER +"/lark/wapp/inspect/result/add";

    /**查询巡检结果更新*/
    public static final String LARK_WAPP_INSPERT_RESULT_UPDATE = API_HOST_SERVER +"/lark/wapp/inspect/result/update";

    /**查询巡检结果上传*/
    public static final String LARK_WAPP_INSPERT_RESULT_UPLOAD_IMG = API_HOST_SERVER +"/lark/wapp/inspect/result/upload_img";

    /**待完成任务列表*/
    public static final String WAPP_INSPERT_TASK_UNDONE_LIST= API_HOST_SERVER +"/lark/wapp/inspect/task/undone_list";

    /**已经完成任务列表*/
    public static final String WAPP_INSPERT_TASK_DONE_LIST = API_HOST_SERVER +"/lark/wapp/inspect/task/done_list";

}
