/*
 * Industry and alert data access: unlike CompanyRepo, the request functions here build the flow
 * themselves, and this class only moves that flow onto IO with flowOn. getFilters and
 * getIndustryList take no input. Two methods reorder their string arguments before forwarding
 * them, so those callees take their parameters in an order that differs from these signatures.
 */
package com.elverel.app.repo;

import com.elverel.app.data.model.AddIndustry;
import com.elverel.app.data.model.FiltersModel;
import com.elverel.app.data.model.IndustryModel;
import com.elverel.app.data.model.JobNotification;
import com.elverel.app.data.model.LaunchpadCompanies;
import com.elverel.app.data.model.NewsModel;
import com.elverel.app.data.model.NotificationsModel;
import com.elverel.app.data.model.PeopleNotificationFilterApi;
import com.elverel.app.data.model.RemoveIndustries;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.Response;

/**
 * Each method runs the named request function (IndustriesRepo.kt, AlertRepo*.kt) with this repo and
 * its arguments on Dispatchers.IO; the flow emits the one response.
 */
public final class IndustryAlertRepo extends BaseRepo {
    public Flow<Response<AddIndustry>> followIndustry(HashMap map) {
        // The request functions live in files named for IndustriesRepo and AlertRepo, not for this
        // class.
        return FlowKt.flowOn(IndustriesRepoKt.followIndustry(this, map), Dispatchers.getIO());
    }

    public Flow<Response<NotificationsModel>> getAlerts(HashMap map) {
        // Alert request functions live in one file per operation, named for AlertRepo plus the
        // operation, while the industry ones share IndustriesRepoKt.
        return FlowKt.flowOn(AlertRepoGetAlertsKt.getAlerts(this, map), Dispatchers.getIO());
    }

    public Flow<Response<LaunchpadCompanies>> getCompanies(HashMap map) {
        return FlowKt.flowOn(AlertRepoGetCompaniesKt.getCompanies(this, map), Dispatchers.getIO());
    }

    public Flow<Response<FiltersModel>> getFilters() {
        return FlowKt.flowOn(AlertRepoGetFiltersKt.getFilters(this), Dispatchers.getIO());
    }

    public Flow<Response<IndustryModel>> getIndustryList() {
        return FlowKt.flowOn(IndustriesRepoKt.getIndustryList(this), Dispatchers.getIO());
    }

    /**
     * News and social data both arrive as NewsModel responses.
     */
    public Flow<Response<NewsModel>> getIndustryNewsData(HashMap map) {
        return FlowKt.flowOn(IndustriesRepoKt.getIndustryNewsData(this, map), Dispatchers.getIO());
    }

    public Flow<Response<NewsModel>> getIndustrySocialData(HashMap map) {
        return FlowKt.flowOn(IndustriesRepoKt.getIndustrySocialData(this, map), Dispatchers.getIO());
    }

    public Flow<Response<JobNotification>> getJobNotifications(String username, String filter, String page, String appName) {
        // page is passed before filter, the reverse of this method's parameter order; keep that
        // order when editing either side.
        return FlowKt.flowOn(AlertRepoGetJobNotificationsKt.getJobNotifications(this, username, page, filter, appName), Dispatchers.getIO());
    }

    public Flow<Response<PeopleNotificationFilterApi>> getPeopleNotificationFilter(String username, String filter, String appName) {
        // username moves from first to last: the callee receives filter, appName, username.
        return FlowKt.flowOn(AlertRepoGetPeopleNotificationFilterKt.getPeopleNotificationFilter(this, filter, appName, username), Dispatchers.getIO());
    }

    public Flow<Response<RemoveIndustries>> removeIndustry(HashMap map) {
        // Removal returns RemoveIndustries while following returns AddIndustry, so the two results
        // need separate handling.
        return FlowKt.flowOn(IndustriesRepoKt.removeIndustry(this, map), Dispatchers.getIO());
    }
}
