/*
 * Wraps a java.util.Date as a FreeMarker bean that also reports its date kind, fixed at
 * construction from the object's runtime class.
 */
package cn.zalmevex.chat.recovery;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateDateModel;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class SqlDateValue
  extends BeanModel
  implements TemplateDateModel
{
  public static final WrapperFactory factory = new DateConverter();
  public final int sqlType;
  
  public SqlDateValue(Date val, BeansWrapper context)
  {
    super(val, context);
    // Maps java.sql.Date to 2, Time to 1 and Timestamp to 3, which are FreeMarker's DATE, TIME and
    // DATETIME; any other Date uses the wrapper's default date type.
    sqlType = ((val instanceof java.sql.Date) ? 2 : (val instanceof Time) ? 1 : (val instanceof Timestamp) ? 3 : context.getDefaultDateType());
  }
  
  @Override
  public int getDateType()
  {
    return sqlType;
  }
  
  @Override
  public Date getAsDate()
  {
    return (Date)object;
  }
}
