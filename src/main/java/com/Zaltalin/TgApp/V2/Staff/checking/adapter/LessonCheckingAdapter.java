/*
 * Lists lessons from the model list held by the base adapter, one row each, showing start time,
 * lesson name, room and attendance against capacity. The layout inflater also comes from the base
 * class. A click on any row passes its lesson to the registered listener.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendance.model.Lesson;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;

public class LessonCheckingAdapter
        extends BaseRecyclerViewAdapter<Lesson, LessonCheckingAdapter.LessonCheckingViewHolder> {

    private OnItemClickListener onItemClickListener;

    public LessonCheckingAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LessonCheckingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LessonCheckingAdapter.LessonCheckingViewHolder lessonCheckingViewHolder = createViewHolder(parent);
        lessonCheckingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION, given while a row is being removed, is skipped so the list is never
                // read at -1.
                int selectedPos = lessonCheckingViewHolder.getAdapterPosition();
                if (selectedPos != RecyclerView.NO_POSITION) {
                    Lesson selectedLesson = getModelList().get(selectedPos);
                    // Every lesson is clickable. The listener is used without a null check, so it
                    // must be set before the first click.
                    onItemClickListener.onLessonItemClicked(selectedLesson);
                }
            }
        });
        return lessonCheckingViewHolder;
    }

    @Override
    public void onBindViewHolder(LessonCheckingViewHolder holder, int position) {
        Lesson lesson = getModelList().get(position);
        holder.bindTo(lesson, position);
    }

    @Override
    public int getItemCount() {
        // A null model list is treated as empty, so the view shows no rows instead of throwing.
        return getModelList() != null ? getModelList().size() : 0;
    }

    private LessonCheckingViewHolder createViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_lesson_checking, parent, false);
        return new LessonCheckingViewHolder(view);
    }

    public interface OnItemClickListener {
        void onLessonItemClicked(Lesson lesson);
    }

    static class LessonCheckingViewHolder extends BaseViewHolder<Lesson> {

        @BindView(R.id.tv_lesson_checking_time)
        TextView timeTextView;
        @BindView(R.id.tv_lesson_checking_lesson_name)
        TextView lessonNameTextView;
        @BindView(R.id.tv_lesson_checking_room_name)
        TextView roomNameTextView;
        @BindView(R.id.tv_lesson_checking_capacity_number)
        TextView capacityTextView;
        @BindView(R.id.tv_lesson_checking_capacity_label)
        TextView capacityLabelTextView;

        LessonCheckingViewHolder(View itemView) {
            super(itemView);
            // Fonts are applied once per holder, including the capacity label, which bindTo never
            // changes.
            setFont();
        }

        @Override
        public void bindTo(Lesson lesson, int position) {
            timeTextView.setText(lesson.getStartTime());
            lessonNameTextView.setText(lesson.getLessonName());
            roomNameTextView.setText(lesson.getRoomName());

            // Joins attendees and capacity; for example, 12 attendees and 20 places show "12 /
            // 20".
            String attendeesAndCapacity = String.valueOf(lesson.getAttendees())
                    + " / "
                    + String.valueOf(lesson.getCapacity());
            capacityTextView.setText(attendeesAndCapacity);
        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), lessonNameTextView);
            Funciones.setFont(itemView.getContext(), roomNameTextView);
            Funciones.setFont(itemView.getContext(), capacityTextView);
            Funciones.setFont(itemView.getContext(), capacityLabelTextView);
        }
    }
}
