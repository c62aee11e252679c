package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers: the app's fonts and the date, hour and duration formats sent to the server.
 */
public class Funciones {
    //region Attributes Private Static
    private static final String FONT_DEFAULT = "fonts/tradegothicltstd_bdcn20.otf";
    /**
     * Font paths are relative to the assets folder.
     */
    private static final String FONT_RALEWAY_BOLD = "fonts/Raleway-Bold.ttf";
    private static final String FONT_HELVETICA_NEUE = "fonts/HelveticaNeue.ttf";
    /**
     * Formats use Locale.US so digits stay ASCII whatever the device's language.
     */
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_DATE_CHECKING = "dd-MM-yyyy";
    private static final String FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss";
    //endregion

    //region Fonts
    public static void setFont(Context context, TextView view) {
        setTypeface(context, view, FONT_DEFAULT);
    }

    public static void setFontRalewayBold(Context context, TextView view) {
        setTypeface(context, view, FONT_RALEWAY_BOLD);
    }

    public static void setFont_HelveticaNeue(Context context, TextView view) {
        setTypeface(context, view, FONT_HELVETICA_NEUE);
    }

    private static void setTypeface(Context context, TextView view, String font) {
        if (view != null) {
            // A null view is skipped. Every call loads the font from the assets again.
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        }
    }

    /**
     * Paints the selection divider of the picker in the app's accent colour.
     */
    public static void setDividerColor(NumberPicker picker) {
        try {
            // Reads a private NumberPicker field by reflection. If the field is absent, the error
            // is printed and the divider keeps its colour.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(picker.getContext(), R.color.colorAccent)));
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives a ListView inside a ScrollView the height of all its rows.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built with no recycled view and measured with no height limit.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider between each pair of rows. Math.max keeps an empty list at 0. For example, 3
        // rows of 50 px with a 2 px divider give 150 + 2 * 2 = 154.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
    //endregion

    //region Dates
    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * True when both dates fall on the same day.
     */
    public static boolean comparisonCurrentDate(Date today, Date selected) {
        // Compares yyyy-MM-dd strings in the device's time zone, so the time of day is ignored.
        return getDateStringFromDate(today).equals(getDateStringFromDate(selected));
    }

    public static String getDateStringFromDate(Date date) {
        return new SimpleDateFormat(FORMAT_DATE, Locale.US).format(date);
    }

    /**
     * The date as the staff booking server takes it.
     */
    public static String getDateStringFromDatewithCheckingFormat(Date date) {
        return new SimpleDateFormat(FORMAT_DATE_CHECKING, Locale.US).format(date);
    }

    /**
     * The date in UTC, as the server stores it.
     */
    public static String convertUTCDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_UTC, Locale.US);
        // On a device at UTC+2, 10:00 local time gives "…T08:00:00".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * A UTC date of the server, read into the device's time zone; null if it cannot be read.
     */
    public static Date getLocationDate(String utcDate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_UTC, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The result is an absolute instant; formatting it shows it in the device's time zone.
            return format.parse(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Today at the given "HH:mm".
     */
    public static Date getDateFromOneHour(String hour) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23. For example, "07:30" gives today at 07:30:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, getHour(hour));
        calendar.set(Calendar.MINUTE, getMinute(hour));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Day of the week of the date, from 1 (Monday) to 7 (Sunday).
     */
    public static int getDayWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday 1 to Saturday 7. Subtracting 1 gives Monday 1, and Sunday's 0
        // becomes 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static int getHour(String hour) {
        // Parts are trimmed, so " 9" reads as 9. A part that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(hourParts(hour)[0].trim());
    }

    public static int getMinute(String hour) {
        // A string with no ":" and no JSON has no second part, so this throws
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(hourParts(hour)[1].trim());
    }

    /**
     * "HH:mm", or the reservations' {"hours":"HH","minutes":"mm"}.
     */
    private static String[] hourParts(String hour) {
        try {
            JSONObject json = new JSONObject(hour);
            return new String[]{json.getString("hours"), json.getString("minutes")};
        } catch (JSONException e) {
            // Text that is not JSON is read as "HH:mm".
            return hour.split(":");
        }
    }
    //endregion

    //region Durations
    /**
     * Hours, minutes and seconds as a number of seconds.
     */
    public static int processDuration(int hours, int minutes, int seconds) {
        // For example, 1 h 2 min 3 s gives 3723. The int overflows beyond about 596,523 hours.
        return hours * 3600 + minutes * 60 + seconds;
    }

    /**
     * Minutes as "HH:mm".
     */
    public static String formatTimer(int minutes) {
        // For example, 135 gives "02:15". Hours are not capped at 24: 1500 gives "25:00".
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String formatDate(int seconds) {
        // For example, 3723 gives "01:02:03".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
    //endregion
}
