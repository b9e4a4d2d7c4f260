/*
 * A StorageResult that also carries a text string, with a plain getter and setter.
 */
package cn.zalmevex.chat.recovery;

public class TextItem extends  StorageResult {


    public String text;

    public void setText(String c)
    {
        this.text = c;
    }

    public String getText()
    {
        return text;
    }

}
