/*
 * Holds a section index and a row within that section; a row of -1 marks the section's header.
 */
package com.selterix.xposed.utils.view;

public class ItemLocation {
  public int section;
  public int row;
}
