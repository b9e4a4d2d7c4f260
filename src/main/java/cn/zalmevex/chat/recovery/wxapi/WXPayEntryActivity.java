/*
 * Receives WeChat SDK results. onCreate and onNewIntent pass the incoming intent to the IWXAPI,
 * which calls back onReq or onResp on this activity. onResp reacts only to payment responses: it
 * reports success or failure to the rest of the app through an RxBus WXPayEvent and closes the
 * screen.
 */
package cn.zalmevex.chat.recovery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.http.core.event.WXPayEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.Nullable;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent depends on it, so it is null until onCreate has run.
     */
    public IWXAPI api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay);
        // createWXAPI binds this activity to the given app ID, and handleIntent then dispatches
        // the launching intent to onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 5 is the payment response type
        if (baseResp.getType() == 5) {
            // Success posts code 0 and finishes. A communication error logs an analytics event,
            // posts -1, shows a toast and finishes. User cancel only finishes, falling through to
            // default. Any other code leaves the activity open and posts no event.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    RxBus.getDefault().post(new WXPayEvent(0));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    MobclickAgent.onEvent(this, "wx_pay_erro");
                    RxBus.getDefault().post(new WXPayEvent(-1));
                    ToastUtil.show("支付失败");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                default:
                    break;
            }
        }
    }
}
