/*
 * Returns fixed string resource ids for the diets page's title and text.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public class TabTutorialDietsInteractorImpl implements ITabTutorialDietsInteractor {

    @Override
    public TutorialData getTutorialsData() {
        return new TutorialData(R.string.txt_tutorial_diets_title, R.string.txt_tutorial_diets_text);
    }
}
