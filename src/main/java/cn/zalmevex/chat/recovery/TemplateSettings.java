package cn.zalmevex.chat.recovery;

/**
 * The template settings a TemplateConfigHolder holds.
 */
public class TemplateSettings {
}
