/* Stand-in for the bundled IAB MRAID library's calendar event (renamed package); called members only. */
package ad.view;

import java.util.Date;

/** A calendar entry a creative asks to add: the fields the calendar intent is filled from. */
public class CalendarEvent {
    public String title;
    public Date beginTime;
    public Date endTime;
    public String description;
    public String location;
    public String status;
    public String availability;
    public String rrule;
}
