/*
 * Exposes servlet request parameters to FreeMarker templates as a hash. get looks up one parameter
 * on each call, while keys, size and values share a name list that is read from the request once
 * and cached. isEmpty asks the request directly, so it can see parameters the cached list does
 * not.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateHashModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.SimpleCollection;
import freemarker.template.SimpleScalar;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class ParameterHashModel implements TemplateHashModelEx {
    /**
     * Stays null until keys, size or values first runs; after that, the request's parameter names
     * are never read again.
     */
    public List cachedNames;
    public final HttpServletRequest request;

    public ParameterHashModel(HttpServletRequest request) {
        this.request = request;
    }

    // Gives other classes access to the wrapped request.
    public static HttpServletRequest getRequest(ParameterHashModel model) {
        return model.request;
    }

    @Override
    public TemplateModel get(String key) {
        // getParameter gives only the first value of a repeated parameter. A missing name yields
        // null, which FreeMarker treats as undefined.
        String value = this.request.getParameter(key);
        if (value == null) {
            return null;
        }
        return new SimpleScalar(value);
    }

    @Override
    public boolean isEmpty() {
        return !this.request.getParameterNames().hasMoreElements();
    }

    @Override
    public TemplateCollectionModel keys() {
        return new SimpleCollection(getParameterNameList().iterator());
    }

    @Override
    public int size() {
        return getParameterNameList().size();
    }

    @Override
    public TemplateCollectionModel values() {
        return new SimpleCollection(new ParameterIterator(this, getParameterNameList().iterator()));
    }

    /**
     * Synchronized so that concurrent first calls fill the list once rather than twice.
     */
    private synchronized List getParameterNameList() {
        if (this.cachedNames == null) {
            this.cachedNames = new ArrayList();
            Enumeration paramIter = this.request.getParameterNames();
            while (paramIter.hasMoreElements()) {
                this.cachedNames.add(paramIter.nextElement());
            }
        }
        return this.cachedNames;
    }

    // Returns the given value unchanged.
    public String convertParameter(String value) {
        return value;
    }
}
