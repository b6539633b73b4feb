/*
 * Holds one newsletter option: a name, a show string and a list of strings.
 */
package com.selteno.firelauncher.api.response;

import java.util.List;

public class NewsLetterDataResponse {
    public List<String> list;
    public String name;
    public String show;
}
