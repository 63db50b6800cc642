/*
 * Enumerates five states running from a local URL through AWS pending, success and rejected, each
 * given a numeric code from 0 to 4.
 */
package com.talvenix.axestrack.Vo.tcom;

public enum TcomStates {
    LOCAL_URL(0),
    AWS_LOCAL_URL(1),
    AWS_PENDING(2), AWS_SUCCESS(3), AWS_REJECTED(4);

    private final int levelCode;


    TcomStates(int levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * Maps each constant to the same number as its constructor code by a switch; AWS_REJECTED
     * falls to the default 4, and a null argument throws NullPointerException.
     */
    public static int level(TcomStates states) {
        switch (states) {
            case LOCAL_URL:
                return 0;
            case AWS_LOCAL_URL:
                return 1;
            case AWS_PENDING:
                return 2;
            case AWS_SUCCESS:
                return 3;
            default:
                return 4;
        }
    }
}
