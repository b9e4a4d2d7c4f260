package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateHashModelEx;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

/**
 * Hash model that answers {@code get} and {@code isEmpty} from a wrapped model and
 * {@code keys}, {@code size} and {@code values} from a model taken from the {@link Environment}.
 */
public class EnvironmentHashModel2 implements TemplateHashModelEx {

    public final TemplateHashModel delegate;
    public final Environment environment;

    public EnvironmentHashModel2(Environment environment, TemplateHashModel delegate) {
        this.environment = environment;
        this.delegate = delegate;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        return delegate.get(key);
    }

    @Override
    public boolean isEmpty() throws TemplateModelException {
        return delegate.isEmpty();
    }

    /**
     * keys, size and values come from the Environment's model, not the delegate, so they need not
     * match get and isEmpty. The cast throws if that model is not an TemplateHashModelEx.
     */
    @Override
    public TemplateCollectionModel keys() throws TemplateModelException {
        return ((TemplateHashModelEx) environment.getDataModel()).keys();
    }

    @Override
    public int size() throws TemplateModelException {
        return ((TemplateHashModelEx) environment.getDataModel()).size();
    }

    @Override
    public TemplateCollectionModel values() throws TemplateModelException {
        return ((TemplateHashModelEx) environment.getDataModel()).values();
    }
}
