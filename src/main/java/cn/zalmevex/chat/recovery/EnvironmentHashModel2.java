package cn.zalmevex.chat.recovery;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

/**
 * Hash model that answers {@code get} and {@code isEmpty} from a wrapped model and
 * {@code keys}, {@code size} and {@code values} from a model taken from the {@link Environment}.
 */
public class EnvironmentHashModel2 implements iz3 {

    public final TemplateModelLookup delegate;
    public final Environment environment;

    public EnvironmentHashModel2(Environment environment, TemplateModelLookup delegate) {
        this.environment = environment;
        this.delegate = delegate;
    }

    @Override
    public InstanceHolder get(String key) throws TemplateModelException {
        return delegate.get(key);
    }

    @Override
    public boolean isEmpty() throws TemplateModelException {
        return delegate.isEmpty();
    }

    /**
     * keys, size and values come from the Environment's model, not the delegate, so they need not
     * match get and isEmpty. The cast throws if that model is not an iz3.
     */
    @Override
    public xy3 keys() throws TemplateModelException {
        return ((iz3) Environment.if__8(environment)).keys();
    }

    @Override
    public int size() throws TemplateModelException {
        return ((iz3) Environment.if__8(environment)).size();
    }

    @Override
    public xy3 values() throws TemplateModelException {
        return ((iz3) Environment.if__8(environment)).values();
    }
}
