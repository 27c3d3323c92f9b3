package com.elverel.app.repo;

import ed.d0_2;

import hd.g_2;

import java.util.HashMap;

/**
 * Each method builds the CompanyRepo block of the same name from this repo and its arguments, then
 * hands it to the shared runner with the same second argument. The result is whatever that runner
 * returns.
 */
public final class CompanyRepo extends BaseRepo {
    /**
     * createGroupApi, downloadProfile and followPerson share names with PeopleRepo methods but run
     * CompanyRepo's own blocks, so a change to one class leaves the other as it is.
     */
    public final Object createGroupApi(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$createGroupApi$2(this, map, null)), d0_2.b);
    }

    public final Object downloadProfile(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$downloadProfile$2(this, map, null)), d0_2.b);
    }

    public final Object followPerson(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$followPerson$2(this, map, null)), d0_2.b);
    }

    public final Object getAddCompany(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getAddCompany$2(this, map, null)), d0_2.b);
    }

    public final Object getCompaniesExecutivesCompetitorsList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompaniesExecutivesCompetitorsList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompaniesIntentList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompaniesIntentList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompaniesList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompaniesList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompaniesStockChartList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompaniesStockChartList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompanyNewsList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompanyNewsList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompanyProfileDetails(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompanyProfileDetails$2(this, map, null)), d0_2.b);
    }

    public final Object getCompanySocialList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompanySocialList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompanyStaffList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompanyStaffList$2(this, map, null)), d0_2.b);
    }

    public final Object getCompanyVideoList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getCompanyVideoList$2(this, map, null)), d0_2.b);
    }

    public final Object getNotableStaffList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getNotableStaffList$2(this, map, null)), d0_2.b);
    }

    public final Object getRecommendedCompaniesList(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$getRecommendedCompaniesList$2(this, map, null)), d0_2.b);
    }

    public final Object removeCompany(HashMap map) {
        return j4.d0_2.r(new g_2<>(new CompanyRepo$removeCompany$2(this, map, null)), d0_2.b);
    }

    public final Object secFilling(String tickerSymbol, String assetlistId, String ticker) {
        // Arguments reach the block in declared order: tickerSymbol, assetlistId, ticker.
        return j4.d0_2.r(new g_2<>(new CompanyRepo$secFilling$2(this, tickerSymbol, assetlistId, ticker, null)), d0_2.b);
    }

    public final Object swotAnalysis(String name, String assetListID, String ticker) {
        // Arguments keep their declared order here too: name, assetListID, ticker.
        return j4.d0_2.r(new g_2<>(new CompanyRepo$swotAnalysis$2(this, name, assetListID, ticker, null)), d0_2.b);
    }
}
