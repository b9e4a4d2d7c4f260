package cn.zalmevex.chat.recovery.wxapi;

/**
 * All behaviour comes from WXCallbackActivity; this class adds nothing.
 */
public class WXEntryActivity extends WXCallbackActivity{
}
