// Stand-in for com.esafirm.imagepicker.features.ReturnMode of the esafirm image picker (JitPack
// only, not on Maven Central). Only the mode the app sets.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    /** Return to the caller right after a pick or a camera shot. */
    ALL
}
