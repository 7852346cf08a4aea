// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit): the secondary layout unit.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    MM
}
