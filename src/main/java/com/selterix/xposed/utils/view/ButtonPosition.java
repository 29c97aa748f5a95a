/*
 * Pairs a CuboidButton with a mutable x/y position that starts at zero.
 */
package com.selterix.xposed.utils.view;

class ButtonPosition {
  final CuboidButton button;
  public float x;
  public float y;

  public ButtonPosition(final CuboidButton button) {
    this.button = button;
    this.x = 0;
    this.y = 0;
  }

  final void setX(float x) {
    this.x = x;
  }

  final void setY(float y) {
    this.y = y;
  }
}
