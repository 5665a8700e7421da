/*
 * Mutable pair of ints, both starting at 0.
 */
package com.welrerio.data.bean;

public class IntPair {
    public int first;
    public int second;
}
