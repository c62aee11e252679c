/*
 * Shows the day's lessons in a RecyclerView, one inflated row per lesson from the base adapter's
 * model list. Each row binds time, name, teacher and attendance, and shows either a validate
 * button or a validated label. A tap on the button is passed to the single OnItemClickListener
 * along with that row's lesson. StaffLessonsFragment sets that listener right after it builds the
 * adapter.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;

/**
 * The attendance list: each lesson with its time, teacher and attendees; a lesson not yet
 * validated offers its validate button.
 */
public class StaffLessonAdapter extends BaseRecyclerViewAdapter<Lesson, StaffLessonAdapter.LessonViewHolder> {

    /**
     * bindTo's click handler calls this directly, so it must be set before any row's validate
     * button can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public StaffLessonAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new LessonViewHolder(getLayoutInflater().inflate(R.layout.item_staff_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        holder.bindTo(getModelList().get(position), position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than throwing.
        return getModelList() != null ? getModelList().size() : 0;
    }

    public interface OnItemClickListener {
        void onNotValidatedButtonClicked(Lesson lesson);
    }

    class LessonViewHolder extends BaseViewHolder<Lesson> {

        @BindView(R.id.tv_staff_lesson_time)
        TextView timeTextView;
        @BindView(R.id.tv_staff_lesson_name)
        TextView lessonNameTextView;
        @BindView(R.id.tv_staff_lesson_staff)
        TextView staffNameTextView;
        @BindView(R.id.tv_staff_lesson_attendees)
        TextView attendeesTextView;
        @BindView(R.id.btn_staff_lesson_validate)
        Button validateButton;
        @BindView(R.id.tv_staff_lesson_validated)
        TextView validatedTextView;

        /**
         * The font calls use the bound fields, so the views must already be bound when super
         * returns.
         */
        LessonViewHolder(View itemView) {
            super(itemView);
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), lessonNameTextView);
            Funciones.setFont(itemView.getContext(), staffNameTextView);
            Funciones.setFont(itemView.getContext(), attendeesTextView);
        }

        @Override
        public void bindTo(final Lesson lesson, int position) {
            // Joins the two times with a dash, e.g. "10:00" and "11:00" give "10:00 - 11:00".
            timeTextView.setText(lesson.getStartTime() + " - " + lesson.getEndTime());
            lessonNameTextView.setText(lesson.getLessonName());
            staffNameTextView.setText(lesson.getStaffName());
            // Shows booked against capacity, e.g. 12 of 20 gives "12 / 20".
            attendeesTextView.setText(lesson.getAttendees() + " / " + lesson.getCapacity());
            // Exactly one of the button and the label is visible: a validated lesson shows the
            // label, any other shows the button.
            validateButton.setVisibility(lesson.isValidated() ? View.GONE : View.VISIBLE);
            validatedTextView.setVisibility(lesson.isValidated() ? View.VISIBLE : View.GONE);
            // The listener is set again on each bind because holders are recycled. It captures the
            // final lesson, so a tap reports the lesson bound most recently.
            validateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onNotValidatedButtonClicked(lesson);
                }
            });
        }
    }
}
