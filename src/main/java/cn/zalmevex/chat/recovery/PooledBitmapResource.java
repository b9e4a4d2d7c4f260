/*
 * Poolable drawing cache entry that wraps one TiledBitmap. build resizes the bitmap and records
 * its byte size, and get returns it only once a full bitmap exists. A synchronized reference count
 * reports whether the entry is in use. The next link chains entries for the pool, and the cached
 * flag records whether the entry is pooled. destroy releases the bitmap and resets the size and
 * count, while erase only clears the bitmap contents.
 */
package cn.zalmevex.chat.recovery;

public class PooledBitmapResource implements master.flame.danmaku.danmaku.model.IDrawingCache<TiledBitmap>, master.flame.danmaku.danmaku.model.objectpool.Poolable<PooledBitmapResource> {
    /**
     * Set through setPooled and read back by isPooled.
     */
    public boolean cached;
    public PooledBitmapResource next;
    public int byteSize = 0;
    /**
     * hasReferences reports true only when the count is above zero; decreaseReference itself does
     * not stop at zero.
     */
    public int refCount = 0;
    public final TiledBitmap resource = new TiledBitmap();

    @Override
    public void erase() {
        this.resource.clear();
    }

    /**
     * increaseReference, decreaseReference and hasReferences synchronize on this object, so count
     * changes from different threads are not lost.
     */
    @Override
    public synchronized void increaseReference() {
        this.refCount++;
    }

    @Override
    public void destroy() {
        TiledBitmap tiledBitmap = this.resource;
        if (tiledBitmap != null) {
            tiledBitmap.release();
        }
        // After release, size() reports 0 and hasReferences reports false for the destroyed entry.
        this.byteSize = 0;
        this.refCount = 0;
    }

    @Override
    public void setNextPoolable(PooledBitmapResource obj) {
        setNext(obj);
    }

    @Override
    public boolean isPooled() {
        return this.cached;
    }

    @Override
    public synchronized void decreaseReference() {
        this.refCount--;
    }

    @Override
    public synchronized boolean hasReferences() {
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
    public int width() {
        return this.resource.width;
    }

    @Override
    public void build(int outWidth, int outHeight, int sample, boolean generateMipmap, int mipmapLevel) {
        this.resource.resize(outWidth, outHeight, sample, generateMipmap, mipmapLevel);
        // Byte size is row bytes times height of the full bitmap; for example, 256 rows of 1024
        // bytes give 262144. This reads fullBitmap right after resize.
        this.byteSize = this.resource.fullBitmap.getRowBytes() * this.resource.fullBitmap.getHeight();
    }

    @Override
    public TiledBitmap get() {
        // Until resize has produced a full bitmap, callers get null rather than an empty
        // TiledBitmap.
        if (this.resource.fullBitmap == null) {
            return null;
        }
        return this.resource;
    }

    @Override
    public PooledBitmapResource getNextPoolable() {
        return this.next;
    }

    public void setNext(PooledBitmapResource next) {
        this.next = next;
    }

    @Override
    public void setPooled(boolean cached) {
        this.cached = cached;
    }

    @Override
    public int height() {
        return this.resource.height;
    }
}
