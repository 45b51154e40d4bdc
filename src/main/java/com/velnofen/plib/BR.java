/*
 * Declares a single integer constant, _all, with the value zero.
 */
package com.velnofen.plib;

public class BR {
  public static final int _all = 0;
}
