/*
 * Holds the full addresses of the app's backend HTTP endpoints as public static fields, plus one
 * changeable flag about WeChat. Every address except the bare domain sits on one host under its
 * /api path. Addresses that end in a path segment and slash (such as /id/, /number/, /type/) or in
 * a query key and equals sign (?id=, ?name=, ?type=) are prefixes: a value is appended to form the
 * request URL. The class has no methods, and every field except the flag is a final constant, so
 * any class can read them without creating an instance.
 */
package com.lanrefen.rooms.Http;

//关于接口格式
public class HTTPJSONConstant {
    //是否手机是否安装微信 才能登陆微信
    public static boolean weixinstate = false;
    /**
     * Each static final String set from a literal is a compile-time constant, so Java copies its
     * text into every class that reads it; after an address is changed here, those classes must be
     * recompiled as well or they keep sending requests to the old address.
     */
    public static final String TiXianFangFa = "https://api.rentals.example/api/withdrawal";//提现方案
    /**
     * Takes nothing appended, unlike the prefixes further down; any details of the withdrawal have
     * to travel as request parameters.
     */
    public static final String TiXianShiTu = "https://api.rentals.example/api/withdrawal_detail";//提现视图

    /**
     * Holds the same address as MyAccount_URL and MyAccount further down, so the three names reach
     * one endpoint; if only one of them is changed, callers that read different names end up on
     * different endpoints.
     */
    public static final String MyZhangHu = "https://api.rentals.example/api/unification/zhanghu";//我的账户信息
    public static final String Renting = "https://api.rentals.example/api/shortrent_order_list";//租房订单列表
    /**
     * The path segment is spelled "Unification" with a capital U here, while MyZhangHu uses
     * lowercase; each address is sent exactly as written.
     */
    public static final String SearchHouse = "https://api.rentals.example/api/Unification/source_search";//房源查询


    /**
     * This is a prefix ending in /number/, so the order number is joined straight onto it; for
     * example, appending 123 gives …/api/cancel/number/123, with no extra slash needed.
     */
    public static final String QuxiaoDingdan = "https://api.rentals.example/api/cancel/number/";//取消订单

    /**
     * Uses the same /number/ prefix form as QuxiaoDingdan, so the value goes directly after the
     * final slash.
     */
    public static final String GETshenqingxuzu = "https://api.rentals.example/api/Order/relet/number/";
    /**
     * This is a prefix too; the appended number becomes the last path segment after
     * pay_stages/number/.
     */
    public static final String GETtiqianhuankuan = "https://api.rentals.example/api/Unification/pay_stages/number/";//提前还款

    public static final String DeleteCollectDate_URL="https://api.rentals.example/api/clear_collect";//收藏列表 一键清空

    public static final String DeleteCOllectDate_More="https://api.rentals.example/api/Cancel/PHK";//收藏列表 取消信息

    /**
     * Ends with a slash, so whatever value the caller adds is joined straight onto the path as a
     * further segment.
     */
    public static final String UPDATAAPP = "https://api.rentals.example/api/check_is_update/";//检查版本更新

    /**
     * This is a prefix ending in yy_id/, so the caller appends that value to build the address.
     */
    public static final String PayFangshi = "https://api.rentals.example/api/place_order/yy_id/";//选择支付方式
    public static final String DuanZuOrderDetail = "https://api.rentals.example/api/Tenant/shortrent_order_info";//短租订单详情
    /**
     * This is an /id/ prefix: appending an id of 5 gives …/api/community/id/5.
     */
    public static final String XiaoQuJieshao = "https://api.rentals.example/api/community/id/";//小区介绍
    public static final String TESTUNION = "https://api.rentals.example/api/Unionpaytest";
    /**
     * The order list takes nothing appended, while the matching detail address
     * getZhengzudingdanDetail needs an order id added after /id/.
     */
    public static final String zhengzudingdanlist = "https://api.rentals.example/api/order_list";//整租的订单列表
    /**
     * The feedback id is appended after /id/; GETFeedback below lists feedback items, and this
     * address fetches one of them.
     */
    public static final String GERFeedbackDetaile = "https://api.rentals.example/api/get_feedback_details/id/";//反馈详情
    public static final String Over = "https://api.rentals.example/api/shortrent_order_down/id/";//短租入住 退房
    public static final String NoticeNewsDetail = "https://api.rentals.example/api/notice_detail/id/";//通知消息详情
    public static final String GGDetail = "https://api.rentals.example/api/content_detail/id/";//内容详情
    /**
     * The trailing 1 is fixed in the path, so this address always requests the same page of the
     * feedback list, whatever page the caller wants.
     */
    public static final String GETFeedback = "https://api.rentals.example/api/get_feedback_more/1";//反馈列表
    public static final String feedbackType = "https://api.rentals.example/api/get_feedback_type";//反馈类型
    public static final String feedbackSubmit = "https://api.rentals.example/api/send_feedback";//提交反馈
    /**
     * The chosen role id is appended after role_id/, so the role change is encoded in the path
     * rather than in a body parameter.
     */
    public static final String Switched_roles = "https://api.rentals.example/api/change_role/role_id/";//修改用户角色
    public static final String MyPage_URL = "https://api.rentals.example/api/home";//投资者个人中心
    /**
     * Only the bare host, with no /api path and no trailing slash; any path joined to it must
     * begin with its own slash.
     */
    public static final String DomainName_line_URL = "http://api.rentals.example";//域名
    public static final String TenantCollection = "https://api.rentals.example/api/collectlist";//我的短租收藏列表
    /**
     * Ends in a query key, so the value is appended as the name parameter; a value with spaces or
     * non-ASCII characters has to be URL-encoded first or the query breaks.
     */
    public static final String TenantHome = "https://api.rentals.example/api/home_message?name=";//租客信息
    /**
     * The house id is appended after /id/ to fetch the details of one short-rent listing.
     */
    public static final String TenantHouseDetail = "https://api.rentals.example/api/house_msg/id/";//短租房源详情
    public static final String PayMentWait_URL = "https://api.rentals.example/api/pay_wait";//待付款-查看
    /**
     * Ends with a slash, so the caller adds a value as the final path segment.
     */
    public static final String NoticeSystem = "https://api.rentals.example/api/system_message/";//系统通知
    public static final String Pending_PayMent_URL = "https://api.rentals.example/api/payment";//待还款-查看
    public static final String Add_Flat_Share_URL = "https://api.rentals.example/api/roommates_runadd";//新增合租
    /**
     * Takes an id after /id/, while getYuYueKanFangSubmit sends the booking with nothing appended.
     */
    public static final String YuYueKanFang = "https://api.rentals.example/api/covenant_house/id/";//预约看房
    public static final String Yuyuedablist = "https://api.rentals.example/api/covenant_list";

    public static final String getYuYueKanFangSubmit = "https://api.rentals.example/api/covenant_add";//提交预约
    /**
     * The order id is appended after /id/, in the same way as the other detail prefixes.
     */
    public static final String getZhengzudingdanDetail = "https://api.rentals.example/api/order_msg/id/";//整租的订单详情
    /**
     * Holds the same address as My_Red_Bag_List_URL further down; both names reach one endpoint.
     */
    public static final String MyRed = "https://api.rentals.example/api/redbaglist";//我的红包列表


    public static final String SelectedServiceA = "https://api.rentals.example/api/service";//地图上房源标识的查询


    /**
     * Lease, Querendingan, Over and Obligation all take the order or house id after /id/ on the
     * shortrent_order paths.
     */
    public static final String Lease = "https://api.rentals.example/api/shortrent_order_lease/id/";//短租查看订单续租
    public static final String Querendingan = "https://api.rentals.example/api/shortrent_order/id/";//确认订单
    public static final String QuerendinganTijiao = "https://api.rentals.example/api/shortrent_runorder";//确认订单提交
    public static final String QuXiaoYuyue = "https://api.rentals.example/api/covenant_cancel";//取消预约
    public static final String PayMentDate_URL = "https://api.rentals.example/api/payment_detail"; //待还款信息

    /**
     * This is an /id/ prefix for one cancelled booking, so the booking's id has to be appended.
     */
    public static final String YuyueDanDetail = "https://api.rentals.example/api/covenant_cancel_details/id/";//取消预约详情
    public static final String Result_Confirmation_URL = "https://api.rentals.example/api/deposit"; //合同详情和弹框显示
    /**
     * Ends in ?id=, so the id becomes a query parameter: appending 7 gives …refresh_stages?id=7.
     */
    public static final String FenqiGuiZe = "https://api.rentals.example/api/Tenant/refresh_stages?id=";//分期还款规则显示
    /**
     * The instalment target id is appended after /id/.
     */
    public static final String PaymentMoney = "https://api.rentals.example/api/installment/id/";//分期付款



    /**
     * Login_code_url and Login_password_url hold the same /api/login address, so the server can
     * only tell code login from password login by the parameters sent with the request.
     */
    public static final String Login_code_url = "https://api.rentals.example/api/login";//验证码登陆请求地址
    public static final String code_url = "https://api.rentals.example/api/message_code";//验证码请求地址
    public static final String Login_password_url = "https://api.rentals.example/api/login";//登陆密码请求地址
    public static final String Register_URL = "https://api.rentals.example/api/register";//注册
    public static final String find_password_URL = "https://api.rentals.example/api/find_password";//找回密码
    /**
     * Takes nothing appended; the caller gets counts back rather than addressing one message.
     */
    public static final String user_msg_count = "https://api.rentals.example/api/unification/user_msg_count";//消息提示数量
    public static final String orderbill = "https://api.rentals.example/api/unification/rent_stages";//账单
    public static final String MyInvestment_URL = "https://api.rentals.example/api/carried";//我的投资

    public static final String SETSEX = "https://api.rentals.example/api/select_sex";//设置性别
    public static final String SETBIRTHDAY = "https://api.rentals.example/api/select_birthday";//设置生日
    public static final String SETPHOTO = "https://api.rentals.example/api/upload_face";//上传头像
    public static final String SUBMITID = "https://api.rentals.example/api/real_name";//提交身份证
    public static final String SETNEWNAME = "https://api.rentals.example/api/change_nickname";//修改昵称
    public static final String SETNEWPASSWORD = "https://api.rentals.example/api/change_password";//设置新密码
    public static final String Obligation = "https://api.rentals.example/api/shortrent_order_stay/id/";//短租申请续租
    public static final String PayMent_URL = "https://api.rentals.example/api/payorder";//待支付-点去支付
    public static final String Place_An_Order_URL = "https://api.rentals.example/api/investment_add";//投资预约
    public static final String MyInvestmentData_URL = "https://api.rentals.example/api/investment_detail";//我的投资中详情接口 地址

    public static final String Cancellation_Of_Order_URL = "https://api.rentals.example/api/cancle_order";//取消订单接口
    /**
     * Holds the same address as Assignment_PayMent_URL, so applying for a transfer order and
     * paying for it reach one endpoint.
     */
    public static final String Assignment_Place_An_Order_URL = "https://api.rentals.example/api/investmenttranspayorder";//申请转让订单
    public static final String MyAccount_URL = "https://api.rentals.example/api/unification/zhanghu";//我的账户
    public static final String Apply_For_A_Contract_URL = "https://api.rentals.example/api/bind_union_card";//申请绑卡
    /**
     * Holds the same my_profile address as MyINFO, so both names reach one endpoint.
     */
    public static final String BankCard_Type_URL = "https://api.rentals.example/api/my_profile";//绑卡类型
    public static final String Check_Out_Data_URL = "https://api.rentals.example/api/check_out";//退房信息 预览数据
    /**
     * The order id is appended after order_id/, unlike Check_Out_Data_URL, which takes nothing
     * appended.
     */
    public static final String DZCheck_Out_Data_URL = "https://api.rentals.example/api/Tenant/shortrent_refund_info/order_id/";//短租退房信息
    public static final String Assignment_PayMent_URL = "https://api.rentals.example/api/investmenttranspayorder";//转让订单支付

    public static final String Initiating_Transfer_URL = "https://api.rentals.example/api/transfer_add";//发起转让 提交数据
    public static final String Confirmation_Of_Transfer_URL = "https://api.rentals.example/api/transfer";//确认转让
    /**
     * The bare collect endpoint; SetState at the end is the same path with /id/ added, so it takes
     * an id appended.
     */
    public static final String CollectOperation_URL = "https://api.rentals.example/api/collect";//收藏操作
    public static final String AssignmentDate_URL = "https://api.rentals.example/api/investment_zhuandetail";//可转让数据
    public static final String AssignmentList_URL = "https://api.rentals.example/api/investment_istransfer";//可转让列表
    public static final String Bank_Card_Information_URL = "https://api.rentals.example/api/get_bind_card";//获取绑定银行卡的信息
    public static final String Project_Jieshao_URL = "https://api.rentals.example/api/landlord_msg";//项目详情介绍
    public static final String Acquisition_evaluation = "https://api.rentals.example/api/evaluation_service";
    public static final String Operation_evaluation = "https://api.rentals.example/api/runevaluation_service";
    public static final String View_evaluation = "https://api.rentals.example/api/evaluation_service_view";
    public static final String Sublease_Modification_URL = "https://api.rentals.example/api/sublet_runedit";//转租修改
    public static final String Sublease_Cancellation_URL = "https://api.rentals.example/api/sublet_del";//转租取消
    public static final String Full_Rent_Check_Out_URL = "https://api.rentals.example/api/check_order";

    //签到
    public static final String Location_Check_In = "https://api.rentals.example/api/check_is_sign";
    //用户绑定微信
    public static final String BangdingWeixin = "https://api.rentals.example/api/bind_wechat";
    //用户绑定手机
    public static final String BINDPHONE = "https://api.rentals.example/api/bind_moblie";
    //绑定地址
    public static final String BINDMYCTIY = "https://api.rentals.example/api/bind_addr";


    //VP列表 投资列表
    //推荐
    public static final String Recommend_URL = "https://api.rentals.example/api/investment_all";
    //优选
    public static final String PreferredList_URL = "https://api.rentals.example/api/investment_ishot";
    /**
     * Detail address for the list that PreferredList_URL returns; it takes nothing appended, so
     * the item has to be chosen through request parameters.
     */
    public static final String PreferredDate_URL = "https://api.rentals.example/api/investment_ishotdetail";
    //Footprint List
    public static final String FootprintDate_URL = "https://api.rentals.example/api/investment_footprint";
    //CollectList
    public static final String CollectDate_URL = "https://api.rentals.example/api/investment_collection";
    /**
     * Takes nothing appended, like the other list addresses in this group.
     */
    public static final String Revenue_Record_URL = "https://api.rentals.example/api/earnings";//收益记录
    public static final String FacilitatorPerCen = "https://api.rentals.example/api/facilitator/statistics";
    public static final String Appointment = "https://api.rentals.example/api/Facilitator/appointment";
    public static final String Appointments = "https://api.rentals.example/api/Facilitator/registration";
    public static final String SelectionCommunity = "https://api.rentals.example/api/community_name";
    public static final String HouseSubmit = "https://api.rentals.example/api/house_posted";//点击发布按钮
    public static final String Qieyue_Confirm_URL = "https://api.rentals.example/api/qieyue_confirm";//合同确认


    //支付订单
    public static final String ZDPayOrderData = "https://api.rentals.example/api/Order/continue_pay";

    /**
     * The two order-creation addresses differ only in their last digit: PayorderderXuzu uses
     * generate_order2 and Payorder uses generate_order1, so swapping them sends the request to the
     * other endpoint.
     */
    public static final String PayorderderXuzu = "https://api.rentals.example/api/Order/generate_order2";//在线支付 生成订单
    public static final String Payorder = "https://api.rentals.example/api/Order/generate_order1";//在线支付 生成订单
    //分租签到
    public static final String CheckOut = "https://api.rentals.example/api/Facilitator/inspection";
    public static final String RedGuiZe = "https://api.rentals.example/api/redbagrule";//我的红包规则
    /**
     * The red packet id is appended after /id/.
     */
    public static final String FaSongRed = "https://api.rentals.example/api/redbag/id/";//发送给新用户红包
    public static final String Joint_Rent_Modification_URL = "https://api.rentals.example/api/roommates_runedit";//合租修改 请求url
    //短租退款申请
    public static final String ApplyCheckout = "https://api.rentals.example/api/shortrent_order_refund";
    //拒绝理由接口
    public static final String rejectCheckout = "https://api.rentals.example/api/facilitator/refuse_cate";//拒绝理由

    //分租拒绝
    public static final String CheckOutReject = "https://api.rentals.example/api/Facilitator/inspection_operation";

    /**
     * Tenan_ClearFootprint_URL and ClearFootprint_URL clear footprints at two separate endpoints,
     * runfootprint and investment_runfootprint, so the caller has to pick the one that matches the
     * list it shows.
     */
    public static final String Tenan_ClearFootprint_URL = "https://api.rentals.example/api/runfootprint";//清空 我的足迹（租客）
    public static final String Tenan_FootprintDate_URL = "https://api.rentals.example/api/footprint";//我的足迹（租客）数据
    public static final String ClearFootprint_URL = "https://api.rentals.example/api/investment_runfootprint";//清空 我的足迹
    //微信登录
    public static final String WeChat = "https://api.rentals.example/api/login_by_wechat";
    /**
     * A different endpoint from BINDPHONE, which uses bind_moblie without the _login suffix.
     */
    public static final String BindWeChat = "https://api.rentals.example/api/bind_moblie_login";//微信登录绑定手机
    public static final String HelpType = "https://api.rentals.example/api/help_cate";//帮助中心
    /**
     * The guide id is appended after /id/.
     */
    public static final String Operation = "https://api.rentals.example/api/guide/id/";//操作指南
    public static final String Joint_Rent_Cancellation_URL = "https://api.rentals.example/api/roommates_del";
    public static final String MyINFO = "https://api.rentals.example/api/my_profile";//我的信息接口
    public static final String Transfer_Record_URL = "https://api.rentals.example/api/investment_trfer";//转让记录


    public static final String AddInvestMentHobby = "https://api.rentals.example/api/investlove_add";//添加投资偏好配置 地址
    public static final String QueryInvestMentHobby = "https://api.rentals.example/api/investlove";//获取投资偏好配置 地址

    public static final String EditInvestMentHobby = "https://api.rentals.example/api/investlove_editways";//修改投资偏好配置 地址
    public static final String Add_Sublet_URL = "https://api.rentals.example/api/sublet_runadd";//新建转租 地址
    //转租列表
    public static final String My_Sublease_List_URL = "https://api.rentals.example/api/sublet";
    public static final String My_Joint_Rent_List_URL = "https://api.rentals.example/api/roommates";//合租达人 地址
    public static final String ReleaseHouse = "https://api.rentals.example/api/information";//我的-发布房源-提交的数据 地址
    //我的红包列表
    public static final String My_Red_Bag_List_URL = "https://api.rentals.example/api/redbaglist";
    public static final String My_Joint_Rent_Date_URL = "https://api.rentals.example/api/roommates_detail";//合租达人 数据详情 地址
    public static final String My_Sublease_Date_URL = "https://api.rentals.example/api/sublet_detail";//转租达人 数据详情 地址
    //Myhouse
    public static final String MyHouse = "https://api.rentals.example/api/my_houses/type/";//我的房源

    /**
     * Shares the landlord_msg path with Project_Jieshao_URL, but this one is the /id/ prefix form
     * and needs an id appended.
     */
    public static final String MyorerDetail = "https://api.rentals.example/api/landlord_msg/id/";//订单详情
    /**
     * Ends in type/, so the order type is appended as the final path segment.
     */
    public static final String GET_Myorder = "https://api.rentals.example/api/my_order/type/"; //我的订单-租客
    /**
     * GET_MyHouseRents and GET_MyHouse both take the house id after /id/; MODIFYHOUSE then submits
     * the edit with nothing appended.
     */
    public static final String GET_MyHouseRents = "https://api.rentals.example/api/house_money/id/";//我的房源-付款记录
    public static final String GET_MyHouse = "https://api.rentals.example/api/house_edit/id/";//我的房源-编辑
    public static final String MODIFYHOUSE = "https://api.rentals.example/api/house_edit";//编辑房源提交数据
    public static final String DELETEHouse = "https://api.rentals.example/api/unification/delhouse";//删除房源数据

    /**
     * Ends in type/, so the caller picks which set of top images to fetch by appending a type
     * value.
     */
    public static final String LandlordHomePage = "https://api.rentals.example/api/pic/type/";//获取顶部图片地址
    /**
     * Holds the same base as NoticeMessage_URL, but ends with a slash for the caller's value;
     * NoticeMessage_URL is this base with a fixed 1 already added.
     */
    public static final String NoticeNews = "https://api.rentals.example/api/notice_message/";//获取通知消息
    public static final String NoticeMessage_URL = "https://api.rentals.example/api/notice_message/1";//通知消息第一页
    public static final String Flat_Share_Sublet_View_URL = "https://api.rentals.example/api/Investorcenter/period_cate";//合租入住时间 请求地址

    //获取支付的JSON数据
    public static final String Pay = "https://api.rentals.example/api/orderpay";
    /**
     * TESTAliPAY and TESTWeChatPAY are separate payment endpoints from Pay, Pay1 and Pay3; each
     * payment screen uses whichever of these names it reads.
     */
    public static final String TESTAliPAY = "https://api.rentals.example/api/alipay_pay";
    public static final String TESTWeChatPAY = "https://api.rentals.example/api/weixin_pay";

    public static final String Pay1 = "https://api.rentals.example/api/short_orderpay";
    /**
     * Uses the Unification path segment with a capital U, like SearchHouse and GETtiqianhuankuan.
     */
    public static final String Pay3 = "https://api.rentals.example/api/Unification/confirm_pay";//确认支付

    /*Message_Interface*/
    public static final String message_all = "https://api.rentals.example/api/message_all";
    /**
     * Holds the same address as MyZhangHu and MyAccount_URL.
     */
    public static final String MyAccount = "https://api.rentals.example/api/unification/zhanghu";
    public static final String ChankanHeTongDetial = "https://api.rentals.example/api/contract/contract_url";//查看合同
    /**
     * This is message_all with a query key added, so appending a type value filters it, while
     * message_all alone sends no type.
     */
    public static final String ChankanMore = "https://api.rentals.example/api/message_all?type=";//查看更多
    public static final String EvaluateDetail = "https://api.rentals.example/api/Facilitator/customer_estimate";//客服点评
    public static final String Evaluate = "https://api.rentals.example/api/Facilitator/appraise";//评价

    //退出登录
    public static final String UNLogin = "https://api.rentals.example/api/login_out";

    /**
     * HelpDetail takes an entry id after /id/, and HelpTypeList takes a category id after
     * cate_id/.
     */
    public static final String HelpDetail = "https://api.rentals.example/api/help_details/id/";//帮助详情
    public static final String HelpTypeList = "https://api.rentals.example/api/help_lst/cate_id/";

    /**
     * This is the collect path with /id/ added, so the item id is appended; CollectOperation_URL
     * is the same path with nothing added.
     */
    public static final String SetState = "https://api.rentals.example/api/collect/id/";

}
