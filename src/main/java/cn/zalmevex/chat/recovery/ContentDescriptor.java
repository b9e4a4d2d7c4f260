/*
 * Describes content by its author, title, description and associated filter.
 */
package cn.zalmevex.chat.recovery;

public interface ContentDescriptor {
    ContentFilter getFilter();

    String getAuthor();
    String getTitle();
    String getDescription();
}
