/*
 * Connects two FilterView widgets and a header row to one listener that always receives both
 * selections. setFilter stores the current sets and loads options into the widgets. When either
 * widget applies, its new set is sent together with the other set as stored by the last setFilter.
 * The panel and header are shown and hidden only through the methods here.
 */
package com.Zaltalin.TgApp.V2.Staff.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;

import java.util.Set;

/**
 * The employee and group filter of the staff lesson lists: a panel with one FilterView for each
 * (employees only when the staff member may see every employee's lessons) and the header that
 * names the filter applied. Applying one of them keeps the other's selection.
 */
public class StaffFilter {

    public interface OnApplyFilterListener {
        void onApplyFilter(Set<Integer> selectedEmployees, Set<Integer> selectedGroups);
    }

    private final View filtersContainer;
    private final View header;
    private final TextView headerText;
    private final FilterView employeesFilter;
    private final FilterView groupsFilter;
    /**
     * Only setFilter writes these; before it they are null, and applying never updates them.
     */
    private Set<Integer> selectedEmployees;
    private Set<Integer> selectedGroups;

    public StaffFilter(View filtersContainer, View header, boolean hasEmployeeFilter, final OnApplyFilterListener listener) {
        this.filtersContainer = filtersContainer;
        this.header = header;
        headerText = (TextView) header.findViewById(R.id.tv_header_2);
        Funciones.setFont(header.getContext(), headerText);
        employeesFilter = (FilterView) filtersContainer.findViewById(R.id.filter_view_staff_employees);
        groupsFilter = (FilterView) filtersContainer.findViewById(R.id.filter_view_staff_groups);
        // A hidden employee filter is still set up and given a listener, so nothing else depends
        // on this flag.
        employeesFilter.setVisibility(hasEmployeeFilter ? View.VISIBLE : View.GONE);
        setup(employeesFilter, R.string.txt_staff_filter_employees);
        setup(groupsFilter, R.string.txt_staff_filter_groups);
        // Example: after setFilter with employees {3} and groups {7}, applying employees {5}
        // reports ({5}, {7}); applying groups {8} next reports ({3}, {8}), since the stored
        // employees are still {3}.
        employeesFilter.setApplyFilterListener(new FilterView.OnApplyFilterClickListener() {
            @Override
            public void onApplyFilter(Set<Integer> filter) {
                listener.onApplyFilter(filter, selectedGroups);
            }
        });
        groupsFilter.setApplyFilterListener(new FilterView.OnApplyFilterClickListener() {
            @Override
            public void onApplyFilter(Set<Integer> filter) {
                listener.onApplyFilter(selectedEmployees, filter);
            }
        });
    }

    private void setup(FilterView filterView, int title) {
        filterView.setCheckAllByDefault(false);
        filterView.setFilterTypeText(title);
        filterView.setFontTypeFace(FontFunctions.getDefaultRegularTypeFace(filterView.getContext()));
    }

    public void setFilter(SparseArray<String> employees, Set<Integer> selectedEmployees,
                          SparseArray<String> groups, Set<Integer> selectedGroups) {
        // The sets are held by reference, so later changes the caller makes to them show up in the
        // next apply.
        this.selectedEmployees = selectedEmployees;
        this.selectedGroups = selectedGroups;
        employeesFilter.setFilterOptions(employees);
        employeesFilter.setFilter(selectedEmployees);
        groupsFilter.setFilterOptions(groups);
        groupsFilter.setFilter(selectedGroups);
    }

    public void toggle() {
        // Anything other than VISIBLE, INVISIBLE included, switches to VISIBLE.
        filtersContainer.setVisibility(filtersContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        filtersContainer.setVisibility(View.GONE);
    }

    public void showHeader(String text) {
        // The text is set before the header is made visible, so it appears with the new text.
        headerText.setText(text);
        header.setVisibility(View.VISIBLE);
    }

    public void hideHeader() {
        header.setVisibility(View.GONE);
    }
}
