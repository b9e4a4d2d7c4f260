/*
 * Shows Glide load results in an ImageView, while subclasses decide through setResourceInternal
 * how a resource reaches the view. Load start, failure and clear drop the current resource and
 * then show the drawable Glide passes in. A ready resource goes either straight to the subclass or
 * through a transition that reads and replaces the view's drawable via getCurrentDrawable and
 * setDrawable. Whenever the shown resource is Animatable it is kept in a field and started, and
 * the lifecycle methods onStart and onStop resume and pause it.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class AnimatableImageViewTarget<Z> extends ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {
    /**
     * Holds the current resource only when it is Animatable; setAnimatable resets it to null for
     * any other resource or for null.
     */
    @Nullable
    public Animatable animatable;

    @Deprecated
    public AnimatableImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Hands the loaded resource, or {@code null} when there is none, to the view.
     *
     * @param resource the resource to show, or {@code null}.
     */
    public abstract void setResourceInternal(@Nullable Z resource);

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Clearing the resource first also nulls the animatable, and the placeholder is set last,
        // so it is what the view ends up showing.
        setResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // setResource(null) only drops the reference, so a running animation must be stopped here
        // first or it would keep running after the clear.
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        setDrawable(placeholder);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    private void setResource(@Nullable Z resource) {
        setResourceInternal(resource);
        setAnimatable(resource);
    }

    private void setAnimatable(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> animationTarget) {
        // transition returns true when it has already put the resource on the view itself through
        // setDrawable; in that case only the animatable still needs tracking and starting.
        if (animationTarget == null || !animationTarget.transition(resource, this)) {
            setResource(resource);
        } else {
            setAnimatable(resource);
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }
}
