package cn.zalmevex.chat.recovery;

/**
 * Pooled bitmap holder. The reference count decides whether the object is still in use, and next
 * links it into the pool's chain.
 */
public class PooledBitmapResource implements Resource<TiledBitmap>, Poolable {
    public boolean cached;
    public PooledBitmapResource next;
    public int byteSize = 0;
    public int refCount = 0;
    public final TiledBitmap resource = new TiledBitmap();

    @Override
    public void recycleResource() {
        this.resource.clear();
    }

    /**
     * acquire, release and isInUse synchronize on this object, so count changes from different
     * threads are not lost.
     */
    @Override
    public synchronized void acquire() {
        this.refCount++;
    }

    /**
     * Releases the bitmap and zeroes the size and count, leaving the object ready for reuse.
     */
    @Override
    public void destroy() {
        TiledBitmap tiledBitmap = this.resource;
        if (tiledBitmap != null) {
            tiledBitmap.release();
        }
        this.byteSize = 0;
        this.refCount = 0;
    }

    @Override
    public void setNextObject(Object obj) {
        setNext((PooledBitmapResource) obj);
    }

    @Override
    public boolean isCached() {
        return this.cached;
    }

    @Override
    public synchronized void release() {
        this.refCount--;
    }

    @Override
    public synchronized boolean isInUse() {
        boolean z;
        if (this.refCount > 0) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public int size() {
        return this.byteSize;
    }

    @Override
    public int getResourceWidth() {
        return this.resource.width;
    }

    /**
     * byteSize is derived from the full bitmap after resizing, so resize must leave fullBitmap
     * non-null. For example, 400 row bytes by 50 rows gives 20000.
     */
    @Override
    public void decode(int outWidth, int outHeight, int sample, boolean generateMipmap, int mipmapLevel) {
        this.resource.resize(outWidth, outHeight, sample, generateMipmap, mipmapLevel);
        this.byteSize = this.resource.fullBitmap.getRowBytes() * this.resource.fullBitmap.getHeight();
    }

    /**
     * Returns null until a full bitmap exists.
     */
    @Override
    public TiledBitmap get() {
        if (this.resource.fullBitmap == null) {
            return null;
        }
        return this.resource;
    }

    @Override
    public PooledBitmapResource getNext() {
        return this.next;
    }

    public void setNext(PooledBitmapResource next) {
        this.next = next;
    }

    @Override
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    @Override
    public int getResourceHeight() {
        return this.resource.height;
    }
}
