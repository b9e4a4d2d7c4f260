package cn.zalmevex.chat.recovery;

public final class ObjectWrapperFactory implements WrapperFactory
{
    /**
     * Performs the wrapping.
     */ 
    @Override 
    public InstanceHolder wrap(final Object node, final NodeConverter settings)
    {
        // settings must be a ConverterContext; any other NodeConverter throws ClassCastException.
        return new ObjectWrapper(node, (ConverterContext)settings);
    }    
}
