package cn.misatix.data.http.core.bean.main;

/**
 * Ad settings of one ad slot for a period of the day (hours "start_end").
 */
public class GetAdTimePeriodConfigBean {

    public int ad_location;
    public String ad_type;
    public String time_period;
    public int onoff;
}
