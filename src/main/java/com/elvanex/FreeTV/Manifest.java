/*
 * Holds the app's custom permission name as a string constant.
 */
package com.elvanex.FreeTV;

public final class Manifest {
  public static final class permission {
	public static final String C2D_MESSAGE="com.elvanex.FreeTV.permission.C2D_MESSAGE";
  }
}
