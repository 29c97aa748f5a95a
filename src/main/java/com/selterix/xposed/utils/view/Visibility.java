package com.selterix.xposed.utils.view;

/**
 * Specification of the behavior of a control.
 */
public enum Visibility {
  /*
   * The control will be visible.
   */
  Visible,

  /*
   * The control will be invisible.
   */
  Invisible
}
