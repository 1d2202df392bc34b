/*
 * The app config as Gson reads it from the config file: the bottom tabs (tab_list), whether the
 * config is new (isNewConfig), the record number shown on the about page, the interstitial ad
 * mode of each scene (appConf: "0" no ad, "3" once a day, another number shows the ad) and the
 * splash switch (adConf.conf.show_kp_ad: 1 allows the splash ad). Java beans, so that callers
 * can use both getAppConf() and appConf.
 */
package com.garrilix.common.bean;

import java.util.List;

public class AppConfigBean {

    private List<TabBean> tab_list;
    private boolean isNewConfig;
    private String app_record_number;
    private AppConf appConf;
    private AdConf adConf;

    public List<TabBean> getTab_list() {
        return tab_list;
    }

    public void setTab_list(List<TabBean> tab_list) {
        this.tab_list = tab_list;
    }

    public boolean isNewConfig() {
        return isNewConfig;
    }

    public void setNewConfig(boolean newConfig) {
        isNewConfig = newConfig;
    }

    public String getApp_record_number() {
        return app_record_number;
    }

    public void setApp_record_number(String app_record_number) {
        this.app_record_number = app_record_number;
    }

    public AppConf getAppConf() {
        return appConf;
    }

    public void setAppConf(AppConf appConf) {
        this.appConf = appConf;
    }

    public AdConf getAdConf() {
        return adConf;
    }

    public void setAdConf(AdConf adConf) {
        this.adConf = adConf;
    }

    /**
     * Interstitial ad mode of each scene.
     */
    public static class AppConf {
        private String cljl_page_open_cqp_ad;
        private String dh_page_search_cqp_ad;
        private String dh_page_nl_cqp_ad;
        private String dh_page_cqp_ad;
        private String my_page_open_cqp_ad_sd;

        public String getCljl_page_open_cqp_ad() {
            return cljl_page_open_cqp_ad;
        }

        public void setCljl_page_open_cqp_ad(String cljl_page_open_cqp_ad) {
            this.cljl_page_open_cqp_ad = cljl_page_open_cqp_ad;
        }

        public String getDh_page_search_cqp_ad() {
            return dh_page_search_cqp_ad;
        }

        public void setDh_page_search_cqp_ad(String dh_page_search_cqp_ad) {
            this.dh_page_search_cqp_ad = dh_page_search_cqp_ad;
        }

        public String getDh_page_nl_cqp_ad() {
            return dh_page_nl_cqp_ad;
        }

        public void setDh_page_nl_cqp_ad(String dh_page_nl_cqp_ad) {
            this.dh_page_nl_cqp_ad = dh_page_nl_cqp_ad;
        }

        public String getDh_page_cqp_ad() {
            return dh_page_cqp_ad;
        }

        public void setDh_page_cqp_ad(String dh_page_cqp_ad) {
            this.dh_page_cqp_ad = dh_page_cqp_ad;
        }

        public String getMy_page_open_cqp_ad_sd() {
            return my_page_open_cqp_ad_sd;
        }

        public void setMy_page_open_cqp_ad_sd(String my_page_open_cqp_ad_sd) {
            this.my_page_open_cqp_ad_sd = my_page_open_cqp_ad_sd;
        }
    }

    public static class AdConf {
        private Conf conf;

        public Conf getConf() {
            return conf;
        }

        public void setConf(Conf conf) {
            this.conf = conf;
        }
    }

    public static class Conf {
        private Integer show_kp_ad;

        public Integer getShow_kp_ad() {
            return show_kp_ad;
        }

        public void setShow_kp_ad(Integer show_kp_ad) {
            this.show_kp_ad = show_kp_ad;
        }
    }
}
