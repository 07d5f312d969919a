// Stand-in for Material's ShapeAppearanceModel: a shape its drawables are given.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
}
