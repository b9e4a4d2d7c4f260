/*
 * Presenter for a purchase screen. It loads goods, promotions, purchase history and random
 * comments, creates orders, and checks order status after payment, handing each result to the
 * attached view. Each data request goes through RxUtils.rxSchedulerHelper and handleResult and is
 * registered with addSubscribe. attachView must run first, because it sets the view and subscribes
 * to the RxBus events that forward payment results and login changes. paySuccessTime raises a
 * non-cancelable dialog that the order-detail callbacks later dismiss.
 */
package cn.zalmevex.chat.recovery;

import android.widget.Toast;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.GetCommentRandomBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.blankj.utilcode.util.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderPayPresenter extends
		BasePresenter<VipContract.VipView> implements VipContract.Presenter {
	
	/**
	 * Both UpdataUserInfoEvent and LoginEvent lead to the same onLoginStateChanged call, and all
	 * three streams are moved to the main thread before they reach the view.
	 */
	private void registerEvent() {
		addSubscribe(RxBus.getDefault().toObservable(WXPayEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> mView.showWxBackResult(event.getBackResult())));
		addSubscribe(RxBus.getDefault().toObservable(UpdataUserInfoEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> mView.onLoginStateChanged()));
		addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> mView.onLoginStateChanged()));
	}

	/**
	 * Looks up an order by out_trade_no and dismisses the non-cancelable dialog left by
	 * paySuccessTime. A pay_status of 2 shows the success toast, and any other status, e.g. 0 or
	 * 1, shows the failure toast. Unlike callbackGetOrderDetail it sends no analytics events.
	 */
	public void callbackGetOrderDetail1(String out_trade_no) {
		addSubscribe(mDataManager.callbackGetOrderDetail1(out_trade_no).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
			@Override
			public void onNext(CallbackGetOrderDetailBean value) {
				mView.dismissLoadingDialogOfNoCancelable();
				mView.showCallbackGetOrderDetail(value);
				if(value.getPay_status()==2){
					mView.showToast("支付成功");
				}else {
					mView.showToast("支付失败");
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mView.dismissLoadingDialogOfNoCancelable();
			}
		}));
	}

	/**
	 * The numeric type is turned into text by concatenation, so 3 is sent as "3". The loading
	 * dialog is dismissed on both success and error.
	 */
	public void goodsList(int goodsType) {
		mView.showLoadingDialog();
		addSubscribe(mDataManager.goodsList(goodsType + "").compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<GoodListBean>(mView) {
			@Override
			public void onNext(GoodListBean value) {
				mView.dismissLoadingDialog();
				mView.showGoodsList(value);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mView.dismissLoadingDialog();
			}
		}));
	}

	/**
	 * payType must be non-null, since equals is called on it. For payType "7" the Alipay app must
	 * be installed. If no launch intent is found, a toast is shown and the method returns before
	 * any dialog or request.
	 */
	public void makeOrderOfCoder(String goods_id, String payType) {

		if (payType.equals("7") && IntentUtils.getLaunchAppIntent("com.eg.android.AlipayGphone") == null) {
			Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		mView.showLoadingDialog();
		addSubscribe(mDataManager.makeOrderOfCoder(goods_id,payType).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
			@Override
			public void onNext(MakeOrderBean value) {
				mView.dismissLoadingDialog();
				mView.showMakeOrderResult(value, payType);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
				mView.dismissLoadingDialog();
			}
		}));
	
	}

	/**
	 * Same flow as makeOrderOfCoder, including the Alipay check for payType "7", but the order
	 * goes through mDataManager.makeOrderOfVip.
	 */
	@Override
	public void makeOrderOfVip(String goods_id, String payType) {
		if (payType.equals("7") && IntentUtils.getLaunchAppIntent("com.eg.android.AlipayGphone") == null) {
			Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		mView.showLoadingDialog();
		addSubscribe(mDataManager.makeOrderOfVip(goods_id,payType).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
			@Override
			public void onNext(MakeOrderBean value) {
				mView.dismissLoadingDialog();
				mView.showMakeOrderResult(value, payType);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
				mView.dismissLoadingDialog();
			}
		}));
	
	}

	//6秒后调一次showPayCallback
    @Override
    public void paySuccessTime() {
        // The dialog stays up after the 6-second timer fires. Only the error path dismisses it
        // here, and on success it is left for the order-detail callbacks to close.
        mView.showLoadingDialogOfNoCancelable();
        addSubscribe(Observable.timer(6L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time->{
                			mView.showPayCallback();
				}, error->{
					mView.dismissLoadingDialogOfNoCancelable();
				}));
    }

    @Override
    public void userDetail() {
        // BaseObserver gets null rather than mView, and there is no onError override. The user
        // detail is stored in SPUserUitl before the view is updated and PaySuccessEvent is posted.
        addSubscribe(mDataManager.userDetail().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<UserDetailBean>(null) {
            @Override
            public void onNext(UserDetailBean value) {
                SPUserUitl.setData(value);
                mView.showUserDetail(value);
                RxBus.getDefault().post(new PaySuccessEvent());
            }
        }));
    }

	@Override
	public void attachView(VipContract.VipView view) {
		// super.attachView runs first so that mView is set before any event subscription can
		// deliver. Calling attachView again registers the three event subscriptions again.
		super.attachView(view);
		registerEvent();
	}

	public void getCommentRandom() {
		// On failure the view receives an empty string as the comment content. On success it
		// receives the content and a toast from a string resource.
		addSubscribe(mDataManager.getCommentRandomBean().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
				.subscribeWith(new BaseObserver<GetCommentRandomBean>(null) {
					@Override
					public void onNext(GetCommentRandomBean value) {
						mView.showCommentContent(value.getContent());
						mView.showToast(AppHolder.getApp().getString(R.string.toast_copy_comment_suc));

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.showCommentContent("");
					}
				}));
	}

	public void getPurchaseHistory() {
		// On failure showPurchaseHistory receives null, so the view must accept a null list.
		addSubscribe(mDataManager.getPurchaseHistoryBean().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
				.subscribeWith(new BaseObserver<List<PurchaseHistoryBean>>(null) {
					@Override
					public void onNext(List<PurchaseHistoryBean> value) {
						mView.showPurchaseHistory(value);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.showPurchaseHistory(null);
					}
				}));
	}

	@Override
	public void loadGoodsList() {
		mView.showLoadingDialog();
		// Equivalent to goodsList(1): the request is sent with type "1".
		addSubscribe(mDataManager.goodsList("1").compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<GoodListBean>(mView) {
			@Override
			public void onNext(GoodListBean value) {
				mView.dismissLoadingDialog();
				mView.showGoodsList(value);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mView.dismissLoadingDialog();
			}
		}));
	}

	public void loadPromotionList() {
		// No loading dialog is shown, and errors are left to BaseObserver.onError alone.
		addSubscribe(mDataManager.goodsPromotionList("1", "2").compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<GoodListBean>(mView) {
			@Override
			public void onNext(GoodListBean value) {
				mView.showPromotionList(value);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}));
	}

	@Override
	public void callbackGetOrderDetail(String goods_id, String source, String goodsType) {
		// pay_status 2 counts as success and logs a VipSucceeded event with source and goodsType.
		// Any other status logs VipFailed with the user id, and the reason is the status appended
		// to "支付失败:", so status 1 gives "支付失败:1".
		addSubscribe(mDataManager.callbackGetOrderDetail(goods_id).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
				.subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
					@Override
					public void onNext(CallbackGetOrderDetailBean value) {
						mView.dismissLoadingDialogOfNoCancelable();
						mView.showCallbackGetOrderDetail(value);
						if(value.getPay_status()==2){
							mView.showToast("支付成功");
							ZldMobclickAgent.onEventOfNeesUserId(mView.getViewContext(),"Um_Event_VipSucceeded",
									"Um_Key_SourceEnterBuyPage",source,
									"Um_Key_VipType",goodsType);
						}else {
							mView.showToast("支付失败");
							ZldMobclickAgent.onEvent(mView.getViewContext(),"Um_Event_VipFailed",
									"Um_Key_SourceEnterBuyPage",source,
									"Um_Key_VipType",goodsType,
									"Um_Key_UserID", SimplifyUtil.getUserId(),
									"Um_Key_FailureReason","支付失败:"+value.getPay_status());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.dismissLoadingDialogOfNoCancelable();
						// The failure reason here is e.getMessage(), which may be null.
						ZldMobclickAgent.onEvent(mView.getViewContext(),"Um_Event_VipFailed",
								"Um_Key_SourceEnterBuyPage",source,
								"Um_Key_VipType",goodsType,
								"Um_Key_UserID", SimplifyUtil.getUserId(),
								"Um_Key_FailureReason",e.getMessage());
					}
				}));
	}
}
