/*
 * Keeps one set of checked ids that the row click handlers, setFilter and the apply button all
 * share. showOptions rebuilds every row from the current options, selection and typeface, so
 * setFilterOptions, setFilter and setFontTypeFace each redraw the list. When there is no saved
 * filter, call setFilterOptions before setFilter, because the check-all default only sees the
 * options present at that moment.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Filter panel: one checkable row per option (id and name) and an apply button that hands the
 * checked ids to the listener.
 */
public class FilterView extends LinearLayout {

    public interface OnApplyFilterClickListener {
        void onApplyFilter(Set<Integer> filter);
    }

    //region Attributes Private
    private final TextView tvFilterType;
    private final LinearLayout containerOptions;
    private final Button btnApply;
    /**
     * Holds whatever ids setFilter copied in, which may include ids that no current option has.
     */
    private final Set<Integer> selected = new HashSet<>();
    private SparseArray<String> filterOptions = new SparseArray<>();
    /**
     * Read only when setFilter gets null, so changing it later leaves an existing selection as it
     * is.
     */
    private boolean checkAllByDefault = true;
    private Typeface typeface;
    private OnApplyFilterClickListener applyFilterListener;
    //endregion

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter, this, true);
        tvFilterType = (TextView) findViewById(R.id.tv_filter_view_type);
        containerOptions = (LinearLayout) findViewById(R.id.container_filter_view_options);
        btnApply = (Button) findViewById(R.id.btn_filter_view_apply);
        btnApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyFilterListener != null) {
                    // The listener gets a copy, so taps on rows after this do not change the set
                    // it received.
                    applyFilterListener.onApplyFilter(new HashSet<>(selected));
                }
            }
        });
    }

    //region Metodos Public
    public void setFontTypeFace(Typeface typeface) {
        this.typeface = typeface;
        tvFilterType.setTypeface(typeface);
        btnApply.setTypeface(typeface);
        // The rows are rebuilt so that option titles pick up the new typeface.
        showOptions();
    }

    /**
     * With no saved filter, every option is checked when true and none when false.
     */
    public void setCheckAllByDefault(boolean checkAllByDefault) {
        this.checkAllByDefault = checkAllByDefault;
    }

    public void setFilterTypeText(@StringRes int text) {
        tvFilterType.setText(text);
    }

    public void setApplyFilterListener(OnApplyFilterClickListener applyFilterListener) {
        this.applyFilterListener = applyFilterListener;
    }

    public void setFilterOptions(SparseArray<String> filterOptions) {
        this.filterOptions = filterOptions;
        showOptions();
    }

    public void setFilter(@Nullable Set<Integer> filter) {
        // Replaces the selection instead of merging into it, so ids checked before are dropped.
        selected.clear();
        if (filter != null) {
            selected.addAll(filter);
        } else if (checkAllByDefault) {
            // Example: options {3: "A", 7: "B"} and a null filter give {3, 7} when checking all by
            // default, and an empty set otherwise.
            for (int i = 0; i < filterOptions.size(); i++) {
                selected.add(filterOptions.keyAt(i));
            }
        }
        showOptions();
    }
    //endregion

    //region Metodos Private
    private void showOptions() {
        // Old rows are removed first, so each call leaves exactly one row per option.
        containerOptions.removeAllViews();
        for (int i = 0; i < filterOptions.size(); i++) {
            final int id = filterOptions.keyAt(i);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_filter_view_option, containerOptions, false);
            TextView title = (TextView) row.findViewById(R.id.tv_filter_view_option);
            final ImageView check = (ImageView) row.findViewById(R.id.iv_filter_view_option);
            title.setText(filterOptions.valueAt(i));
            // With no typeface set, titles keep the layout's font.
            if (typeface != null) {
                title.setTypeface(typeface);
            }
            check.setSelected(selected.contains(id));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the id was not checked, so one tap toggles: a
                    // checked id is removed and an unchecked one is added.
                    if (!selected.remove(id)) {
                        selected.add(id);
                    }
                    check.setSelected(selected.contains(id));
                }
            });
            containerOptions.addView(row);
        }
    }
    //endregion
}
