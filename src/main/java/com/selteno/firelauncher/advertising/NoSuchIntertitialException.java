/*
 * Checked exception that carries only a message, with a fixed serialVersionUID.
 */
package com.selteno.firelauncher.advertising;

public class NoSuchIntertitialException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoSuchIntertitialException(String message) {
		super(message);
	}
}
