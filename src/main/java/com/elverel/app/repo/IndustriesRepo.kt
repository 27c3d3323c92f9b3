/*
 * Extension functions on IndustryAlertRepo wrap the industry endpoints of the API service in cold
 * flows, pairing each call with headers built from its own path string; the request runs only when
 * a collector subscribes, runs again on each collection, and any exception it throws reaches the
 * collector.
 */
package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

/**
 * The industry requests of IndustryAlertRepo: every function returns a flow that emits one
 * response and then completes.
 */

    fun IndustryAlertRepo.getIndustryNewsData(body: HashMap<String, String>) = flow {
        emit(getApiService().getIndustryNews(body, buildHeaders("industry/v1/news/")))
    }

    /**
     * Unlike the others, this request sends no body, only the headers.
     */
    fun IndustryAlertRepo.getIndustryList() = flow {
        emit(getApiService().getUserIndustries(buildHeaders("industry/v1/user_industries/")))
    }

    fun IndustryAlertRepo.getIndustrySocialData(body: HashMap<String, String>) = flow {
        emit(getApiService().getIndustrySocial(body, buildHeaders("industry/v1/social/")))
    }

    /**
     * Following an industry calls addIndustry, with headers built for the add path.
     */
    fun IndustryAlertRepo.followIndustry(body: HashMap<String, String>) = flow {
        emit(getApiService().addIndustry(body, buildHeaders("industry/v1/add/")))
    }

    fun IndustryAlertRepo.removeIndustry(body: HashMap<String, String>) = flow {
        emit(getApiService().removeIndustries(body, buildHeaders("industry/v1/remove/")))
    }
