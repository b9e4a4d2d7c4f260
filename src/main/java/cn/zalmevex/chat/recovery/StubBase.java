package cn.zalmevex.chat.recovery;

/**
 * Base of PathKeyframeStub; no caller uses a member of it.
 */
public class StubBase {
}
