package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;
import freemarker.template.TemplateSequenceModel;

/**
 * Iterates a Jython sequence model by index.
 */
public class JythonIterator implements TemplateModelIterator {
    public final TemplateSequenceModel sequence;
    public int index;

    public JythonIterator(TemplateSequenceModel sequence) {
        this.sequence = sequence;
    }

    @Override
    public TemplateModel next() throws TemplateModelException {
        return sequence.get(index++);
    }

    @Override
    public boolean hasNext() throws TemplateModelException {
        return index < sequence.size();
    }
}
