/*
 * Holds a failure reason and description, both UNKNOWN until set, joined by a space in toString.
 */
package com.obdabex.sdk.dsp;

public class DspFailInto {
    public String fail_reson = "UNKNOWN";
    public String fail_desc = "UNKNOWN";

    @Override
    public String toString() {
        return fail_reson + " " + fail_desc;
    }
}
