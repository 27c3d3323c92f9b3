/*
 * Gives callers one place to get cached rows as Kotlin Flows, each backed by a single DAO read.
 * Every getter wraps a DAO method reference in FlowKt.asFlow, so each flow is cold. Nothing is
 * read until collection, each collection calls the DAO again and emits exactly one value, and
 * later table changes are not pushed to a collector that is already running. All getters but
 * getUser add flowOn(Dispatchers.IO), so the read runs on the IO dispatcher while downstream
 * operators stay on the collector's context. The repository keeps no state beyond the six DAO
 * references set in the constructor.
 */
package com.elverel.app.data.database;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.SpotlightDao;

import app.data.dao.UserDao;

import com.elverel.app.data.model.Article;
import com.elverel.app.data.model.Company;
import com.elverel.app.data.model.Executive;
import com.elverel.app.data.model.Industry;
import com.elverel.app.data.model.PeopleMember;
import com.elverel.app.data.model.Pulse;
import com.elverel.app.data.model.RecommendedCompany;
import com.elverel.app.data.model.SpotLightIntent;
import com.elverel.app.data.model.SpotlightResponse;
import com.elverel.app.data.model.User;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Facade over the six DAOs passed to the constructor. Every getter returns a Flow that reads its
 * rows from the DAO it wraps when collected.
 */
public final class LocalRepo {
    public final ArticleDao articleDao;
    public final PeopleDao peopleDao;
    /**
     * Typed UserDao despite its name; only getUser reads it.
     */
    public final UserDao pulseDao;
    public final SpotlightDao spotlightDao;
    public final IndustryDao industryDao;
    public final CompanyDao companyDao;

    /**
     * Every getter below follows this pattern. The block is the DAO's suspend read, turned into a
     * flow that emits its result and runs on Dispatchers.IO.
     */
    public final Flow<List<Article>> getAllActivitiesArticles() {
        // articleDao::getAllAlerts fits Function1 with a Continuation argument because it is a
        // suspend method; it is not run here, only when the returned flow is collected.
        Function1<Continuation<? super List<Article>>, Object> block = articleDao::getAllAlerts;
        // flowOn affects only what comes before it, so the DAO call moves to IO while the
        // collector keeps its own context; an exception from the DAO ends the flow at the
        // collector.
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * Gives only the rows CompanyDaoImpl selects with companyType 'followed'.
     */
    public final Flow<List<RecommendedCompany>> getAllCompanyFollowed() {
        Function1<Continuation<? super List<RecommendedCompany>>, Object> block = companyDao::getFollowedCompanies;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * The recommended counterpart, filtered on companyType 'recommended' in the same company
     * table.
     */
    public final Flow<List<RecommendedCompany>> getAllCompanyRecommended() {
        Function1<Continuation<? super List<RecommendedCompany>>, Object> block = companyDao::getAllRecommendedCompanies;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Industry>> getAllIndustryFollowed() {
        Function1<Continuation<? super List<Industry>>, Object> block = industryDao::getFollowedIndustries;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Industry>> getAllIndustryRecommended() {
        Function1<Continuation<? super List<Industry>>, Object> block = industryDao::getRecommendedIndustries;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<PeopleMember>> getAllPeopleFollowed() {
        Function1<Continuation<? super List<PeopleMember>>, Object> block = peopleDao::getPeopleList;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<PeopleMember>> getAllPeopleRecommended() {
        Function1<Continuation<? super List<PeopleMember>>, Object> block = peopleDao::getRecommendedPeople;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * One of three article getters, each backed by a different articleDao read: getAllAlerts,
     * getAllArticles and getAllHighlights.
     */
    public final Flow<List<Article>> getNewsArticles() {
        Function1<Continuation<? super List<Article>>, Object> block = articleDao::getAllArticles;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * Alert pulses and the non-alert pulses from getSpotlightPulse come from two separate
     * spotlightDao reads.
     */
    public final Flow<List<Pulse>> getPulseForAlerts() {
        Function1<Continuation<? super List<Pulse>>, Object> block = spotlightDao::getAlertPulses;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Article>> getSocialArticles() {
        Function1<Continuation<? super List<Article>>, Object> block = articleDao::getAllHighlights;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Company>> getSpotlightCompanies() {
        Function1<Continuation<? super List<Company>>, Object> block = spotlightDao::getCompanies;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<SpotlightResponse>> getSpotlightData() {
        Function1<Continuation<? super List<SpotlightResponse>>, Object> block = spotlightDao::getSpotlightResponses;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Executive>> getSpotlightExecutive() {
        Function1<Continuation<? super List<Executive>>, Object> block = spotlightDao::getExecutives;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * Emits one SpotLightIntent object rather than a list.
     */
    public final Flow<SpotLightIntent> getSpotlightIntents() {
        Function1<Continuation<? super SpotLightIntent>, Object> block = spotlightDao::getSpotLightIntent;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    public final Flow<List<Pulse>> getSpotlightPulse() {
        Function1<Continuation<? super List<Pulse>>, Object> block = spotlightDao::getNonAlertPulses;
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }

    /**
     * This is the only getter that returns the flow directly, without moving it to Dispatchers.IO.
     */
    public final Flow<List<User>> getUser() {
        // getUsers fits Function0, so it is a plain blocking call with no Continuation; on
        // collection it runs in the collector's own coroutine context.
        Function0<List<User>> block = pulseDao::getUsers;
        return FlowKt.asFlow(block);
    }

    /**
     * Stores the six DAOs as given; no DAO is called until a returned flow is collected.
     */
    public LocalRepo(ArticleDao articleDao, PeopleDao peopleDao, UserDao pulseDao, SpotlightDao spotlightDao,
                     IndustryDao industryDao, CompanyDao companyDao) {
        this.articleDao = articleDao;
        this.peopleDao = peopleDao;
        this.pulseDao = pulseDao;
        this.spotlightDao = spotlightDao;
        this.industryDao = industryDao;
        this.companyDao = companyDao;
    }
}
