/*
 * Ad sources a placement config can name, each with its string key.
 */
package com.obdabex.sdk.dsp.dsp_out;

public enum AdChannel {
	GDT("gdt"),
	Obdabex("obdabex");
	private String value;

	public String getValue() {
		return value;
	}

	private AdChannel(String value) {
		this.value = value;
	}
}
