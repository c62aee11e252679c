package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * A button of the user tab's menu. Its id is the option's number (1 activities … 14 reservations),
 * and its title the text of that option (array txt_menu_user_tab_options, id - 1).
 */
public class MenuUserTab {
    private final String title;

    public MenuUserTab(int idOption) {
        // Resolved once at construction. An unknown id gives "".
        this.title = titleOf(idOption);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The option whose title is the given one, or 0 when none is.
     */
    public static int idOptionMenu(String title) {
        String[] titles = ClassApplication.getContext().getResources().getStringArray(R.array.txt_menu_user_tab_options);
        for (int i = 0; i < titles.length; i++) {
            // Empty entries never match, so a blank title returns 0, as does null.
            if (!titles[i].isEmpty() && titles[i].equals(title)) {
                // Numbering is one-based: index 0 is option 1.
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The title of an option, "" for an unknown one.
     */
    public static String titleOf(int idOption) {
        String[] titles = ClassApplication.getContext().getResources().getStringArray(R.array.txt_menu_user_tab_options);
        // Example: 1 gives titles[0]; 0, or anything above the array's length, gives "".
        return idOption >= 1 && idOption <= titles.length ? titles[idOption - 1] : "";
    }
}
