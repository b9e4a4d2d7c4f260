/*
 * Merges several VersionedLiveData sources into one MutableLiveData, each source with its own
 * observer. The merged value observes its sources only while it has active observers: onActive
 * plugs every registered Source and onInactive unplugs them. addSource plugs a new source at once
 * only if observers are already active. Each Source forwards a change only when its source's
 * version differs from the last one it saw.
 */
package cn.zalmevex.chat.recovery;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Observer;

public class MergedLiveData<T> extends MutableLiveData<T> {
    public SafeIterableMap<LiveData<?>, Source<?>> sources = new SafeIterableMap<>();

    @Keep
    public <S> void addSource(@NonNull VersionedLiveData<S> source, @NonNull Observer<? super S> onChanged) {
        Source<S> e = new Source<>(source, onChanged);
        // putIfAbsent returns the entry already stored for this source, or null when the new one
        // was inserted.
        Source<?> existing = this.sources.putIfAbsent(source, e);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else if (existing != null) {
        } else {
            if (hasActiveObservers()) {
                // Otherwise onActive plugs it once observers arrive.
                e.plug();
            }
        }
    }

    @Keep
    public <S> void removeSource(@NonNull LiveData<S> toRemote) {
        // Unplugging on removal stops the source from calling back into an observer that is no
        // longer registered.
        Source<?> source = this.sources.remove(toRemote);
        if (source != null) {
            source.unplug();
        }
    }

    @Override // cn.zalmevex.chat.recovery.LiveData2
    @StaticMethod
    public void onActive() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            it.next().getValue().plug();
        }
    }

    @Override // cn.zalmevex.chat.recovery.LiveData2
    @StaticMethod
    public void onInactive() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            it.next().getValue().unplug();
        }
    }

    public static class Source<V> implements Observer<V> {
        public final VersionedLiveData<V> liveData;
        public final Observer<? super V> observer;
        /**
         * Starts at -1 so the first callback is forwarded unless getVersion() returns -1.
         */
        public int version = -1;

        public Source(VersionedLiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        public void plug() {
            this.liveData.observeForever(this);
        }

        public void unplug() {
            this.liveData.removeObserver(this);
        }

        @Override // cn.zalmevex.chat.recovery.Observer3
        public void onChanged(@Nullable V v) {
            // forward only when the source version has changed
            if (this.version != this.liveData.getVersion()) {
                this.version = this.liveData.getVersion();
                this.observer.onChanged(v);
            }
        }
    }
}
