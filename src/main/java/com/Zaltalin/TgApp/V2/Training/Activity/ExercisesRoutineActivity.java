/*
 * Shows the exercises of a training routine in a list and acts as the passive view of a presenter.
 * onCreateView binds the layout, creates ExercisesRoutinePresenterImpl with this fragment and
 * wires the clicks, while the presenter calls back into the IExercisesRoutine methods to fill the
 * list, toggle buttons, switch containers and start other screens. Each onResume reloads the data,
 * either from the host activity's intent extras when its ORIGIN is nonzero or from the presenter's
 * current session. When the presenter grants edit permission, rows can be dragged within their
 * workout part and swiped to open a confirm dialog whose OK deletes the row through the presenter.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.SwipeListViewTouchListener;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType1;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesRoutineAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.ExercisesRoutinePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IExercisesRoutinePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IExercisesRoutine;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.commonsware.cwac.tlv.TouchListView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Declared as a support Fragment. It implements the adapter, click, menu, item-click and dialog
 * callbacks itself, so every user event lands here and is handed on to the presenter as an id or
 * as data.
 */
public class ExercisesRoutineActivity extends Fragment implements IExercisesRoutine, ExercisesRoutineAdapter.customActionListener, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, AdapterView.OnItemClickListener, DialogFragmentQuestionType1.onDialogFragmentQuestionType1
{
    /**
     * Menu value sent as ViewContainerActivity.OPTION_MENU by both navigateToRoutineList and
     * navigateToFreeTraining, so both open the same entry of that screen.
     */
    private int FREE_TRAINING_POSITION = 15;

    private View rootView;

    /**
     * Captured once in onCreateView; the delete-confirm dialog is shown with this manager.
     */
    private FragmentManager fragmentManager;

    // View's
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_routine) Button btn_routine;
    /**
     * Drag-and-drop list. Its drop and remove listeners are set or cleared according to edit
     * permission, and its touch listener carries the swipe-to-delete gesture.
     */
    @BindView(R.id.lv_generic) TouchListView lv_generic;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.menu_fab) FloatingActionsMenu menu_fab;
    /**
     * Its background alpha is the shading behind the open action menu: 0 while the menu is closed,
     * 240 while it is expanded.
     */
    @BindView(R.id.frame_layout) FrameLayout frame_layout;
    @BindView(R.id.container_view) RelativeLayout container_view;
    @BindView(R.id.container_view_assing_routine) RelativeLayout container_view_assing_routine;

    // Floating Button
    @BindView(R.id.actionButton_deleteExercises) FloatingActionButton actionButton_deleteExercises;
    @BindView(R.id.actionButton_addExercises) FloatingActionButton actionButton_addExercises;
    @BindView(R.id.actionButton_markAll) FloatingActionButton actionButton_markAll;
    @BindView(R.id.actionButton_replaceExercises) FloatingActionButton actionButton_replaceExercises;
    /**
     * The finish button is enabled whatever the edit permission is; the other four buttons follow
     * the permission.
     */
    @BindView(R.id.actionButton_finishRoutine) FloatingActionButton actionButton_finishRoutine;

    // Adapter
    private ExercisesRoutineAdapter adapter;

    // Interface's
    private IExercisesRoutinePresenter presenter;
    /**
     * Scratch holders used only inside onDrop, for the dragged row and the row it is dropped on.
     */
    private ISecctionListView iSecctionListViewFrom;
    private ISecctionListView iSecctionListViewTo;

    // Class's
    private ExercisePhase itemExercisePhaseFrom;
    private ExercisePhase itemExercisePhaseTo;

    // Array's
    private ArrayList<ISecctionListView> itemsExercisesRoutine = new ArrayList<>();

    // Variable's
    private int origin=0;
    private SwipeListViewTouchListener touchListener;
    /**
     * Starts false, so swipe-to-delete stays off until the presenter calls
     * showFloatingButtonEditRoutine(true).
     */
    private boolean permissionEditRoutine = false;


    // ---------------------------------------------------------------------------- //
    // ============================ COMUNES EVENTOS =============================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Analytics event logged once per fragment creation, with no parameters.
        ClassApplication.getInstance().logAnalyticsEvent("entreno_se_muestra_entrenamiento", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_exercise_routine_v2, container, false);
        // Binding must come before any use of the @BindView fields; they are null until then.
        ButterKnife.bind(this,rootView);

        setFont();
        // The menu starts collapsed, so the shading starts fully transparent.
        frame_layout.getBackground().setAlpha(0);
        fragmentManager = getFragmentManager();
        // The presenter is created before listener() so that the first click already has a target.
        presenter = new ExercisesRoutinePresenterImpl(this);
        listener();
        // The whole menu stays hidden until the presenter calls the no-argument
        // showFloatingButtonEditRoutine.
        hideFloatingButtonEditRoutine();

        return rootView;
    }

    @Override
    public void setFont()
    {
        Funciones.setFont(getActivity(), btn_routine);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }


    // ---------------------------------------------------------------------------- //
    // ========================== LISTENER || ONTOUCH ============================= //
    // ---------------------------------------------------------------------------- //

    @Override
    public void onError(String message)
    {
        try {
            // Empty messages show no toast; a null message throws inside the try and is only
            // printed.
            if (!message.isEmpty())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listener()
    {
        // Every button click goes to onClick, which passes just the view id to the presenter; menu
        // expand and collapse go to onMenuExpanded and onMenuCollapsed.
        actionButton_deleteExercises.setOnClickListener(this);
        actionButton_addExercises.setOnClickListener(this);
        actionButton_markAll.setOnClickListener(this);
        actionButton_replaceExercises.setOnClickListener(this);
        actionButton_finishRoutine.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);

        lv_generic.setOnItemClickListener(this);
        btn_routine.setOnClickListener(this);
    }


    // ---------------------------------------------------------------------------- //
    // ============================ PROGRESS BAR ================================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void showProgressBar()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar()
    {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the containers.
        pb_sync.setVisibility(View.INVISIBLE);
    }


    // ---------------------------------------------------------------------------- //
    // ============================== LIST VIEW =================================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void loadListViewExercisesRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine)
    {
        try {
            // The list and a new adapter replace the previous ones on each call; the adapter also
            // gets origin, which onResume sets before it asks the presenter for data.
            this.itemsExercisesRoutine = itemsExercisesRoutine;
            adapter= new ExercisesRoutineAdapter(getActivity(), this.itemsExercisesRoutine, origin);
            lv_generic.setAdapter(adapter);
            // The adapter's action callbacks come back to this fragment.
            adapter.setCustomActionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ---------------------------------------------------------------------------- //
    // ======================= VISIBLE INVISIBLE BUTTON =========================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void showFloatingButtonEditRoutine(boolean permissionEditRoutine)
    {
        // Stored first because permissionToSlideListviewItemToDelete reads this field, not the
        // argument, to decide whether to attach the swipe listener.
        this.permissionEditRoutine = permissionEditRoutine;

        if (permissionEditRoutine) {
            showButtonDeleteExercises();
            showButtonAddExercises();
            showButtonMarkAll();
            showButtonReplaceExercises();
        } else {
            hideButtonDeleteExercises();
            hideButtonAddExercises();
            hideButtonMarkAll();
            hideButtonReplaceExercises();
        }

        // Finishing the routine is allowed with or without edit permission.
        showButtonFinishRoutine();

        // Both branches rebuild the swipe listener; permissionToSlideListviewItemToDelete attaches
        // it only when permissionEditRoutine is true and otherwise clears it.
        if (permissionEditRoutine) {
            permissionMoveExercises();                  //habiliar el move de los itmes de la lista
            permissionToSlideListviewItemToDelete();    //permite elliminar el item del listview
        } else {
            blockActionMoveExercises();                 //deshabiliar el move de los itmes de la lista
            permissionToSlideListviewItemToDelete();        //sin permiso quita el deslizar para eliminar
        }
    }

    /**
     * Show and hide only enable or disable a single button; the visibility of the whole menu is
     * handled by the no-argument show and hide methods.
     */
    @Override
    public void showButtonDeleteExercises()
    {
        actionButton_deleteExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_deleteExercises);
    }

    @Override
    public void hideButtonDeleteExercises()
    {
        actionButton_deleteExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_deleteExercises);
        // Disabled buttons also get the disabled color; enabled ones keep only the pressed color
        // set by setBackgroundStateActionButton.
        actionButton_deleteExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonAddExercises()
    {
        actionButton_addExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_addExercises);
    }

    @Override
    public void hideButtonAddExercises()
    {
        actionButton_addExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_addExercises);
        actionButton_addExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonMarkAll()
    {
        actionButton_markAll.setEnabled(true);
        setBackgroundStateActionButton(actionButton_markAll);
    }

    @Override
    public void hideButtonMarkAll()
    {
        actionButton_markAll.setEnabled(false);
        setBackgroundStateActionButton(actionButton_markAll);
        actionButton_markAll.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonReplaceExercises()
    {
        actionButton_replaceExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_replaceExercises);
    }

    @Override
    public void hideButtonReplaceExercises()
    {
        actionButton_replaceExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_replaceExercises);
        actionButton_replaceExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonFinishRoutine()
    {
        actionButton_finishRoutine.setEnabled(true);
        setBackgroundStateActionButton(actionButton_finishRoutine);
    }

    @Override
    public void hideButtonFinishRoutine()
    {
        actionButton_finishRoutine.setEnabled(false);
        setBackgroundStateActionButton(actionButton_finishRoutine);
        actionButton_finishRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    /**
     * Overload without arguments: it only makes the menu visible and leaves each button's enabled
     * state as it is.
     */
    @Override
    public void showFloatingButtonEditRoutine()
    {
        menu_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButtonEditRoutine()
    {
        // INVISIBLE rather than GONE, so the menu keeps its layout space while hidden.
        menu_fab.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBackgroundStateActionButton(FloatingActionButton view)
    {
        // Only the pressed color is set here.
        view.setColorPressedResId(R.color.f_Cabecera_tg);
    }


    // ---------------------------------------------------------------------------- //
    // ============================= NAVIGATE TO ================================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void navigateToFilterExercises(Session itemSession)
    {
        try {
            // Each navigation first clears the shading and collapses the menu at once, so the menu
            // is closed when the user returns.
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent = new Intent(getActivity(), FilterExercisesActivity.class);
            intent.putExtra("ITEM_ROUTINE_SESSION", itemSession);
            startActivity(intent);
            // The slide animation applies to the transition just started, so it has to follow
            // startActivity.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToReplaceExercisesActivity(ExercisePhase itemExercisePhase, Session itemSession)
    {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent = new Intent(getActivity(), ReplaceExercisesActivity.class);
            intent.putExtra("ITEM_EXERCISE_PHASE", itemExercisePhase);
            // Session keys differ per screen: ITEM_ROUTINE_SESSION for the filter screen,
            // ITEM_ROUTINES_SESSION here and ITEM_SESSION for the video screen.
            intent.putExtra("ITEM_ROUTINES_SESSION", itemSession);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeFloatingButton()
    {
        // collapseImmediately skips the collapse animation, so the menu is already closed when the
        // next screen starts.
        menu_fab.collapseImmediately();
    }


    // ---------------------------------------------------------------------------- //
    // ========================== SLIDE LETT AND RIGHT ============================ //
    // ---------------------------------------------------------------------------- //

    private int[] swipedPositions;

    @Override
    public void permissionToSlideListviewItemToDelete()
    {
        // A new swipe listener is built on every call. Both directions behave the same way and
        // open the confirm dialog.
        touchListener = new SwipeListViewTouchListener(lv_generic, new SwipeListViewTouchListener.OnSwipeCallback()
        {
            @Override
            public void onSwipeLeft(ListView listView, int[] reverseSortedPositions)
            {
                // Position 0 means there is no row to delete, so a swipe on the first row, or an
                // empty position array, opens no dialog.
                int positionDeleteExercise = calculateExercisePositionToDelete(reverseSortedPositions);
                if (positionDeleteExercise != 0) {
                    // The array is kept so the dialog's OK callback can still reach the swiped
                    // positions after the gesture has finished.
                    swipedPositions = reverseSortedPositions;
                    createToDialogFragmentQuestionType1();
                }
            }

            @Override
            public void onSwipeRight(ListView listView, int[] reverseSortedPositions)
            {
                int positionDeleteExercise = calculateExercisePositionToDelete(reverseSortedPositions);
                if (positionDeleteExercise != 0) {
                    swipedPositions = reverseSortedPositions;
                    createToDialogFragmentQuestionType1();
                }
            }
        }, true, false);

        // Without permission both listeners are cleared, so a listener attached by an earlier call
        // stops working.
        if (permissionEditRoutine) {
            lv_generic.setOnTouchListener(touchListener);
            lv_generic.setOnScrollListener(touchListener.makeScrollListener());
        } else {
            lv_generic.setOnTouchListener(null);
            lv_generic.setOnScrollListener(null);
        }
    }

    @Override
    public int calculateExercisePositionToDelete(int[] reverseSortedPositions)
    {
        // Returns the last entry of the array, which for reverse-sorted positions is the smallest.
        // Example: {7, 3} gives 3, and an empty array leaves 0.
        int positionDeleteItem = 0;
        for (int position : reverseSortedPositions)
            positionDeleteItem = position;

        return positionDeleteItem;
    }


    // ---------------------------------------------------------------------------- //
    // =========================== CONTROL VIEW =================================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void changeLayout()
    {
        try {
            // The exercises container becomes GONE, so the assign-routine container takes its
            // space.
            hideContainerExercises();
            showContainerAssignRoutine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContainerExercises()
    {
        container_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerExercises()
    {
        container_view.setVisibility(View.GONE);
    }

    @Override
    public void showContainerAssignRoutine()
    {
        container_view_assing_routine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerAssignRoutine()
    {
        container_view_assing_routine.setVisibility(View.GONE);
    }

    @Override
    public void navigateToRoutineList()
    {
        try {
            Intent intent=new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra(ViewContainerActivity.OPTION_MENU, FREE_TRAINING_POSITION);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideShadingFloatingButton()
    {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void loadHeaderTrainingData(SummaryWorkoutRoutine summaryWorkoutRoutine) {
    }

    @Override
    public void navigateToTheAssignTrainingView() {
        // Same as changeLayout; no new screen is started.
        changeLayout();
    }

    @Override
    public void navigateToFinishRoutineWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine)
    {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent = new Intent(getActivity(), FinishRoutineWorkoutActivity.class);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            // The routine items arrive from the caller as a String and are passed on unchanged.
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processPositionDeleteItem(int[] reverseSortedPositions)
    {
        try {
            // Looks up the row the swipe reported, through calculateExercisePositionToDelete;
            // section headers are ignored.
            ISecctionListView item = (ISecctionListView) lv_generic.getAdapter().getItem(calculateExercisePositionToDelete(reverseSortedPositions));
            if (!item.isSecction()) {
                ExercisePhase itemExercisePhase = (ExercisePhase) item;
                // deleteExercise takes no argument, so the selected flag is the only row
                // information this method leaves for it.
                itemExercisePhase.setSelect(true);
                presenter.deleteExercise();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ---------------------------------------------------------------------------- //
    // !!!!!!!!!!!!!!!!!!!!!!! MOVIMIENTO DE EJERCICIOS ¡!!!!!!!!!!!!!!!!!!!!!!!!!!! //
    // ---------------------------------------------------------------------------- //

    TouchListView.DropListener onDrop = new TouchListView.DropListener()
    {
        @Override
        public void drop(int from, int to)
        {
            try {
                 /*
                 Busco las posiones "From" "To" en el adapter.
                 Si la posicion del IdPartWorkout son iguales intercambio
                 de lo contrario vuelvo a dejarlo en su posición inicial
                  */
                iSecctionListViewFrom=adapter.getItem(from);
                // Both casts assume exercise rows. If either end is a section header, the cast
                // throws before any remove and the catch leaves the adapter untouched.
                itemExercisePhaseFrom = (ExercisePhase)iSecctionListViewFrom;

                iSecctionListViewTo=adapter.getItem(to);
                itemExercisePhaseTo = (ExercisePhase)iSecctionListViewTo;

                if (itemExercisePhaseFrom.getIdPartWorkout() == itemExercisePhaseTo.getIdPartWorkout()) {

                    // Dropping a row onto the same exercise detail does nothing. Otherwise the row
                    // moves to the target index and the presenter gets the list to process the new
                    // order.
                    if (itemExercisePhaseFrom.getIdExerciseDetail() != itemExercisePhaseTo.getIdExerciseDetail()) {
                        adapter.remove(iSecctionListViewFrom);
                        adapter.insert(iSecctionListViewFrom, to);
                        presenter.orderRoutine(itemsExercisesRoutine);   //Envío los datos para procesar
                    }

                } else{
                    // Rows dropped into a different workout part are put back at their starting
                    // index. Example: dragging from 3 onto another part's row at 6 removes the row
                    // and reinserts it at 3.
                    adapter.remove(iSecctionListViewFrom);
                    adapter.insert(iSecctionListViewFrom, from);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    TouchListView.RemoveListener onRemove = new TouchListView.RemoveListener()
    {
        @Override
        public void remove(int which)
        {
            try {
                // Removes the row at index which from the adapter only; no presenter call follows.
                adapter.remove(adapter.getItem(which));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void permissionMoveExercises()
    {
        // Drag, drop and remove work only while these listeners are set; blockActionMoveExercises
        // clears them.
        lv_generic.setDropListener(onDrop);
        lv_generic.setRemoveListener(onRemove);
    }

    @Override
    public void blockActionMoveExercises()
    {
        lv_generic.setDropListener(null);
        lv_generic.setRemoveListener(null);
    }

    @Override
    public void navigateToExerciseVideoActivity(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, int position
                                , Session itemSession, SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine, int origin)
    {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent=new Intent(getActivity(), ExerciseVideoActivity.class);
            intent.putExtra("POSITION_SELECT_EXERCISE", position);
            intent.putExtra("ITEM_SESSION", itemSession);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            intent.putExtra("ORIGIN", origin);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ---------------------------------------------------------------------------- //
    // ========================= EVENT LISTVIEW =================================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try {
            // Row clicks act only when origin is 0, which is the case when the host intent has no
            // ORIGIN extra or has ORIGIN 0.
            if (origin==0) {

                ISecctionListView item = (ISecctionListView) lv_generic.getAdapter().getItem(position);
                if (!item.isSecction()) {
                    ExercisePhase itemExercisePhase = (ExercisePhase) item;
                    // Rows whose workout type id is 0 do not react to clicks.
                    if(itemExercisePhase.getIdTypeWorkout()!=0){
                        // The presenter receives the list position minus one; for example, a click
                        // on row 4 arrives as 3.
                        presenter.onItemClickListener(itemExercisePhase.getIdPartWorkout(), position - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggleButtonClickListener(int position, boolean isChecked, ExercisePhase exercisePhase)
    {

    }


    // ---------------------------------------------------------------------------- //
    // =========================== CLICK LISTENER ================================= //
    // ---------------------------------------------------------------------------- //

    @Override
    public void onClickContainerHeaderFreeTraining(int id)
    {
        // Header and QR clicks from the adapter carry only an id, which the presenter interprets.
        presenter.onClickHeaderFreeTraining(id);
    }

    @Override
    public void onCLickQRButton(int id)
    {
        presenter.onCLickQRButton(id);
    }

    @Override
    public void onMenuExpanded()
    {
        // An alpha of 240 out of 255 gives nearly opaque shading behind the menu; the presenter
        // then checks which menu options apply.
        frame_layout.getBackground().setAlpha(240);
        presenter.checkOptionFloatingButton();
    }

    @Override
    public void onMenuCollapsed()
    {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void onClick(View view)
    {
        // Only the id is forwarded; the presenter decides what each button does.
        presenter.onClickListener(view.getId());
    }


    // ---------------------------------------------------------------------------- //
    // ========================= INTENT NAVIGATE TO =============================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void navigateToQRActivity()
    {
        try {
            // Unlike the other navigations, this one does not collapse the menu before leaving.
            Intent intent=new Intent(getActivity(), QRActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToFreeTraining()
    {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent=new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra(ViewContainerActivity.OPTION_MENU, FREE_TRAINING_POSITION);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ---------------------------------------------------------------------------- //
    // ======================== DIALOG FRAGMENT QUESTION TYPE1 ==================== //
    // ---------------------------------------------------------------------------- //

    @Override
    public void createToDialogFragmentQuestionType1()
    {
        try {
            // getContext is cast to Activity, and the dialog is skipped while the host is
            // finishing.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle args = new Bundle();

                args.putString("TITLE", getResources().getString(R.string.txt_routine));
                // The question text is upper-cased with the default locale before it is passed on.
                args.putString("QUESTION_TYPE_1", getResources().getString(R.string.txt_question_delete_routine).toUpperCase());
                // The dialog gets this fragment as its callback target, which receives the OK and
                // Cancel answers.
                DialogFragmentQuestionType1 dialogFragmentQuestionType1 = new DialogFragmentQuestionType1(this);
                dialogFragmentQuestionType1.setArguments(args);
                // Shown with the manager from getFragmentManager stored in onCreateView; answering
                // OK deletes through swipedPositions.
                dialogFragmentQuestionType1.show(fragmentManager, "ChatDialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOkButtonClickDialogQuestionType1()
    {
        // Uses the positions saved by the last swipe; cancelling leaves them in place and deletes
        // nothing.
        processPositionDeleteItem(swipedPositions);
    }

    @Override
    public void onCancelButtonClickDialogQuestionType1() {

    }


    // ---------------------------------------------------------------------------- //
    // ========================= CURRENT SESSION 0 ================================ //
    // ---------------------------------------------------------------------------- //

    @Override
    public void onResume()
    {
        try {
            // Read on every resume, so the list reloads each time the user comes back from a
            // screen started here. A missing ORIGIN extra counts as 0.
            origin = getActivity().getIntent().getIntExtra("ORIGIN", 0);
            if(origin!=0){
                Session sessionsTraining=getActivity().getIntent().getParcelableExtra("SESSIONS_TRAINING");
                InfoGeneralSession infoGeneralSession=getActivity().getIntent().getParcelableExtra("INFO_GENERAL_SESSION");
                // The session and general info come from the host activity's intent extras and are
                // null when absent; the presenter receives them as they are.
                presenter.sessionsTraining(sessionsTraining,infoGeneralSession,origin);
            }else{
                presenter.getCurrentSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onResume runs only after the reload has been requested.
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is released before the view is torn down, while the bound views still
        // exist.
        presenter.onDestroy();

        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        // After detaching, the private mChildFragmentManager field of the support Fragment class
        // is set to null by reflection, so the old child manager is no longer held.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // If that field is missing or cannot be accessed in the library in use, detaching
            // fails with an unchecked exception.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
