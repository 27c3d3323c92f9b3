package com.elverel.app.data.database;

import com.elverel.app.data.database.doas.ArticleDao;
import com.elverel.app.data.database.doas.CompanyDao;
import com.elverel.app.data.database.doas.IndustryDao;
import com.elverel.app.data.database.doas.PeopleDao;
import com.elverel.app.data.database.doas.SpotlightDao;

import app.data.dao.UserDao;

import ed.d0_2;

import hd.g_2;

/**
 * Facade over the six DAOs passed to the constructor. Every getter returns Object and delegates
 * its work to a LocalRepo$...$2 block bound to this instance.
 */
public final class LocalRepo {
    public final ArticleDao articleDao;
    public final PeopleDao peopleDao;
    public final UserDao pulseDao;
    public final SpotlightDao spotlightDao;
    public final IndustryDao industryDao;
    public final CompanyDao companyDao;

    /**
     * Every getter below follows this pattern. The block receives this repository and a null
     * second argument, is wrapped in g_2, and is then passed to j4.d0_2.r together with d0_2.b.
     */
    public final Object getAllActivitiesArticles() {
        LocalRepo$getAllActivitiesArticles$2 block = new LocalRepo$getAllActivitiesArticles$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllCompanyFollowed() {
        LocalRepo$getAllCompanyFollowed$2 block = new LocalRepo$getAllCompanyFollowed$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllCompanyRecommended() {
        LocalRepo$getAllCompanyRecommended$2 block = new LocalRepo$getAllCompanyRecommended$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllIndustryFollowed() {
        LocalRepo$getAllIndustryFollowed$2 block = new LocalRepo$getAllIndustryFollowed$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllIndustryRecommended() {
        LocalRepo$getAllIndustryRecommended$2 block = new LocalRepo$getAllIndustryRecommended$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllPeopleFollowed() {
        LocalRepo$getAllPeopleFollowed$2 block = new LocalRepo$getAllPeopleFollowed$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getAllPeopleRecommended() {
        LocalRepo$getAllPeopleRecommended$2 block = new LocalRepo$getAllPeopleRecommended$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getNewsArticles() {
        LocalRepo$getNewsArticles$2 block = new LocalRepo$getNewsArticles$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getPulseForAlerts() {
        LocalRepo$getPulseForAlerts$2 block = new LocalRepo$getPulseForAlerts$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSocialArticles() {
        LocalRepo$getSocialArticles$2 block = new LocalRepo$getSocialArticles$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSpotlightCompanies() {
        LocalRepo$getSpotlightCompanies$2 block = new LocalRepo$getSpotlightCompanies$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSpotlightData() {
        LocalRepo$getSpotlightData$2 block = new LocalRepo$getSpotlightData$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSpotlightExecutive() {
        LocalRepo$getSpotlightExecutive$2 block = new LocalRepo$getSpotlightExecutive$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSpotlightIntents() {
        LocalRepo$getSpotlightIntents$2 block = new LocalRepo$getSpotlightIntents$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    public final Object getSpotlightPulse() {
        LocalRepo$getSpotlightPulse$2 block = new LocalRepo$getSpotlightPulse$2(this, null);
        return j4.d0_2.r(new g_2<>(block), d0_2.b);
    }

    /**
     * This is the only getter that returns the g_2 wrapper directly, without passing it through
     * j4.d0_2.r and d0_2.b.
     */
    public final Object getUser() {
        LocalRepo$getUser$2 block = new LocalRepo$getUser$2(this, null);
        return new g_2<>(block);
    }

    /**
     * All six DAOs are stored as given, with no null checks. The pulseDao parameter and field
     * carry a UserDao, not a pulse-specific type.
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
