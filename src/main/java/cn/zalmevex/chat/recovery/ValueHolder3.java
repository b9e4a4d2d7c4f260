/*
 * Wraps one object; toString and valueToString both delegate to it, so a null value throws.
 */
package cn.zalmevex.chat.recovery;

public class ValueHolder3 {

public ValueHolder3(Object xx)
{
    value = xx;
}

@Override
public String toString()
{
    return value.toString();
}

public Object getValue()
{
    return value;
}

public String valueToString()
{
    return value.toString();
}

public Object value;
}
