/*
 * Table from namespace prefixes to URIs that templates can extend. FreeMarker calls exec with a
 * prefix and a URI, which go through registerNamespace, while Java code reads entries with
 * getNamespaceUri. Lookups and registrations lock on the map itself, and the table starts with the
 * xml prefix preset plus an empty-prefix entry. The modified flag changes only through
 * markModified, not through registrations. clone gives a copy with its own map and the flag
 * cleared.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateScalarModel;
import freemarker.template.TemplateModelException;

import java.util.HashMap;
import java.util.List;

public class NamespaceRegistry implements TemplateMethodModel, Cloneable
{
    public HashMap namespaces;
    public boolean modified;

    public NamespaceRegistry()
    {
        namespaces = new HashMap();
        namespaces.put("", "");
        namespaces.put("xml", "http://www.w3.org/XML/1998/namespace");
        modified = false;
    }

    @Override
    public Object clone()
    {
        try
        {
            NamespaceRegistry obj = (NamespaceRegistry) super.clone();
            // Copying the map keeps registrations on the clone out of the original. The keys and
            // values themselves are shared.
            obj.namespaces = (HashMap) namespaces.clone();
            obj.modified = false;
            return obj;
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot happen in practice, because the class implements Cloneable and
            // Object.clone throws only for classes that do not.
            throw new Error();
        }
    }
    
    /**
     * Gets the namespace URI registered for the given prefix.
     *
     * @param prefix Namespace prefix
     * @return Namespace URI, {@code null} if the prefix was not
     *         registered
     */
    public String getNamespaceUri(String prefix)
    {
        synchronized (namespaces)
        {
            return (String) namespaces.get(prefix);
        }
    }

    @Override
    public Object exec(List arguments) throws TemplateModelException
    {
        // Exactly two arguments are needed, and each must be a String or the casts below throw
        // ClassCastException.
        if (arguments.size() != 2)
            throw new TemplateModelException("_registerNamespace(prefix, uri) requires two arguments");
        registerNamespace((String) arguments.get(0),
                          (String) arguments.get(1));
        // Returning the empty scalar lets a template call this as an expression without printing
        // anything.
        return TemplateScalarModel.EMPTY_STRING;
    }

    public void markModified()
    {
        // Once set, the flag stays true on this instance. Only a clone starts again at false.
        if (!modified)
        {
            modified = true;
        }
    }

    public void registerNamespace(String prefix, String uri)
    {
        synchronized (namespaces)
        {
            namespaces.put(prefix, uri);
        }
    }

    /**
     * Determines whether the registry has been modified.
     *
     * @return {@code true} if the registry has been modified
     */
    public boolean isModified()
    {
        return modified;
    }
}
