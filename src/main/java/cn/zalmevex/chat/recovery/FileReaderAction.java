package cn.zalmevex.chat.recovery;

import freemarker.cache.TemplateLoader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.PrivilegedExceptionAction;

/**
 * An action to read the template from a file source.
 */
public class FileReaderAction implements PrivilegedExceptionAction
{
	/**
	 * The loader that created this action.
	 */
    public final TemplateLoader loader;

	/**
	 * The template source to read from or a file.
	 */
    public final Object templateSource;

	/**
	 * The encoding with which to read the template.
	 */
    public final String encoding;

	/**
	 * Create an action for reading a template from a file.
	 *
	 * @param loader the loader that created this action.
	 * @param templateSource the template source to read from or a file.
	 * @param encoding the encoding with which to read the template
	 */
    public FileReaderAction(final TemplateLoader loader,final Object templateSource,final String encoding)
    {
        this.loader = loader;
        this.templateSource = templateSource;
        this.encoding = encoding;
    }

	/**
	 * Execute the action to read the template and build an InputStreamReader for it.
	 *
	 * @return this Reader for this template.
	 * @throws IOException if there is a problem reading the template.
	 */
    @Override
    public Object run() throws IOException
    {
        // Only File sources are accepted; anything else throws IllegalArgumentException before a
        // file is opened, and a null source throws NullPointerException. The caller owns the
        // returned reader and must close it.
        if (!(this.templateSource instanceof File))
            throw new IllegalArgumentException("templateSource wasn't a File, but a: "+this.templateSource.getClass().getName());
        return new InputStreamReader(new FileInputStream((File)this.templateSource),this.encoding);
    }
}
