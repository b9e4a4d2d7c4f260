/*
 * Base for image targets: setRequest stores the request that getRequest returns, and every other
 * callback is empty, so subclasses override only what they need.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;

@Deprecated
public abstract class BaseTarget<Z> implements ImageTarget<Z> {
    /**
     * Public, so it may also be set without going through setRequest.
     */
    public Request request;

    @Override
    public void refreshState() { }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public Request getRequest() {
        return request;
    }
        
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) { }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) { }

    @Override
    public void resetState() { }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) { }

    @Override
    public void onDestroy() { }

}
