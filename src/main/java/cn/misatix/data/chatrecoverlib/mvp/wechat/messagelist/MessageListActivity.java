/*
 * Displays the recovered messages of one chat and lets the user export them. The launching intent
 * must carry the bundle built by setParams, and initToolbar reads it into the title, user and
 * groupid fields before any view is wired. initEventAndData then asks the presenter for the
 * messages. The presenter reports back through showGetWxMsgSuccess, showExportSuccess and
 * updateUi. The export button is gated by login and membership checks that differ by app package
 * name, and a static helper renders every adapter row off screen into one tall bitmap.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomMemberListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ExportSucessActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import java.util.List;

public class MessageListActivity extends BaseActivity<WxMsgListPresenter> implements WxMsgListContract.View, View.OnClickListener {
    /**
     * The three keys are shared by setParams, which writes the extras, and getBundleData, which
     * reads them back, so both must change together.
     */
    public static final String KEY_ID = "key_for_id";
    public static final String KEY_TITLE = "key_for_title";
    public static final String KEY_DATA = "key_for_data";
    public RecyclerView rvWxUser;
    public WxMessageAdapter adapter;
    public WxUserBean wxUserBean;
    public String title;
    public TextView tvNavigationBarCenter;
    public LinearLayout ll_container_empty;
    public ImageView ivNavigationBarRight;
    /**
     * A value ending in "chatroom" makes the member-list button visible; a null value would make
     * initView throw on endsWith.
     */
    public String groupid;

    /**
     * The user bean is stored with putSerializable, so WxUserBean must stay Serializable for
     * getBundleData's cast to succeed.
     */
    public static Bundle setParams(String title, WxUserBean wxUserBean, String groupid) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putSerializable(KEY_DATA, wxUserBean);
        args.putString(KEY_ID, groupid);
        return args;
    }

    @Override
    public void inject() {
        // Keeps an already assigned presenter, so calling inject again does not discard its state.
        if (mPresenter == null) {
            mPresenter = new WxMsgListPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_msg_list;
    }

    @Override
    public void initToolbar() {
        // Must come before initView, because initView reads groupid to decide whether the right
        // toolbar button is shown.
        getBundleData();
        initView();

        tvNavigationBarCenter.setText(title);
        changStatusDark(true);
    }

    private void initView() {
        String groupidString = "groupid:" + groupid;
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        ivNavigationBarRight = findViewById(R.id.iv_navigation_bar_right);
        if (groupid.endsWith("chatroom")) {
            ivNavigationBarRight.setVisibility(View.VISIBLE);
        } else {
            ivNavigationBarRight.setVisibility(View.GONE);
        }
        rvWxUser = findViewById(R.id.rv_wx_user);
        ll_container_empty = findViewById(R.id.ll_container_empty);
        rvWxUser.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.iv_navigation_bar_right).setOnClickListener(this);

        findViewById(R.id.ll_export_contact).setOnClickListener(this);

        adapter = new WxMessageAdapter();
        rvWxUser.setAdapter(adapter);
    }

    private void getBundleData() {
        // getExtras returns null when the activity is started without extras, so this activity
        // must be launched with the setParams bundle.
        Bundle bundle = getIntent().getExtras();
        wxUserBean = (WxUserBean) bundle.getSerializable(KEY_DATA);
        groupid = bundle.getString(KEY_ID);
        title = bundle.getString(KEY_TITLE);
    }

    @Override
    public void initEventAndData() {
        // Loading starts only here; the list stays empty until the presenter calls
        // showGetWxMsgSuccess.
        mPresenter.getMsgList(wxUserBean, groupid);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (view.getId() == R.id.ll_export_contact) {
            // Under this package name, a missing login or membership opens local dialogs. Under
            // any other package it redirects through URLs from PackageSchemeRouter, and only that
            // path logs the click event.
            if (getPackageName().equals("com.datarec.wxrec.helper")) {
                if (!SimplifyUtil.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                if (!SimplifyUtil.checkIsGoh()) {
                    showVipDialog();
                    return;
                }
                showExportFormatDialog();

            } else {
                if (!SimplifyUtil.checkLogin()) {
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    // With no login URL the tap does nothing, and the export dialog is not shown.
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                    return;
                }

                if (!SimplifyUtil.checkIsGoh()) {
                    showComboDialog();
                    return;
                }
                ZldMobclickAgent.onEvent(this, "Um_Event_ClickChatExport", "Um_Key_Type", "导出消息");
                showExportFormatDialog();
            }
        } else if (view.getId() == R.id.iv_navigation_bar_right) {
            // Passes the same title, user and groupid on, so the member list opens for the chat
            // shown here.
            startActivity(ChatRoomMemberListActivity.class, ChatRoomMemberListActivity.setParams(title, wxUserBean, groupid));
        }

    }

    public ExportFormatDialog formatDialog;

    private void showExportFormatDialog() {
        // The dialog is created once and reused, but its listener is replaced on each call so the
        // callbacks see the current fields.
        if (formatDialog == null) {
            formatDialog = new ExportFormatDialog(this);
        }
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickWord() {
                // Exports whatever the adapter currently holds, so an export before loading
                // finishes sends the list as it stood at that moment.
                mPresenter.exportMsgList(wxUserBean, title, adapter.getHeadurl(), adapter.getData(), "doc");
            }

            @Override
            public void onClickHtml() {
                mPresenter.exportMsgList(wxUserBean, title, adapter.getHeadurl(), adapter.getData(), "html");

            }

            @Override
            public void onClickTxt() {
                mPresenter.exportMsgList(wxUserBean, title, adapter.getHeadurl(), adapter.getData(), "txt"
                );

            }
        });
        formatDialog.show();
    }

    @Override
    public void showGetWxMsgSuccess(List<WxMessageBean> wxMessagesBean) {
        // An empty result swaps the list for the empty-state layout; the adapter still receives
        // the empty list below.
        if (wxMessagesBean.size() > 0) {
            ll_container_empty.setVisibility(View.GONE);
            rvWxUser.setVisibility(View.VISIBLE);
        } else {
            ll_container_empty.setVisibility(View.VISIBLE);
            rvWxUser.setVisibility(View.GONE);
        }
        adapter.setNewInstance(wxMessagesBean);
    }

    @Override
    public void showExportSuccess(String path) {
        showToast("导出成功");
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(path));
    }


    @Override
    public void updateUi() {
        // Redraws all rows without changing the data set, for changes the presenter made to the
        // beans already held.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one bitmap holding every adapter item stacked vertically, including rows that are off
     * screen. Each row is bound into a fresh view holder and measured and drawn outside the
     * RecyclerView. Returns null when the view has no adapter.
     */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int allHeight = 0;
            int childCount = adapter.getItemCount();
            Paint paint = new Paint();
            // The size is a fraction of the max heap in kilobytes, for example 256 MB gives 262144
            // KB divided by 8, or 32768. sizeOf is not overridden, so LruCache counts that number
            // as entries, not kilobytes.
            final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            for (int i = 0; i < childCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // Each row gets the list's exact width and an unspecified height, so it takes its
                // natural height instead of being clipped to the screen.
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                // getDrawingCache can return null, in which case the row is not cached. Its height
                // is still added to allHeight below, which reserves that space in the final
                // bitmap.
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                allHeight += holder.itemView.getMeasuredHeight();
            }

            // The height sums every measured row. For example, rows of 120 and 80 px give a 200 px
            // tall bitmap.
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), allHeight, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = view.getBackground();
            // Only a solid color background is copied; any other drawable leaves the canvas
            // transparent behind the rows.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            int heightSum = 0;
            for (int i = 0; i < childCount; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                // Rows are placed top to bottom by running height. With the example above, they
                // are drawn at y = 0 and y = 120.
                bigCanvas.drawBitmap(bitmap, 0f, heightSum, paint);
                heightSum += bitmap.getHeight();
                // The row bitmap is recycled as soon as it is drawn, so the cache entry cannot be
                // reused afterwards.
                bitmap.recycle();
            }

        }
        return bigBitmap;
    }

    /**
     * Captures only the view's current laid-out size, with a white fill behind it. A view not yet
     * laid out has zero width or height, and Bitmap.createBitmap rejects that.
     */
    public Bitmap createBitmap2(View view) {
        //根据view默认可以宽和高创建一张位图
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The dialog is reused across calls, and only its content text changes per call.
     */
    private void showRecoverSuccessDialog(String title) {
        if (resultDialog == null) {
            resultDialog = new RecoverResultDialog(this);
        }
        resultDialog.setContent(title);
        resultDialog.setHit("您可以在文件管理器【手机存储/数据恢复中心/导出文件】目录中查看。");
        resultDialog.show();
    }

    private void showLoginDialog() {
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(this);
        }
        loginPcDialog.show();
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new PcVipDialog(this);
        }
        vipDialog.show();
    }

    public ComboDialog comboDialog;

    /**
     * Created once with a fixed source tag, with its listener reattached on every call. Both
     * buttons dismiss it, and only onOpenVipPage navigates.
     */
    private void showComboDialog() {
        if (comboDialog == null) {
            comboDialog = new ComboDialog(this, "引导弹窗_聊天记录_消息恢复");
        }
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                String vipUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_消息恢复");
                // An empty URL leaves the user on this screen after the dialog closes.
                if (TextUtils.isEmpty(vipUrl)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipUrl));
                startActivity(intent);
            }
        });
        comboDialog.setMessage("");
        comboDialog.show();
    }

    /**
     * These dialogs start null and are created on first use by the matching show method, then
     * reused while the activity lives.
     */
    public PcLoginDialog loginPcDialog;
    public PcVipDialog vipDialog;
    public RecoverResultDialog resultDialog;

}
