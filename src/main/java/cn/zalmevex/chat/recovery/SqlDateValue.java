package cn.zalmevex.chat.recovery;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class SqlDateValue
  extends NumberBase
  implements TypedDateValue
{
  public static final WrapperFactory factory = new DateConverter();
  public final int sqlType;
  
  public SqlDateValue(Date val, ConverterContext context)
  {
    super(val, context);
    // Code 2 is java.sql.Date, 1 is Time and 3 is Timestamp. Any other Date takes the context's
    // default type.
    sqlType = ((val instanceof java.sql.Date) ? 2 : (val instanceof Time) ? 1 : (val instanceof Timestamp) ? 3 : context.getDefaultType());
  }
  
  @Override
  public int getSqlType()
  {
    return sqlType;
  }
  
  @Override
  public Date getDate()
  {
    return (Date)value;
  }
}
