/*
 * Declares the app's server endpoints as a Retrofit interface, where each method describes one
 * HTTP request through its verb annotation, relative path and parameters, and hands back an RxJava
 * Observable of a typed response entity. Most methods send their whole payload as one string in
 * the "result" query parameter, so a caller builds that string, calls the method and subscribes to
 * the result. For the invokMethod.do routes, the server-side operation is picked by a "method"
 * value, which is either written into the path or passed in as an argument. Two methods add a
 * Domain-Name header, and a few take no arguments or send separate named parameters instead of
 * "result". The methods keep no shared state and need no particular call order; each call is
 * independent.
 */
package com.newland.yirongshe.mvp.model.api;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.mvp.model.entity.AgriculturalTraderSaveResponse;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ApplyRefundResponse;
import com.newland.yirongshe.mvp.model.entity.BindPhoneCBean;
import com.newland.yirongshe.mvp.model.entity.BindingNumRespone;
import com.newland.yirongshe.mvp.model.entity.BindingPhoneBean;
import com.newland.yirongshe.mvp.model.entity.ChangeZsmResponse;
import com.newland.yirongshe.mvp.model.entity.CheckGWSCBean;
import com.newland.yirongshe.mvp.model.entity.CityBean;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.DeleteBcropResponse;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;
import com.newland.yirongshe.mvp.model.entity.ExpertAnswerBean;
import com.newland.yirongshe.mvp.model.entity.ExpertBean;
import com.newland.yirongshe.mvp.model.entity.ExpertDetailBean;
import com.newland.yirongshe.mvp.model.entity.ForgetPwdReponse;
import com.newland.yirongshe.mvp.model.entity.FuPinHomeBean;
import com.newland.yirongshe.mvp.model.entity.FuPinListBean;
import com.newland.yirongshe.mvp.model.entity.GetBankDataBean;
import com.newland.yirongshe.mvp.model.entity.GetBqPriceResponse;
import com.newland.yirongshe.mvp.model.entity.GetBqSizeResponse;
import com.newland.yirongshe.mvp.model.entity.GetCityIdResponse;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;
import com.newland.yirongshe.mvp.model.entity.GetVersionResponse;
import com.newland.yirongshe.mvp.model.entity.GetWXPayParamsResonse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.model.entity.LabelRecordResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.MyQuizBean;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;
import com.newland.yirongshe.mvp.model.entity.NonghuBean;
import com.newland.yirongshe.mvp.model.entity.OrderBean;
import com.newland.yirongshe.mvp.model.entity.OrderBindingResponse;
import com.newland.yirongshe.mvp.model.entity.OrderCancelResponse;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.OrderSumMoneyResponse;
import com.newland.yirongshe.mvp.model.entity.OrderUpPicResponse;
import com.newland.yirongshe.mvp.model.entity.PayCodeBean;
import com.newland.yirongshe.mvp.model.entity.ProductBean;
import com.newland.yirongshe.mvp.model.entity.ProductVo;
import com.newland.yirongshe.mvp.model.entity.QuizBean;
import com.newland.yirongshe.mvp.model.entity.QuizDetailBean;
import com.newland.yirongshe.mvp.model.entity.ReagentListBean;
import com.newland.yirongshe.mvp.model.entity.ReagentRecordBean;
import com.newland.yirongshe.mvp.model.entity.RegisterResponse;
import com.newland.yirongshe.mvp.model.entity.RejectResponse;
import com.newland.yirongshe.mvp.model.entity.RequestBean;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.model.entity.SaveSYOrderResponse;
import com.newland.yirongshe.mvp.model.entity.SendTextMessageResponse;
import com.newland.yirongshe.mvp.model.entity.SendVerificationCodeResponse;
import com.newland.yirongshe.mvp.model.entity.SettingProflieBean;
import com.newland.yirongshe.mvp.model.entity.ShareBean;
import com.newland.yirongshe.mvp.model.entity.ToExcelResponse;
import com.newland.yirongshe.mvp.model.entity.TraceabilityResponse;
import com.newland.yirongshe.mvp.model.entity.UnReportResponse;
import com.newland.yirongshe.mvp.model.entity.WeChatLoginBindingResponse;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.model.entity.XiaoxiBean;
import com.newland.yirongshe.mvp.model.entity.XuanchuanBean;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;
import com.newland.yirongshe.mvp.model.entity.YnsStatisticsResponse;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;
import com.newland.yirongshe.mvp.model.entity.ZhuanjiaBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations at runtime. No method has a body, so
 * changing an endpoint means changing only its annotation or parameter list here and the callers
 * that build the "result" string.
 */
public interface ServerApiService {




    String DOMAIN_NAME              = "Domain-Name";

    @POST("ynsApp/pay")
    Observable<GetWXPayParamsResonse> getWXPayOrderParams(@Query("result") String params);

    /**
     * 获取微信支付的参数
     * @param params
     * @return
     */
    @POST("ynsApp/getPayWay")
    Observable<GetWXPayParamsResonse> getWXPayParams(@Query("result") String params);

    /**
     * 修改密码
     * @param params
     * @return
     */
    @POST("ynsApp/changepwd")
    Observable<RequestBean> modifyPwd(@Query("result") String params);
    /*修改手机号*/
    @POST("ynsApp/modifyLoginPhone")
    Observable<BaseRespose> setPhone(@Query("result") String params);

    /**
     * 获取专家详情
     * @param params
     * @return
     */
    @POST("ynsApp/getExpertDetails")
    Observable<ExpertDetailBean>getExpertDetails(@Query("result")String params);
    /**
     * 获取专家列表
     * @param params
     * @return
     */
    @POST("ynsApp/getExpertList")
    Observable<ExpertBean>getExpertList(@Query("result")String params);
    /* 首页接口*/
    @POST("ynsApp/homeData")
    Observable<HomeDataResponse>  getHomeData();
    /*退款申请*/
    @POST("ynsApp/applyRefund")
    Observable<ApplyRefundResponse>  applyRefund(@Query("result")String params);
    /* 首页附近列表*/
    @POST("ynsApp/homeYns")
    Observable<NearbyYnsResponse>  getHomeYns(@Query("result")String params);
    /* 附近列表*/
    @POST("ynsApp/getNearbyYns")
    Observable<NearbyYnsResponse>  getNearbyYns(@Query("result")String params);
    /* 公共接口*/
    @POST("ynsApp/invokMethod.do")
    Observable<YnypSpBean> getLifeData(@Query("method") String method, @Query("result") String params);
    /*获取token*/
    @POST("ynsApp/getToken")
    Observable<GetTokenResponse>  getToken(@Query("result")String params);
    /*获取网页链接*/
    @POST("ynsApp/getYnsAppLink")
    Observable<GetWebUrlResponse>  getYnsAppLink(@Query("result")String params);

    /*获取天气数据*/
    @Headers({DOMAIN_NAME+":"+"weather_url"})
    @GET("api/?version=v1&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET")
    Observable<WeatherResponse>  getWeatherData(@Query("city")String city);

    /*用户登录*/
    @POST("ynsApp/login")
    Observable<AppUserInfo> login(@Query("result") String params);
    /**
     * Sends the payload in "result" like its neighbours, and the reply is parsed into
     * ListStynsControlsResponse.
     */
    @POST("ynsApp/listYnsControls")
    Observable<ListStynsControlsResponse>  listYnsControls(@Query("result")String params);
    /*验证码*/
    @POST("ynsApp/getPhoneVerCode")
    Observable<BaseRespose> getCode(@Query("result") String params);

    /*微信登录*/
    @POST("ynsApp/weChatLogin")
    Observable<AppUserInfo>   weChatLogin(@Query("result") String params);

    /*登录绑定手机号*/
    @POST("ynsApp/weChatLoginBinding")
    Observable<WeChatLoginBindingResponse>  weChatLoginBinding(@Query("result")String params);

    /*便民访问数据*/
    @POST("ynsApp/convenientVisitData")
    Observable<ConvenientVisitResponse>  convenientVisit(@Query("result")String params);

    /*发送验证码*/
    @GET("ynsApp/sendVerificationCode")
    Observable<SendVerificationCodeResponse>  sendVerificationCode(@Query("result")String params);

    /*根据城市名称，获得县区id*/
    @POST("ynsApp/getCityIdByCityName")
    Observable<GetCityIdResponse>  getCityId(@Query("result")String params);

    /*校验短信验证码*/
    @GET("ynsApp/checkTextMessage")
    Observable<AppUserInfo>  checkTextMessage(@Query("result")String params);
    /*注册时校验短信验证码*/
    @GET("ynsApp/checkTextMessageRegister")
    Observable<RegisterResponse>  checkTextMessageRegister(@Query("result")String params);
    /*找回密码时校验短信验证码*/
    @GET("ynsApp/checkTextMessagePwd")
    Observable<ForgetPwdReponse>  checkTextMessagePwd(@Query("result")String params);
    @GET("ynsApp/saveUserCa/{id}")
    Observable<BaseRespose> deleteUser(@Path("id")String params);
    /*获取作物列表*/
    @POST("ynsApp/getCropList")
    Observable<DictionariesSelectBean>  getCropList();
    /*查询商品*/
    @POST("ynsApp/queryGoods")
    Observable<ProductVo>  queryGoods(@Query("result") String params);
    /**
     * Posts to saveGoods and parses the reply into ProductBean, while queryGoods just above parses
     * its reply into ProductVo, so the two responses are read through different entity classes.
     */
    @POST("ynsApp/saveGoods")
    Observable<ProductBean>  saveGoods(@Query("result") String params);
    /**
     * The order-form save reply is parsed into OrderBean.
     */
    @POST("ynsApp/saveOrderForm")
    Observable<OrderBean>  saveOrderForm(@Query("result") String params);
    /**
     * Its reply type, GetSaveInfoResponse, is also used by listGcjd below, so a change to that
     * entity affects both endpoints.
     */
    @POST("ynsApp/getSaveInfo")
    Observable<GetSaveInfoResponse>  getSaveInfo(@Query("result") String params);
    /**
     * The Java name leaves off the "New" suffix that the server path has, so look up this endpoint
     * by its path, orderBindingUploadNew.
     */
    @POST("ynsApp/orderBindingUploadNew")
    Observable<OrderBindingResponse> orderBindingUpload(@Query("result") String params);
    /**
     * The method name says getOrderDetail, but the path is getOrderFormDetail.
     */
    @POST("ynsApp/getOrderFormDetail")
    Observable<OrderDetailResponse>  getOrderDetail(@Query("result") String params);
    /**
     * Sends the payload in "result" and parses the reply into GetShztResponse.
     */
    @POST("ynsApp/getShzt")
    Observable<GetShztResponse>  getShzt(@Query("result") String params);
    /**
     * Even though this returns a ToExcelResponse entity, the reply still goes through the same
     * converter as the other endpoints.
     */
    @POST("ynsApp/toExcel")
    Observable<ToExcelResponse> toExcel(@Query("result")String params);
    /**
     * Sends the payload in "result" and parses the reply into UnReportResponse.
     */
    @POST("ynsApp/unReportToYNS")
    Observable<UnReportResponse> unReportToYNS(@Query("result")String params);
    /**
     * GET carries "result" in the URL exactly as the POST methods do. This method and the next two
     * share SendTextMessageResponse and use the same path suffixes (none, Register, Pwd) as the
     * three checkTextMessage methods above.
     */
    @GET("ynsApp/sendTextMessage")
    Observable<SendTextMessageResponse>  sendTextMessage(@Query("result") String params);
    /**
     * The registration variant, matching checkTextMessageRegister by path suffix.
     */
    @GET("ynsApp/sendTextMessageRegister")
    Observable<SendTextMessageResponse>  sendTextMessageRegister(@Query("result") String params);
    /**
     * The password variant, matching checkTextMessagePwd by path suffix.
     */
    @GET("ynsApp/sendTextMessagePwd")
    Observable<SendTextMessageResponse>  sendTextMessagePwd(@Query("result") String params);
    /**
     * Posts to updateState, but the reply is parsed as OrderCancelResponse.
     */
    @POST("ynsApp/updateState")
    Observable<OrderCancelResponse>  updateState(@Query("result") String params);
    @POST("ynsApp/testSampleUpload")
    Observable<OrderUpPicResponse>  upPicToSystem(@Query("result") String params);
    /**
     * Save call for the Gcjd group, with the reply parsed into YnsSaveResponse.
     */
    @POST("ynsApp/saveGcjd")
    Observable<YnsSaveResponse>  saveGcjd(@Query("result") String params);
    /**
     * List call for the Gcjd group; its reply reuses GetSaveInfoResponse, just like getSaveInfo.
     */
    @POST("ynsApp/listGcjd")
    Observable<GetSaveInfoResponse>  listGcjd(@Query("result") String params);
    /**
     * Reject call for the Gcjd group, with the reply parsed into RejectResponse.
     */
    @POST("ynsApp/gcjdRejected")
    Observable<RejectResponse>  gcjdRejected(@Query("result") String params);
    /**
     * Paged query whose reply uses NearbyYnsResponse, the same type as getHomeYns and
     * getNearbyYns, so one entity has to fit all three replies.
     */
    @POST("ynsApp/getYnsByLnsTypelistPage")
    Observable<NearbyYnsResponse>  getYnsByLnsType(@Query("result") String params);
    /**
     * Sends the payload in "result" and parses the reply into YnsStatisticsResponse.
     */
    @POST("ynsApp/getYnsStatistics")
    Observable<YnsStatisticsResponse> getYnsStatistics(@Query("result") String params);
    /**
     * 农资购买记录
     * @param params
     * @return
     */
    @POST("ynsApp/getOFReagentlistPage")
    Observable<ReagentRecordBean>  getSjOrder(@Query("result")String params);
    /**
     * Its reply type, SaveSYOrderResponse, is shared with saveBqOrder below.
     */
    @POST("ynsApp/saveOFReagent")
    Observable<SaveSYOrderResponse>  saveOFReagent(@Query("result") String params);
    /*标签购买记录*/
    @POST("ynsApp/getOFbiaoqianlistPage")
    Observable<LabelRecordResponse>  getBqOrder(@Query("result")String params);
    /**
     * Takes no arguments, so the POST carries no query parameters at all.
     */
    @POST("ynsApp/getBqfList")
    Observable<GetBqPriceResponse>  getBqPrice();
    /**
     * The name suggests a read, but the path is updateOrderFormSize; the reply is parsed into
     * GetBqSizeResponse.
     */
    @POST("ynsApp/updateOrderFormSize")
    Observable<GetBqSizeResponse>  getBqSizePay(@Query("result") String params);
    /**
     * Shares SaveSYOrderResponse with saveOFReagent.
     */
    @POST("ynsApp/saveOFbiaoqian")
    Observable<SaveSYOrderResponse>  saveBqOrder(@Query("result") String params);
    /**
     * The name is changeZsmCount, while the path is updateZsmNum.
     */
    @POST("ynsApp/updateZsmNum")
    Observable<ChangeZsmResponse> changeZsmCount(@Query("result")String params);
    /**
     * The reply is parsed into BindingNumRespone, with the class name spelled as declared.
     */
    @POST("ynsApp/getAppSerialNumberByZsmFromZs")
    Observable<BindingNumRespone>  getBindingNum(@Query("result")String params);
    /* 获取试剂列表*/
    @POST("ynsApp/getReagentList")
    Observable<ReagentListBean>  getReagentList();
    /**
     * 绑定手机
     * @param params
     * @return
     */
    @POST("ynsApp/bindingPhone")
    Observable<BindingPhoneBean>  bindingPhone(@Query("result") String params);
    /**
     * The name says getNews, while the path is policy_list.
     */
    @POST("ynsApp/policy_list")
    Observable<GetNewsResponse>  getNews(@Query("result") String params);
    /**
     * The list call parses into QuizDetailBean, whereas getQuizDetail on the next method parses
     * into QuizBean, so go by the declared types here rather than the method names.
     */
    @POST("ynsApp/getQuizlistPage")
    Observable<QuizDetailBean>  getQuizlistPage(@Query("result") String params);//求答列表
    /**
     * Sends the payload in "result" and parses the reply into QuizBean.
     */
    @POST("ynsApp/getQuizDetail")
    Observable<QuizBean>  getQuizDetail(@Query("result") String params);
    /**
     * saveQuiz and getAnswerlistPage both parse their replies into ExpertAnswerBean.
     */
    @POST("ynsApp/saveQuiz")
    Observable<ExpertAnswerBean>  saveQuiz(@Query("result") String params);
    /**
     * Paged answer list that uses the same ExpertAnswerBean as saveQuiz.
     */
    @POST("ynsApp/getAnswerlistPage")
    Observable<ExpertAnswerBean>  getAnswerlistPage(@Query("result") String params);
    /**
     * Goes to the host selected by "dorrenia" instead of the ynsApp routes. It sends three separate
     * query parameters and no "result".
     */
    @Headers({DOMAIN_NAME+":"+"dorrenia"})
    @POST("admin/trade/orders/OrderSumMoney")
    Observable<OrderSumMoneyResponse> orderSumMoney(@Query("mobile") String params, @Query("start_time") String stime,  @Query("end_time") String etime);
    /**
     * Save call whose reply is parsed into SaveNhResponse.
     */
    @POST("ynsApp/saveNhxxbparent")
    Observable<SaveNhResponse>saveNhxxbparent(@Query("result")String params);
    /**
     * The Java name says "parent", but the path requests getNhxxbsonlistPage.
     */
    @POST("ynsApp/getNhxxbsonlistPage")
    Observable<NhparentListResponse>getNhxxbparentlist(@Query("result")String params);
    /**
     * Here too the name and the path differ: the path is getNhxxbsonDetail.
     */
    @POST("ynsApp/getNhxxbsonDetail")
    Observable<NhparentDetailResponse>getNhxxbparentDetail(@Query("result") String params);
    /**
     * The path is deleteNhxxbcropById, which is longer than the Java name.
     */
    @POST("ynsApp/deleteNhxxbcropById")
    Observable<DeleteBcropResponse>deleteBcropById(@Query("result") String params);
    /**
     * Paged list whose reply is parsed into FuPinListBean.
     */
    @POST("ynsApp/getPovertyNewslistPage")
    Observable<FuPinListBean>getPovertyNewslist(@Query("result")String params);
    /**
     * Takes no arguments, and the reply is parsed into FuPinHomeBean.
     */
    @POST("ynsApp/homeDataPoverty")
    Observable<FuPinHomeBean>getPovertylist();
    /**
     * Variant of getQuizlistPage that uses a different path and parses into MyQuizBean instead of
     * QuizDetailBean.
     */
    @POST("ynsApp/getQuizlistPageByUserId")
    Observable<MyQuizBean>  getQuizlistPageByUserId(@Query("result") String params);//我的求答
    /**
     * The Java method keeps the server's snake_case name, and the reply is parsed into
     * ZhuanjiaBean.
     */
    @POST("ynsApp/expert_database_list")
    Observable<ZhuanjiaBean>  expert_database_list(@Query("result") String params);//专家
    /**
     * The name is webShop, while the path is getUserEncrypt; the reply is parsed into
     * CheckGWSCBean.
     */
    @POST("ynsApp/getUserEncrypt")
    Observable<CheckGWSCBean>  webShop(@Query("result") String params);
    /**
     * Posts to updateUserPhone and parses the reply into BindPhoneCBean.
     */
    @POST("ynsApp/updateUserPhone")
    Observable<BindPhoneCBean>  webShopphone(@Query("result") String params);
    /*获取最新版本*/
    @POST("ynsApp/asklatestversion")
    Observable<GetVersionResponse> getVersion();
    /**
     * Posts to addMessenger and parses the reply into SettingProflieBean.
     */
    @POST("ynsApp/addMessenger")
    Observable<SettingProflieBean>  addMessenger(@Query("result") String params);
    /*农服电子档案查询*/
    @POST("ynsApp/invokMethod.do?method=queryNhxxByParentid")
    Observable<NonghuBean>  selectNhcy(@Query("result") String params);
    /*农服电子档案修改*/
    @POST("ynsApp/invokMethod.do?method=updateNhxx")
    Observable<NonghuBean>  updataNhcy(@Query("result") String params);
    /*农服电子档案删除*/
    @POST("ynsApp/invokMethod.do?method=delNhxx")
    Observable<NonghuBean>  delNhcy(@Query("result") String params);
    /*农服电子档案增加*/
    @POST("ynsApp/invokMethod.do?method=saveNhxx")
    Observable<NonghuBean>  addNhcy(@Query("result") String params);
    /*入驻保存*/
    @POST("ynsApp/agriculturalTraderSave")
    Observable<AgriculturalTraderSaveResponse>  agriculturalTraderSave(@Query("result") String params);
    /*农服家庭档案保存*/
    @POST("ynsApp/invokMethod.do?method=saveNhxxHome")
    Observable<NonghuBean>  addNh(@Query("result") String params);
    /*农服家庭档案查询*/
    @POST("ynsApp/invokMethod.do?method=queryNhxxHome")
    Observable<NonghuBean>  selectNh(@Query("result") String params);
    /*农服家庭档案修改*/
    @POST("ynsApp/invokMethod.do?method=updateNhxxHome")
    Observable<NonghuBean>  updataNh(@Query("result") String params);
    /*农服家庭档案删除*/
    @POST("ynsApp/invokMethod.do?method=delNhxxHome")
    Observable<NonghuBean>  delNh(@Query("result") String params);
    /*开户 绑定银行卡*/
    @POST("/ynsApp/setAccount")
    Observable<PayCodeBean>  GEBANK(@Query("result") String params);
    /*获得银行卡信息*/
    @POST("/ynsApp/getAccount")
    Observable<GetBankDataBean>  GETACCOUNT(@Query("result") String params);
    /*ynsApp/invokMethod.do?method=getYnsDetail*/
    @POST("ynsApp/invokMethod.do?method=getYnsDetail")
    Observable<XuanchuanBean>  xuanchuan(@Query("result") String params);
    /*ynsApp/invokMethod.do?method=saveYnsDetail宣传保存修改*/
    @POST("ynsApp/invokMethod.do?method=saveYnsDetail")
    Observable<XuanchuanBean>  updataXc(@Query("result") String params);
    /*获得农服日志类型*/
    @POST("ynsApp/invokMethod.do?method=getlongging_type")
    Observable<GoongzuoBean>  workType(@Query("result") String params);
    @POST("ynsApp/invokMethod.do?method=longging_list")
    Observable<GoongzuoBean>  workSelect(@Query("result") String params);
    /*/ynsApp/invokMethod.do?method=update_gzjl*/
    @POST("ynsApp/invokMethod.do?method=update_gzjl")
    Observable<GoongzuoBean>  workUpdata(@Query("result") String params);
    /*删除工作记录*/
    @POST("ynsApp/invokMethod.do?method=delete_gzjl")
    Observable<GoongzuoBean>  workDel(@Query("result") String params);
    /**
     * Add call for the same group as workSelect; it uses the longging_save method value.
     */
    @POST("ynsApp/invokMethod.do?method=longging_save")
    Observable<GoongzuoBean>  workAdd(@Query("result") String params);

    /* 获得乡镇id*/
    @POST("ynsApp/invokMethod.do?method=getXzqyId")
    Observable<CityBean>  zhen(@Query("result") String params);
    /**
     * 保存用户积分明细
     *
     * @return
     */
    @POST("ynsApp/saveUserScoreDetail.do")
    Observable<ShareBean>  workJf(@Query("userId") String params, @Query("scoreId")String scoreId);
    /**
     * 获取消息
     */
    @POST("ynsApp/alert_list")
    Observable<XiaoxiBean>  alert_list(@Query("result") String params);
    /**
     * 获取培训列表
     *
     * @return
     */
    @POST("ynsApp/getTrainlistPage")
    Observable<GetTrainlistResponse> getTrainlist(@Query("result") String params);
    /*培训访问数据*/
    @POST("ynsApp/trainVisitData")
    Observable<ConvenientVisitResponse> trainVisitVisit(@Query("result") String params);
    /*溯源检测记录*/
    @POST("ynsApp/query_jcrzData")
    Observable<TraceabilityResponse> getTraceabilityList(@Query("result") String params);

}
