// Stand-in for ncalendar 5.x (com.necer, not served): what changed the selected date.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
