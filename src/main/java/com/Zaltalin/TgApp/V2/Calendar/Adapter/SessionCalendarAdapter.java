/*
 * Fills a list with one row per ListedCalendar entry. Each row shows its session's total time, its
 * calories followed by an upper-cased label, and up to four platform icons. The session's
 * platforms string is parsed as a JSON array of ids, and each id is looked up in the sessionIcons
 * table to pick a drawable for the icon slot at the same position. Rows are recycled through a
 * ViewHolder stored in the view's tag, and any failure while filling a row is logged and leaves
 * the row partly filled.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Data.SessionIcon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionCalendarAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ListedCalendar> itemsSessions;
    private LayoutInflater inflater;
    /**
     * Maps platform ids to drawables; ids outside the table get the fallback icon from searchIcon.
     */
    private SessionIcon[] sessionIcons = {new SessionIcon(11, R.drawable.ic_integration_bodytone_v2),
                                          new SessionIcon(13, R.drawable.ic_integration_tg_v2),
                                          new SessionIcon(14, R.drawable.ic_integration_lifefitness_v2),
                                          new SessionIcon(15, R.drawable.ic_integration_technogym_v2),
                                          new SessionIcon(16, R.drawable.ic_integration_matrix_v2),
                                          new SessionIcon(17, R.drawable.ic_integration_bh_v2),
                                          new SessionIcon(18, R.drawable.ic_integration_precor_v2)};

    public SessionCalendarAdapter(Context context, ArrayList<ListedCalendar> itemsSessions) {
        this.context = context;
        this.itemsSessions = itemsSessions;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsSessions.size();
    }

    @Override
    public Object getItem(int i) {
        return itemsSessions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the element's hashCode, not its position.
        return itemsSessions.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SessionCalendarAdapter.ViewHolder holder;
        // A fresh row is inflated and bound only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused, so every field must be set again below.
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_session_workout_calendar, null);
            holder = new SessionCalendarAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SessionCalendarAdapter.ViewHolder) view.getTag();
        }

        try {
            // Each view is null-checked so a layout without it is skipped rather than failing.
            if (holder.tv_time != null) {
                holder.tv_time.setText(Funciones.formatDate(itemsSessions.get(i).getSession().getTotalTimeSession()));
                Funciones.setFont(context, holder.tv_time);
            }

            if (holder.tv_calories != null) {
                // Calories of 250 give "250 " followed by the calorie label in upper case.
                holder.tv_calories.setText(itemsSessions.get(i).getSession().getSessionCalories() +
                        " " + context.getResources().getString(R.string.txt_label_calorias_subpestana2_usuario).toUpperCase());

                Funciones.setFont(context, holder.tv_calories);
            }

            // A platforms string that fails to parse yields null. setIcons then clears the four
            // icons, and the null array throws on length(), which the catch here logs, so such a
            // row shows no icons.
            JSONArray jsArrayPlaforms = processPlaforms(itemsSessions.get(i).getSession().getPlatforms());
            setIcons(jsArrayPlaforms, holder.iv_icon1, holder.iv_icon2, holder.iv_icon3, holder.iv_icon4);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    private JSONArray processPlaforms(String plaforms) {
        // Starts as null so any parse failure returns null rather than a partial array.
        JSONArray jsArrayPlaforms = null;
        try {
            jsArrayPlaforms = new JSONArray(plaforms);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsArrayPlaforms;
    }

    /**
     * Fills icons from left to right for arrays of 1 to 4 entries; the four are cleared first, so
     * no icon of a recycled row stays.
     */
    private void setIcons(JSONArray jsArrayPlaforms, ImageView iv_icon1, ImageView iv_icon2, ImageView iv_icon3, ImageView iv_icon4) {
        try {
            int valuePlaform = 0;
            iv_icon1.setImageDrawable(null); iv_icon2.setImageDrawable(null); iv_icon3.setImageDrawable(null); iv_icon4.setImageDrawable(null);
            // Arrays of 0 or more than 4 entries match no branch and leave all four icons empty.
            if (jsArrayPlaforms.length() == 1) {
                // Each entry is cast to Integer. A non-integer entry such as a string throws
                // ClassCastException, which escapes this catch and reaches getView's, keeping the
                // icons already set. For "[13,15]", entry 13 matches the table's second element
                // and 15 its fourth.
                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 2) {
                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 3) {
                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(2);
                iv_icon3.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 4) {
                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(2);
                iv_icon3.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
                valuePlaform = (Integer) jsArrayPlaforms.get(3);
                iv_icon4.setImageResource(searchIcon(valuePlaform, sessionIcons).getIcon());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search through the table, returning the first element whose platform id equals
     * idPlaform.
     */
    private SessionIcon searchIcon(int idPlaform, SessionIcon[] sessionIcons) {
        // Built before the loop and returned only if no element matches.
        SessionIcon sessionIcon = new SessionIcon();
        SessionIcon icon = null;
        for (int i = 0; i < sessionIcons.length; i++) {
            icon = sessionIcons[i];
            if (icon.getIdPlaform() == idPlaform) {
                return icon;
            }
        }

        // no platform matched: fall back to an empty icon
        return sessionIcon;
    }

    /**
     * Holds the six row views, bound once per inflated row, so recycled rows skip the lookup.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_calories)
        TextView tv_calories;
        @BindView(R.id.iv_icon1)
        ImageView iv_icon1;
        @BindView(R.id.iv_icon2)
        ImageView iv_icon2;
        @BindView(R.id.iv_icon3)
        ImageView iv_icon3;
        @BindView(R.id.iv_icon4)
        ImageView iv_icon4;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
