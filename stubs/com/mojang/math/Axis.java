// Stand-in for Axis (not the real library): skeleton.
package com.mojang.math;

public interface Axis {

}
