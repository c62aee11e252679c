/*
 * Supplies the awards page's data; no first-access flag is saved here.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public interface ITabTutorialAwardsInteractor {
    TutorialData getTutorialsData();
}
