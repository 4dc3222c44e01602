/*
 * Declares the app's custom permission name, used to guard push messages.
 */
package com.telvodex.gssmart;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telvodex.gssmart.permission.JPUSH_MESSAGE";
    }
}
