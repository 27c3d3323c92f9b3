package com.elverel.app.repo

import kotlinx.coroutines.flow.flow

/**
 * Every method returns a flow that emits one response and then completes.
 */
class IndustriesRepo : BaseRepo() {

    /**
     * The call runs only when the flow is collected, and again on each collection; a failed call
     * throws to the collector.
     */
    fun getIndustryNewsData(body: HashMap<String, String>) = flow {
        emit(getApiService().getIndustryNews(body, buildHeaders("industry/v1/news/")))
    }

    fun getIndustryList() = flow {
        emit(getApiService().getUserIndustries(buildHeaders("industry/v1/user_industries/")))
    }

    fun getIndustrySocialData(body: HashMap<String, String>) = flow {
        emit(getApiService().getIndustrySocial(body, buildHeaders("industry/v1/social/")))
    }

    fun followIndustry(body: HashMap<String, String>) = flow {
        emit(getApiService().addIndustry(body, buildHeaders("industry/v1/add/")))
    }

    fun removeIndustry(body: HashMap<String, String>) = flow {
        emit(getApiService().removeIndustries(body, buildHeaders("industry/v1/remove/")))
    }
}
