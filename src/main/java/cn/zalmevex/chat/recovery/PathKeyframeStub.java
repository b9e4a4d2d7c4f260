/*
 * Declares an empty subclass of StubBase that adds no members of its own.
 */
package cn.zalmevex.chat.recovery;

public class PathKeyframeStub extends StubBase {

}
