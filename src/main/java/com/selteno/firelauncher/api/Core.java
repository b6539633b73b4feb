package com.selteno.firelauncher.api;

import com.selteno.firelauncher.util.BaseConstants;

/**
 * Holds the base URLs of the theme's servers. The system property "firelauncher.server", when set,
 * is the setting that points every server name at one replacement server (on this machine).
 */
public class Core {
    private static Core inst;
    private final CoreConfig coreConfig = new CoreConfig();

    public static synchronized Core getInst() {
        if (inst == null) {
            inst = new Core();
        }
        return inst;
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static class CoreConfig {
        private String cdnUrl = server(BaseConstants.CDN_URL);
        private String directUrl = server(BaseConstants.DIRECT_URL);
        private String directNewsLetterUrl = server(BaseConstants.DIRECT_URL_NEWSLETTER);
        private String harvesterUrl = server(BaseConstants.REAL_TIME_DOWNLOAD_ENDPOINT);

        private static String server(String url) {
            return System.getProperty("firelauncher.server", url);
        }

        public void setCdnUrl(String url) {
            cdnUrl = server(url);
        }

        public void setDirectUrl(String url) {
            directUrl = server(url);
        }

        public void setDirectNewsLetterUrl(String url) {
            directNewsLetterUrl = server(url);
        }

        /**
         * "cdn" serves settings and hyperpush lists, "harvester" takes tracked events and the
         * real-time request, "newsletter" the newsletter; any other name is the direct API.
         */
        public String getUrl(String name) {
            switch (name) {
                case "cdn":
                    return cdnUrl;
                case "harvester":
                    return harvesterUrl;
                case "newsletter":
                    return directNewsLetterUrl;
                default:
                    return directUrl;
            }
        }
    }
}
