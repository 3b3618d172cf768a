/*
 * Declares the permission string the app defines for cloud-to-device messages.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

public final class Manifest {

    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixvalin.xxgroup.xxgroupsforwhatsapp.permission.C2D_MESSAGE";
    }
}
