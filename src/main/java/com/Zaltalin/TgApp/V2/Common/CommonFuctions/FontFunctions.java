package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's default typefaces, read from the assets.
 */
public class FontFunctions {
    private static final String FONT_REGULAR = "fonts/tradegothicltstd_cn18.otf";

    public static Typeface getDefaultRegularTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), FONT_REGULAR);
    }

    public static FontChangeCrawler getDefaultFontChangeCrawler(Context context) {
        return new FontChangeCrawler(getDefaultRegularTypeFace(context));
    }
}
