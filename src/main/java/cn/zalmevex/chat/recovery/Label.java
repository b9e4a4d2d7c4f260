/*
 * Annotation holding one string; default class retention hides it from reflection.
 */
package cn.zalmevex.chat.recovery;

public @interface Label {
    String value();
}
