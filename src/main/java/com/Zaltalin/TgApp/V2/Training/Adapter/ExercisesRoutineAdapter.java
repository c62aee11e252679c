/*
 * A list adapter that draws three kinds of rows from the caller's list: the header at position 0,
 * section rows for items whose isSecction is true, and exercise rows for every other item, which
 * are cast to ExercisePhase. Taps on the header's free-training container and QR icon, and changes
 * to an exercise's check box, go to the listener set with setCustomActionListener; with no
 * listener set they are ignored. A check change also writes the new state into the ExercisePhase
 * itself, so the caller's list always holds what the user ticked.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;

/**
 * Rows of the routine, on the caller's own list: the header (the session, free training and QR)
 * at position 0, a section row per part, and the exercises, each with its check (only for the
 * current session, origin 0) and the grabber that drags it.
 */
public class ExercisesRoutineAdapter extends ArrayAdapter<ISecctionListView> {
    /**
     * The three view types; getViewTypeCount must stay equal to how many there are, so that a
     * recycled view is only handed back to rows of its own type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_EXERCISE = 2;

    /**
     * Only 0 shows the check boxes; any other value hides them.
     */
    private final int origin;
    /**
     * Null until setCustomActionListener is called; every callback checks for null first.
     */
    private customActionListener customListener;

    public ExercisesRoutineAdapter(Context context, ArrayList<ISecctionListView> items, int origin) {
        super(context, 0, items);
        this.origin = origin;
    }

    public void setCustomActionListener(customActionListener listener) {
        this.customListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever item sits there, so the caller's list must put the
        // header item first. Every other item is a section or an exercise by its isSecction.
        return position == 0 ? TYPE_HEADER : getItem(position).isSecction() ? TYPE_SECTION : TYPE_EXERCISE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            // A convertView here always came from a header row, because getItemViewType tells the
            // list which type to recycle.
            View view = convertView != null ? convertView : inflater.inflate(R.layout.row_header_exercises_routine, parent, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Funciones.setFont(getContext(), tv_title);
            tv_title.setText(((GeneralSection2ListView) getItem(position)).getTitle().toUpperCase());
            // The click listeners are set again on each bind, so a recycled header view never
            // keeps a stale one.
            view.findViewById(R.id.container_headerFreeTraining).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customListener != null) customListener.onClickContainerHeaderFreeTraining(v.getId());
                }
            });
            view.findViewById(R.id.iv_iconQR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customListener != null) customListener.onCLickQRButton(v.getId());
                }
            });
            return view;
        }
        if (type == TYPE_SECTION) {
            View view = convertView != null ? convertView : inflater.inflate(R.layout.row_section_exercises_routine, parent, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Funciones.setFont(getContext(), tv_title);
            // The title is upper-cased on each bind, so the item keeps its original case.
            tv_title.setText(((GeneralSection2ListView) getItem(position)).getTitle().toUpperCase());
            return view;
        }
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_item_exercises_routine, parent, false);
        final ExercisePhase exercisePhase = (ExercisePhase) getItem(position);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
        Funciones.setFont(getContext(), tv_name);
        Funciones.setFont(getContext(), tv_detail);
        tv_name.setText(exercisePhase.getNameExercise());
        // Cardio (type 6) or an exercise with no series shows its formatted duration; otherwise
        // the text is series by repetitions. For example, 3 series of "12" gives "3 x 12", and
        // type 6 with 3 series still shows the duration.
        tv_detail.setText(exercisePhase.getIdTypeWorkout() == 6 || exercisePhase.getNumberSerie() == 0
                ? exercisePhase.getTimeDurationFormat()
                : exercisePhase.getNumberSerie() + " x " + exercisePhase.getNumberRepetition());
        CheckBox check_select = (CheckBox) view.findViewById(R.id.check_select);
        // The old listener is removed before setChecked, because a recycled row still carries the
        // listener of the exercise it showed before, and setChecked would fire it and write this
        // row's state into that other exercise.
        check_select.setOnCheckedChangeListener(null);
        check_select.setChecked(exercisePhase.isSelect());
        // The state is restored even when the box is hidden, so a row that is reused keeps its own
        // exercise's value.
        check_select.setVisibility(origin == 0 ? View.VISIBLE : View.GONE);
        check_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                exercisePhase.setSelect(isChecked);
                // The position passed on is this adapter's position, which counts the header at 0.
                if (customListener != null) customListener.onToggleButtonClickListener(position, isChecked, exercisePhase);
            }
        });
        return view;
    }

    public interface customActionListener {
        void onToggleButtonClickListener(int position, boolean isChecked, ExercisePhase exercisePhase);

        void onClickContainerHeaderFreeTraining(int id);

        void onCLickQRButton(int id);
    }
}
