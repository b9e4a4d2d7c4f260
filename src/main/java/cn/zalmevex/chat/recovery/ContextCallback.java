/*
 * Declares a callback whose single method receives a non-null Context together with a
 * RefreshLayout from the smart refresh layout library.
 */
package cn.zalmevex.chat.recovery;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;
import android.content.Context;

public interface ContextCallback {
    /**
     * @param context 上下文对象
     * @param controller 刷新控制器
     */
    void onContextReady(@NonNull Context context,
                       @NonNull RefreshLayout controller);
}
