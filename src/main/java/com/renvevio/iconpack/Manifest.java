/*
 * Exposes one custom permission name, prefixed with this build's application id, as a constant.
 */
package com.renvevio.iconpack;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.renvevio.aquicons.permission.C2D_MESSAGE";
  }
}
