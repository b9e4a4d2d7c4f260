package cn.zalmevex.chat.recovery;

public class DrawableResourceWrapper extends BaseDrawableResource<AnimatedFrameDrawable> implements PreparableResource {
    public DrawableResourceWrapper(AnimatedFrameDrawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        // Playback is stopped before recycling so the animation is not running while its resources
        // are freed.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void prepareToDraw() {
        // Only the first frame is prepared.
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @NonNull
    @Override
    public Class<AnimatedFrameDrawable> getResourceClass() {
        return AnimatedFrameDrawable.class;
    }
}
