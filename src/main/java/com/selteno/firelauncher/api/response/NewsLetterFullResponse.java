/*
 * Holds a newsletter screen title, policy text and an array of option entries.
 */
package com.selteno.firelauncher.api.response;

public class NewsLetterFullResponse {
    public String screenTitleFromApply;
    public String policy;
    public NewsLetterDataResponse[] options;
}
