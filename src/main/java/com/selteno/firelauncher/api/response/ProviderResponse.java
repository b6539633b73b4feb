/*
 * Holds one provider's name, its priority values and an untyped extra value.
 */
package com.selteno.firelauncher.api.response;

public class ProviderResponse {

    public PriorityResponse priority;

	public String name;
	
	public Object extra;

	}
