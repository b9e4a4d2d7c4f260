/*
 * Wraps a URL and one URLConnection, opened in the constructor, to read the resource, report its
 * last-modified time and close it. openStream and close2 share the stream and connection fields: a
 * repeated openStream closes the old stream and reopens the connection, while close2 releases
 * whichever is open and clears both. Equality and hash use the URL only.
 */
package cn.zalmevex.chat.recovery;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UrlResource
{

    public final URL url;

    public URLConnection connection;

    public Boolean useCaches;

    public InputStream stream;

    public UrlResource(URL url, Boolean useCachesFlag) throws IOException
    {
        this.url = url;

        this.connection = url.openConnection();
        this.useCaches = useCachesFlag;

        // A null flag leaves the connection's default cache setting in place.
        if (useCachesFlag != null)
        {
            this.connection.setUseCaches(useCachesFlag);
        }
    }

    public void close2() throws IOException
    {
        try
        {
            if (this.stream != null)
            {
                this.stream.close();
            }
            else
            {
                // When no stream was handed out, the connection's own input stream is fetched and
                // closed instead.
                this.connection.getInputStream().close();
            }

        }
        finally
        {
            // Both fields are cleared even if closing throws, so after close2 the connection is
            // null and openStream cannot be called again.
            this.stream = null;
            this.connection = null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object res)
    {
        if (res instanceof UrlResource)
        {
            return this.url.equals(((UrlResource) res).url);
        }

        return false;
    }

    public Boolean getUseCaches()
    {
        return this.useCaches;
    }

    @Override // java.lang.Object
    public int hashCode()
    {
        return this.url.hashCode();
    }

    public InputStream openStream() throws IOException
    {
        if (this.stream != null)
        {
            try
            {
                this.stream.close();
            }
            catch (IOException ioe) {
            }
            // The previous stream is closed, ignoring failures, and a fresh connection replaces
            // the used one with the saved cache flag reapplied.
            this.connection = this.url.openConnection();
            if (this.useCaches != null)
            {
                this.connection.setUseCaches(this.useCaches);
            }
        }

        this.stream = this.connection.getInputStream();

        return this.stream;
    }



    public long getLastModified()
    {
        long lastModified = -1;

        // For a jar: URL the time comes from the jar file itself: a local file's timestamp,
        // otherwise the jar file URL's connection header, or -1 when that connection fails.
        if (this.connection instanceof JarURLConnection)
        {
            URL jarFileUrl = ((JarURLConnection) this.connection).getJarFileURL();
            if (jarFileUrl.getProtocol().equals("file"))
            {
                File jarFile = new File(jarFileUrl.getFile());
                return jarFile.lastModified();
            }
            else
            {
                URLConnection con = null;
                try
                {
                    con = jarFileUrl.openConnection();
                    return con.getLastModified();
                }
                catch (IOException e)
                {
                    return -1;
                }
                finally
                {
                    if (con != null) {
                        try {
                            con.getInputStream().close();
                        } catch (IOException e) {

                        }
                    }
                }
            }
        }

        lastModified =  this.connection.getLastModified();
        // For a file URL whose connection reports -1, the file's own timestamp is used instead.
        if (lastModified == -1 && (this.url.getProtocol().equals("file"))) {
            return (new File(this.url.getFile())).lastModified();
        }
        return lastModified;
    }

    public void setUseCaches(boolean useCachesFlag)
    {
        // After close2 the connection is null, so the call changes nothing, including the stored
        // flag.
        if (this.connection != null) {
            this.connection.setUseCaches(useCachesFlag);
            this.useCaches = useCachesFlag;
        }
    }

    @Override // java.lang.Object
    public String toString()
    {
        return url.toString();
    }
}
