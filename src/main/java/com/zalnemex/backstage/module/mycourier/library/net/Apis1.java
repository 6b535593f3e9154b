/*
 * Holds only constants and no behaviour: numeric result codes, address-type numbers, endpoint
 * URLs, action strings and web-page addresses, grouped into nested types that serve as namespaces.
 * Most endpoint URLs in Urls are built by appending a path to one private gateway root, so they
 * all change together when that root changes. The groups outside Urls, and a few entries inside
 * it, carry full literal URLs instead and do not follow that root. There is no state and no call
 * order to respect; every member is a constant read through the outer class name, such as
 * Apis1.Urls.HOME.
 */
package com.zalnemex.backstage.module.mycourier.library.net;

/**
 * Only nests constant holders and declares no fields or methods of its own, so it is never needed
 * as an instance to read any value below.
 */
public class Apis1 {

	/**
	 * An inner (non-static) class. It may still declare these members because each one is a static
	 * final constant initialised with a constant expression, so callers read them as
	 * Apis1.NetCode.X without any instance of the outer or inner class.
	 */
	public class NetCode {
		/**
		 * Shares the value 0 with CODE_SYS_SUCESS below, so a check against 0 alone cannot tell
		 * which of the two cases produced it; callers must know from context whether they are
		 * looking at a transport status or a body result code.
		 */
		public static final int CODE_NO_HTTP_RESULT = 0;
		/* Http_code */
		public static final int CODE_NET_SUCESS = 200;
		/**
		 * Standard HTTP status meaning the server hit an internal error while handling the
		 * request.
		 */
		public static final int CODE_SYS_ERROR = 500;
		/**
		 * Standard HTTP status for a resource the server could not find. It is declared after 500
		 * here, but order has no effect on constants.
		 */
		public static final int CODE_SYS_404 = 404;
		/**
		 * Holds the same number as NetErrorCode.CODE_SYS_PARSE, so code that compares against
		 * either field gets the same result; changing one without the other would make them
		 * diverge.
		 */
		public static final int CODE_SYS_PARSE = 66000;
		/**
		 * Zero, as opposed to 200 above, so it is a separate scale from the HTTP status codes in
		 * this class and is compared against a different value than CODE_NET_SUCESS.
		 */
		public static final int CODE_SYS_SUCESS = 0;
		/**
		 * A lone value outside both the HTTP range and the 66000-based run in NetErrorCode;
		 * nothing in this document assigns it further meaning.
		 */
		public static final int CODE_OPERATION_LOCKED = 20000;
	}
	/**
	 * Interface fields are implicitly public, static and final, so these are constants even
	 * without modifiers. The six values run consecutively from 66000 to 66005, with no gaps and no
	 * repeats.
	 */
	public interface NetErrorCode {
		/**
		 * Equal to NetCode.CODE_SYS_PARSE, so either field can be compared against the other
		 * interchangeably.
		 */
		int CODE_SYS_PARSE = 66000;
		/**
		 * The values from here to CODE_UNKNOWN_ERROR each add one to the one before, starting
		 * right after the shared parse code, so adding a new code without reusing a number means
		 * taking 66006 or above.
		 */
		int CODE_NO_NETWORK = 66001;
		int CODE_CAN_NOT_CONNECT_TO_SERVER = 66002;
		int CODE_SERVER_ERROR = 66003;
		int CODE_REOURCE_NOT_AVAILABLE = 66004;
		/**
		 * The last and highest value in the run. A switch over these codes that wants a fallback
		 * has to handle it explicitly or through a default branch.
		 */
		int CODE_UNKNOWN_ERROR = 66005;
	}

	/**
	 * The three values are distinct, starting at 1, so none of them equals the 0 used for success
	 * in NetCode. A stored type can therefore be matched back to exactly one constant.
	 */
	public interface AddressType {
		/**
		 * The public static final modifiers are redundant in an interface but harmless; the value
		 * is 1.
		 */
		public static final int TYPE_SENDFROM = 1;
		/**
		 * Value 2, one above TYPE_SENDFROM.
		 */
		public static final int TYPE_SENDTO = 2;
		/**
		 * Value 3, continuing the 1-2-3 sequence.
		 */
		public static final int TYPE_NEIGHBOR_SENDTO = 3;
	}

	/**
	 * An inner class like NetCode, allowed to declare these static members because every one is a
	 * constant expression: a string literal, or a literal joined to another constant with the plus
	 * sign. Since Java inlines such constants into the code that reads them, changing a value here
	 * needs the reading classes rebuilt as well. Several fields hold identical strings; for
	 * example, the three cancel-collect names point at the same path, so they cannot be told apart
	 * by their value.
	 */
	public class Urls {

		/**
		 * Ends without a trailing slash, while every path appended to it starts with one. For
		 * example, the root plus "/eten/app/aggr/home" gives exactly one slash between the root
		 * and "eten". Changing this root moves every URL built from it, but not the literal URLs
		 * in PromoteCollect, ME and SHOPPING_CART, nor PART_TIME_JOB_URL.
		 */
		private static final String GATEWAY_SERVER = "https://api.school.example/corbie";

		/**
		 * The bare host without the gateway segment. The payment URLs near the end of this class
		 * append "/corbie/..." to it by hand, which yields the same prefix GATEWAY_SERVER already
		 * carries, and others append "/optimus/...", a segment the gateway root lacks.
		 */
		private static final String WEB_PAGE_SERVER = "https://api.school.example";

		/**
		 * The same text as WEB_PAGE_SERVER but written as its own public literal rather than
		 * referring to it. Editing one of the two does not change the other.
		 */
		public static final String COOKIE_URL = "https://api.school.example";

		// 默认地址接口
		public static final String DEFAULT_ADDRESS_INFO_SERTCH = GATEWAY_SERVER
				+ "/cabzoo/app/sending/default_addr";

		// 默认地址接口
		public static final String DEFAULT_ADDRESS_INFO_SERTCH2 = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/default_addr";

		// 主页接口
		public static final String HOME = GATEWAY_SERVER + "/eten/app/aggr/home";

		// 专题列表接口
		public static final String TOPIC_LIST = GATEWAY_SERVER +"/eten/app/topic/list";

		// 专题首页接口
		public static final String TOPIC_HOME_PAGE = GATEWAY_SERVER +"/eten/app/topic/home";

		// 专题商品详情页接口
		public static final String GET_TOPIC_DETAIL = GATEWAY_SERVER +"/eten/app/topic/detail";

		// 圈子专题接口
		public static final String DISCUS_LIST = GATEWAY_SERVER +"/icome/app/cmnt/list";

		// 查询订单详情
		public static final String GET_ORDER_DETAILS = GATEWAY_SERVER +"/cabzoo/app/order/details";

		// 图文发布接口
		public static final String DISCUS_SUBMIT = GATEWAY_SERVER +"/icome/app/cmnt/submit";

		// 转发接口
		public static final String SHARE_SUBMIT = GATEWAY_SERVER +"/icome/app/share/submit";

		// 点赞接口
		public static final String LIKE = GATEWAY_SERVER +"/icome/app/like/submit";

		// 取消点赞接口
		public static final String UNLIKE = GATEWAY_SERVER +"/icome/app/like/cancel";

		// 评论详情接口
		public static final String CMNT_LIST = GATEWAY_SERVER +"/icome/app/cmnt/list";

		// 评论提交接口
		public static final String CMNT_SUBMIT = GATEWAY_SERVER +"/icome/app/cmnt/submit";

		// 系统消息接口
		public static final String GET_SYSTEM_MESSAGE = GATEWAY_SERVER +"/eten/app/notice/list";

		// 帮助中心接口
		public static final String APP_HELP_LIST = GATEWAY_SERVER +"/eten/app/help/list";

		// 商品分类接口
		public static final String CATEGORY_GOODS_LIST = GATEWAY_SERVER +"/eten/app/category/list";

		// 检测商品类型更新
		public static final String CATEGORY_CHECK_UPDATE = GATEWAY_SERVER +"/eten/app/category/check_update";

		// 商品详情——图文说明
		public static final String CATEGORY_GOODS_PICANDDESINFO = GATEWAY_SERVER +"/eten/app/goods/detail";

		// 商品详情——基础信息
		public static final String CATEGORY_GOODS_BASEINFO = GATEWAY_SERVER +"/eten/app/goods/info";

		// 搜索接口
		public static final String SEARCH_SUGGEST = GATEWAY_SERVER +"/eten/app/search/suggest";

		// 热搜接口
		public static final String SEARCH_HOT_WORDS = GATEWAY_SERVER +"/eten/app/search/hot_words";

		// 综合搜索接口
		public static final String SEARCH_QUERY_ALL = GATEWAY_SERVER +"/eten/app/search/query_all";

		// 商品搜索结果
		public static final String SEARCH_QUERY_QUERY_GOODS = GATEWAY_SERVER +"/eten/app/search/query_goods";

		// 专题搜索结果
		public static final String SEARCH_QUERY_TOPIC = GATEWAY_SERVER +"/eten/app/search/query_topic";

		// 活动列表
		public static final String ACTIVITY_LIST = GATEWAY_SERVER +"/eten/app/activity/list";

		// 查询活动详情接口
		public static final String GET_ACTIVITY_DETAIL = GATEWAY_SERVER +"/eten/app/activity/detail";

		// 删除购物车
		public static final String DEL_CART = GATEWAY_SERVER +"/eten/app/cart/goods/delete";

		// 获取购物车商品列表
		public static final String GET_CART_GOODS_LIST = GATEWAY_SERVER +"/eten/app/cart/goods/list";

		// 获取不感兴趣商品列表
		public static final String GET_INTEREST_GOODS_LIST = GATEWAY_SERVER +"/eten/app/cart/interest/goods_list";

		// 取消(恢复)不感兴趣商品列表
		public static final String CANCEL_INTEREST_GOODS_LIST = GATEWAY_SERVER +"/eten/app/cart/interest/switch";

		// 更新购物车数量接口
		public static final String UPDATE_CART = GATEWAY_SERVER +"/eten/app/cart/goods/update";

		// 校验购物车数量接口
		public static final String CHECK_CART = GATEWAY_SERVER +"/eten/app/cart/goods/check";

		// 获取学校地址列表
		public static final String GET_SCHOOL_LIST = GATEWAY_SERVER +"/eten/app/district/list";

		// 获取地区列表
		public static final String GET_DISTRICT_LIST = GATEWAY_SERVER +"/eten/app/district/list";

		// 获取小区地址默认列表
		public static final String GET_PARTITION_LIST = GATEWAY_SERVER +"/eten/app/district/apm_list";

		// 获取购物车商品数量
		public static final String GET_CART_COUNT = GATEWAY_SERVER +"/eten/app/cart/goods/count";

		// 添加商品到购物车
		public static final String ADD_CART = GATEWAY_SERVER +"/eten/app/cart/goods/add";

		// 收藏接口
		public static final String COLLECT = GATEWAY_SERVER +"/eten/app/collect/submit";

		// 收藏接口
		public static final String FAVORITE = GATEWAY_SERVER +"/eten/app/collect/submit";

		// 取消收藏接口
		public static final String COLLECT_CANCEL = GATEWAY_SERVER +"/eten/app/collect/cancel";

		// 取消收藏接口
		public static final String CANCEL_FAVOURITE = GATEWAY_SERVER +"/eten/app/collect/cancel";

		// 取消收藏接口
		public static final String UN_FAVORITE = GATEWAY_SERVER +"/eten/app/collect/cancel";

		// 获取我的收藏列表
		public static final String GET_FAVOURITE_LIST = GATEWAY_SERVER +"/eten/app/collect/list";

		// 提交订单
		public static final String SUBMIT_ORDER = GATEWAY_SERVER +"/eten/app/order/submit";

		// 获取地址列表
		public static final String GET_ADDRESS_LIST = GATEWAY_SERVER +"/eten/app/user/address/list";

		// 获取单个地址信息
		public static final String GET_ADDRESS_INFO = GATEWAY_SERVER +"/eten/app/user/address/info";

		// 添加修改收获地址接口
		public static final String ADD_OR_UPDATE_ADDRESS = GATEWAY_SERVER +"/eten/app/user/address/save";

		// 删除地址
		public static final String DELETE_ADDRESS = GATEWAY_SERVER +"/eten/app/user/address/delete";

		// 获取用户信息接口
		public static final String USER_GETBYUID = GATEWAY_SERVER +"/uc/suser/getbyuid";

		// 更新用户数据接口
		public static final String UPDATE_USER = GATEWAY_SERVER +"/uc/suser/update";

		// 更改小区接口
		public static final String SET_DISTRICT = GATEWAY_SERVER +"/eten/app/user/district/set";

		// 结算订单
		public static final String SETTLE_ORDER = GATEWAY_SERVER +"/eten/app/order/settle";

		// 获取未取件数量接口
		public static final String GET_UNPICK_COUNT = GATEWAY_SERVER + "/cabzoo/app/order/unpick/info";
		
		// 安卓版本检测地址
		public static final String VERSION_UPDATE_CHECK = GATEWAY_SERVER+"/gaea/app/init_conf";

		// 上报错误接口
		public static final String REPORT_ERROR = GATEWAY_SERVER+"/uc/report_error";

		// 更新用户信息接口
		public static final String SUSER_UPDATE = GATEWAY_SERVER +"/uc/suser/update";

		// 上传头像接口
		public static final String SUSER_UPLOAD_AVATAR = GATEWAY_SERVER + "/uc/suser/upload_avatar";

		// 上传日志接口
		public static final String SLOGHIVE_UPLOAD = GATEWAY_SERVER +"/loghive/sloghive/upload";
		
		// 开放接口获取系统消息接口
		public static final String GETSYSTEMMSGINFO = GATEWAY_SERVER + "/gaea/sapp/notice_list";

		// 城市列表
		public static final String SELECTCITYINFO = GATEWAY_SERVER + "/uc/scab/city/list";
		
		// 通过手机号登录
		public static final String SLOGIN_PHONE = GATEWAY_SERVER +"/uc/slogin/phone";

		// 绑定手机号
		public static final String SLOGIN_BINDING = GATEWAY_SERVER +"/uc/slogin/binding";
		
		// 通过验证码直接注册/登录
		public static final String SREGISTER_PHONE = GATEWAY_SERVER +"/uc/sregister/phone";
		
		// 用户注册密码绑定手机(新)
		public static final String SREGISTER_BINDING = GATEWAY_SERVER + "/uc/sregister/binding";
		
		// 重置手机登陆密码
		public static final String SPASSWORD_RESET = GATEWAY_SERVER + "/uc/spassword/reset";
		
		// 发送短信验证码
		public static final String SPCODE_SEND = GATEWAY_SERVER + "/uc/spcode/send";
		
		// 普通登录
		public static final String SLOGIN_NORMAL = GATEWAY_SERVER + "/uc/slogin/normal";
		
		// 绑定手机号
		public static final String SBIND_PHONE = GATEWAY_SERVER + "/uc/sbind/phone";
		
		// 一键取件接口
		 public static final String SONKEY_QUICK = GATEWAY_SERVER + "/cabzoo/app/pickup/quick";

		// 取件成功确认接口
		public static final String SONKEY_QUICK_CONFIRM = GATEWAY_SERVER + "/cabzoo/app/pickup/succ/confirm";
		 
		// 发送注册验证码接口
		public static final String SPCODE_SEND4REGISTER = GATEWAY_SERVER + "/uc/spcode/send4register";
		
		// 修改密码
		public static final String SPASSWORD_CHANGE = GATEWAY_SERVER + "/uc/spassword/change";

		// 通过手机号修改密码
		public static final String UPDATE_PASSWORD = GATEWAY_SERVER + "/uc/spassword/change/byphone";

		// 推送注册
		public static final String SPUSH_REGISTER = GATEWAY_SERVER + "/pushgate/spush/new_register";

		// 取消推送注册
		public static final String SPUSH_CANCEL_REGISTER = GATEWAY_SERVER + "/pushgate/spush/cancel_register";

		// 推送回执
		public static final String SPUSH_ACKING = GATEWAY_SERVER + "/pushgate/spush/acking";
		
		// 获取订单列表
		public static final String GET_ORDER_LIST = GATEWAY_SERVER
						+ "/eten/app/order/list";
		// 获取近邻快递列表信息
		public static final String SEXP_LOGIS_LIST = GATEWAY_SERVER
						+ "/cabzoo/app/garden/logis/list";
		// 获取 快递互助电话簿信息
		public static final String SEXP_LOGIS_FIND = GATEWAY_SERVER
						+ "/cabzoo/app/garden/logis/find";
		// 获取快递电话簿信息
		public static final String GET_EXPRESS_PHONE_BOOK_LIST = GATEWAY_SERVER
						+ "/cabzoo/app/garden/logis/find";
		// 获取小区列表
		public static final String GET_GARDEN_LIST = GATEWAY_SERVER
						+ "/cabzoo/app/garden/list";
		
		// 单个商品选中
		public static final String SELECT_SINGLE_GOODS = GATEWAY_SERVER
				+ "/eten/app/cart/single/goods/checked";
		
		// 全选或全不选
		public static final String SELECT_ALL_GOODS = GATEWAY_SERVER
				+ "/eten/app/cart/batch/goods/checked";
		// 获取全部订单信息
		public static final String SGETALLBILLINFO = GATEWAY_SERVER
						+ "/cabzoo/app/order/all/list";

		// 查询快递柜信息
		public static final String SFIND_JLBINFO = GATEWAY_SERVER + "/cabzoo/app/cabinet/find";
		// 查询服务区域列表
		public static final String SEXP_SAREA_GETLIST = GATEWAY_SERVER + "/cabzoo/app/sarea/list";

		// 转移购物车商品
		public static final String TRANSFER_CART = GATEWAY_SERVER + "/eten/app/cart/goods/transfer";

		// 开放接口获取开关屏初始化内容列表
		public static final String SGAEA_APP_INIT_CONF = GATEWAY_SERVER + "/gaea/sapp/banner_list";

		// 查询快递公司信息
		public static final String SERACH_COMPANYINFO = GATEWAY_SERVER + "/cabzoo/app/express/getlist";
		// 查询快递员信息
		public static final String SERACH_COURIERINFO = GATEWAY_SERVER + "/cabzoo/app/courier/find";
		// 编辑配送单的信息：：查询接口
		public static final String SERACHDETALIS_RECEIVED = GATEWAY_SERVER + "/cabzoo/app/order/search/byuinfo";
		
		// 查询账户订单列表
		public static final String SERACH_ORDERINFO = GATEWAY_SERVER + "/acc/app/account/order/list";
		
		// 遴选获取账户
		public static final String GET_ACCOUNT = GATEWAY_SERVER + "/acc/app/account/getbyuid";
		
		// 遴选充值(微信)
		public static final String RECHARGE_WEIXIN_CREATE_TRADE = GATEWAY_SERVER + "/acc/app/recharge/weixin/create_trade";
		
		// 遴选充值(支付宝)
		public static final String RECHARGE_ALIPAY_CREATE_TRADE = GATEWAY_SERVER + "/acc/app/recharge/alipay/create_trade";
		
		// 遴选充值(银联)
		public static final String RECHARGE_UNIONPAY_CREATE_TRADE = GATEWAY_SERVER + "/acc/app/recharge/unionpay/create_trade";
		
		// 寻物充值(卡片),企业充值（卡片）,消息验证码模式的充值接口
		public static final String RECHARGE_BYCARD = GATEWAY_SERVER + "/acc/srecharge/bycard";
		
		// /////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// express courier
		////////////////////////////////////////////////////////////////////////////////////////////////////////////

		public static final String SEND_SENDING_SENDER_INFO = GATEWAY_SERVER + "/cabzoo/app/sending/addr_info";

		/**
		 * The "sending2" counterpart of SEND_SENDING_SENDER_INFO above. The two differ only in
		 * that one path segment, and the same pairing of "sending" and "sending2" repeats for the
		 * add, update and delete address endpoints below. Callers must pick one family and use it
		 * consistently.
		 */
		public static final String SEND_SENDING_SENDER_INFO2 = GATEWAY_SERVER + "/cabzoo/app/sending2/addr_info";

		// 提交寄件预约
		public static final String EXPRESS_SUBMIT_BOOK = GATEWAY_SERVER
				+ "/cabzoo/app/sending/reserve/submit";

		// 提交寄件预约
		public static final String POST_EXPRESS_BOOK_ORDER = GATEWAY_SERVER
				+ "/cabzoo/app/sending/reserve/submit";

		// 寄件预约列表
		public static final String GET_EXPRESS_BOOK_LIST = GATEWAY_SERVER
				+ "/cabzoo/app/sending/reserve/list";

		// 寄件预约详情
		public static final String GET_EXPRESS_ORDER_INFO = GATEWAY_SERVER
				+ "/cabzoo/app/sending/reserve/detail";

		// 寄件订单状态记录
		public static final String GET_EXPRESS_ORDER_STATUS_LIST = GATEWAY_SERVER
				+ "/cabzoo/app/sending/order/log";

		// 编辑配送单的信息：：提交接口
		public static final String SEXP_SENDING_SUBMIT = GATEWAY_SERVER
				+ "/cabzoo/app/sending/submit_reserve";

		// 编辑配送单的信息：：提交接口
		public static final String SEXP_SENDING_SUBMIT2 = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/reserve_submit";

		// 公告列表
		public static final String SEXP_SENDING_SMETA_LIST_NOCTICE = GATEWAY_SERVER
				+ "/gaea/sapp/notice_list";

		// 编辑配送单的信息：上传配送出行box
		public static final String SEXP_SENDING_SUBMIT2_LIVE = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/site_submit";

		// 编辑配送单的信息：：查询接口
		public static final String SEXP_SENDING_RESERVE_GETLIST = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/reserve_list";

		// 编辑配送单的信息：添加接口
		public static final String SEXP_SENDING_SENDER_SAVE = GATEWAY_SERVER
				+ "/cabzoo/app/sending/addr_add";

		// 编辑配送单的信息：添加接口
		public static final String SEXP_SENDING_SENDER_SAVE2 = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/addr_add";

		// 通过快递后四位编码的绑定接口
		public static final String SEXP_BIND_EXPCODE = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/bind_expcode";

		// 编辑配送单的信息：查找
		public static final String SEXP_SENDING_SITE_LIST = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/site_list";

		// 编辑配送单的信息：更新
		public static final String SEXP_SENDING_SENDER_UPDATE = GATEWAY_SERVER
				+ "/cabzoo/app/sending/addr_update";

		// 编辑配送单的信息：更新
		public static final String SEXP_SENDING_SENDER_UPDATE2 = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/addr_update";

		// 编辑配送单的信息：删除
		public static final String SEXP_SENDING_SENDER_DELETE = GATEWAY_SERVER
				+ "/cabzoo/app/sending/addr_delete";

		// 编辑配送单的信息：删除
		public static final String SEXP_SENDING_SENDER_DELETE2 = GATEWAY_SERVER
				+ "/cabzoo/app/sending2/addr_delete";

		// 遴选退换货订单
		public static final String EXCHANGE_ORDER_LIST = GATEWAY_SERVER + "/eten/app/return/order/list";

		// 遴选查询订单详情
		public static final String ORDER_DETAIL = GATEWAY_SERVER + "/eten/app/order/details";

		// 遴选查看物流信息
		public static final String SHOW_LOGISTICS_INFORMATION = GATEWAY_SERVER + "/eten/app/order/logistics";

		// 遴选申请退换货
		public static final String APPLY_FOR_EXCHANGE = GATEWAY_SERVER + "/eten/app/return/order/apply";
		
		// 选遴申请退换货订单详情
		public static final String EXCHANGE_ORDER_DETAIL = GATEWAY_SERVER+"/eten/app/return/order/details";
		
		// 选遴取消订单
		public final static String CANCEL_ORDER = GATEWAY_SERVER+"/eten/app/order/cancel";
		
		// 选遴删除订单
		public final static String DELETE_ORDER = GATEWAY_SERVER+"/eten/app/order/delete";

		// 选遴退换货可申请取货列表
		public static final String GET_APPY_FOR_AFTERSALE_LIST = GATEWAY_SERVER+"/eten/app/order/zone_list";
	
		// 查询快递轨迹
		public static final String EXPRESS_SEARCH = GATEWAY_SERVER+"/cabzoo/app/order/get_express_trace";
		
		// 更换取件人
		public final static String REPLACE_PICK_UP = GATEWAY_SERVER+"/cabzoo/app/share/get_url";
		
		// 获取寄信目标信息--下拉列表
		public final static String EXPRESS_SUBMIT_BOOK_MANUAL = GATEWAY_SERVER+"/cabzoo/app/sending/profile";
		// 获取寄信目标信息--下拉列表(校园)
		public final static String EXPRESS_PICKUP_MANUAL = GATEWAY_SERVER+"/cabzoo/app/pickup/profile";
		
		// 邻易购系列
		
		// 首页接口
		public final static String GET_SHOPPING_HOME = GATEWAY_SERVER+"/dgshop/dg/shop/list";
		
		// 商品列表
		public final static String GET_SHOPPING_ITEM_LIST = GATEWAY_SERVER+"/dgshop/dg/item/list";
		
		// 添加收藏
		public final static String GET_SHOPPING_COLLECT_ADD = GATEWAY_SERVER+"/dgshop/dg/collect/add";
		
		// 移除收藏
		public final static String GET_SHOPPING_COLLECT_DEL = GATEWAY_SERVER+"/dgshop/dg/collect/delete";
		
		// 收藏列表
		public final static String GET_SHOPPING_COLLECTLIST = GATEWAY_SERVER+"/dgshop/dg/collect/list";

		/**
		 * Built on the "/dgshop/dg" path family, like the shopping entries above it, so it shares
		 * their path prefix under the gateway root.
		 */
		public static final String GET_SHOPPING_WORDLIST = GATEWAY_SERVER + "/dgshop/dg/search/wordlist";
		
		/**
		 * Sits beside GET_SHOPPING_HOME under "/dgshop/dg/shop", differing only in the last
		 * segment, "focuslist" rather than "list".
		 */
		public static final String GET_SHOPPING_FOCUSLIST = GATEWAY_SERVER + "/dgshop/dg/shop/focuslist";

		// 近邻
		// 近邻--获取店铺列表
		public final static String GET_NEIGHBOR_SHOP_LIST = GATEWAY_SERVER + "/apollo/sshopping/seller/list";
		
		// 近邻--店铺商品列表
		public final static String GET_NEIGHBOR_PRODUCT_LIST = GATEWAY_SERVER + "/apollo/sshopping/goods/list";
		
		//近邻--我的店铺
		public final static String GET_NEIGHBOR_MY_SHOP = GATEWAY_SERVER+"/apollo/sshopping/order/my_shop";
		
		//近邻--商品详情
		public final static String GET_NEIGHBOR_PRODUCT_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/goods/detail";
		
		//近邻--搜索商品
		public final static String GET_NEIGHBOR_SEARCH_PRODUCT = GATEWAY_SERVER + "/apollo/sshopping/goods/search";
		
		// 创建订单
		public final static String POST_NEIGHBOR_ORDER = GATEWAY_SERVER + "/apollo/sshopping/order/create";
		
		// 订单列表
		public final static String GET_NEIGHBOR_ORDER_LIST = GATEWAY_SERVER + "/apollo/sshopping/order/list";
		
		//取消订单
		public final static String POST_NEIGHBOR_CANCEL_ORDER = GATEWAY_SERVER + "/apollo/scarrying/order/user_cancel";
		//确认收货
		public final static String POST_NEIGHBOR_CONFIRM_RECEIVE_GOODS = GATEWAY_SERVER + "/apollo/scarrying/order/confirm_finish";
		// 订单详情
		public final static String GET_NEIGHBOR_ORDER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/order/detail";
		
		//知连-首页-获取店铺详情
		public final static String SSHOPPING_SELLER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/seller/detail";
		//知连--订单详情
		public final static String SSHOPPING_ORDER_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/order/detail";
		
		// 电话簿
		public final static String GET_NEIGHBOR_POPULAR_PHONE_LIST = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/list";
		
		//电话簿-详情
		public final static String GET_NEIGHBOR_POPULAR_PHONE_DETAIL = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/detail";

		//电话簿-报错
		public final static String POST_NEIGHBOR_REPORT_PHONE_ERROR = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/report_error";

		//电话簿-提交审核
		public final static String POST_NEIGHBOR_SAVE_AUDIT = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/save_audit";

		//电话簿-重新编辑
		public final static String POST_NEIGHBOR_EDIT_AUDIT = GATEWAY_SERVER + "/apollo/sshopping/yellowpage/reedit_page";
		
		// 捎捎首页
		public static final String GET_SCARRYING_ORDER_SENDING_LIST = GATEWAY_SERVER + "/apollo/scarrying/order/sending_list";
		// 捎捎-订单发起
		public static final String GET_SCARRYING_ORDER_CREATE= GATEWAY_SERVER + "/apollo/scarrying/order/create";
		// 捎捎-我的接单
		public static final String GET_SCARRYING_SNAGGED_LIST = GATEWAY_SERVER + "/apollo/scarrying/order/snagged_list";
		// 捎捎-我的申请
		public static final String GET_SCARRYING_ORDER_LIST = GATEWAY_SERVER + "/apollo/scarrying/order/list";
		// 捎捎-订单详情
		public static final String GET_SCARRYING_ORDER_DETAIL = GATEWAY_SERVER + "/apollo/scarrying/order/shopping_detail";
		// 捎捎-用户取消订单
		public static final String SCARRYING_ORDER_USER_CANCEL= GATEWAY_SERVER+ "/apollo/scarrying/order/user_cancel";
		// 捎捎-经手人抢单
		public static final String SCARRYING_ORDER_SNAG = GATEWAY_SERVER + "/apollo/scarrying/order/snag";
		// 捎捎-经手人取消订单
		public static final String SCARRYING_ORDER_COURIER_CANCEL = GATEWAY_SERVER + "/apollo/scarrying/order/courier_cancel";
		// 捎捎-开始配送
		public static final String SCARRYING_ORDER_DELIVER_START = GATEWAY_SERVER + "/apollo/scarrying/order/deliver_start";
		// 捎捎-完成配送
		public static final String SCARRYING_ORDER_DELIVER_FINISH= GATEWAY_SERVER + "/apollo/scarrying/order/deliver_finish";
		// 捎捎-确认完成
		public static final String SCARRYING_ORDER_CONFIRM_FINISH= GATEWAY_SERVER + "/apollo/scarrying/order/confirm_finish";
		
		//申请身份
		public static final String SCARRYING_IDENTITY_APPLY = GATEWAY_SERVER+"/apollo/scarrying/identity/apply";
		//重新申请身份
		public static final String SCARRYING_IDENTITY_REAPPLY = GATEWAY_SERVER+ "/apollo/scarrying/identity/reapply";
		
		//追加赏金
		public static final String POST_NEIGHBOR_RESET_ORDER_REWARD= GATEWAY_SERVER+ "/apollo/scarrying/order/add_reward";
		
		//评价
		public static final String POST_NEIGHBOR_EVALUATE= GATEWAY_SERVER + "/apollo/sshopping/evaluate/submit";
		
		
		/////////////////////////////////////////////////////////////////
		//        与网页交互
		/////////////////////////////////////////////////////////////////
		//兼职网页地址
		public static final String PART_TIME_JOB_URL = "https://www.recruit.example/recruit.php";
		
		////////////////////////////////////////////////////////////////
		// 通用问题
		// 常见问题列表
		public final static String COMMON_QUESTION_LIST = GATEWAY_SERVER+"/uc/sfeedback/question_list";
		// 反馈列表
		public final static String	SFEEDBACK_LIST = GATEWAY_SERVER+"/uc/sfeedback/list";
		//反馈提交内容
		public final static String SFEEDBACK_SUBMIT = GATEWAY_SERVER+"/uc/sfeedback/submit";
		//添加反馈回复内容
		public final static String SFEEDBACK_REPLY_SUBMIT = GATEWAY_SERVER+"/uc/sfeedback/reply/submit";
		//查询反馈详情
		public final static String SFEEDBACK_DETAIL = GATEWAY_SERVER+"/uc/sfeedback/detail";
		// 计算服务价格
		public final static String CHARGE_DESCRIPTION = GATEWAY_SERVER+"/cabzoo/app/order/charge_conf";
		 
		// 遴选钱包充值获取微信ID
				public final static String PAY_BY_WEIXIN = WEB_PAGE_SERVER+"/optimus/wapi/charge/weixin/create_trade";
				// 遴选钱包充值获取支付宝ID
				public final static String PAY_BY_ALIPAY = WEB_PAGE_SERVER+"/optimus/wapi/charge/alipay/create_trade";
		
		// 遴选微信支付
		public final static String WEIXIN_PAYMENT = WEB_PAGE_SERVER+"/corbie/eten/app/charge/weixin/create_trade";
		// 遴选Alipay支付
		public final static String ALIPAY_PAYMENT = WEB_PAGE_SERVER+"/corbie/eten/app/charge/alipay/create_trade";
		
	}

	/**
	 * Plain string identifiers rather than URLs. Any sender and receiver are matched only by equal
	 * text, so a value must be copied exactly, including its spelling, wherever it is used.
	 */
	public interface BroadCastAction {
		/**
		 * 支付结果
		 */
		public static final String ACTION_WEIXIN_PAY_RESULT = "com.drasavia.pay.weixin.result";

		/**
		 * 登录状态改变
		 */
		public static final String ACTION_LOGIN_STATUS_CHANGE = "com.drasavia.login.statuschange";
		
		/**
		 * Must be matched character for character, including the "shoppingcat" segment exactly as
		 * written, by every place that sends or listens for it; correcting the spelling on one
		 * side alone would stop matching.
		 */
		public static final String ACTION_SHOPPING_CART_COUNT_CHANGE = "com.drasavia.shoppingcat.count_change";
	}
	
	/**
	 * Full literal URLs that are not built from Urls.GATEWAY_SERVER or WEB_PAGE_SERVER, so moving
	 * those roots leaves these addresses unchanged.
	 */
	public interface PromoteCollect {
		//主页接口
		public static final String MAIN_PAGE ="https://api.school.example/optimus/h5/index";
		// 测试页面
		public static final String TEST_PAGE ="https://api.school.example/optimus/wapi/test";
	}
	
	/**
	 * Mixes two path families. The first two values start with the same prefix GATEWAY_SERVER
	 * produces, followed by "/eten/app", while the rest live under "/optimus/h5". Both are written
	 * out in full rather than derived from the roots in Urls.
	 */
	public interface ME {
		// 获取优惠卷
		public static final String GET_COUPON_LIST = "https://api.school.example/corbie/eten/app/coupon/list";
		// 我的帐户余额查询接口
		public static final String MY_ACCOUNT_INFO = "https://api.school.example/corbie/eten/app/aggr/ucenter";
		//运营接口
		public static final String SHOW_ALL_ORDERS = "https://api.school.example/optimus/h5/order/list";
		/**
		 * Holds exactly the same string as SHOW_ALL_ORDERS, so whatever opens this URL gets the
		 * same page and cannot tell the two apart by address alone.
		 */
		public static final String SHOW_EXCHANGE_OR_RETURN_ORDERS = "https://api.school.example/optimus/h5/order/list";
		/**
		 * Shares its field name with JS_FACTORY_NAME.MY_DISCOUNT_COUPON but holds a URL, whereas
		 * that one holds a plain name; callers need the fully qualified reference to get the right
		 * one.
		 */
		public static final String MY_DISCOUNT_COUPON = "https://api.school.example/optimus/h5/coupon/owned_list";
		/**
		 * Under "/optimus/h5", unlike the "/eten/app/collect" endpoints in Urls, which sit under
		 * the gateway path.
		 */
		public static final String MY_COLLECT ="https://api.school.example/optimus/h5/collect/list";
		/**
		 * The last page URL in this group, also under "/optimus/h5".
		 */
		public static final String MY_PRIZE = "https://api.school.example/optimus/h5/lottery/gift_list";
	}
	
	/**
	 * Declared static explicitly, which changes nothing, since nested interfaces are always
	 * static.
	 */
	public static interface SHOPPING_CART {
		/**
		 * Under "/optimus/wapi", the same segment used by PAY_BY_WEIXIN and PAY_BY_ALIPAY in Urls,
		 * rather than the "/eten/app/cart/goods/count" path held by Urls.GET_CART_COUNT.
		 */
		public static final String SHOPPINGCART_COUNT = "https://api.school.example/optimus/wapi/cart/goods/count";
		/**
		 * An "/optimus/h5" page address, in the same family as the pages in ME.
		 */
		public static final String SHOPPING_CART_MAIN = "https://api.school.example/optimus/h5/cart/index";
	}

	//webview传给js的factory名字
	public static interface JS_FACTORY_NAME {
		/**
		 * The value is the field's own name as text. Renaming the field keeps the string
		 * unchanged, so a renamed field still needs its string to match whatever name is
		 * registered on the script side.
		 */
		public static final String MY_DISCOUNT_COUPON = "MY_DISCOUNT_COUPON";
	}
}
