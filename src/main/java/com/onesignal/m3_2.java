package com.onesignal;

/** A helper that the app's compiled code shares under this name: one step of a data class hashCode(). */
public final class m3_2 {

    private m3_2() {
    }

    public static int e(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
