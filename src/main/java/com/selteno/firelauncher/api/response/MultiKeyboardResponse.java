package com.selteno.firelauncher.api.response;

import java.util.ArrayList;

/**
 * Just a glorified ArrayList<SingleKeyboardResponse>
 */
public class MultiKeyboardResponse extends ArrayList<SingleKeyboardResponse> {

}
