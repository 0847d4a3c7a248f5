package com.garrolio.videocall.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat times: getDate turns the server's UTC time stamp into the local "dd-MM-yyyy HH:mm:ss a"
 * text the chat rows parse, and getTimeAgo words the distance from now ("5 minutes ago").
 */
public class TimeAgo {

    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public Context context;

    public TimeAgo locale(Context context) {
        this.context = context;
        return this;
    }

    /**
     * The server sends "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC; the result is local time. A text that
     * does not parse is given back unchanged.
     */
    public String getDate(String date) {
        if (date == null) {
            return "";
        }
        // A new formatter on every call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsed = utc.parse(date);
            // Formatted in the device's default time zone. "HH" is 24-hour, with an AM/PM marker
            // added after it.
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.US).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public String getTimeAgo(Date date) {
        // A time in the future gives a negative diff, which reads "just now".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "just now";
        } else if (diff < 2 * MINUTE) {
            return "a minute ago";
        } else if (diff < HOUR) {
            // Integer division rounds down: 150 s is "2 minutes ago" and 3599 s is "59 minutes
            // ago".
            return diff / MINUTE + " minutes ago";
        } else if (diff < 2 * HOUR) {
            return "an hour ago";
        } else if (diff < DAY) {
            return diff / HOUR + " hours ago";
        } else if (diff < 2 * DAY) {
            return "yesterday";
        }
        // For example, 50 hours is "2 days ago".
        return diff / DAY + " days ago";
    }
}
