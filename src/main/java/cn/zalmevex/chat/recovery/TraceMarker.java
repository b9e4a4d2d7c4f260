/*
 * Declares TraceMarker, an interface with no members, so implementing it adds no methods.
 */
package cn.zalmevex.chat.recovery;

public interface TraceMarker {}
