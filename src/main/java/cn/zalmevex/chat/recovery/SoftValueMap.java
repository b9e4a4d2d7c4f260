/*
 * Cache storage that keeps values behind soft references, so the garbage collector may drop them
 * under memory pressure. Each value is wrapped in a SoftEntry that remembers its key and is
 * registered with a shared queue. get, put, remove, getSize and clear all drain that queue and
 * delete map entries whose values have been collected. Whether the backing map is concurrent is
 * decided once in the constructor, and that choice picks how stale entries are removed.
 */
package cn.zalmevex.chat.recovery;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import freemarker.cache.ConcurrentCacheStorage;
import freemarker.template.utility.UndeclaredThrowableException;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SoftValueMap implements ConcurrentCacheStorage, SizedItem {
    public static Class objectClass;
    public static final Method removeMethod;
    public final boolean concurrent;
    public final ReferenceQueue queue;
    public final Map map;

    public SoftValueMap() {
        this(new ConcurrentHashMap());
    }

   public SoftValueMap(Map map) {
        ReferenceQueue referenceQueue;
        referenceQueue = new ReferenceQueue();
        queue = referenceQueue;
        this.map = map;
        // The default constructor passes a ConcurrentHashMap, so it is concurrent; a plain map
        // supplied by the caller makes isConcurrent false.
        concurrent = this.map instanceof ConcurrentMap;
    }

   // Drops the entries whose values have been garbage collected.
   private void expungeStaleEntries() {
          for(SoftEntry entry= ((SoftEntry)queue.poll()); entry!= null; entry = (SoftEntry)queue.poll()) {
            Object key;
            key = entry.getKey();
            // Removes the entry only if the key still maps to this very entry, so a newer value
            // put under the same key is not dropped when the old value is collected.
            if(!concurrent) {
              if(map.get(key) == entry)
                map.remove(key);
            } else {
                try {
                    // Calls ConcurrentMap.remove(key, entry), so the check and the removal happen
                    // atomically. concurrent is true only for a ConcurrentMap, so the class was
                    // found and removeMethod is not null here.
                    removeMethod.invoke(map, new Object[]{key, entry});
                } catch(IllegalAccessException e){
                        throw new UndeclaredThrowableException(e);
                } catch(InvocationTargetException e){
                             throw new UndeclaredThrowableException(e);
                }
            }
        }

    }

   // Looks up ConcurrentMap.remove(Object, Object); null when ConcurrentMap is not available.
   public static Method findRemoveMethod() {
        try {
            Class<?> concurrentMapClass = Class.forName("java.util.concurrent.ConcurrentMap");
            Class[] parameterTypes =new Class[2];
            // Loads Object once and caches it in objectClass; both parameter types are Object.
            parameterTypes[0]=objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass;
            parameterTypes[1]=objectClass==null ? (objectClass = loadClass("java.lang.Object")):objectClass;
            return concurrentMapClass.getMethod("remove", parameterTypes);
        } catch(ClassNotFoundException e) {
            return null;
        } catch(NoSuchMethodException e) {
            throw new UndeclaredThrowableException(e);
        }
        }

    @Override
    public void clear() {
        map.clear();
        // Draining after the clear discards queued references left by the old entries. None of
        // them matches a current entry, so nothing else is removed.
        expungeStaleEntries();
    }

    @Override
    public boolean isConcurrent() {
        return concurrent;
    }

    @Override
    public Object get(Object key) {
        expungeStaleEntries();
        Object value;
        Reference reference;
        reference = (Reference)map.get(key);
        // Returns null both for a missing key and for a value already collected; callers cannot
        // tell the two apart.
        value= reference!=null?reference.get():null;
        return value;

    }

    @Override
    public int getSize() {
        expungeStaleEntries();
        return map.size();
    }

    @Override
    public void put(Object key, Object value) {
        expungeStaleEntries();
        map.put(key, new SoftEntry(key, value, queue));

    }

   @Override
   public void remove(Object key) {
        expungeStaleEntries();
        map.remove(key);

    }

    static {
        removeMethod = findRemoveMethod();
    }

    public static final class SoftEntry extends SoftReference {

        public Object getKey() {
                return key;
            }

       public SoftEntry(Object key, Object value, ReferenceQueue queue) {
            super(value, queue);
            this.key = key;
        }

       public final Object key;
    }

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into NoClassDefFoundError, with the original exception as its
            // cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
     }
}
