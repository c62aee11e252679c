/*
 * Maps between the device's default locale, integer language codes 1 to 10, and two-letter
 * strings, and builds Locale objects from those strings. getLanguageCodeFromLocale reads
 * Locale.getDefault and turns its language, plus its country for Portuguese, into an integer.
 * getLanguageStringFor turns such an integer back into a string, and getLocaleFor turns that
 * string into a Locale. Values that are not recognised fall back to 1, "es" or a Spanish locale.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

public class LanguajeFunctions {

    /**
     * Returns the integer code as decimal text, so a German default locale gives "3".
     */
    public static String getLanguaje() {
        return String.valueOf(getLanguageCodeFromLocale());
    }

    /**
     * Matching uses only the exact language string returned by Locale.getLanguage, compared
     * case-sensitively against the lowercase labels below.
     */
    public static int getLanguageCodeFromLocale() {
        Locale current;

        current = Locale.getDefault();
        String lang = current.getLanguage();


        int lenguage_code;

        switch (lang) {
            case "es":
                lenguage_code = 1;
                break;

            case "en":
                lenguage_code = 2;
                break;

            case "de":
                lenguage_code = 3;
                break;

            case "fr":
                lenguage_code = 4;
                break;

            // Portuguese is split by country: pt_BR gives 7, and any other country or an empty one
            // keeps 5.
            case "pt":
                lenguage_code = 5;

                String pais = current.getCountry();

                // The country is lowercased before comparing, so "BR" and "br" both select 7.
                if (pais != null && pais.toLowerCase().equals("br"))
                    lenguage_code = 7;
                break;
            case "ca":
                lenguage_code = 6;
                break;

            case "eu":
                lenguage_code = 8;
                break;

            case "it":
                lenguage_code = 9;
                break;

            case "gl":
                lenguage_code = 10;
                break;

            // Any language not listed, such as "ja", gets 1, the same code as Spanish, so callers
            // cannot tell the two apart.
            default:
                lenguage_code = 1;
                break;
        }
        return lenguage_code;

    }



    /**
     * Returns null only for a null or empty argument. Matching is case-insensitive, so "BR" and
     * "br" both give pt-BR. "br" is the string getLanguageStringFor returns for code 7, so code to
     * string to Locale lines up. Strings that are not listed give a Spanish Locale rather than
     * null.
     */
    @Nullable
    public static Locale getLocaleFor(@Nullable final String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }

        switch (languageCode.toLowerCase()) {
            case "pt":
                return new Locale("pt", "PT");
            case "br":
                return new Locale("pt", "BR");
            case "eu":
                return new Locale("eu", "ESP");
            case "gl":
                return new Locale("gl", "ESP");
            case "ca":
                return new Locale("ca", "ESP");
            case "en":
                return new Locale("en");
            case "es":
                return new Locale("es");
            case "it":
                return Locale.ITALY;
            case "de":
                return Locale.GERMANY;
            case "fr":
                return Locale.FRANCE;
            default:
                return new Locale("es");
        }
    }


    /**
     * Reverses getLanguageCodeFromLocale: 1 to 10 map to their strings, and 7 gives "br" rather
     * than a language code so that getLocaleFor can pick Brazilian Portuguese. Any other int,
     * including 0 or a negative, gives "es".
     */
    public static String getLanguageStringFor(int lenguageFromTbClient) {

        String lenguage;
        switch (lenguageFromTbClient) {
            case 1:
                lenguage = "es";
                break;
            case 2:
                lenguage = "en";
                break;
            case 3:
                lenguage = "de";
                break;
            case 4:
                lenguage = "fr";
                break;
            case 5:
                lenguage = "pt";
                break;
            case 6:
                lenguage = "ca";
                break;
            case 7:
                lenguage = "br";
                break;
            case 8:
                lenguage = "eu";
                break;
            case 9:
                lenguage = "it";
                break;
            case 10:
                lenguage = "gl";
                break;
            default:
                lenguage = "es";
                break;
        }

        return lenguage;
    }
}
