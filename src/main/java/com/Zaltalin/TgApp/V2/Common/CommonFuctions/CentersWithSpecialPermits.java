package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

/**
 * idTgCustom values of the centres that get their own look.
 */
public class CentersWithSpecialPermits {
    public static final String ID_TGCUSTOM_COOLWELLBEING = "34";
}
