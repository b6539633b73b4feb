/*
 * Concrete background page; the main pager recognises this exact class for titles.
 */
package com.selteno.firelauncher.fragments;

public class CustomBackgroundPage extends BaseCustomBackgroundPage {

}
