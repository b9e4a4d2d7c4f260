/*
 * Contract for handing on a Request with its CacheKey, optionally with a Listener.
 */
package cn.zalmevex.chat.recovery;

public interface EventDispatcher {
    void handleRequest(Request<?> request, CacheKey cacheKey);

    void handleRequestWith(Request<?> request, CacheKey cacheKey, Listener<?> logic);
}
