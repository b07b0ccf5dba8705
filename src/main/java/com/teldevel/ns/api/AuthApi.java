package com.teldevel.ns.api;

import com.teldevel.ns.beans.AppLauncherInfo;
import com.teldevel.ns.beans.BalanceTrack;
import com.teldevel.ns.beans.Banner;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.Collection;
import com.teldevel.ns.beans.Comment;
import com.teldevel.ns.beans.CreatTroopsBean;
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.GroupConsBean;
import com.teldevel.ns.beans.GroupRoleBean;
import com.teldevel.ns.beans.GymManage;
import com.teldevel.ns.beans.MatchGroup;
import com.teldevel.ns.beans.MatchGroupDetail;
import com.teldevel.ns.beans.MatchMain;
import com.teldevel.ns.beans.MatchOrgList;
import com.teldevel.ns.beans.MatchResult;
import com.teldevel.ns.beans.Matchanization;
import com.teldevel.ns.beans.Message;
import com.teldevel.ns.beans.MessageTpl;
import com.teldevel.ns.beans.MultiPage;
import com.teldevel.ns.beans.MyApply;
import com.teldevel.ns.beans.MyApplyDetail;
import com.teldevel.ns.beans.MyCreatTroops;
import com.teldevel.ns.beans.MyTroopsDetail;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.OrderPaymentInfo;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.beans.PageResult;
import com.teldevel.ns.beans.PersonApply;
import com.teldevel.ns.beans.RefundRule;
import com.teldevel.ns.beans.RoleSelectBean;
import com.teldevel.ns.beans.RoleTypeBean;
import com.teldevel.ns.beans.RoleTypeSingle;
import com.teldevel.ns.beans.SelectRoleBean;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.beans.StadiumBookPreOrder;
import com.teldevel.ns.beans.StadiumType;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.beans.TicketPreOrder;
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.beans.TrainingPreOrder;
import com.teldevel.ns.beans.TroopsApplyBean;
import com.teldevel.ns.beans.TroopsDetailBean;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.beans.VerifyRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务端接口
 */
public interface AuthApi {

    /**
     * Host of a second service, written without a trailing slash, unlike BASE_URL. Any code that
     * appends a path to it by plain string joining must add the '/' itself, or the host and path
     * run together.
     */
    String BASE_URL_WX = "https://wx.sportsapp.example";
    /**
     * Every relative path below is resolved against this base, so keep the trailing slash.
     * Retrofit resolves endpoint paths as relative URLs, and with a base path not ending in '/'
     * the last segment would be replaced rather than extended. Paths that start with '/'
     * (subManage, getVerifyList, getCommentList) resolve from the host root instead, and would
     * skip any path prefix added here later. With the bare host used now, both forms give the same
     * URL.
     */
    String BASE_URL = "https://api.sportsapp.example/";//正式服
    String HEADER_AUTH = "localAuth: true";

    /**
     * 登录，成功返回 token
     *
     * @param username 手机
     * @param password 密码,6-12数字字母组合
     */
    @POST("base/v1/auth/app/login")
    Call<CallResponse<String>> login(
            @Query("username") String username, @Query("password") String password);

    /**
     * 注册
     *
     * @param username 手机
     * @param password 密码,6-12数字字母组合
     * @param code     验证码
     */
    @POST("base/v1/auth/register")
    Call<CallResponse<String>> register(@Query("username") String username, @Query("password") String password,
            @Query("code") String code);

    String TPL_REGISTER_MAIL = "sys_register";
    /**
     * Template for the code requested before resetPassword, which sends that code back together
     * with the new password. Like the constant above, it travels in the URL path rather than as a
     * query value.
     */
    String TPL_FORGET_MAIL = "sys_forget_pwd";

    /**
     * 获取验证码
     *
     * @param tpl    验证码模板
     * @param mobile 手机
     */
    @POST("base/v1/sms/sent/sms/{tpl}")
    Call<CallResponse<String>> getCode(@Path("tpl") String tpl, @Query("mobile") String mobile);

    /**
     * 重置密码
     *
     * @param username 手机
     * @param password 密码,6-12数字字母组合
     * @param code     验证码
     */
    @PUT("base/v1/auth/app/reset_password")
    Call<CallResponse<String>> resetPassword(
            @Query("username") String username, @Query("password") String password,
            @Query("code") String code);

    /**
     * 验证码登录
     *
     * @param username 手机号
     * @param code     验证码
     */
    @POST("base/v1/auth/verifyCodeLogin")
    Call<CallResponse<String>> codeLogin(@Query("username") String username, @Query("code") String code);

    /**
     * 修改密码
     */
    @Headers(HEADER_AUTH)
    @PUT("base/v1/auth/app/update_password")
    Call<CallResponse<String>> updatePassword(@Query("password") String password, @Query("newPassword") String newPassword);


    /**
     * 上传图片，返回包括图片Url 在内的 FileResult,
     * fileType 是上传的文件类型 注意区分大小写
     * 1、fileType=LOGO 机构头像
     2、fileType=HEAD 用户头像
     3、fileType=PAYMENTCODE 机构收款码
     4、fileType=PROFITPAYMENTCODE 推广收益提现收款码
     5、fileType=IDCODE 身份照片
     6、fileType=TICKET 门票
     7、fileType=GYM 场馆
     8、fileType=FILE_TEAM_LOGO 团队头像
     */
    @Headers(HEADER_AUTH)
    @POST("base/v1/file/{type}/upload")
    @Multipart
    Call<CallResponse<FileResult>> uploadImage(@Path("type") String type, @Part MultipartBody.Part image);

    /**
     * 保存本人信息
     *
     * @param params authId    用户认证id
     *               birthday    出生日期
     *               dan      段位等级
     *               email    邮箱
     *               headImg  头像地址
     *               height   身高 cm
     *               idCode   证件号码
     *               idType   id证件类型（中文）
     *               keyWord  入会多少，逗号分隔（暂时不传）
     *               nickName 昵称
     *               sex     性别
     *               userName 用户名
     *               weight    体重 kg
     */
    @Headers(HEADER_AUTH)
    @POST("base/v1/user_profile/myself")
    Call<CallResponse<Boolean>> saveMySelfProfile(@QueryMap Map<String, String> params);


    /**
     * 编辑用户信息
     *
     * @param params authId    用户认证id
     *               birthday    出生日期
     *               dan      段位等级
     *               email    邮箱
     *               headImg  头像地址
     *               height   身高 cm
     *               idCode   证件号码
     *               idType   id证件类型（中文）
     *               keyWord  入会多少，逗号分隔（暂时不传）
     *               nickName 昵称
     *               sex     性别
     *               userName 用户名
     *               weight    体重 kg
     */
    @Headers(HEADER_AUTH)
    @PUT("base/v1/user/info")
    Call<CallResponse<Boolean>> editUserInfo(@QueryMap Map<String, String> params);


    // 学生 相关
    /**
     * 查询学生列表
     */
    @Headers(HEADER_AUTH)
    @GET("base/v1/user_profile/students")
    Call<CallResponse<List<Student>>> getStudents();


    /**
     * 删除学生，userId 为传过去的Id
     */
    @Headers(HEADER_AUTH)
    @DELETE("base/v1/user_profile/students/{userId}")
    Call<CallResponse<String>> deleteStudent(@Path("userId") long userId);


    /**
     * 编辑 or 添加学生 接口，用于修改与添加
     *
     * @param map authId	用户认证id
     *            birthday	出生日期
     *            dan	段位等级
     *            headImg	头像
     *            height	身高 cm
     *            keyWord     关键词，用逗号分隔
     *            relationship	 与学生的关系
     *            userId 	学生ID，传递该值则为修改学生，不传递则新增学生
     *            weight	  体重 kg
     *            sex  性别
     *            idCode 身份证号
     *            idType 身份证类型
     */
    @Headers(HEADER_AUTH)
    @POST("base/v1/user_profile/")
    Call<CallResponse<Student>> editStudent(@QueryMap Map<String, String> map);


    /**
     * 发送至 机构 的消息
     *
     * @param tpl    取值 ORG_SELL_APPLY 机构销售申请 ORG_SERVICE_DOCKING 机构服务对接
     * @param mobile 目标机构手机
     */
    @Headers(HEADER_AUTH)
    @POST("base/v1/sms/sent/org_sms/{tpl}")
    Call<CallResponse<Boolean>> sendOrgMsg(@Path("tpl") String tpl, @Query("mobile") String mobile);

    /**
     * 查询机构发送的消息列表
     *
     * @param page 页码
     * @param rows 条数
     */
    @Headers(HEADER_AUTH)
    @GET("base/v1/sms/sent/org_list")
    Call<CallResponse<PageResult<Message>>> getOrgMsgs(@Query("page") int page, @Query("rows") int rows);


    @Headers({HEADER_AUTH, "Content-Type: application/json"})
    @POST("/business/v1/gymnasium/status/business")
    Call<CallResponse<GymManage>> subManage(@Body RequestBody body);

    /**
     * 获取模板
     */
    @Headers(HEADER_AUTH)
    @GET("base/v1/sms/template/user_tpl")
    Call<CallResponse<ArrayList<MessageTpl>>> getMsgTpls();


    /**
     * 查询订单可更换的学生
     */
    @Headers(HEADER_AUTH)
    @POST("base/v1/user_profile/editStudents")
    Call<CallResponse<List<Student>>> getOrderChangeableStudents(@Query("orderId") long orderId);

    @GET("base/v1/user/info")
    @Headers(HEADER_AUTH)
    Call<CallResponse<User>> getUserInfo();

    /**
     * 门票 订单预览
     *
     * @param ticketId     门票id
     * @param quantity     门票购买数量
     * @param wealQuantity 门票赠送数量
     */

    @Headers(HEADER_AUTH)
    @POST("business/v1/order/ticket/{ticketId}")
    Call<CallResponse<TicketPreOrder>> generateTicketPreOrder(@Path("ticketId") long ticketId, @Query("quantity") int quantity,
            @Query("wealQuantity") int wealQuantity);

    /**
     * 夜练课程 订单预览
     * 课程id,  学生id, body 中  trainingOrderStudents  学生 课程价格
     */
    @Headers({HEADER_AUTH, "Content-Type: application/json", "Accept: application/json"})
    @POST("business/v1/order/training/{trainingId}/group/{groupId}")
    Call<CallResponse<TrainingPreOrder>> generateTrainingPreOrder(@Path("trainingId") long trainingId, @Path("groupId") long groupId, @Body RequestBody body);

    /**
     * 赛事个人报名订单预览
     */
    @Headers({HEADER_AUTH, "Content-Type: application/json", "Accept: application/json"})
    @POST("match/v1/match_order/match/{matchId}/single/{groupId}")
    Call<CallResponse<PersonApply>> createPersonApplyOrder(@Path("matchId") long matchId, @Path("groupId") long groupId,
            @Query("payPrice") String payPrice,
            @Body RequestBody body);

    /**
     * 赛事团体报名订单预览
     */
    @Headers({HEADER_AUTH, "Content-Type: application/json", "Accept: application/json"})
    @POST("match/v1/match_order/match/{matchId}/troops/{groupId}")
    Call<CallResponse<PersonApply>> createPersonListApplyOrder(@Path("matchId") long matchId, @Path("groupId") long groupId,
            @Query("payPrice") String payPrice, @Query("teamId") long teamId, @Body RequestBody body);

    /**
     * 场馆预约 订单预览
     *
     * @param day  场馆日期
     */
    @Headers({HEADER_AUTH})
    @POST("business/v1/order/gymnasium/{day}")
    Call<CallResponse<StadiumBookPreOrder>> generateStadiumBookOrder(@Path("day") String day,
            @Body() RequestBody body);

    /**
     * 订单支付，支付宝
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/alipay/pay_order")
    Call<CallResponse<String>> fetchAliPayString(@Query("orderId") long orderId, @Query("isWalletPayment") boolean isWalletPayment);

    /**
     * 订单支付，微信
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/wepay/pay_order")
    Call<CallResponse<String>> fetchWXPayString(@Query("orderId") long orderId,
            @Query("isWalletPayment") boolean isWalletPayment);

    /**
     * 获取订单支付方式
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/orderPayment/pay_order")
    Call<CallResponse<OrderPaymentInfo>> fetchOrderPaymentInfo(@Query("orderId") long orderId);

    /**
     * 混合支付接口
     *
     * @param orderId   订单id
     * @param payType   取值：0 支付宝 1 微信
     * @param isBalance 是否使用余额支付
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/icbc/app_pay_order")
    Call<CallResponse<String>> icbcAppPayOrder(@Query("orderId") Long orderId, @Query("payType") Integer payType,
            @Query("isWalletPayment") Boolean isBalance,
            @Query("clientType") String clientType);

    /**
     * 查询余额收支记录
     *
     * @param mod  0-收/1-支（默认查全部）
     * @param page 页码
     * @param rows 条数
     * @param sidx sidx 排序字段
     * @param sord sord 排序方式
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/user_balance_track/list")
    Call<CallResponse<PageResult<BalanceTrack>>> getBalanceTrack(@Query("type") String mod, @Query("page") int page,
            @Query("rows") int rows, @Query("sidx") String sidx, @Query("sord") String sord);

    /**
     * 钱包支付
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/wallet/pay_order")
    Call<CallResponse<String>> payAllAsWallet(@Query("orderId") long orderId);

    /**
     * 取消订单
     */
    @Headers(HEADER_AUTH)
    @PUT("business/v1/order/cancel/{orderId}")
    Call<CallResponse<Boolean>> cancelOrder(@Path("orderId") long orderId);

    /**
     * 订单 payState  0 待支付/1 已支付/2 已退款/3 退款中/4 待核销/5已核销
     *
     * @param page   页码
     * @param rows   条数
     * @param params categoryId 品类id -1表示除了比赛之外的所有
     *               state 订单状态 1表示已支付 0表示未支付（待支付） 2表示已取消 5或者11表示已核销 4表示待核销（租赁，演练和赛事的参数不同）
     *               keyword 关键字查询（包括订单id，商品名称，用户名，商品id）
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/list")
    Call<CallResponse<MultiPage<Order>>> getOrderList(@Query("page") int page, @Query("rows") int rows,
            @QueryMap Map<String, Integer> params);

    /**
     * 订单 payState  0 待支付/1 已支付/2 已退款/3 退款中/4 待核销/5已核销
     *
     * @param page  页码
     * @param rows  条数
     * @param orgId 订单id
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order/list")
    Call<CallResponse<PageResult<Order>>> getOrderDetail(@Query("page") int page, @Query("rows") int rows,
            @Query("id") long orgId);

    /**
     * 获取轮播图
     * <p>
     * * 1-小程序首页顶部/2-小程序门票/3-小程序场馆预约/4-小程序赛事/5-小程序夜练
     *
     * @param mod 查询位置，目前参考类型
     */
    @GET("base/v1/banner/?type=1")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<Banner>>> getBanner(@Query("mod") Integer mod, @Query("cityId") Long cityId);

    /**
     * 赛场   赛事轮播图
     *
     * @param type 图片类型 1：首页轮播 2：赛场
     */
    @GET("base/v1/banner/")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<Banner>>> getMatchBanner(@Query("type") Integer type, @Query("cityId") Long cityId,
            @Query("mod") String mod);


    /**
     * 所有品类id
     */
    @GET("business/v1/category/")
    Call<CallResponse<List<SportCategory>>> getCategorys();

    /**
     * 获得行政区列表
     */
    @GET("base/v1/city/allcity")
    Call<CallResponse<List<City>>> getAllCityList();

    /**
     * 初始化当前城市
     */
    @GET("base/v1/city/init")
    Call<CallResponse<City>> getCity(@Query("lng") double lng, @Query("lat") double lat);

    /**
     * 查询 app 启动界面 图片
     */
    @GET("base/v1/app_page_adv/")
    @Headers(HEADER_AUTH)
    Call<CallResponse<AppLauncherInfo>> getAppLauncher();


    /**
     * 品类id  门票：1 在线购物：2 场馆预约 3 赛事 4 夜练 6
     *
     * @param cityId 城市编号
     */
    @GET("business/v1/category/")
    Call<CallResponse<List<SportCategory>>> getCategoryList(@Query("cityId") Long cityId);


    /**
     * 机构列表
     *
     * @param categoryId 品类id -1表示除了比赛之外的所有
     * @param recommended 是否为推荐 1表示只查询推荐机构 0表示查询所有机构 null不传则表示查询所有
     * @param cityId 赛事或者机构城市
     * @param lng 赛事，夜练距离所需字段
     * @param lat 赛事，夜练距离所需字段
     * @param sidx id,distance,collect_num,buy_num
     * @param sord asc,desc
     * @param areaType    1-首页数据，2-机构详情，3-评论详情
     */
    @GET("business/v1/org/")
    Call<CallResponse<MultiPage<Organization>>> getOrganizationList(@Query("page") int page, @Query("rows") int row,
            @Query("sidx") String sidx, @Query("sord") String sord, @Query("recommended") Integer recommended,
            @Query("cityId") Long cityId, @Query("lng") Double lng, @Query("lat") Double lat,
            @Query("name") String name, @Query("hasTicket") Integer hasTicket, @Query("categoryId") Long categoryId,
            @Query("areaType") Integer areaType, @Query("mod") Integer mod);


    /**
     * 机构 详情
     */
    @GET("business/v1/org/{orgId}/detail")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Organization>> getOrganizationDetail(@Path("orgId") long orgId);

    /**
     * 查询机构收藏列表
     *
     * @param page 页码
     * @param rows 条数
     * @param sidx 排序字段
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/org_user_collected/list")
    Call<CallResponse<PageResult<Collection>>> getUserCOllected(@Query("page") int page, @Query("rows") int rows,
            @Query("sidx") String sidx);

    /**
     * 获取评论
     *
     * @param params page(int 类型) rows(int 类型)
     *               sidx(String 类型)
     *               sord(String 类型)
     *               getNum( 0,1 ,2 ,3)全部，有图 ，好评中差评的评论数
     *               type (0,1,2,3)
     *               0——全部，1——有图，2——好评，3——差评
     *               orderId 订单id
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order_comment/list")
    Call<CallResponse<PageResult<Comment>>> getComments(@QueryMap Map<String, String> params);

    /**
     * 核销码查看 核销记录
     *
     * @param params  page(int 类型) rows(int 类型) startDay(String 类型)
     *                endDay(String 类型)
     *                sidx(String 类型)
     *                sord(String 类型)
     */
    @Headers(HEADER_AUTH)
    @POST("/business/v1/order_verify_code/order_verify_list")
    Call<CallResponse<PageResult<VerifyRecord>>> getVerifyList(@QueryMap Map<String, Object> params);


    /**
     * 发布订单评论
     *
     * @param params orderId 订单id comment 评论文字 commentImages[] 评论图片
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/order_comment/")
    Call<CallResponse<Boolean>> publishComment(@QueryMap Map<String, Object> params);

    /**
     * 退款，refundType:  1 不需要邀请人，2 需要邀请人 3赛事退款
     */

    @POST("business/v1/order/apply_refunds/{orderId}/{quantity}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Boolean>> refundOrder(@Path("orderId") long orderId, @Path("quantity") int quantity,
            @Query("refundType") int refundType);
    /**
     * 夜练，门票核销   订单核销
     * mod 1 夜练核销 2 门票核销
     */

    @POST("business/v1/order_verify_code/verify/{mod}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Boolean>> verifyOrderMode(@Path("mod") int mod, @Query("verifyCode") String verifyCode,
            @Query("orderIds") String orderIds, @Query("quantity") int quantity);


    /**
     * 订单搜索核销码
     */

    @POST("business/v1/order_verify_code/{verifyCode}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Order>> verifyOrderCode(@Path("verifyCode") String verifyCode, @Query("orgId") long orderId);

    /**
     * 核销订单
     */

    @POST("business/v1/order_weal_info/verify/{mod}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> orderWealInfoVerify(@Path("mod") Integer type, @Query("verifyCode") String verifyCode,
            @Query("orderIds") String orderIds, @Query("quantity") Integer quantity,
            @Query("faceImgUrl") String urls);
    /**
     * 保存订单福利信息
     */

    @POST("business/v1/order_weal_info/save")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> orderWealInfoSave(@Query("orderId") long orderId, @Query("wealName") String wealName,
            @Query("idType") String idType, @Query("idNo") String idNo, @Query("faceImgUrl") String img);

    /**
     * 通知服务器支付成功
     */

    @POST("business/v1/order/pay_success_notice")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> noticeServerPaySuccess(@Query("orderId") long orderId);

    /**
     * 通知服务器支付失败
     */

    @POST("business/v1/order/pay_fail_notice")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> noticeServerPayFail(@Query("orderId") long orderId);

    /**
     * 收藏/取消收藏 场馆
     */

    @PUT("business/v1/org/{orgId}/collect")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Boolean>> collectOrganization(@Path("orgId") long orgId, @Query("collected") boolean collected);

    /**
     * 切换机构上下文
     */

    @POST("business/v1/org/switch_org/{orgId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> switchOrg(@Path("orgId") long orgId);


    /**
     * 赛事相关 详情
     *
     * @param matchId 活动ID
     * @return groupDesc 描述 代表第一个模块简介 rateDesc 代表比赛规则 announcement 代表参赛须知 onlineDate 活动上线时间 enrollStartDate
     * 报名开始时间 enrollEndDate 报名结束时间 offlineDate 活动下线时间 matchStartDate 活动开始时间 matchEndDate 活动结束时间
     * maxPeopleCount 最多组队 minPeopleCount 最少组队 maxGroupCount 最多可报多少组别 minGroupCount 最少可报多少组别 gender  0
     * 男女都可以 1 男，2 女 title 活动主标题 subTitle 副标题
     */
    @GET("match/v1/match/{matchId}/detail")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Matchanization>> getMatchanizationDetail(@Path("matchId") long matchId);

    /**
     * 赛事相关 详情    所有的赛事
     *
     * @param page           当前页码
     * @param rowsPerPage    每页显示项数
     */
    @GET("match/v1/match/all_match")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MultiPage<MatchMain.RecordsBean>>> getMatchMain(@Query("page") int page,
            @Query("rows") int rowsPerPage, @Query("categoryId") Long id, @Query("sord") String sord,
            @Query("cityId") Long cityId, @Query("name") String match);


    /**
     * 赛事检录，查询机构赛事列表
     */
    @GET("match/v1/match/org_matchs/{orgId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<MatchOrgList>>> getMatchOrgList(@Path("orgId") long orgId);


    /**
     * 查询赛事成绩
     */
    @GET("match/v1/match/getMatchResult")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MatchResult>> getMatchResult(@Query("matchId") long matchId);

    /**
     * 查询赛事分组成绩
     */
    @GET("match/v1/match_group/getMatchResult")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MatchResult>> getGroupResult(@Query("groupId") long groupId);

    /**
     * 增加赛事阅读量
     */
    @POST("match/v1/match/add_reading_quantity")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> addReadingQuantity(@Query("matchId") long matchId);


    /**
     * 修改赛事ID 状态
     */
    @POST("match/v1/match_result/{matchId}/result/{groupId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<String>> getMatchResult(@Path("matchId") long type, @Path("groupId") long groupId);

    /**
     * 查询所有赛事分组
     */
    @GET("match/v1/match_group/{matchId}/list_group")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<MatchGroup>>> getMatchGroupList(@Path("matchId") long matchId);


    /**
     * 根据赛事分组ID 查询信息   具体介绍
     */
    @GET("match/v1/match_group/{groupId}/group_detail")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MatchGroupDetail>> getMatchGroupDetail(@Path("groupId") long groupId);


    /**
     * 我已报名的赛事   查询
     */
    @GET("match/v1/match_group/myOrderMatch")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<MyApply>>> getMyApplyList();


    /**
     * 我已报名的赛事   查询ID 详情
     */
    @GET("match/v1/match_group/{groupId}/myOrderMatchDetail/{orderId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MyApplyDetail>> getMyApplyListDetail(@Path("groupId") long groupId, @Path("orderId") long orderId);
    /**
     * 我已报名的赛事   查看报名方案
     */
    @GET("match/v1/const_group/groupCons/{groupId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<GroupConsBean>>> getFixedGroup(@Path("groupId") long groupId);


    /**
     * 获取团队
     */
    @GET("base/v1/user_team/myUserTeam")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<MyCreatTroops>>> getMyCreatTroops();


    /**
     * 创建团队名字
     */
    @POST("base/v1/user_team/addOrEditUserTeam")
    @Headers(HEADER_AUTH)
    Call<CallResponse<CreatTroopsBean>> createTroops(@Query("teamName") String teamName, @Body RequestBody body);


    /**
     * 删除团队
     */
    @POST("base/v1/user_team/{teamId}/deleteUserTeam")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Boolean>> deleteTroops(@Path("teamId") long teamId);

    /**
     * 修改团队名字
     */
    @POST("base/v1/user_team/addOrEditUserTeam")
    @Headers(HEADER_AUTH)
    Call<CallResponse<CreatTroopsBean>> EditTroops(@Query("teamId") long teamId, @Query("teamName") String teamName, @Body
            RequestBody body);

    /**
     * 6、查询指定团队，团队详情
     */
    @GET("base/v1/user_team/team_detail/{teamId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<TroopsDetailBean>> getTroopsDetail(@Path("teamId") long teamId);

    /**
     * 7、查看团队参赛参赛详细，使用 orderId
     */

    @GET("match/v1/match_group/team_detail/{orderId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MyTroopsDetail>> getTroopsDetails(@Path("orderId") long orderId);

    /**
     * 8、查询指定团队，团队详情
     */

    @GET("base/v1/user_team/team_detail/{teamId}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MyTroopsDetail>> getTroopsInfo(@Path("teamId") long orderId);

    /**
     * 9、报名
     */
    @GET("match/v1/match_group/{groupId}/group_role_limit")
    @Headers(HEADER_AUTH)
    Call<CallResponse<SelectRoleBean>> getGroupRole(@Path("groupId") long id, @Query("applicantRoleId") long roleId);

    /**
     * 10、报名前 查看 抱团信息
     */
    @GET("match/v1/match_group/{groupId}/group_role_limit")
    @Headers(HEADER_AUTH)
    Call<CallResponse<TroopsApplyBean>> getGroupTroopsRoleType(@Path("groupId") long id);

    /**
     * 11、获取用户赛事信息
     */
    @GET("base/v1/user_profile/AllappRolePerty")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<RoleTypeSingle>>> getRole(@Query("applicantRoleId") long roleId);

    /**
     * 12、报名参赛-------获取具体-类型  ，1（学员，教练），   2（运动员，韵律执行者）
     */
    @GET("match/v1/match_group/{groupId}/group_role_limit")
    @Headers(HEADER_AUTH)
    Call<CallResponse<GroupRoleBean>> getGroupRoleType(@Path("groupId") long id);

    /**
     * 获取用户赛事信息
     */
    @GET("base/v1/user_profile/AllappRolePerty")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<RoleTypeBean>>> getRoleType();


    /**
     * 获取模板:     parentName 是  身份类型
     */
    @GET("base/v1/enum/parent/{parentName}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<RoleSelectBean>>> getRoleSelect(@Path("parentName") String parentName);


    /**
     * 查询订单评论
     */
    @POST("/business/v1/order_comment/list")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MultiPage<Comment>>> getCommentList(@Query("orderId") long orderId);

    /**
     * 查询订单是否可以转让
     */
    @POST("base/v1/user_profile/editStudents")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<Student>>> getOrderHaveno(@Query("groupId") long groupId);

    /**
     * 场馆列表
     */
    @GET("business/v1/gymnasium/detail")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<StadiumType>>> getStadiumBookDetail(@Query("orgId") long orgId,
            @Query("categoryId") long stateId,
            @Query("date") String name);

    @POST("base/v1/user_profile/editStudents")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<Student>>> getOrderHavenoAnother(@Query("trainingId") long groupId);

    /**
     * 门票详情
     */
    @GET("business/v1/ticket/{id}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Ticket>> getTicketDetail(@Path("id") long id);

    /**
     * 门票---退款规则 主动退款
     */
    @GET("business/v1/ticket/refund_rules/{id}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<RefundRule>>> getTicketRefundRule(@Path("id") long id);

    /**
     * 获取夜练 退款规则 主动退款
     */
    @GET("business/v1/training/refund_rules/{id}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<List<RefundRule>>> getTrainingRefundRules(@Path("id") long id);


    /**
     * 夜练 详情
     */
    @GET("business/v1/training/{id}")
    @Headers(HEADER_AUTH)
    Call<CallResponse<Training>> getTrainingDetail(@Path("id") long id);


    /**
     * 机构列表
     */
    @Headers(HEADER_AUTH)
    @POST("business/v1/org/mylist")
    Call<CallResponse<ArrayList<Organization>>> getOrgList();


    /**
     * 更改个人报名信息 公用接口
     */
    @Headers({HEADER_AUTH, "Content-Type: application/json", "Accept: application/json"})
    @POST("match/v1/match_order/changeOrder")
    Call<CallResponse<String>> changeOrderDetailStudent(@Query("applicantRoleId") long applicantRoleId, @Query("orderId") long orderId, @Body RequestBody body);

    /**
     * 评论 次数
     */
    @POST("business/v1/order_comment/list")
    @Headers(HEADER_AUTH)
    Call<CallResponse<MultiPage<Comment>>> getOrganizationCategoryComments(@Query("page") int page,
            @Query("rows") int pageSize,
            @Query("orgId") Long orgId,
            @Query("categoryId") Long categoryId, // 品类id  门票：1 在线购物：2 场馆预约 3 赛事 4 夜练 6
            @Query("mod") Integer mod, // 评论类型  0-全部，1-有图，2-好评，3-差评
            @Query("orderId") Long orderId);

    /**
     * 更换夜练订单学生
     */
    @Headers(HEADER_AUTH)
    @PUT("business/v1/training_student/updateTraingOrder/{orderId}")
    Call<CallResponse<String>> changeTrainingOrderStudent(@Path("orderId") long orderId, @Query("userId") long userId);


}
