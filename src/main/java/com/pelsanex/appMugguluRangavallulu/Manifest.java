/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.pelsanex.appMugguluRangavallulu;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelsanex.appMugguluRangavallulu.permission.C2D_MESSAGE";
    }
}
