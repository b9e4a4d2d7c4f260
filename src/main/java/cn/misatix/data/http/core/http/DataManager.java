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
import cn.misatix.data.http.core.config.HttpConstants;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.blankj.utilcode.util.AppUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's single entry to its server (HttpConstants.BASE_URL): every call returns the server's
 * answer as an Observable, on the calling thread until the caller picks its schedulers.
 */
public class DataManager {

    private static volatile DataManager instance;

    private final HttpApi api;

    private DataManager() {
        String version = AppUtils.getAppVersionName();
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", (String) SPUserUitl.get(SPUserUitl.TOKEN, ""))
                        .header("version", version)
                        .header("channel", HttpDataChannelUtil.getChannel(null))
                        .build()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(HttpConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    // user

    public Observable<BaseResponse<Object>> register(String username, String password) {
        return api.register(username, password);
    }

    public Observable<BaseResponse<UserDetailBean>> login(String username, String password) {
        return api.login(username, password);
    }

    /**
     * type 1 QQ, 2 WeChat; openid and unionid identify the user there.
     */
    public Observable<BaseResponse<UserDetailBean>> loginThirdParty(int type, String nickname, String gender, String avatar,
                                                                   String province, String city, String openid, String unionid) {
        return api.loginThirdParty(type, nickname, gender, avatar, province, city, openid, unionid);
    }

    public Observable<BaseResponse<UserDetailBean>> userDetail() {
        return api.userDetail();
    }

    public Observable<BaseResponse<Object>> useDel() {
        return api.useDel();
    }

    public Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(String type) {
        return api.addUserAppNum(type);
    }

    public Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult() {
        return api.getMarketingResult();
    }

    public Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNumList() {
        return api.getUserAccountNumList();
    }

    public Observable<BaseResponse<List<UserOperationRecordBean>>> getUserOperationRecord() {
        return api.getUserOperationRecord();
    }

    /**
     * Login on the PC product with the phone and the number of an order made there.
     */
    public Observable<BaseResponse<UserDetailBean>> pcLogin(String mobile, String orderSn) {
        return api.pcLogin(mobile, orderSn);
    }

    public Observable<BaseResponse<UserDetailBean>> pcUserDetail() {
        return api.pcUserDetail();
    }

    // config

    public Observable<BaseResponse<ScanFilePathBean>> getScanFilePath() {
        return api.getScanFilePath();
    }

    public Observable<BaseResponse<ScanFreeUseNumBean>> getScanFreeUseNum() {
        return api.getScanFreeUseNum();
    }

    public Observable<BaseResponse<List<CommonListBean>>> getCommonList() {
        return api.getCommonList();
    }

    /**
     * keys names the text config, e.g. a page's version.
     */
    public Observable<BaseResponse<TextConfigBean>> textConfigList(String keys) {
        return api.textConfigList(keys);
    }

    /**
     * The recovery pages' config; its config_value is the JSON of a RecoverPageConfigBean.
     */
    public Observable<BaseResponse<CommonListBean>> getBusinessConfig() {
        return api.getBusinessConfig();
    }

    /**
     * The recovery check's config; its config_value is the JSON of a RecoverPageCheckConfigBean.
     */
    public Observable<BaseResponse<CommonListBean>> getBusinessConfig1() {
        return api.getBusinessConfig1();
    }

    public Observable<BaseResponse<RecoverStatusBean>> getUserRecoveryPageStatus() {
        return api.getUserRecoveryPageStatus();
    }

    public Observable<BaseResponse<SoftUpdateBean>> softUpdate() {
        return api.softUpdate();
    }

    /**
     * Status 1 with the result, or -99 while the server still checks the code.
     */
    public Observable<BaseResponse<CheckStandardBean>> checkStandard(String code) {
        return api.checkStandard(code);
    }

    public Observable<BaseResponse<StsAccountBean>> getStsAccountOfUnlogin(String type) {
        return api.getStsAccountOfUnlogin(type);
    }

    public Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdConfigList() {
        return api.getAdConfigList();
    }

    public Observable<BaseResponse<List<GetAdBean>>> getAd(String adLocation) {
        return api.getAd(adLocation);
    }

    // goods

    public Observable<BaseResponse<GoodListBean>> goodsList(String goodsType) {
        return api.goodsList(goodsType, "");
    }

    /**
     * Only the goods of the given combo types, e.g. "19,20,21".
     */
    public Observable<BaseResponse<GoodListBean>> goodsList(String goodsType, String comboTypes) {
        return api.goodsList(goodsType, comboTypes);
    }

    public Observable<BaseResponse<GoodListBean>> goodsPromotionList(String goodsType, String promotionType) {
        return api.goodsPromotionList(goodsType, promotionType);
    }

    public Observable<BaseResponse<GoodListBean>> pcGoodsList(String goodsType) {
        return api.pcGoodsList(goodsType);
    }

    public Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistoryBean() {
        return api.getPurchaseHistoryBean();
    }

    public Observable<BaseResponse<List<EngineerBean>>> getEngineerList() {
        return api.getEngineerList();
    }

    public Observable<BaseResponse<List<EngineerBean>>> getEngineerList(int level, String category) {
        return api.getEngineerList(level, category);
    }

    // orders: made unpaid; pay_type picks the pay channel

    public Observable<BaseResponse<MakeOrderBean>> makeOrderOfVip(String goodsId, String payType) {
        return api.makeOrder("vip", goodsId, payType);
    }

    public Observable<BaseResponse<MakeOrderBean>> makeOrderOfCoder(String goodsId, String payType) {
        return api.makeOrder("coder", goodsId, payType);
    }

    public Observable<BaseResponse<MakeOrderBean>> pcMakeOrder(String goodsId, String payType) {
        return api.makeOrder("pc", goodsId, payType);
    }

    /**
     * An engineer recovery order, in the order the order forms pass it: order_type "2" paid, "3"
     * free; the recover type, the typed phone, QQ and WeChat, the device, the check's answers,
     * the typed content; goods id and pay type ("" when free); is_urgent "1" or "0".
     */
    public Observable<BaseResponse<MakeOrderBean>> makeOrderOfRecovery(String orderType, String recoverType, String mobile,
                                                                      String qq, String wechat, String device,
                                                                      String recoverItem, String recordExtendData, String goodsId,
                                                                      String payType, String isUrgent) {
        return api.makeOrderOfRecovery(orderType, recoverType, mobile, qq, wechat, device,
                recoverItem, recordExtendData, goodsId, payType, isUrgent);
    }

    public Observable<BaseResponse<List<String>>> orderCoder(String userId, String id, String address, String remark) {
        return api.orderCoder(userId, id, address, remark);
    }

    /**
     * Pay state of an order (pay_status 2 when paid); the four forms are the screens' names for
     * the same question.
     */
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(String orderSn) {
        return api.callbackGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail1(String orderSn) {
        return api.callbackGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackgetOrderDetailRecovery(String orderSn) {
        return api.callbackGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<CallbackGetOrderDetailBean>> pcGetOrderDetail(String orderSn) {
        return api.callbackGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<List<RecoveryOrderBean>>> getRecoveryOrderList(int page, int pageSize) {
        return api.getRecoveryOrderList(page, pageSize);
    }

    public Observable<BaseResponse<RecoveryOrderBean>> getRecoveryOrderDetail(int id) {
        return api.getRecoveryOrderDetail(id);
    }

    public Observable<BaseResponse<Object>> commentRecoveryOrder(int id, String content) {
        return api.commentRecoveryOrder(id, content);
    }

    public Observable<BaseResponse<Object>> delRecoveryOrder(String id) {
        return api.delRecoveryOrder(id);
    }

    public Observable<BaseResponse<GetCommentRandomBean>> getCommentRandomBean() {
        return api.getCommentRandomBean();
    }

    // feedback

    public Observable<BaseResponse<Object>> feedBackAdd(String content, String contact) {
        return api.feedBackAdd(content, contact);
    }

    public Observable<BaseResponse<List<UserFeedbackListBean>>> userFeedbackList(int page) {
        return api.userFeedbackList(page);
    }

    public Observable<BaseResponse<UnReadFeedbackCountBean>> userUnreadFeedbackCount() {
        return api.userUnreadFeedbackCount();
    }

    // customer service host

    public Observable<TxServiceBean> getTxToken(RequestBody body) {
        return api.getTxToken(body);
    }

    public Observable<TxTalkBean> getTxTalkList(String token, int count, String userId) {
        return api.getTxTalkList(token, count, userId);
    }
}
