package cn.zalmevex.chat.recovery;

public interface WrapperFactory
{
    /**
     * Implementations may require particular obj and environment subtypes and fail on others.
     */
    TemplateModel wrap(Object obj, Settings2 environment);
}
