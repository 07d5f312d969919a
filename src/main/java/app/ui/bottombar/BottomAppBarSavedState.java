/*
 * Carries start and end X and Y plus an offset as five public floats on top of e_2.
 */
package app.ui.bottombar;

import q1.e_2;

public class BottomAppBarSavedState extends e_2 implements Cloneable {

    public float startX;
    public float startY;

    public float endX;
    public float endY;

    public float offset;
}
