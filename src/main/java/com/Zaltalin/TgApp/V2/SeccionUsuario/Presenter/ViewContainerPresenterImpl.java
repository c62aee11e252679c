/*
 * Presenter for the container screen that hosts one section at a time. onResume takes a menu
 * position, sets the toolbar title from the interactor and sends the view to that section. It
 * remembers the last position handled, so resuming again with the same position does not navigate
 * again. It also clears cached member or staff points, depending on the login origin.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IViewContainerInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ViewContainerInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IViewContainer;

public class ViewContainerPresenterImpl implements IViewContainerPresenter {
    private IViewContainer iViewContainer;
    private IViewContainerInteractor iViewContainerInteractor;
    /**
     * Starts at -1, so the first onResume with any position other than -1 is handled.
     */
    private int lastResumedPosition = -1;

    public ViewContainerPresenterImpl(IViewContainer iViewContainer) {
        this.iViewContainer = iViewContainer;
        iViewContainerInteractor = new ViewContainerInteractorImpl();
    }

    @Override
    public void onResume(int positionOptionMenu) {
        // Only a change of position is acted on. For example, onResume(9), onResume(9),
        // onResume(5), onResume(9) opens reservations, skips the second call, opens the schedule,
        // then opens reservations again. The new position is stored even when the view is null or
        // no branch matches, so a later resume with that position is skipped as well.
        if (positionOptionMenu != lastResumedPosition) {
            lastResumedPosition = positionOptionMenu;
            if (iViewContainer != null) {
                // Positions 3 to 13, 15 and 16 are handled. Each sets the title from getTitle with
                // the same position before navigating, and any other value leaves the screen
                // unchanged.
                if (positionOptionMenu == 5) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToSchedule();
                } else if (positionOptionMenu == 15) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToTrainFree();
                } else if (positionOptionMenu == 4) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToCalendar();
                } else  if (positionOptionMenu == 8) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    if (iViewContainerInteractor!=null){
                        // The awards section receives the interactor's main origin value.
                        iViewContainer.navigateToAwards(iViewContainerInteractor.getMainOrigen());
                    }
                } else if (positionOptionMenu == 16) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToDevice();
                } else if (positionOptionMenu == 6) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToAchievements();
                } else if (positionOptionMenu == 7) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToNutrition();
                } else if (positionOptionMenu == 9) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    // The reservations section receives the type and the URL stored by the
                    // interactor.
                    iViewContainer.navigateToReservations(iViewContainerInteractor.getReservationType(),
                                                          iViewContainerInteractor.getReservationURL());
                } else if (positionOptionMenu == 3) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToTrainNow();
                } else if (positionOptionMenu == 10) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToHealth();
                }else if (positionOptionMenu == 11) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToQueries();
                }else if (positionOptionMenu == 12) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToNews();
                }else if (positionOptionMenu == 13) {
                    iViewContainer.setTileToolbar(iViewContainerInteractor.getTitle(positionOptionMenu));
                    iViewContainer.navigateToDocumentation();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        if (iViewContainer != null) {
            // After onDestroy both references are null, so onResume and deleteCachePointsRewards
            // do nothing.
            iViewContainer = null;
        }
        if (iViewContainerInteractor != null) {
            iViewContainerInteractor = null;
        }
    }

    @Override
    public void deleteCachePointsRewards(String origin) {
        if (iViewContainerInteractor != null) {

            // origin is compared with the login type constants. The user origin clears member
            // points, the staff origin clears staff points, and any other value clears nothing.
            // origin must not be null.
            if (origin.equals(ILoginInteractor.TYPE_LOGIN_USER)) {
                iViewContainerInteractor.deleteCacheMemberPoints();
            } else if (origin.equals(ILoginInteractor.TYPE_LOGIN_STAFF)) {
                iViewContainerInteractor.deleteCacheStaffPoints();
            }
        }
    }

}
