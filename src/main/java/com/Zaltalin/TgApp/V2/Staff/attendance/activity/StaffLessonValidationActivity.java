/*
 * Reads the lesson, staff list and date from its intent extras and hands them to a presenter, then
 * acts as that presenter's view. As the view it fills the widgets, shows a progress overlay,
 * reports the typed attendees, notes and chosen staff position, and closes itself. Only the
 * validate click is forwarded from here, with the lesson read in onCreate.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.attendance.adapter.StaffSpinnerAdapter;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Staff;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.lesson_validation.StaffLessonValidationInteractor;
import com.Zaltalin.TgApp.V2.Staff.attendance.presenter.IStaffLessonValidationPresenter;
import com.Zaltalin.TgApp.V2.Staff.attendance.presenter.StaffLessonValidationPresenter;
import com.Zaltalin.TgApp.V2.Staff.attendance.view.IStaffLessonValidationView;

import java.util.List;

/**
 * Validates one lesson: its attendees, the employee who taught it and notes. Closes with
 * RESULT_OK once the server has stored it.
 */
public class StaffLessonValidationActivity extends TgBaseActivity implements IStaffLessonValidationView {
    //region Extras
    public static final String EXTRA_LESSON = "lesson";
    /**
     * Read as a parcelable ArrayList of Staff and handed to the interactor.
     */
    public static final String EXTRA_STAFF_LIST = "staffList";
    public static final String EXTRA_YEAR = "year";
    /** Zero-based. */
    public static final String EXTRA_MONTH = "month";
    public static final String EXTRA_DAY = "day";
    //endregion

    @BindView(R.id.container_staff_validation_form)
    View formContainer;
    @BindView(R.id.tv_staff_validation_lesson)
    TextView lessonTextView;
    @BindView(R.id.tv_staff_validation_time)
    TextView timeTextView;
    @BindView(R.id.et_staff_validation_attendees)
    EditText attendeesEditText;
    @BindView(R.id.spinner_staff_validation_staff)
    Spinner staffSpinner;
    @BindView(R.id.et_staff_validation_notes)
    EditText notesEditText;
    @BindView(R.id.tv_staff_validation_error)
    TextView errorTextView;
    @BindView(R.id.container_staff_validation_progress)
    View progressContainer;

    private IStaffLessonValidationPresenter presenter;
    private Lesson lesson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_lesson_validation);
        // Binding comes first, because setFont below and every view method read the bound fields.
        ButterKnife.bind(this);
        Funciones.setFont(this, lessonTextView);
        Funciones.setFont(this, timeTextView);
        Bundle extras = getIntent().getExtras();
        // getExtras is null when no extras were given, which throws here. A missing lesson comes
        // back null, and missing year, month or day read as 0.
        lesson = extras.getParcelable(EXTRA_LESSON);
        presenter = new StaffLessonValidationPresenter(this,
                new StaffLessonValidationInteractor(extras.<Staff>getParcelableArrayList(EXTRA_STAFF_LIST)));
        // The month goes through zero-based, so March is 2.
        presenter.initialize(lesson, extras.getInt(EXTRA_YEAR), extras.getInt(EXTRA_MONTH), extras.getInt(EXTRA_DAY));
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_staff_validation_validate)
    void onValidateButtonClicked() {
        // Only the lesson is passed; attendees, notes and staff position are available through the
        // getters below.
        presenter.onValidateButtonClicked(lesson);
    }

    //region IStaffLessonValidationView
    @Override
    public void showError() {
        // The form is hidden, not cleared, and the error text takes its place.
        formContainer.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLessonDataInWidgets(Lesson lesson) {
        lessonTextView.setText(lesson.getLessonName());
        // Start and end are joined with " - ".
        timeTextView.setText(lesson.getStartTime() + " - " + lesson.getEndTime());
        // Converted to text here; getAttendees later returns whatever text the field then holds.
        attendeesEditText.setText(String.valueOf(lesson.getAttendees()));
        notesEditText.setText(lesson.getNotes());
    }

    @Override
    public void loadStaffFilter(List<Staff> staffList, int selectedIndex) {
        staffSpinner.setAdapter(new StaffSpinnerAdapter(this, staffList));
        // The adapter is replaced on each call, and then the given position is selected.
        staffSpinner.setSelection(selectedIndex);
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public String getAttendees() {
        // Returned as typed, possibly empty or not a number; no parsing is done here.
        return attendeesEditText.getText().toString();
    }

    @Override
    public int getSelectedStaffFilter() {
        // A position in the list given to loadStaffFilter, or -1 (INVALID_POSITION) when nothing
        // is selected.
        return staffSpinner.getSelectedItemPosition();
    }

    @Override
    public String getNotes() {
        return notesEditText.getText().toString();
    }

    @Override
    public void close() {
        // RESULT_OK tells the calling screen that the validation was stored; leaving by back keeps
        // the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
    //endregion
}
