package cn.zalmevex.chat.recovery;

/**
 * Each constructor wraps its argument in a context-class tagged element, and the argument type
 * picks the tag number: ObjectValue 0, EncodableValue 1, AsnExtensionsList 2.
 */
public class TaggedValue extends TwoElementSequence
{
    public TaggedValue(
        EncodableValue inst)
    {
        super(TagClasses.CONTEXT, new ElementSequence(new TaggedElement(false, 1, inst)));
    }

    public TaggedValue(
        AsnExtensionsList uniqueIdentifier)
    {
        super(TagClasses.CONTEXT, new ElementSequence(new TaggedElement(false, 2, uniqueIdentifier)));
    }

    public TaggedValue(
        ObjectValue subjectUniqueId)
    {
        super(TagClasses.CONTEXT, new ElementSequence(new TaggedElement(false, 0, subjectUniqueId)));
    }
}
