/*
 * Concrete sound page; the main pager recognises this exact class for titles.
 */
package com.selteno.firelauncher.fragments;

public class CustomSoundPage extends BaseCustomSoundPage {

}
