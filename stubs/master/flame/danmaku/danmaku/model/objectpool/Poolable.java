// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): an object kept in a pool, linked
// to the next pooled object.
package master.flame.danmaku.danmaku.model.objectpool;

public interface Poolable<T> {
    void setNextPoolable(T element);

    T getNextPoolable();

    boolean isPooled();

    void setPooled(boolean isPooled);
}
