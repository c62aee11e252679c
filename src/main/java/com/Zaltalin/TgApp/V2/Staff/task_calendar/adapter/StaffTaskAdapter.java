/*
 * Shows a day's CalendarTask list in rows of time, title and description, using the inflater and
 * model list kept by BaseRecyclerViewAdapter. Each row is one TaskViewHolder, whose fields are
 * bound in BaseViewHolder's constructor and then filled by bindTo.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;

/**
 * The tasks of a day: time, title and description.
 */
public class StaffTaskAdapter extends BaseRecyclerViewAdapter<CalendarTask, StaffTaskAdapter.TaskViewHolder> {

    public StaffTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType is not consulted.
        return new TaskViewHolder(getLayoutInflater().inflate(R.layout.item_staff_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so the list is non-null here.
        holder.bindTo(getModelList().get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setModelList supplies a list, which keeps onBindViewHolder from touching
        // a null list.
        return getModelList() != null ? getModelList().size() : 0;
    }

    static class TaskViewHolder extends BaseViewHolder<CalendarTask> {

        @BindView(R.id.tv_staff_task_time)
        TextView timeTextView;
        @BindView(R.id.tv_staff_task_title)
        TextView titleTextView;
        @BindView(R.id.tv_staff_task_description)
        TextView descriptionTextView;

        TaskViewHolder(View itemView) {
            super(itemView);
            // Fonts can be set here because super has already bound the three fields through
            // ButterKnife.
            Funciones.setFont(itemView.getContext(), timeTextView);
            Funciones.setFont(itemView.getContext(), titleTextView);
            Funciones.setFont(itemView.getContext(), descriptionTextView);
        }

        @Override
        public void bindTo(CalendarTask task, int position) {
            // position is not used; a row depends only on its task.
            timeTextView.setText(task.getTime());
            titleTextView.setText(task.getTitle());
            descriptionTextView.setText(task.getDescription());
        }
    }
}
