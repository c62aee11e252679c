/*
 * Returns fixed string resource ids for the awards page's title and text.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public class TabTutorialAwardsInteractorImpl implements ITabTutorialAwardsInteractor {

    @Override
    public TutorialData getTutorialsData() {
        return new TutorialData(R.string.txt_tutorial_awards_title, R.string.txt_tutorial_awards_text);
    }
}
