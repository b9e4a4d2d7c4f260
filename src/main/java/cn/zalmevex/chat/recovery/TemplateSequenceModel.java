package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * A sequence of {@link TemplateModel}s indexed with integers starting from 0.
 */
public interface TemplateSequenceModel extends TemplateModel {

    /** 
     * Returns the element at the specified index.
     * @return the {@link TemplateModel} for the given index.
     */
    TemplateModel get(int index) throws TemplateModelException;

    /**
     * Returns the size of the TemplateSequenceModel.
     * @return the element count.
     */
    int size() throws TemplateModelException;
}
