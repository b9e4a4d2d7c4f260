package cn.zalmevex.chat.recovery;

/**
 * A template found by a TemplateLookupStrategy.
 */
public abstract class Template2 {
}
