/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.Zaltalin.TgApp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.proyecto.examplegym.tg.permission.C2D_MESSAGE";
  }
}
