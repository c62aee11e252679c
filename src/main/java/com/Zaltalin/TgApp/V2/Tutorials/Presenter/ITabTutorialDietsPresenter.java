/*
 * Marker subtype of ITabTutorialPresenter for the diets tab; adds no methods.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

public interface ITabTutorialDietsPresenter extends ITabTutorialPresenter {
}
