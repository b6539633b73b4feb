/*
 * Holds a frequency and a list of hyperpush items; toString prints both, and shows null when the
 * list is absent.
 */
package com.selteno.firelauncher.api.response;

import com.selteno.firelauncher.hyperpush.HyperpushItem;

import java.util.ArrayList;

public class HyperpushResponse {

	public int frequency;
	public ArrayList<HyperpushItem> list;
	
	@Override
	public String toString() {
		return "HyperpushResponse [frequency=" + frequency + ", list="
				+ list + "]";
	}

	
	
}
