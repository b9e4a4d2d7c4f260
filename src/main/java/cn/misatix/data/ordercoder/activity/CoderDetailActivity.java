/*
 * Shows one engineer's profile, takes contact details and either books the engineer for free or
 * sells the booking through an in-app payment flow. initToolbar reads the launch Bundle into
 * coderBean, title and from, then fills the views; from later picks which engineer status string
 * is read. On a valid submit, status "3" opens the pay popup and anything else calls
 * submitOrderCoder directly. A created order returns through showMakeOrderResult, which starts a
 * WeChat, Alipay, H5 or mini-program payment. Success is then reported to the presenter, and the
 * order detail is fetched by the saved orderSn before PaySuccessActivity opens.
 */
package cn.misatix.data.ordercoder.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.OrderPayContract;
import cn.zalmevex.chat.recovery.PayPresenter;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.AppVariant;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.ordercoder.bean.CoderBean;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observable;

/**
 * 工程师介绍详情页，可在此预约工程师并下单支付
 */
public class CoderDetailActivity extends BaseActivity<PayPresenter> implements
		OrderPayContract.OrderPayView, View.OnClickListener {

	public ImageView iv_header,iv_navigation_bar_left, iv_wx, iv_ali;
	public RelativeLayout rl_navigation_bar;
	public TextView tv_level, tv_descrip, tv_recover_price,tv_hit1,tv_hit2;
	public EditText ed_content, et_phone, et_qq;
	public TextView tv_price,tv_submit_price,tv_btn_submit;
	public TextView tv_name, tv_navigation_bar_left_close,
			tv_navigation_bar_center, tv_navigation_bar_right;
	public LinearLayout ll_wx, ll_ali, ll_container_pay;
	/**
	 * Bundle keys shared by the two builder methods and getBundleData; callers should build extras
	 * with those methods so the keys match.
	 */
	public static final String KEY_DATA = "key_data";
	public static final String KEY_TITLE = "key_title";
	public static final String KEY_FROM = "key_from";
	public CoderBean coderBean;
	/**
	 * orderSn is set when an order is created and read again by showPayCallback, so it must
	 * outlive the payment round trip.
	 */
	public String title,orderSn;
	/**
	 * payType holds the ticked pay row (1 or 2); from is 0 unless the caller used
	 * buildArgumentsWithFrom.
	 */
	public int payType = 1,from;
	public BaseObserver<String> payObserver;
	public PayPopup payPopup;
	/**
	 * Filled by showGoodsList; showPayPopup reads only its first entry for the recommended
	 * discount channel.
	 */
	public List<GoodListBean.GoodsPriceArrayBean> goodsPriceList;

	@Override
	public int getLayoutId() {
		// Each known variant value 0 to 2 has its own layout, and any other value falls back to
		// the variant 0 layout, so all variants must share the view ids used in initView.
		switch (AppVariant.detectAppVariant()) {
		case 0:
			return R.layout.activity_coder_detail;
		case 1:
			return R.layout.activity_coder_detail1;
		case 2:
			return R.layout.activity_coder_detail2;
		default:
			return R.layout.activity_coder_detail;
		}
	}

	@Override
	public void initToolbar() {
		StatusBarUtil.setTransparentStatusBar(this);
		changStatusDark(false);
		// getBundleData must run before initView, because initView reads coderBean and title
		// straight away.
		getBundleData();
		initView();
		tv_navigation_bar_center.setText("工程师介绍详情");
		// Starts the presenter's pay status request as soon as the page is built; the results come
		// back through the view callbacks below.
		mPresenter.requestPayStatus();
	}

	@Override
	public void inject() {
		if (mPresenter == null) {
			mPresenter = new PayPresenter();
		}
	}


	public static Bundle buildArguments(CoderBean coderBean, String title) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_DATA, coderBean);
		bundle.putString(KEY_TITLE, title);
		return bundle;
	}

	/**
	 * Same as buildArguments but also stores from; any non-zero from makes the page read the disk
	 * status instead of the service status.
	 */
	public static Bundle buildArgumentsWithFrom(CoderBean coderBean, String title,int from) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_DATA, coderBean);
		bundle.putString(KEY_TITLE, title);
		bundle.putInt(KEY_FROM, from);
		return bundle;
	}

	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		coderBean = (CoderBean) bundle.getSerializable(KEY_DATA);
		title = bundle.getString(KEY_TITLE);
		// A Bundle built with buildArguments has no KEY_FROM, so from falls back to 0 and the
		// service status is used.
		from = bundle.getInt(KEY_FROM,0);
	}

	private void initView() {
		tv_navigation_bar_center = findViewById(R.id.tv_navigation_bar_center);
		tv_name = findViewById(R.id.tv_name);
		tv_price = findViewById(R.id.tv_price);
		et_phone = findViewById(R.id.et_phone);
		ed_content = findViewById(R.id.ed_content);
		et_qq = findViewById(R.id.et_qq);
		iv_wx = findViewById(R.id.iv_wx);
		iv_ali = findViewById(R.id.iv_ali);
		tv_submit_price = findViewById(R.id.tv_submit_price);
		iv_header = findViewById(R.id.iv_header);
		tv_hit1 = findViewById(R.id.tv_hit1);
		tv_hit2 = findViewById(R.id.tv_hit2);
		ll_wx = findViewById(R.id.ll_wx);
		ll_ali = findViewById(R.id.ll_ali);
		ll_container_pay = findViewById(R.id.ll_container_pay);
		iv_navigation_bar_left = findViewById(R.id.iv_navigation_bar_left);
		tv_navigation_bar_left_close = findViewById(R.id.tv_navigation_bar_left_close);
		tv_navigation_bar_right = findViewById(R.id.tv_navigation_bar_right);
		rl_navigation_bar = findViewById(R.id.rl_navigation_bar);
		tv_level = findViewById(R.id.tv_level);
		tv_descrip = findViewById(R.id.tv_descrip);
		tv_recover_price = findViewById(R.id.tv_recover_price);
		tv_btn_submit = findViewById(R.id.tv_btn_submit);

		iv_navigation_bar_left.setOnClickListener(this);
		ll_wx.setOnClickListener(this);
		ll_ali.setOnClickListener(this);
		ll_container_pay.setOnClickListener(this);

		// Variants 1 and 2 get a white bar with dark text and dark status icons; variant 0 gets a
		// transparent bar with white text, except under one package name, where the bar is left as
		// the layout sets it.
		switch (AppVariant.detectAppVariant()) {
			case 1:
			case 2:
				rl_navigation_bar.setBackgroundResource(R.color.white);
				tv_navigation_bar_center.setTextColor(getResources().getColor(R.color.text_gray_222222));
				iv_navigation_bar_left.setImageResource(R.drawable.base_return_icon);
				changStatusDark(true);
				break;
			case 0:
				if (!getPackageName().equals("com.gteam.datarec.recover")) {
					rl_navigation_bar.setBackgroundResource(R.color.transparent);
					tv_navigation_bar_center.setTextColor(getResources().getColor(R.color.white));
					iv_navigation_bar_left.setImageResource(R.drawable.navback);
					changStatusDark(false);
				}
				break;
			default:
				break;
		}


		tv_name.setText(coderBean.getName());
		// The wording of prices and hints is chosen by package name: one package shows per-visit
		// prices, one shows fee labels only, a listed group switches on the engineer status, and
		// every other package switches on SimplifyUtil.checkMode().
		if (AppUtils.getAppPackageName().equals("com.gteam.datarec.recover")) {
			changStatusDark(true);
			tv_price.setText("¥"+coderBean.getPrice()+"/次");
			tv_recover_price.setText("¥"+coderBean.getRecover_price()+"/次");
			tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如需恢复，需另行和工程师沟通价格");
		}else{
			if (AppUtils.getAppPackageName().equals("cn.yunxiaozhi.video.data.recovery")) {
				tv_price.setText("检测费：¥" + coderBean.getPrice());
				tv_recover_price.setText("恢复费：¥" + coderBean.getRecover_price());
			}else if(AppUtils.getAppPackageName().equals("cn.zalmevex.chat.recovery")
					|| AppUtils.getAppPackageName().equals("cn.zalmevex.recovery.master")
					|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.picture.scanner.master")
					|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.phone.recovery")
					|| AppUtils.getAppPackageName().equals("cn.yunxiaozhi.data.recovery.clearer")
					|| AppUtils.getAppPackageName().equals("cn.zhilianda.chat.recovery.manager")
					|| AppUtils.getAppPackageName().equals("cn.yunzhimi.imagetotext.ocr")
					|| AppUtils.getAppPackageName().equals("cn.zhilianda.data.recovery")
					|| AppUtils.getAppPackageName().equals("cn.zalmevex.recovery.master")
					|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.picture.scanner.master")
					|| AppUtils.getAppPackageName().equals("cn.yunxiaozhi.data.recovery.clearer")
					|| AppUtils.getAppPackageName().equals("cn.yunzhimi.picture.scanner.spirit")
					|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.wechat.recovery.helper")){
				tv_price.setText("检测费：¥" + coderBean.getPrice());
				tv_recover_price.setText("恢复费：¥" + coderBean.getRecover_price());
				String status = SimplifyUtil.getEngineerServiceStatus();
				// The value read above is replaced here: from 0 reads the service status and any
				// other from reads the disk status, matching the choice onClick makes at submit
				// time.
				switch (from){
					case 0:
						status = SimplifyUtil.getEngineerServiceStatus();
						break;
					default:
						status = SimplifyUtil.getEngineerDiskStatus();
						break;
				}

				// Status "3" is the paid path, showing only the test price with the button "立即预约";
				// any other status hides both prices and offers a free booking, whose hint text
				// varies by package.
				if (status.equals("3")) {
					tv_price.setVisibility(View.VISIBLE);
					tv_recover_price.setVisibility(View.GONE);
					tv_btn_submit.setText("立即预约");
					tv_hit1.setText("1、此服务为免费咨询和付费检测，检测后如需恢复，需另行和工程师沟通价格");
				}else{
					tv_price.setVisibility(View.GONE);
					tv_recover_price.setVisibility(View.GONE);
					tv_btn_submit.setText("免费预约");
					// checkMode() only narrows the first package in this condition; the other
					// packages listed here get this hint whatever the mode.
					if ( (SimplifyUtil.checkMode() && AppUtils.getAppPackageName().equals("cn.zhilianda.chat.recovery.manager"))
							|| AppUtils.getAppPackageName().equals("cn.zalmevex.chat.recovery")
							|| AppUtils.getAppPackageName().equals("cn.yunzhimi.imagetotext.ocr")
							|| AppUtils.getAppPackageName().equals("cn.zhilianda.data.recovery")
							|| AppUtils.getAppPackageName().equals("cn.zalmevex.recovery.master")
							|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.picture.scanner.master")
							|| AppUtils.getAppPackageName().equals("cn.zhixiaohui.wechat.recovery.helper")
					        || AppUtils.getAppPackageName().equals("cn.yunzhimi.picture.scanner.spirit")){
						tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如需恢复，需支付至少78元的恢复费（具体价格根据数据恢复难度和是否加急决定，详见购买页面说明）");
					}else if ( AppUtils.getAppPackageName().equals("cn.yunxiaozhi.data.recovery.clearer")){
						tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如需恢复，需支付至少68元的恢复费（具体价格根据数据恢复难度和是否加急决定，详见购买页面说明）");
					}else if ( AppUtils.getAppPackageName().equals("cn.zhixiaohui.phone.recovery")){
						tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如数据有恢复的可能性，再按照工程师的建议进行恢复。如果您需工程师的付费帮助，请与工程师在线沟通。");
					}else{
						tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如需恢复，需另行和工程师沟通价格");
					}
				}
				tv_hit2.setText("2、人工恢复需一对一远程服务，需电脑配合操作，如身边无电脑请勿预约；\n" +
						"3、工作时间(9:00 - 18:00)三小时内响应，非工作时间下单在次日工作时间依次顺序提供服务；");
			}else{
				tv_hit2.setText("2、人工恢复需一对一远程服务，需电脑配合操作，如身边无电脑请勿预约；\n" +
						"3、工作时间(9:00 - 18:00)三小时内响应，非工作时间下单在次日工作时间依次顺序提供服务；");
				// In this fallback branch checkMode() true hides both prices for a free booking;
				// false shows both prices and names the recovery fee that is still owed after the
				// test.
				if (SimplifyUtil.checkMode()) {
					tv_price.setVisibility(View.GONE);
					tv_recover_price.setVisibility(View.GONE);
					tv_btn_submit.setText("免费预约");
					tv_hit1.setText("1、此服务为免费咨询和免费检测，检测后如需恢复，需另行和工程师沟通价格");
				}else{
					tv_price.setText("检测费：¥" + coderBean.getPrice());
					tv_recover_price.setText("恢复费：¥" + coderBean.getRecover_price());
					tv_hit1.setText("1、下单支付的是检测费并非恢复费用,检测后如需恢复,需另行支付\uffe5"
							+ coderBean.getRecover_price() + "的恢复费");
				}
			}

		}


		// Glide shows def_header while the head image loads.
		Glide.with(this)
				.load(coderBean.getHead_url())
				.placeholder(R.drawable.def_header)
				.into(iv_header);


		// The title passed in pre-fills the recovery content box, which submit then requires to be
		// non-empty.
		ed_content.setText(title);
		tv_descrip.setText("擅长：" + coderBean.getDescripe());
		tv_level.setText(coderBean.getLevel());

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// Ending the loading state closes this page and opens PreorDerActivity.
		finish();
		startActivity(PreorDerActivity.class);
	}

	@Override
	public void showFeedBackAdd() {

	}

	@Override
	public void showUserDetail(UserDetailBean bean) {

	}

	@Override
	public void showMakeOrderResult(MakeOrderBean bean, String pay_type) {
		// Saved before branching, since every pay path later needs the order number to look up the
		// order.
		orderSn = bean.getOrder_sn();
		// pay_type is the channel code that showPayPopup passed to makeOrderOfVip, and
		// bean.getUrl() carries the channel-specific pay data.
		if (pay_type.equals("1")) {//微信支付
			payWXPay(bean.getUrl());
		} else if (pay_type.equals("2")) {//支付宝支付
			aliPay(bean.getUrl());
		} else {// 其他渠道走 H5 确认页
			// The order number is also stored in preferences before leaving for the H5 confirm
			// page, so that it stays readable outside this activity.
			SPUserUitl.set("pay_order_sn",orderSn);
			startActivity(H5PayConfirmActivity.class,
					H5PayConfirmActivity
							.createArguments(
									bean,
									pay_type,
									"引导弹框_工程师下单",
									"工程师下单"));
			// Code "9" opens the H5 confirm page and also launches a WeChat mini program, using
			// the app id from the Umeng WeChat platform config, with the order's appid as the
			// program name and its url as the page path.
			if (pay_type.equals("9")) {
				String appId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN)
						.getAppid();

				IWXAPI api = WXAPIFactory
						.createWXAPI(mActivity, appId);

				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = bean.getAppid();
				req.path = bean.getUrl();
				req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
				api.sendReq(req);
			}
		}
	}

	@Override
	public void initEventAndData() {

	}


	@Override
	public void showToast2(String msg) {

	}

	@Override
	public void onClick(View v) {
		// Drops taps that come too soon after the last one, so one press cannot create two orders.
		if (isFastRepeatClick()) return;
		int i = v.getId();
		if (i == R.id.iv_navigation_bar_left) {
			finish();
		} else if (i == R.id.ll_container_pay) {  //去支付
			// 判断是否登录,未登录时，进行注册登录
			if (!SimplifyUtil.checkLogin()) {
				// A logged-out user is sent to the login URL in an external view instead of
				// submitting; if no URL is set, the tap does nothing.
				String registerH5Url = PackageSchemeRouter.getLoginUrl();
				if (TextUtils.isEmpty(registerH5Url)) {
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(registerH5Url));
				startActivity(intent);
				return;
			}
			// Checks run in order and stop at the first failure, so the user sees one toast at a
			// time: empty fields first, then phone format, then QQ format.
			if (TextUtils.isEmpty(et_phone.getText().toString())) {
				showToast("请输入电话号码");
				return;
			}
			if (TextUtils.isEmpty(et_qq.getText().toString())) {
				showToast("请输入联系QQ");
				return;
			}
			if (TextUtils.isEmpty(ed_content.getText().toString())) {
				showToast("请输入恢复内容");
				return;
			}
			if (!PhoneUtil.isMobileNumber(et_phone.getText())) {
				showToast("请输入正确的手机号码");
				return;
			}
			// Pattern.matches needs the whole text to match: a non-zero digit then at least four
			// digits, so "12345" passes while "1234" and "01234" fail.
			if (!Pattern.matches("[1-9][0-9]{4,}", et_qq.getText())) {
				showToast("请输入正确的QQ号码");
				return;
			}
			String status;
			// The same from-based status choice as in initView, so the button text shown always
			// agrees with the action taken here.
			switch (from){
				case 0:
					status = SimplifyUtil.getEngineerServiceStatus();
					break;
				default:
					status = SimplifyUtil.getEngineerDiskStatus();
					break;
			}
			if (status.equals("3")) {
				// The engineer id is turned into a string because makeOrderOfVip takes string ids.
				showPayPopup(coderBean.getId() + "");
			} else {
				mPresenter.submitOrderCoder(et_phone.getText().toString(), et_qq.getText().toString(), ed_content.getText().toString());
			}
		} else if (i == R.id.ll_wx) {
			// Only the check icons and payType change here; no order is made until the container
			// is tapped.
			payType = 1;
			iv_wx.setImageResource(R.drawable.i_file_item_checked);
			iv_ali.setImageResource(R.drawable.i_file_item_unchecked);
		} else if (i == R.id.ll_ali) {
			payType = 2;
			iv_ali.setImageResource(R.drawable.i_file_item_checked);
			iv_wx.setImageResource(R.drawable.i_file_item_unchecked);
		}
	}


	@Override
	public void showGoodsList(final GoodListBean bean) {
		// Kept for the pay popup, which reads its first entry when it opens.
		goodsPriceList = bean.getGoods_price_array();
	}


	@Override
	public void showWxBackResult(int payResult) {
		// 0 is the WeChat SDK's success code; other results are ignored here.
		if (payResult == 0) {
			mPresenter.paySuccessTime();
		}
	}

	@Override
	public void showPayCallback() {
		// Uses the orderSn saved in showMakeOrderResult to fetch the finished order.
		mPresenter.callbackGetOrderDetail(orderSn);
	}

	@Override
	public void showCallbackGetOrderDetail(
			CallbackGetOrderDetailBean bean) {
		startActivity(PaySuccessActivity.class);
		finish();
	}

	private void showPayPopup(final String coderId) {
		// The popup is built once, with the channel flags from SimplifyUtil, and reused; the
		// listener is set again on each show so it carries the current coderId.
		if (payPopup == null) {
			Boolean[] showPayBoolean = SimplifyUtil.getShowPayChannelBoolean();
			payPopup = new PayPopup(mActivity, showPayBoolean);
			payPopup.setPopupGravity(Gravity.BOTTOM);
		}
		// The first price entry decides which channel is marked as recommended and what discount
		// text it shows.
		int recommend_pay_discount_channel = goodsPriceList.get(0).getPay_discount_channel();
		String recommend_pay_discount_explanation = goodsPriceList.get(0).getPay_discount_explanation();
		payPopup.showRecommend(recommend_pay_discount_channel, recommend_pay_discount_explanation);
		payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {
			@Override
			public void onWechatH5Pay() {
				// Each button sends its own channel code, and showMakeOrderResult branches on that
				// code: "1" WeChat app, "2" Alipay app, "9" mini program, and the others go to the
				// H5 confirm page.
				mPresenter.makeOrderOfVip(coderId, "6");
			}

			@Override
			public void onAliH5Pay() {
				mPresenter.makeOrderOfVip(coderId, "7");
			}

			@Override
			public void onWechatPay() {
				mPresenter.makeOrderOfVip(coderId, "1");
			}

			@Override
			public void onAliScanPay() {
				mPresenter.makeOrderOfVip(coderId, "10");
			}

			@Override
			public void onAliPay() {
				mPresenter.makeOrderOfVip(coderId, "2");
			}

			@Override
			public void onWechatMiniPay() {
				mPresenter.makeOrderOfVip(coderId, "9");
			}
		});
		payPopup.showPopupWindow();
	}

	/**
	 * 解析 key=value&key=value 形式的参数并发起微信支付
	 */
	private void payWXPay(String orderBean) {
		// Turns a query-style string into a map, for example "appid=a&prepayid=b" gives {appid=a,
		// prepayid=b}; pieces with an empty key are skipped.
		String str = orderBean;
		String[] strn = str.split("&");
		HashMap map = new HashMap<>();
		for (int i = 0; i < strn.length; i++) {
			String[] mp = strn[i].split("=");
			if (!TextUtils.isEmpty(mp[0])) map.put(mp[0], mp[1]);
		}
		// An empty map sends nothing, so the WeChat request is built only when at least one pair
		// was parsed.
		if (map.size() > 0) {
			String appId = (String) map.get("appid");
			// 通过WXAPIFactory工厂，获取IWXAPI的实例
			IWXAPI api = WXAPIFactory
					.createWXAPI(this, appId);

			// PayReq fields are copied one to one from the parsed keys; a missing key leaves that
			// field null.
			PayReq request = new PayReq();
			request.appId = (String) map.get("appid");
			request.partnerId = (String) map.get("partnerid");
			request.prepayId = (String) map.get("prepayid");
			request.packageValue = (String) map.get("package");
			request.nonceStr = (String) map.get("noncestr");
			request.timeStamp = (String) map.get("timestamp");
			request.sign = (String) map.get("sign");
			api.sendReq(request);
		}
	}


	public void aliPay(String payInfo) {
		// The blocking PayTask.pay call runs inside map, so the schedulers applied by
		// RxUtils.rxSchedulerHelper decide which thread runs it and which thread gets the result.
		payObserver = Observable.just(payInfo)
				.map(info -> new PayTask(mActivity).pay(info, true))
				.compose(RxUtils.rxSchedulerHelper())
				.subscribeWith(new BaseObserver<String>(null) {

					@Override
					public void onNext(String s) {
						// The raw Alipay result string goes to aliBackResult to be parsed.
						CoderDetailActivity.this.aliBackResult(s);
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
						// A thrown error only shows a toast; no order lookup follows.
						CoderDetailActivity.this.showToast("支付失败");
					}
				});

	}

	public void aliBackResult(String resultNo) {
		// PayResult parses the result string; only its status code decides what happens next.
		PayResult aliPay = new PayResult(resultNo);
		String resultStatus = aliPay.getResultStatus();
		// resultStatus 为“9000”代表支付成功
		if (resultStatus.equals("9000")) {
			// Only success reports the pay time to the presenter; every other known code shows a
			// toast or stays silent, and unknown codes do nothing.
			mPresenter.paySuccessTime();
		} else if (resultStatus.equals("4000")) {
			showToast(getString(R.string.toast_no_alipay));
		} else if (resultStatus.equals("4001")) {
			showToast(getString(R.string.toast_alipay_erro));
		} else if (resultStatus.equals("6001")) {
			// 6001 不提示
		} else if (resultStatus.equals("6002")) {
			showToast(getString(R.string.toast_network));
		}
	}

}
