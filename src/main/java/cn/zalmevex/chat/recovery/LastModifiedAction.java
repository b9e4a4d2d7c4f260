/*
 * A PrivilegedAction whose run() reads a file's last-modified time and returns it boxed as a Long.
 */
package cn.zalmevex.chat.recovery;

import freemarker.cache.FileTemplateLoader;
import java.io.File;
import java.security.PrivilegedAction;

public class LastModifiedAction implements PrivilegedAction
{
    public final FileTemplateLoader owner;
    public final Object file;


    public LastModifiedAction(final FileTemplateLoader owner, final Object file)
    {
        this.owner = owner;
        this.file = file;
    }


    @Override
    public Object run()
    {
        // file is held as Object and cast to File only here, so a value of another type fails with
        // ClassCastException when run() is called, not when the action is built.
        return new Long(((File)file).lastModified());
    }
}
