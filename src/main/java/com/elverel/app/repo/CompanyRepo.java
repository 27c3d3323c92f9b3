/*
 * Company-side data access for the screens: every method only builds and returns a request flow,
 * so nothing is sent until a caller collects it. The request functions receive this repo, which
 * gives them the inherited apiService and userDao. Because each flow is cold, collecting the same
 * returned flow twice runs its request twice. The collector keeps its own context while the
 * upstream work is moved to IO.
 */
package com.elverel.app.repo;

import com.elverel.app.data.model.AddCompany;
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel;
import com.elverel.app.data.model.CompanyIntentModel;
import com.elverel.app.data.model.CompanyModel;
import com.elverel.app.data.model.CompanyNewsModel;
import com.elverel.app.data.model.CompanyNotableStaffModel;
import com.elverel.app.data.model.CompanyProfileModel;
import com.elverel.app.data.model.CompanyReport;
import com.elverel.app.data.model.CompanySocialModel;
import com.elverel.app.data.model.CompanyStaffModel;
import com.elverel.app.data.model.CompanyStocksModel;
import com.elverel.app.data.model.CreateGroupModel;
import com.elverel.app.data.model.DownloadProfileResponse;
import com.elverel.app.data.model.FollowPeople;
import com.elverel.app.data.model.SWOTAnalysisApi;
import com.elverel.app.data.model.VideoModel;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.Response;

/**
 * Each method runs the request function of the same name (its own file) with this repo and its
 * arguments in a cold flow on Dispatchers.IO; the flow emits the one response.
 */
public final class CompanyRepo extends BaseRepo {
    /**
     * The lambda's first argument is the flow's collector and the second its continuation; both
     * are passed on to the request function along with this repo and the map.
     */
    public final Flow<Response<CreateGroupModel>> createGroupApi(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> CreateGroupApiKt.createGroupApi((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * The map is passed on unchanged and is a raw HashMap, so key and value types are not checked
     * at compile time.
     */
    public final Flow<Response<DownloadProfileResponse>> downloadProfile(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> DownloadProfileKt.downloadProfile((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<FollowPeople>> followPerson(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> FollowPersonKt.followPerson((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * getAddCompany and removeCompany both yield an AddCompany response, so handlers for the two
     * results can share one model type.
     */
    public final Flow<Response<AddCompany>> getAddCompany(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetAddCompanyKt.getAddCompany((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyExecutivesCompetitorsModel>> getCompaniesExecutivesCompetitorsList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompaniesExecutivesCompetitorsListKt.getCompaniesExecutivesCompetitorsList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyIntentModel>> getCompaniesIntentList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompaniesIntentListKt.getCompaniesIntentList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * Shares the CompanyModel response type with getRecommendedCompaniesList, so one list handler
     * can consume either flow.
     */
    public final Flow<Response<CompanyModel>> getCompaniesList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompaniesListKt.getCompaniesList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyStocksModel>> getCompaniesStockChartList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompaniesStockChartListKt.getCompaniesStockChartList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyNewsModel>> getCompanyNewsList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompanyNewsListKt.getCompanyNewsList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * Each call creates a new flow, so observers that need a single request must share one
     * collection themselves.
     */
    public final Flow<Response<CompanyProfileModel>> getCompanyProfileDetails(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompanyProfileDetailsKt.getCompanyProfileDetails((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanySocialModel>> getCompanySocialList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompanySocialListKt.getCompanySocialList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyStaffModel>> getCompanyStaffList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompanyStaffListKt.getCompanyStaffList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * Video lists use VideoModel rather than a company-specific model type.
     */
    public final Flow<Response<VideoModel>> getCompanyVideoList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetCompanyVideoListKt.getCompanyVideoList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * Notable staff come back as CompanyNotableStaffModel, a different type from the
     * CompanyStaffModel of getCompanyStaffList.
     */
    public final Flow<Response<CompanyNotableStaffModel>> getNotableStaffList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetNotableStaffListKt.getNotableStaffList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<CompanyModel>> getRecommendedCompaniesList(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> GetRecommendedCompaniesListKt.getRecommendedCompaniesList((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    public final Flow<Response<AddCompany>> removeCompany(HashMap map) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> RemoveCompanyKt.removeCompany((FlowCollector) c, this, map, k)), Dispatchers.getIO());
    }

    /**
     * Unlike the map-based methods, this takes three strings, forwarded in the same order:
     * tickerSymbol, assetlistId, ticker.
     */
    public final Flow<Response<CompanyReport>> secFilling(String tickerSymbol, String assetlistId, String ticker) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> SecFillingKt.secFilling((FlowCollector) c, this, tickerSymbol, assetlistId, ticker, k)), Dispatchers.getIO());
    }

    /**
     * Same three-string pattern as secFilling, with name in place of tickerSymbol; the arguments
     * are forwarded in declaration order.
     */
    public final Flow<Response<SWOTAnalysisApi>> swotAnalysis(String name, String assetListID, String ticker) {
        return FlowKt.flowOn(FlowKt.flow((c, k) -> SwotAnalysisKt.swotAnalysis((FlowCollector) c, this, name, assetListID, ticker, k)), Dispatchers.getIO());
    }
}
