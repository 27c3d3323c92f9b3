package com.elverel.app.repo;

import ed.d0_2;

import hd.g_2;

import java.util.HashMap;

/**
 * Each method builds the named request block from this repo and its arguments, then hands it to
 * the same runner with the same second argument. The result is whatever that runner returns.
 */
public final class IndustryAlertRepo extends BaseRepo {
    public Object followIndustry(HashMap map) {
        // The blocks come from classes named for IndustriesRepo and AlertRepo, not from this
        // class.
        return j4.d0_2.r(new g_2<>(new IndustriesRepo$followIndustry$2(this, map, null)), d0_2.b);
    }

    public Object getAlerts(HashMap map) {
        return j4.d0_2.r(new g_2<>(new AlertRepo$getAlerts$2(this, map, null)), d0_2.b);
    }

    public Object getCompanies(HashMap map) {
        return j4.d0_2.r(new g_2<>(new AlertRepo$getCompanies$2(this, map, null)), d0_2.b);
    }

    public Object getFilters() {
        return j4.d0_2.r(new g_2<>(new AlertRepo$getFilters$2(this, null)), d0_2.b);
    }

    public Object getIndustryList() {
        return j4.d0_2.r(new g_2<>(new IndustriesRepo$getIndustryList$2(this, null)), d0_2.b);
    }

    public Object getIndustryNewsData(HashMap map) {
        return j4.d0_2.r(new g_2<>(new IndustriesRepo$getIndustryNewsData$2(this, map, null)), d0_2.b);
    }

    public Object getIndustrySocialData(HashMap map) {
        return j4.d0_2.r(new g_2<>(new IndustriesRepo$getIndustrySocialData$2(this, map, null)), d0_2.b);
    }

    public Object getJobNotifications(String username, String filter, String page, String appName) {
        // The block takes page before filter, unlike this method's parameter order. Keep that
        // order if either signature changes.
        return j4.d0_2.r(new g_2<>(new AlertRepo$getJobNotifications$2(this, username, page, filter, appName, null)), d0_2.b);
    }

    public Object getPeopleNotificationFilter(String username, String filter, String appName) {
        // The block takes filter, appName, then username, so username moves from first to last.
        return j4.d0_2.r(new g_2<>(new AlertRepo$getPeopleNotificationFilter$2(this, filter, appName, username, null)), d0_2.b);
    }

    public Object removeIndustry(HashMap map) {
        return j4.d0_2.r(new g_2<>(new IndustriesRepo$removeIndustry$2(this, map, null)), d0_2.b);
    }
}
