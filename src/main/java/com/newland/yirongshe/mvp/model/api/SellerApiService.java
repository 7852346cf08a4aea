/*
 * Declares, as Retrofit annotations, the HTTP calls the seller app makes. They cover login and SMS
 * codes, account and shop info, goods, SKUs, freight templates and shop groups, orders, refunds
 * and delivery, customer-service shortcut phrases, and a set of POSTs to an invokMethod.do
 * dispatcher. A Retrofit instance turns the annotated methods into requests: arguments fill the
 * path segments and query parameters, and RequestBody arguments go out as the body unchanged. Most
 * methods carry a header built from DOMAIN_NAME and SELLER, while the ynsApp methods at the end
 * carry none. Results arrive as RxJava Observable or Completable streams, or as a Retrofit Call,
 * and the interface itself keeps no state beyond three string constants.
 */
package com.newland.yirongshe.mvp.model.api;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.mvp.model.entity.AddProduck;
import com.newland.yirongshe.mvp.model.entity.AddProduckBack;
import com.newland.yirongshe.mvp.model.entity.AddTemplateBack;
import com.newland.yirongshe.mvp.model.entity.CategoriesList;
import com.newland.yirongshe.mvp.model.entity.ChangePassBean;
import com.newland.yirongshe.mvp.model.entity.CreateCategoryResponse;
import com.newland.yirongshe.mvp.model.entity.CreateShortWordResponse;
import com.newland.yirongshe.mvp.model.entity.DelTemplate;
import com.newland.yirongshe.mvp.model.entity.DistributionCodeBean;
import com.newland.yirongshe.mvp.model.entity.DistributionListBean;
import com.newland.yirongshe.mvp.model.entity.EntityAddGrouping;
import com.newland.yirongshe.mvp.model.entity.EntityGrouping;
import com.newland.yirongshe.mvp.model.entity.EntityRegion;
import com.newland.yirongshe.mvp.model.entity.EntityShoppingMallProduck;
import com.newland.yirongshe.mvp.model.entity.ExtractYNGoldResponse;
import com.newland.yirongshe.mvp.model.entity.FreightTemplate;
import com.newland.yirongshe.mvp.model.entity.GetAppVersionResponse;
import com.newland.yirongshe.mvp.model.entity.GetBankCardResponse;
import com.newland.yirongshe.mvp.model.entity.GetBuyerCouponResponse;
import com.newland.yirongshe.mvp.model.entity.GetEtcResponse;
import com.newland.yirongshe.mvp.model.entity.GetShopSummaryResponse;
import com.newland.yirongshe.mvp.model.entity.GetShopUrlResponse;
import com.newland.yirongshe.mvp.model.entity.GetTokenBean;
import com.newland.yirongshe.mvp.model.entity.GetUserInfoByIdResponse;
import com.newland.yirongshe.mvp.model.entity.GetUserSummaryResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataBean;
import com.newland.yirongshe.mvp.model.entity.HomeNoticeBean;
import com.newland.yirongshe.mvp.model.entity.LgisticsSelectBean;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;
import com.newland.yirongshe.mvp.model.entity.MyRankingBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;
import com.newland.yirongshe.mvp.model.entity.OrderRemarkBean;
import com.newland.yirongshe.mvp.model.entity.OrderSetingBean;
import com.newland.yirongshe.mvp.model.entity.ProduckSku;
import com.newland.yirongshe.mvp.model.entity.QueryGroupCategoriesResponse;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;
import com.newland.yirongshe.mvp.model.entity.SendGoodsBean;
import com.newland.yirongshe.mvp.model.entity.TemplateDetail;
import com.newland.yirongshe.mvp.model.entity.UserDataBean;
import com.newland.yirongshe.mvp.model.entity.YnypGoodsDeleteBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;
import com.newland.yirongshe.mvp.model.entity.YnypTypeBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpBean;
import com.newland.yirongshe.mvp.model.entity.classification;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Has no hand-written implementation; Retrofit.create builds a proxy from the annotations. With
 * the RxJava adapter, an Observable or Completable sends nothing until it is subscribed, and each
 * new subscription issues a new request. Query values are URL-encoded by default, and a null query
 * argument drops that parameter from the URL, which is how optional filters such as keywords or
 * buyer_id can be left out.
 */
public interface SellerApiService {
    String DOMAIN_NAME = "Domain-Name";
    String BUYER = "buyer";
    /**
     * Header value sent by every method from login through getDistributionCode. Editing it changes
     * the header on all of those requests at once.
     */
    String SELLER = "seller";

    /**
     * 卖家登录
     *
     * @param username
     * @param password
     * @param captcha
     * @param uuid
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/login")
    Observable<LoginBean> login(@Query("username") String username,
                                @Query("password") String password,
                                @Query("captcha") String captcha,
                                @Query("uuid") String uuid);


    /**
     * 手机登录
     *
     * @param mobile
     * @param sms_code
     * @param uuid
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/login/login/{mobile}")
    Observable<LoginBean> loginForPhone(@Path("mobile") String mobile,
                                        @Query("sms_code") String sms_code,
                                        @Query("uuid") String uuid);

    /**
     * 无验证码快捷登录
     *
     * @param username
     * @param password
     * @param uuid
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/seller/login/app")
    Observable<LoginBean> loginNoCaptcha(@Query("username") String username,
                                         @Query("password") String password,
                                         @Query("uuid") String uuid);

    /**
     * 授权登录
     *
     * @param access_token
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("passport/connect/yueyinong/seller/auth")
    Observable<LoginBean> auth(@Query("access_token") String access_token);

    /**
     * 发送短信
     *
     * @param mobile
     * @param captcha
     * @param uuid
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/login/smscode/{mobile}")
    Observable<String> getPhoneCode(
            @Path("mobile") String mobile,
            @Query("captcha") String captcha,
            @Query("uuid") String uuid);


    /**
     * 修改密码
     *
     * @param uuid         验证uuid
     * @param newPwd       新密码
     * @param oldPassword  旧密码
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("passport/find-pwd/app/update-password")
    Observable<ChangePassBean> changePass(@Query("uuid") String uuid,
                                          @Query("password") String newPwd,
                                          @Query("old_password") String oldPassword);

    /**
     * 首页数据
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/app/main/statistic/order")
    Observable<HomeDataBean> getHomeData();


    /**
     * 首页公告
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("pages/article-categories/NOTICE/articles")
    Observable<List<HomeNoticeBean>> getHomeNotice();

    /**
     * 获取商城商品
     *
     * @param market_enable    商品是否上架
     * @param page_no          页码
     * @param page_size        分页数
     * @param goods_statistic
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods")
    Observable<EntityShoppingMallProduck> getProduckList(
            @Query("market_enable") String market_enable,
            @Query("page_no") String page_no,
            @Query("page_size") String page_size,
            @Query("goods_statistic") String goods_statistic);


    /**
     * 售罄商品
     *
     * @param page_no          页码
     * @param page_size        分页数
     * @param goods_statistic
     * @param quantity_empty   商品库存
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods")
    Observable<EntityShoppingMallProduck> getSoldOutProduckList(
            @Query("page_no") String page_no,
            @Query("page_size") String page_size,
            @Query("goods_statistic") String goods_statistic,
            @Query("quantity_empty") String quantity_empty);


    /**
     * 获取运费模板列表
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/ship-templates")
    Observable<ArrayList<FreightTemplate>> getFreightList();


    /**
     * 获取分组列表
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/cats")
    Observable<ArrayList<EntityGrouping>> getGroupingList();

    /**
     * 获取地址列表
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("regions/depth/3")
    Observable<ArrayList<EntityRegion>> getRegionList();


    /**
     * 添加分组
     *
     * @param shop_cat_name 分组名称
     * @param disable       是否开启
     * @param sort          排序
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/shops/cats")
    Observable<EntityAddGrouping> addGrouping(
            @Query("shop_cat_name") String shop_cat_name,
            @Query("disable") int disable,
            @Query("sort") int sort);

    /**
     * 回收商品
     *
     * @param goods_ids
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/goods/{goods_ids}/recycle")
    Completable recycleProduck(@Path("goods_ids") String goods_ids);

    /**
     * 上架商品
     *
     * @param goods_ids
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/goods/{goods_ids}/up")
    Completable upProduck(@Path("goods_ids") String goods_ids);

    /**
     * 商品下架
     *
     * @param goods_ids
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/goods/{goods_ids}/under")
    Completable underProduck(@Path("goods_ids") String goods_ids);


    /**
     * 删除运费模板
     */
    @DELETE("seller/shops/ship-templates/{template_id}")
    @Headers(DOMAIN_NAME + ":" + SELLER)
    Observable<DelTemplate> delTemplate(
            @Path("template_id") String template_id);

    /**
     * 运费模板详情
     *
     * @param goods_ids
     * @return
     * @see TemplateDetail
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/ship-templates/{id}")
    Observable<TemplateDetail> getTemplateDetail(@Path("id") String goods_ids);


    /**
     * 添加商品
     *
     * @param requestBody
     * @return
     * @see RequestBody
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/goods")
    Observable<AddProduckBack> AddGood(@Body RequestBody requestBody);


    /**
     * 修改商品
     *
     * @param requestBody
     * @return
     * @see RequestBody
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/goods/{id}")
    Observable<AddProduckBack> editGood(@Body RequestBody requestBody,
                                        @Path("id") String id);

    /**
     * 商品详情
     *
     * @param id
     * @return
     * @see AddProduck
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods/{id}")
    Observable<AddProduck> getProduckDetail(@Path("id") String id);

    /**
     * 商品SKU列表
     *
     * @param id
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods/{id}/skus")
    Observable<ArrayList<ProduckSku>> getProduckSku(@Path("id") String id);

    /**
     * 编辑模板
     *
     * @param requestBody
     * @param template_id
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/shops/ship-templates/{template_id}")
    Observable<AddTemplateBack> editTemplates(@Body RequestBody requestBody,
                                              @Path("template_id") String template_id);

    /**
     * 编辑商品数量
     *
     * @param requestBody
     * @param id
     * @return
     * @see RequestBody
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/goods/{id}/quantity")
    Completable editQuantity(@Body RequestBody requestBody,
                             @Path("id") String id);

    /**
     * 模板添加接口
     *
     * @param templatges
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/shops/ship-templates")
    Observable<AddTemplateBack> addTemplates(@Body RequestBody templatges);

    /**
     * 获取运费模板列表
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/ship-templates")
    Observable<ArrayList<EntityGrouping>> getTemplates();

    /**
     * 获得类目
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods/category/seller/children")
    Observable<ArrayList<classification>> getClassification();


    /**
     * 获得商品类目具体属性
     *
     * @param id
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/goods/categories/{id}/specs")
    Observable<ArrayList<CategoriesList>> getCategories(
            @Path("id") String id);


    /**
     * 增加商品类目属性
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/goods/categories/{category_id}/specs")
    Completable AddCategoriesSpecs(
            @Path("category_id") String category_id,
            @Query("spec_name") String spec_name,
            @Query("category_id") String id);


    /**
     * 增加商品属性值
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/goods/specs/{spec_id}/values")
    Completable AddCategoriesSpecsvalue(
            @Path("spec_id") String spec_id,
            @Query("value_name") String value_name,
            @Query("spec_id") Integer id);



    /**
     * 删除分组
     *
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @DELETE("seller/shops/cats/{id}")
    Completable delteGroup(
            @Path("id") String id);

    /**
     * 编辑服务经理
     *
     * @param uid
     * @param remark
     * @param shop_name
     * @param face_url
     * @param username
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("seller/shops/app/info")
    Observable<UserDataBean> setUserData(
            @Query("uid") String uid,
            @Query("remark") String remark,
            @Query("shop_name") String shop_name,
            @Query("face_url") String face_url,
            @Query("username") String username);


    /**
     * Sends uid, username and face_url as query parameters under the seller header. These are the
     * same three values that setUserData also sends. If any argument is null, Retrofit drops that
     * parameter from the URL.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    Observable<GetTokenBean> getToken(@Query("uid") String id,
                                      @Query("username") String username,
                                      @Query("face_url") String faceUrl);


    /**
     * Returns a Retrofit Call instead of an Observable, so the caller runs it directly: execute()
     * blocks and returns the Response, while enqueue() delivers it to a callback. A Call runs only
     * once, so a retry needs clone(). The leading slash resolves the path from the host root, not
     * from any path in the base URL.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/customer-service/user/{uid}")
    Call<GetUserInfoByIdResponse> getUserInfoByIdCall(@Path("uid") String uid);


    /**
     * Same path and header as getUserInfoByIdCall, but the request is wrapped as an Observable for
     * RxJava chains. The two methods differ only in how the caller starts the request and receives
     * the result.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/customer-service/user/{uid}")
    Observable<GetUserInfoByIdResponse> getUserInfoById(@Path("uid") String uid);

    /**
     * 获取服务经理的配置
     *
     * @return
     * @see Observable<UserDataBean>
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/app/info")
    Observable<UserDataBean> getUserData();


    /**
     * 获取物流公司列表
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/shops/logi-companies")
    Observable<List<LgisticsSelectBean>> getLogisticsSelect();

    /**
     * 获取物流信息
     *
     * @see LogisticsBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/express")
    Observable<LogisticsBean> getLogistics(@Query("id") String id,
                                           @Query("num") String num);

    /**
     * 获取订单列表
     *
     * @param page_no
     * @see OrderListBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/orders")
    Observable<OrderListBean> getOrderList(
            @Query("page_no") String page_no,
            @Query("keywords") String keywords,
            @Query("order_status") String status,
            @Query("buyer_id") String buyerId);

    /**
     * 获取订单备注
     *
     * @param sn
     * @see OrderRemarkBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/orders/remark")
    Observable<OrderRemarkBean> getOrderRemark(@Query("order_sn") String sn);

    /**
     * 订单设置
     *
     * @see OrderSetingBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/orders/setting")
    Observable<OrderSetingBean> getOrderSeting();



    /**
     * 交易备注
     *
     * @param sn
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("/seller/trade/orders/remark")
    Observable<String> remark(@Query("order_sn") String sn,@Query("remark") String remark);


    /**
     * 退款退货
     *
     * @param sn
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("/seller/after-sales/audits/{sn}")
    Observable<String> refunMoney(@Path("sn") String sn,
                                @Query("agree") String agree,
                                @Query("refund_price") String refund_price,
                                @Query("remark") String remark);

    /**
     * 发货
     *
     * @param sn
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("/seller/trade/orders/{sn}/delivery")
    Observable<String> delivery(@Path("sn") String sn,
                                @Query("logi_id") String logi_id,
                                @Query("ship_no") String ship_no,
                                @Query("logi_name") String logi_name);
    /**
     * 根据订单号查找订单详情
     *
     * @param order_sn
     * @see OrderDetailsBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/orders/{order_sn}")
    Observable<OrderDetailsBean> getOrderDetails(@Path("order_sn") String order_sn);

    /**
     * 退款商品详情
     *
     * @param refund_sn
     * @see RefundsOrderDesBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/after-sales/refunds/{refund_sn}")
    Observable<RefundsOrderDesBean> getRefundsOrderDes(
            @Path("refund_sn") String refund_sn);

    /**
     * 订单发货
     *
     * @param order_sn
     * @return
     * @see SendGoodsBean
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("seller/trade/orders/{order_sn}/delivery")
    Observable<SendGoodsBean> sendGoods(@Path("order_sn") String order_sn, @Query("logi_id") String logi_id, @Query("ship_no") String ship_no, @Query("logi_name") String logi_name);

    /**
     * 获取商家状态
     *
     * @return
     * @see String
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/seller/shops/status")
    Observable<String> getStatus();


    /**
     * Creates a phrase for a member under the given category. The member id goes in the path, and
     * the category id and phrase text go in the query. The response is parsed into the generic
     * BaseRespose wrapper, with CreateShortWordResponse as its payload type, so callers read the
     * created item through the wrapper.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("/seller/customer-service/user/{member_id}/shortcut-phrase/phrase")
    Observable<BaseRespose<CreateShortWordResponse>> createShortWord(@Path("member_id") String memberId,
                                                                     @Query("category_id") String categoryId,
                                                                     @Query("phrase") String phrase);


    /**
     * Updates one phrase, picked by member and phrase ids in the path, with a new category and
     * text from the query. It returns a raw BaseRespose with no type argument, so any payload
     * comes back untyped.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("/seller/customer-service/user/{member_id}/shortcut-phrase/phrase/{phrase_id}")
    Observable<BaseRespose> updateShortWords(@Path("member_id") String memberId,
                                             @Path("phrase_id") String phrase_id,
                                             @Query("category_id") String categoryId,
                                             @Query("phrase") String phrase);

    /**
     * Deletes a shortcut-phrase category, picked by member id and category id, both in the path.
     * The result is an untyped BaseRespose, like the other update and delete calls in this group.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @DELETE("/seller/customer-service/user/{member_id}/shortcut-phrase/category/{category_id}")
    Observable<BaseRespose> deleteCategory(@Path("member_id") String memberId,
                                           @Path("category_id") String categoryId);

    /**
     * Deletes several phrases in one request. All the phrase ids travel as a single path segment
     * in phrase_ids. Because the value is encoded, a "/" inside it is sent as %2F and does not
     * split the path. The response is parsed as a LoginBean.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @DELETE("/seller/customer-service/user/{member_id}/shortcut-phrase/phrase/batch-delete/{phrase_ids}")
    Observable<LoginBean> delegeShortWords(@Path("member_id") String memberId,
                                           @Path("phrase_ids") String phrase_ids);


    /**
     * 查询快捷短语
     *
     * @param memberId
     * @return
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/seller/customer-service/user/{member_id}/shortcut-phrase")
    Observable<String> queryCategories(@Path("member_id") String memberId);


    /**
     * Lists only the member's phrase categories, typed as QueryGroupCategoriesResponse. By
     * contrast, queryCategories fetches the whole shortcut-phrase resource as a raw String.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/seller/customer-service/user/{member_id}/shortcut-phrase/categories")
    Observable<QueryGroupCategoriesResponse> queryGroupCategories(@Path("member_id") String memberId);


    /**
     * Creates a category from a name in the query. The created item is returned inside BaseRespose
     * as CreateCategoryResponse, in the same way createShortWord returns its phrase.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @POST("/seller/customer-service/user/{member_id}/shortcut-phrase/category")
    Observable<BaseRespose<CreateCategoryResponse>> createCategory(@Path("member_id") String memberId,
                                                                   @Query("category_name") String categoryName);


    /**
     * Renames an existing category. The member and category ids in the path select it, and the new
     * name travels as the category_name query parameter.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @PUT("/seller/customer-service/user/{member_id}/shortcut-phrase/category/{category_id}")
    Observable<BaseRespose> updateCategory(@Path("member_id") String memberId,
                                           @Path("category_id") String categoryId,
                                           @Query("category_name") String categoryName);


    /**
     * Deletes a single phrase by its id. To remove several phrases in one request,
     * delegeShortWords takes the ids as one path segment instead.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @DELETE("/seller/customer-service/user/{member_id}/shortcut-phrase/phrase/{phrase_id}")
    Observable<BaseRespose> deleteShortWord(@Path("member_id") String memberId,
                                            @Path("phrase_id") String phrase_id);

    /**
     * Takes no arguments and sends the seller header. Its path starts at the host root, outside
     * the seller/ prefix that most calls here use.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/settings/app")
    Observable<GetAppVersionResponse> getAppVersion();


    /**
     * Fetches a shop summary, with shop_id placed in the path. The path starts from the host root
     * rather than under seller/.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/shops/{shop_id}")
    Observable<GetShopSummaryResponse> getShopSummary(@Path("shop_id") String shop_id);

    /**
     * Looks up a shop page address keyed by a user id in the path, not by a shop id. It returns a
     * GetShopUrlResponse.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/yns/{userid}/shop-page")
    Observable<GetShopUrlResponse> getShopUrl(@Path("userid") String userid);

    /**
     * Fetches coupon data for one buyer, with buyer_id in the path. It sits under the seller
     * members path and sends the seller header.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/seller/members/coupon/{buyer_id}")
    Observable<GetBuyerCouponResponse> getBuyerCoupon(@Path("buyer_id") String buyer_id);

    /**
     * 查询买家汇总信息
     *
     * @see GetUserSummaryResponse
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("seller/trade/app/buyers/{buyer_id}/summary")
    Observable<GetUserSummaryResponse> getUserSummary(@Path("buyer_id") String buyer_id);


    /**
     * Sends the phone number as a query parameter. A null phone removes the parameter, so the
     * request goes to /providers/providers with no filter.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/providers/providers")
    Observable<DistributionListBean> getDistributionList(@Query("phone") String phone);


    /**
     * Puts the phone number in the path, unlike getDistributionList, so Retrofit percent-encodes
     * it as a path segment. A null value here throws instead of being dropped.
     */
    @Headers(DOMAIN_NAME + ":" + SELLER)
    @GET("/providers/{phone}")
    Observable<DistributionCodeBean> getDistributionCode(@Path("phone") String phone);

    /**
     * First of the dispatcher calls: every one posts to invokMethod.do, and the method query
     * parameter names the operation the server runs. None of them has the Domain-Name header, so
     * the Retrofit instance's base URL is used as it is. No body is declared, so all data travels
     * in the URL-encoded query string.
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypTypeBean> getProduckType(@Query("method") String wethodName);

    /**
     * Overloads the seller getProduckList. Two String parameters instead of four give it a
     * distinct Java signature. The name alone does not show which endpoint a call site hits, so
     * check the argument count. The result parameter comes before method, and Retrofit appends
     * query parameters in declaration order.
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypMyGoodsBean> getProduckList(@Query("result") String goodsId,
                                               @Query("method") String methodName);

    /**
     * Uses the same dispatcher and parameter layout as the getProduckList overload above, with
     * result first and method second. Only the parsed type, ScoreDetailBean, differs.
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<ScoreDetailBean> getIntegralDetail(@Query("result") String result,
                                                  @Query("method") String methodName);

    /**
     * Has no leading slash, so Retrofit resolves the path relative to the base URL's own path. The
     * "/ynsApp/..." calls instead start from the host root, so the two forms can reach different
     * URLs when the base URL has a path. Here method comes before result in the query.
     */
    @POST("ynsApp/invokMethod.do")
    Observable<YnypSpBean> getLifeData(@Query("method") String methodName,
                                       @Query("result") String json);

    /**
     * 修改商品
     *
     * @param goods_id
     * @param methodName
     * @return
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypMyGoodsBean> editProduck(
            @Query("result") String goods_id,
            @Query("method") String methodName);

    /**
     * 删除商品
     *
     * @param goods_id
     * @param methodName
     * @return
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypGoodsDeleteBean> deleteProduck(
            @Query("result") String goods_id,
            @Query("method") String methodName);

    /**
     * 商品上架
     *
     * @param goods_id
     * @param methodName
     * @return
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypUpBean> sumbitProduck(
            @Query("result") String goods_id,
            @Query("method") String methodName);

    /**
     * 修改商品
     *
     * @param goods_id
     * @param methodName
     * @return
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<YnypUpBean> alterProduck(
            @Query("result") String goods_id,
            @Query("method") String methodName);

    /**
     * Posts to a fixed path, not the dispatcher, so no method parameter is needed. The only input
     * is the bankCard string, sent as the result query parameter.
     */
    @POST("/ynsApp/v1/getBankCard")
    Observable<GetBankCardResponse> getBandCard(
            @Query("result") String bankCard);

    /**
     * Also uses a fixed v1 path. The caller passes its data as a single string in the result query
     * parameter, and the response is parsed as ExtractYNGoldResponse.
     */
    @POST("/ynsApp/v1/extractYNGold")
    Observable<ExtractYNGoldResponse> extractYNGold(
            @Query("result") String json);



    /**
     * Uses the fixed v1 path pattern with one result query parameter. The response is parsed as
     * GetEtcResponse.
     */
    @POST("/ynsApp/v1/getETCList")
    Observable<GetEtcResponse> getEtcList(
            @Query("result") String json);
    /**
     * Like getLifeData, the path has no leading slash and so resolves relative to the base URL's
     * path. The query order is result first, then method.
     */
    @POST("ynsApp/invokMethod.do")
    Observable<MyRankingBean> getIntegral(@Query("result") String json,
                                          @Query("method") String methodName);
    /**
     * Has the same parameters as getIntegral, but its leading slash resolves the path from the
     * host root. With a base URL that has a path, the two calls can therefore go to different
     * locations.
     */
    @POST("/ynsApp/invokMethod.do")
    Observable<RankingListBean> getIntegralRanking(@Query("result") String json,
                                                   @Query("method") String methodName);

}
