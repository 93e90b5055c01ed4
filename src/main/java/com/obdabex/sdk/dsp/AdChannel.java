/*
 * Lists the ad channels the SDK can pick, each tied to the string that names it in the server
 * config.
 */
package com.obdabex.sdk.dsp;

public enum AdChannel {
    Baidu("baidu"), GDT("gdt"),Obdabex("obdabex");
    private String value;

    public String getValue() {
        return value;
    }

    AdChannel(String value) {
        this.value = value;
    }

}
