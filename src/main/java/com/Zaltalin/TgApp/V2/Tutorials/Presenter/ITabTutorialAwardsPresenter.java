/*
 * Marker subtype of ITabTutorialPresenter for the awards tab; adds no methods.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

public interface ITabTutorialAwardsPresenter extends ITabTutorialPresenter {
}
