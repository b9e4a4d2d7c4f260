/*
 * Builds a payment-method picker: a LinearLayout that inflates one row per channel (Wx, Wx H5,
 * Ali, Ali H5, Wx mini, Ali scan) and tracks the chosen one as an int code in selectedPayChannel.
 * setPayChannelView uses six enable flags to decide which rows are visible. setSelectPayChannel is
 * the single place that writes the code and redraws the check icons. Row clicks, the
 * initial-default string from setInitDefSelectPayChannel, and showRecommend through
 * selectEnabledChannel all lead into setSelectPayChannel, but only clicks also notify the two
 * optional listeners. Child views are looked up once in the constructor, so the methods that touch
 * rows rely on initView having already run.
 */
package com.misatix.inlandlib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmevex.chat.recovery.R;
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.SingleClickListener;
import com.blankj.utilcode.util.AppUtils;

/**
 * 支付方式选择控件
 */
public class PayChannelView extends LinearLayout {
    /**
     * The six enable flags are written only by setPayChannelView. selectEnabledChannel reads them
     * to decide whether a channel may be selected, while row clicks and setSelectPayChannel ignore
     * them.
     */
    public boolean enableWx = false;//是否启用微信支付
    public boolean enableWxH5 = false;//是否启用微信H5支付
    public boolean enableAli = false;//是否启用支付宝支付
    public boolean enableAliH5 = false;//是否启用支付宝H5支付
    public boolean enableWxMini = false;//是否启用微信小程序支付
    public boolean enableAliScan = false;//是否启用支付宝扫码支付
    /**
     * This is the code of the current choice: one of 1, 2, 6, 7, 9 or 10 when set by this class's
     * own callers, though setSelectPayChannel stores any int it is given. The constructor does not
     * redraw icons for this starting value.
     */
    public int selectedPayChannel = 1;//默认微信
    /**
     * Stored by setInitDefSelectPayChannel, where only its first comma-separated entry affects the
     * selection. This starting value is never applied unless that setter is called.
     */
    public String initDefSelectPayChannels = "1,2";//默认支付方式
    /**
     * Optional. Every click handler checks it for null before calling it, and only after the
     * selection has already been updated.
     */
    public OnPayClickListener payClickListener;

    /**
     * Optional. It is notified with the new code after payClickListener, and only from row clicks,
     * never from programmatic selection.
     */
    public OnSelectPayChangeListener selectPayChangeListener;

    /**
     * Row containers whose visibility is driven by setPayChannelView and which carry the click
     * handlers set up in initView.
     */
    public LinearLayout llWx;
    public LinearLayout llWxH5;
    public LinearLayout llAli;
    public LinearLayout llAliH5;
    public LinearLayout llAliScan;
    public ImageView ivAliScanIcon;
    public TextView tvAliScan;
    public LinearLayout llContainerRecommendAliScan;
    public TextView tvRecommendAliScan;
    public ImageView ivAliScan;
    public LinearLayout llWxMini;
    public ImageView ivWxMiniIcon;
    public TextView tvWxMini;
    public LinearLayout llContainerRecommendWxMini;
    public TextView tvRecommendWxMini;
    public ImageView ivWxMini;

    /**
     * Recommendation badge containers and their texts; showRecommend makes at most one of them
     * visible.
     */
    public LinearLayout llContainerRecommendWx;
    public TextView tvRecommendWx;
    public LinearLayout llContainerRecommendWxH5;
    public TextView tvRecommendWxH5;
    public LinearLayout llContainerRecommendAli;
    public TextView tvRecommendAli;
    public LinearLayout llContainerRecommendAliH5;
    public TextView tvRecommendAliH5;
    /**
     * Check-mark icons; for any known code, setSelectPayChannel gives exactly one of them the
     * checked drawable.
     */
    public ImageView ivWx;
    public ImageView ivWxH5;
    public ImageView ivAli;
    public ImageView ivAliH5;

    public PayChannelView(Context context) {
        this(context, null);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The three shorter constructors all chain here, so initView runs once per instance and every
     * child field is filled before any other method can be called.
     */
    public PayChannelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setPayChannelView(Boolean[] enableStates) {
        // A null array, or one shorter than six, falls back to Wx and Ali only. A longer array
        // uses just its first six entries, and each of those must be non-null because it is
        // unboxed into a boolean field.
        if (enableStates == null || enableStates.length < 6) {
            //默认启用微信和支付宝支付
            enableWx = true;
            enableWxH5 = false;
            enableAli = true;
            enableAliH5 = false;
            enableWxMini = false;
            enableAliScan = false;
        } else {
            enableWx = enableStates[0];
            enableWxH5 = enableStates[1];
            enableAli = enableStates[2];
            enableAliH5 = enableStates[3];
            enableWxMini = enableStates[4];
            enableAliScan = enableStates[5];
        }
        // Visibility follows the raw flags first; the family checks below may then hide rows
        // again.
        if (enableWxMini) {
            llWxMini.setVisibility(View.VISIBLE);
        } else {
            llWxMini.setVisibility(View.GONE);
        }
        if (enableWxH5) {
            llWxH5.setVisibility(View.VISIBLE);
        } else {
            llWxH5.setVisibility(View.GONE);
        }
        if (enableWx) {
            llWx.setVisibility(View.VISIBLE);
        } else {
            llWx.setVisibility(View.GONE);
        }
        if (enableAliScan) {
            llAliScan.setVisibility(View.VISIBLE);
        } else {
            llAliScan.setVisibility(View.GONE);
        }
        if (enableAliH5) {
            llAliH5.setVisibility(View.VISIBLE);
        } else {
            llAliH5.setVisibility(View.GONE);
        }
        if (enableAli) {
            llAli.setVisibility(View.VISIBLE);
        } else {
            llAli.setVisibility(View.GONE);
        }
        //同一类支付启用了多种方式时，只保留普通支付
        if ((enableWx && enableWxH5) || (enableWx && enableWxMini) || (enableWxH5 && enableWxMini)) {
            enableWx = true;
            enableWxH5 = false;
            enableWxMini = false;
            llWx.setVisibility(View.VISIBLE);
            llWxH5.setVisibility(View.GONE);
            llWxMini.setVisibility(View.GONE);
        }
        // The same rule applies to the Ali family: Ali=false, AliH5=true, AliScan=true leaves only
        // the Ali row enabled and visible. This method never touches selectedPayChannel, so the
        // current selection and its check icon stay as they were even if that row is now hidden.
        if ((enableAli && enableAliH5) || (enableAli && enableAliScan) || (enableAliH5 && enableAliScan)) {
            enableAli = true;
            enableAliH5 = false;
            enableAliScan = false;
            llAli.setVisibility(View.VISIBLE);
            llAliH5.setVisibility(View.GONE);
            llAliScan.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first comma-separated token decides the default, compared by exact string match,
     * and the enable flags are not consulted. For example, "7,1" selects 7 and "1,2" selects 1,
     * while " 1" (leading space), "3" and ",1" (empty first token) fall back to 2, as do null and
     * "". No listener is notified.
     */
    private void setInitDefSelectPayChannelView(String selectPayChannels) {
        if (TextUtils.isEmpty(selectPayChannels)) {
            setSelectPayChannel(2);
            return;
        }
        String[] temp = selectPayChannels.split(",");
        //默认第一个
        if (temp[0].equals("1")) {
            setSelectPayChannel(1);
        } else if (temp[0].equals("2")) {
            setSelectPayChannel(2);
        } else if (temp[0].equals("6")) {
            setSelectPayChannel(6);
        } else if (temp[0].equals("7")) {
            setSelectPayChannel(7);
        } else if (temp[0].equals("9")) {
            setSelectPayChannel(9);
        } else if (temp[0].equals("10")) {
            setSelectPayChannel(10);
        } else {
            setSelectPayChannel(2);
        }
    }

    /**
     * Returns the code last stored by setSelectPayChannel, including any unknown code it was
     * given.
     */
    public int getSelectPayChannel() {
        return selectedPayChannel;
    }

    /**
     * Keeps the raw string and immediately applies its first entry to the selection and icons.
     */
    public void setInitDefSelectPayChannel(String selectPayChannels) {
        initDefSelectPayChannels = selectPayChannels;
        setInitDefSelectPayChannelView(selectPayChannels);
    }

    public void setOnPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public void setOnSelectPayChangeListener(OnSelectPayChangeListener selectPayChangeListener) {
        this.selectPayChangeListener = selectPayChangeListener;
    }

    private void initView(final Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns
        // this. As a result, view.findViewById and the plain findViewById calls below search the
        // same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_in_activity, this);
        llWx = view.findViewById(R.id.ll_wx);
        ivWx = view.findViewById(R.id.iv_wx);

        llWxH5 = view.findViewById(R.id.ll_wx_h5);
        ivWxH5 = view.findViewById(R.id.iv_wx_h5);

        llAli = view.findViewById(R.id.ll_ali);
        ivAli = view.findViewById(R.id.iv_ali);

        llAliH5 = view.findViewById(R.id.ll_ali_h5);
        ivAliH5 = view.findViewById(R.id.iv_ali_h5);

        llContainerRecommendAli = findViewById(R.id.ll_container_recommend_ali);
        tvRecommendAli = findViewById(R.id.tv_recommend_ali);
        llContainerRecommendAliH5 = findViewById(R.id.ll_container_recommend_ali_h5);
        tvRecommendAliH5 = findViewById(R.id.tv_recommend_ali_h5);
        llContainerRecommendWx = findViewById(R.id.ll_container_recommend_wx);
        tvRecommendWx = findViewById(R.id.tv_recommend_wx);
        llContainerRecommendWxH5 = findViewById(R.id.ll_container_recommend_wx_h5);
        tvRecommendWxH5 = findViewById(R.id.tv_recommend_wx_h5);

        llAliScan = findViewById(R.id.ll_ali_scan);
        ivAliScanIcon = findViewById(R.id.iv_ali_scan_icon);
        tvAliScan = findViewById(R.id.tv_ali_scan);
        llContainerRecommendAliScan = findViewById(R.id.ll_container_recommend_ali_scan);
        tvRecommendAliScan = findViewById(R.id.tv_recommend_ali_scan);
        ivAliScan = findViewById(R.id.iv_ali_scan);

        llWxMini = findViewById(R.id.ll_wx_mini);
        ivWxMiniIcon = findViewById(R.id.iv_wx_mini_icon);
        tvWxMini = findViewById(R.id.tv_wx_mini);
        llContainerRecommendWxMini = findViewById(R.id.ll_container_recommend_wx_mini);
        tvRecommendWxMini = findViewById(R.id.tv_recommend_wx_mini);
        ivWxMini = findViewById(R.id.iv_wx_mini);

        // Each row handler follows the same order: check the required app, store the selection and
        // redraw the icons, call payClickListener, then call selectPayChangeListener. Both
        // listeners can therefore already read the new code through getSelectPayChannel.
        llWx.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The handler proceeds only when the package com.tencent.mm is reported installed.
                // Otherwise a short toast is shown, and both the selection and the listeners are
                // left untouched.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    setSelectPayChannel(1);
                    //微信支付
                    if (null != payClickListener) {
                        payClickListener.onWxPay();
                    }
                    if (null != selectPayChangeListener) {
                        selectPayChangeListener.onSelectPayChange(1);
                    }
                } else {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        llWxH5.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    setSelectPayChannel(6);
                    //微信支付
                    if (null != payClickListener) {
                        payClickListener.onWxH5Pay();
                    }
                    if (null != selectPayChangeListener) {
                        selectPayChangeListener.onSelectPayChange(6);
                    }
                } else {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Unlike the other five rows, this handler has no installed-app check, so clicking it
        // always selects code 2 and notifies both listeners.
        llAli.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                setSelectPayChannel(2);
                //支付宝支付
                if (null != payClickListener) {
                    payClickListener.onAliPay();
                }
                if (null != selectPayChangeListener) {
                    selectPayChangeListener.onSelectPayChange(2);
                }
            }
        });

        llAliH5.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The Ali H5 and Ali scan rows require com.eg.android.AlipayGphone, while the Wx,
                // Wx H5 and Wx mini rows all require com.tencent.mm.
                if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    setSelectPayChannel(7);
                    //支付宝支付
                    if (null != payClickListener) {
                        payClickListener.onAliH5Pay();
                    }
                    if (null != selectPayChangeListener) {
                        selectPayChangeListener.onSelectPayChange(7);
                    }
                } else {
                    Toast.makeText(context, "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Code 9 pairs with onWxMiniPay here and with ivWxMini in setSelectPayChannel; the code
        // passed to setSelectPayChannel and to onSelectPayChange must stay the same so the checked
        // icon matches the reported channel.
        llWxMini.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    setSelectPayChannel(9);
                    //微信小程序支付
                    if (null != payClickListener) {
                        payClickListener.onWxMiniPay();
                    }
                    if (null != selectPayChangeListener) {
                        selectPayChangeListener.onSelectPayChange(9);
                    }
                } else {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Code 10 pairs in the same way with onAliScanPay and with ivAliScan in
        // setSelectPayChannel.
        llAliScan.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    setSelectPayChannel(10);
                    //支付宝扫码支付
                    if (null != payClickListener) {
                        payClickListener.onAliScanPay();
                    }
                    if (null != selectPayChangeListener) {
                        selectPayChangeListener.onSelectPayChange(10);
                    }
                } else {
                    Toast.makeText(context, "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*选中的支付方式*/
    public void setSelectPayChannel(int payChannel) {
        // The code is stored before the branch, so an unknown value such as 3 is kept and returned
        // by getSelectPayChannel while all six icons keep their previous drawables. Each known
        // branch sets all six icons, checking one and unchecking the other five, so exactly one
        // row appears checked afterwards whatever the prior state.
        this.selectedPayChannel = payChannel;
        if (payChannel == 1) {
            ivWx.setImageResource(R.drawable.i_file_item_checked);
            ivWxH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivAli.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxMini.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliScan.setImageResource(R.drawable.i_file_item_unchecked);
        } else if (payChannel == 6) {
            ivWx.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxH5.setImageResource(R.drawable.i_file_item_checked);
            ivAli.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxMini.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliScan.setImageResource(R.drawable.i_file_item_unchecked);
        } else if (payChannel == 2) {
            ivWx.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivAli.setImageResource(R.drawable.i_file_item_checked);
            ivAliH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxMini.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliScan.setImageResource(R.drawable.i_file_item_unchecked);
        } else if (payChannel == 7) {
            ivWx.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivAli.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliH5.setImageResource(R.drawable.i_file_item_checked);
            ivWxMini.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliScan.setImageResource(R.drawable.i_file_item_unchecked);
        } else if (payChannel == 9) {
            ivWx.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivAli.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxMini.setImageResource(R.drawable.i_file_item_checked);
            ivAliScan.setImageResource(R.drawable.i_file_item_unchecked);
        } else if (payChannel == 10) {
            ivWx.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivAli.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliH5.setImageResource(R.drawable.i_file_item_unchecked);
            ivWxMini.setImageResource(R.drawable.i_file_item_unchecked);
            ivAliScan.setImageResource(R.drawable.i_file_item_checked);
        }
    }

    /**
     * Each method is called from its matching row's click handler, only after the selection has
     * changed; programmatic selection never calls it.
     */
    public interface OnPayClickListener {
        void onWxPay();//微信支付

        void onWxH5Pay();//微信H5支付

        void onAliPay();//支付宝支付

        void onAliH5Pay();//支付宝H5支付

        void onWxMiniPay();//微信小程序支付

        void onAliScanPay();//支付宝扫码支付
    }

    /**
     * Receives the same code that setSelectPayChannel just stored, after OnPayClickListener has
     * been called.
     */
    public interface OnSelectPayChangeListener {
        void onSelectPayChange(int payChannel);//1:微信 2:支付宝 6:微信H5 7:支付宝H5 9:微信小程序 10:支付宝扫码
    }

    /*显示指定支付方式的推荐文案，并在该方式已启用时选中它*/
    public void showRecommend(int payChannel, String recommendText) {
        // All six badges are hidden first so that at most one is visible; an unknown code
        // therefore just hides them all and selects nothing.
        llContainerRecommendWx.setVisibility(View.GONE);
        llContainerRecommendWxH5.setVisibility(View.GONE);
        llContainerRecommendAli.setVisibility(View.GONE);
        llContainerRecommendAliH5.setVisibility(View.GONE);
        llContainerRecommendWxMini.setVisibility(View.GONE);
        llContainerRecommendAliScan.setVisibility(View.GONE);
        if (payChannel == 1) {
            llContainerRecommendWx.setVisibility(View.VISIBLE);
            tvRecommendWx.setText(recommendText);
        } else if (payChannel == 6) {
            llContainerRecommendWxH5.setVisibility(View.VISIBLE);
            tvRecommendWxH5.setText(recommendText);
        } else if (payChannel == 2) {
            llContainerRecommendAli.setVisibility(View.VISIBLE);
            tvRecommendAli.setText(recommendText);
        } else if (payChannel == 7) {
            llContainerRecommendAliH5.setVisibility(View.VISIBLE);
            tvRecommendAliH5.setText(recommendText);
        } else if (payChannel == 9) {
            llContainerRecommendWxMini.setVisibility(View.VISIBLE);
            tvRecommendWxMini.setText(recommendText);
        } else if (payChannel == 10) {
            llContainerRecommendAliScan.setVisibility(View.VISIBLE);
            tvRecommendAliScan.setText(recommendText);
        }
        // The badge is shown even if its row is hidden or disabled, and selection only follows
        // when the matching enable flag is on. For example, showRecommend(6, text) with enableWxH5
        // false shows the Wx H5 badge but leaves selectedPayChannel unchanged.
        selectEnabledChannel(payChannel);
    }

    /*该支付方式已启用时选中它*/
    public void selectEnabledChannel(int payChannel) {
        // Each code is paired with its own enable flag, so at most one branch can match and the
        // check order does not change the result. Unlike a row click, this does no installed-app
        // check and notifies no listener. A disabled or unknown code leaves the selection as it
        // was.
        if (payChannel == 6 && enableWxH5) {
            setSelectPayChannel(6);
            return;
        }
        if (payChannel == 7 && enableAliH5) {
            setSelectPayChannel(7);
            return;
        }
        if (payChannel == 9 && enableWxMini) {
            setSelectPayChannel(9);
            return;
        }
        if (payChannel == 1 && enableWx) {
            setSelectPayChannel(1);
            return;
        }
        if (payChannel == 10 && enableAliScan) {
            setSelectPayChannel(10);
            return;
        }
        if (payChannel == 2 && enableAli) {
            setSelectPayChannel(2);
        }
    }
}
