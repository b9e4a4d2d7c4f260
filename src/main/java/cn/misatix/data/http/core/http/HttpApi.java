package cn.misatix.data.http.core.http;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.main.GetMarketingResultBean;
import cn.misatix.data.http.core.bean.main.GetUserAccountNum;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UnReadFeedbackCountBean;
import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.order.GetCommentRandomBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.bean.other.AddUserAppNumBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;
import cn.misatix.data.http.core.bean.other.RecoverStatusBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.bean.other.StsAccountBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.bean.tencent.TxServiceBean;
import cn.misatix.data.http.core.bean.tencent.TxTalkBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server, one method per endpoint. Every request also carries the headers token,
 * version and channel (see DataManager).
 */
public interface HttpApi {

    // user

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse<Object>> register(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<UserDetailBean>> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/thirdLogin")
    Observable<BaseResponse<UserDetailBean>> loginThirdParty(@Field("type") int type, @Field("nickname") String nickname,
            @Field("gender") String gender, @Field("avatar") String avatar, @Field("province") String province,
            @Field("city") String city, @Field("openid") String openid, @Field("unionid") String unionid);

    @POST("user/detail")
    Observable<BaseResponse<UserDetailBean>> userDetail();

    @POST("user/delete")
    Observable<BaseResponse<Object>> useDel();

    @FormUrlEncoded
    @POST("user/addAppNum")
    Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(@Field("type") String type);

    @POST("user/marketingResult")
    Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult();

    @POST("user/accountNumList")
    Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNumList();

    @POST("user/operationRecord")
    Observable<BaseResponse<List<UserOperationRecordBean>>> getUserOperationRecord();

    @FormUrlEncoded
    @POST("pc/login")
    Observable<BaseResponse<UserDetailBean>> pcLogin(@Field("mobile") String mobile, @Field("order_sn") String orderSn);

    @POST("pc/userDetail")
    Observable<BaseResponse<UserDetailBean>> pcUserDetail();

    // config

    @POST("config/scanFilePath")
    Observable<BaseResponse<ScanFilePathBean>> getScanFilePath();

    @POST("config/scanFreeUseNum")
    Observable<BaseResponse<ScanFreeUseNumBean>> getScanFreeUseNum();

    @POST("config/commonList")
    Observable<BaseResponse<List<CommonListBean>>> getCommonList();

    @FormUrlEncoded
    @POST("config/textConfigList")
    Observable<BaseResponse<TextConfigBean>> textConfigList(@Field("keys") String keys);

    @POST("config/businessConfig")
    Observable<BaseResponse<CommonListBean>> getBusinessConfig();

    @POST("config/businessConfig1")
    Observable<BaseResponse<CommonListBean>> getBusinessConfig1();

    @POST("config/pageStatus")
    Observable<BaseResponse<RecoverStatusBean>> getUserRecoveryPageStatus();

    @POST("config/softUpdate")
    Observable<BaseResponse<SoftUpdateBean>> softUpdate();

    @FormUrlEncoded
    @POST("config/checkStandard")
    Observable<BaseResponse<CheckStandardBean>> checkStandard(@Field("code") String code);

    @FormUrlEncoded
    @POST("config/stsAccount")
    Observable<BaseResponse<StsAccountBean>> getStsAccountOfUnlogin(@Field("type") String type);

    @POST("ad/configList")
    Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdConfigList();

    @FormUrlEncoded
    @POST("ad/list")
    Observable<BaseResponse<List<GetAdBean>>> getAd(@Field("ad_location") String adLocation);

    // goods

    @FormUrlEncoded
    @POST("goods/list")
    Observable<BaseResponse<GoodListBean>> goodsList(@Field("goods_type") String goodsType, @Field("combo_types") String comboTypes);

    @FormUrlEncoded
    @POST("goods/promotionList")
    Observable<BaseResponse<GoodListBean>> goodsPromotionList(@Field("goods_type") String goodsType, @Field("promotion_type") String promotionType);

    @FormUrlEncoded
    @POST("pc/goodsList")
    Observable<BaseResponse<GoodListBean>> pcGoodsList(@Field("goods_type") String goodsType);

    @POST("goods/purchaseHistory")
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistoryBean();

    @POST("engineer/list")
    Observable<BaseResponse<List<EngineerBean>>> getEngineerList();

    @FormUrlEncoded
    @POST("engineer/list")
    Observable<BaseResponse<List<EngineerBean>>> getEngineerList(@Field("level") int level, @Field("category") String category);

    // orders

    @FormUrlEncoded
    @POST("order/make")
    Observable<BaseResponse<MakeOrderBean>> makeOrder(@Field("order_kind") String orderKind, @Field("goods_id") String goodsId, @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("order/makeRecovery")
    Observable<BaseResponse<MakeOrderBean>> makeOrderOfRecovery(@Field("order_type") String orderType,
            @Field("recover_type") String recoverType, @Field("mobile") String mobile,
            @Field("qq") String qq, @Field("wechat") String wechat,
            @Field("device") String device, @Field("recover_item") String recoverItem, @Field("record_extend_data") String recordExtendData,
            @Field("goods_id") String goodsId, @Field("pay_type") String payType, @Field("is_urgent") String isUrgent);

    @FormUrlEncoded
    @POST("order/orderCoder")
    Observable<BaseResponse<List<String>>> orderCoder(@Field("user_id") String userId, @Field("id") String id,
            @Field("address") String address, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("order/callbackDetail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(@Field("order_sn") String orderSn);

    @FormUrlEncoded
    @POST("order/recoveryList")
    Observable<BaseResponse<List<RecoveryOrderBean>>> getRecoveryOrderList(@Field("page") int page, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("order/recoveryDetail")
    Observable<BaseResponse<RecoveryOrderBean>> getRecoveryOrderDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("order/comment")
    Observable<BaseResponse<Object>> commentRecoveryOrder(@Field("id") int id, @Field("content") String content);

    @FormUrlEncoded
    @POST("order/delete")
    Observable<BaseResponse<Object>> delRecoveryOrder(@Field("id") String id);

    @POST("order/commentRandom")
    Observable<BaseResponse<GetCommentRandomBean>> getCommentRandomBean();

    // feedback

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<BaseResponse<Object>> feedBackAdd(@Field("content") String content, @Field("contact") String contact);

    @FormUrlEncoded
    @POST("feedback/list")
    Observable<BaseResponse<List<UserFeedbackListBean>>> userFeedbackList(@Field("page") int page);

    @POST("feedback/unreadCount")
    Observable<BaseResponse<UnReadFeedbackCountBean>> userUnreadFeedbackCount();

    // customer service host (domain "tx_token")

    @Headers("Domain-Name: tx_token")
    @POST("api/token")
    Observable<TxServiceBean> getTxToken(@Body RequestBody body);

    @Headers("Domain-Name: tx_token")
    @GET("api/talk/list")
    Observable<TxTalkBean> getTxTalkList(@Query("token") String token, @Query("count") int count, @Query("userid") String userId);
}
