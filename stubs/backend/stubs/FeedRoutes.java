// Stand-in for the app's backend: feed, alerts, favourites and analytics (digest/v1), industries (industry/v1),
// search (search/v1) and onboarding (onboarding/v1) paths of app.api.ApiService. See StubBackend.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.StubBackend.*;

final class FeedRoutes {
    private FeedRoutes() {}

    static void register(Map<String, Route> r) {
        // ---- digest: followed accounts, recommendations, alerts ----
        r.put("digest/v1/launchpad_companies/", c -> {
            List<JsonObject> followed = companies(ids(c.user, "_companies"), c.user);
            return ok(o("companies", page(followed, c), "companiesCount", followed.size(), "recommendedCompanies", List.of()));
        });
        r.put("digest/v1/recommended_companies/", c -> {
            List<JsonObject> rest = all("companies", co -> !has(c.user, "_companies", id(co, "companyId"))).stream().map(co -> company(co, c.user)).collect(Collectors.toList());
            List<JsonObject> page = page(rest, c);
            return ok(o("companies", page, "recommendedCompanies", page, "companiesCount", rest.size()));
        });
        r.put("digest/v1/recommended_people/", c -> ok(List.of(o("title", "Recommended People", "type", "recommended", "data", notFollowedPeople(c.user)))));
        r.put("digest/v1/push_notifications/", c -> {
            // With is_selected_all the ids name the companies left out, otherwise the only ones kept.
            Set<String> companyIds = c.set("companyids");
            boolean allBut = c.f("is_selected_all").equalsIgnoreCase("true");
            List<JsonObject> alerts = alerts(c.user).stream().filter(a -> (companyIds.isEmpty() || companyIds.contains(str(a, "companyId")) != allBut)
                    && alerted(a, c.set("filter"))).collect(Collectors.toList());
            long unread = unread(c.user, alerts);
            if (c.f("resetcount").equalsIgnoreCase("true")) alerts.forEach(a -> toggle(c.user, "_seenAlerts", id(a, "articleId"), true));
            return ok(o("articles", render(page(alerts, c), c.user), "articleCount", String.valueOf(alerts.size()), "notificationCount", unread, "notificationPulse", pulse(alerts)));
        });
        r.put("digest/v1/push_notification_filters/", c -> ok(o("filters", filters(Set.of()))));
        r.put("digest/v1/people_notification_filters/", c -> {
            Set<String> selected = c.set("filter");
            return ok(o("filters", all("peopleFilters").stream().map(f -> { JsonObject o = pub(f); o.addProperty("isSelected", selected.contains(str(f, "filterId"))); return o; }).collect(Collectors.toList())));
        });
        r.put("digest/v1/people_notification/", c -> {
            Set<String> types = c.set("filter");
            List<JsonObject> all = all("jobNotifications", n -> has(c.user, "_people", id(n, "personId")) && (types.isEmpty() || types.contains(str(n, "messageType"))));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject n : page(all, c)) {
                JsonObject o = pub(n), p = byId("people", "personId", id(n, "personId"));
                o.addProperty("personName", str(p, "personName")); o.addProperty("personImage", str(p, "personImage"));
                o.add("personalityTypes", p.get("personalityTypes").deepCopy());
                o.addProperty("readFlag", has(c.user, "_readNotifications", id(n, "notificationID")));
                all("groups", g -> str(g, "_owner").equals(str(c.user, "_username")) && members(g).contains(id(n, "personId"))).stream().findFirst().ifPresent(g -> {
                    o.addProperty("groupId", id(g, "groupId")); o.addProperty("groupName", str(g, "groupName")); o.addProperty("groupCount", members(g).size());
                });
                page.add(o);
            }
            long unread = all.stream().filter(n -> !has(c.user, "_readNotifications", id(n, "notificationID"))).count();
            return ok(o("notifications", page, "notificationLength", all.size(), "notificationCount", unread));
        });
        r.put("digest/v1/people_notification_read_api/", c -> {
            toggle(c.user, "_readNotifications", must("jobNotifications", "notificationID", c.l("notificationID"), "Notification").get("notificationID").getAsLong(), true);
            return ok("Marked as read", null);
        });
        r.put("digest/v1/companies_pulse/", c -> {
            // Daily, weekly and monthly pulses: the followed companies' articles of the last 1, 7 and 30 days before the newest one.
            Instant newest = articles(a -> true).stream().map(a -> Instant.parse(str(a, "dateTimeStamp"))).max(Comparator.naturalOrder()).orElse(Instant.EPOCH);
            List<JsonObject> periods = new ArrayList<>();
            int total = 0;
            for (Object[] period : new Object[][]{{"daily", "Daily", 1}, {"weekly", "Weekly", 7}, {"monthly", "Monthly", 30}}) {
                Instant from = newest.minus(Duration.ofDays((Integer) period[2]));
                List<JsonObject> rows = new ArrayList<>();
                for (long companyId : ids(c.user, "_companies")) {
                    JsonObject co = byId("companies", "companyId", companyId);
                    List<JsonObject> arts = articles(a -> str(a, "companyId").equals(String.valueOf(companyId)) && !Instant.parse(str(a, "dateTimeStamp")).isBefore(from));
                    if (period[0].equals("monthly")) total += arts.size();
                    rows.add(o("id", companyId, "name", str(co, "companyName"), "articlesCount", arts.size(), "pulse", pulse(arts).stream()
                            .map(p -> o("alert", str(p, "name"), "alertId", id(p, "id"), "color", str(p, "color"), "value", Double.parseDouble(str(p, "percentage")))).collect(Collectors.toList())));
                }
                periods.add(o("title", period[1], "type", period[0], "data", rows));
            }
            List<JsonObject> alerts = all("filters").stream().map(f -> o("alert", str(f, "filterName"), "alertId", id(f, "filterId"), "color", str(f, "filterColor"))).collect(Collectors.toList());
            int followed = ids(c.user, "_companies").size();
            return ok(o("title", "Companies Pulse", "type", "pulse", "data", o("alerts", alerts, "pulseData", periods,
                    "selected", followed, "total", followed, "totalArticles", total)));
        });

        // ---- digest: articles, favourites, analytics ----
        r.put("digest/v1/add_remove_favorite_article/", c -> {
            long articleId = c.l("articleId", "article_id", "articleid");
            must("articles", "articleId", articleId, "Article");
            boolean add = !c.f("favoriteFlag").equals("0");
            toggle(c.user, "_favorites", articleId, add);
            return ok(add ? "Added to favourites" : "Removed from favourites", o("articleId", articleId));
        });
        r.put("digest/v1/favorite_articles/", c -> newsPage(ids(c.user, "_favorites").stream().map(i -> byId("articles", "articleId", i)).collect(Collectors.toList()), c, "news", Set.of()));
        r.put("digest/v1/article_detail/", c -> {
            JsonObject a = must("articles", "articleId", c.l("articleid", "article_id", "articleId"), "Article");
            toggle(c.user, "_read", id(a, "articleId"), true);
            return ok(article(a, c.user));
        });
        r.put("digest/v1/flurry_events_insertion/", c -> {
            events.add(new LinkedHashMap<>(c.form));
            return ok("Event recorded", null);
        });
        r.put("digest/v1/followed_people/", c -> {
            // With filters chosen, the followed people whom an article with one of those triggers mentions.
            Set<String> selected = c.set("filters", "filter");
            List<JsonObject> followed = people(ids(c.user, "_people"), c.user).stream()
                    .filter(p -> selected.isEmpty() || !articles(a -> mentions(a, id(p, "personId")) && alerted(a, selected)).isEmpty()).collect(Collectors.toList());
            return ok(List.of(o("filters", filters(selected), "followedPeople", String.valueOf(followed.size()), "members", page(followed, c))));
        });
        r.put("digest/v1/news_activities/", c -> newsPage(articles(a -> ofType(a, "news") && followsCompany(c.user, a) && alerted(a, c.set("filter", "filters"))), c, "news", c.set("filter", "filters")));
        r.put("digest/v1/social_activities/", c -> newsPage(articles(a -> social(a) && (followsCompany(c.user, a) || ids(c.user, "_people").stream().anyMatch(p -> mentions(a, p)))
                && alerted(a, c.set("filter", "filters"))), c, "social", c.set("filter", "filters")));
        r.put("digest/v1/account_activity_all/", c -> newsPage(articles(a -> followsCompany(c.user, a)), c, "news", Set.of()));

        // ---- digest: spotlight ----
        r.put("digest/v1/spotlight/", c -> {
            List<JsonObject> top = render(articles(a -> ofType(a, "news") && followsCompany(c.user, a)).stream().limit(5).collect(Collectors.toList()), c.user);
            List<JsonObject> stats = new ArrayList<>();
            for (long companyId : ids(c.user, "_companies")) {
                JsonObject co = byId("companies", "companyId", companyId);
                List<JsonElement> stock = new ArrayList<>();
                list(co, "_stock").forEach(stock::add);
                boolean up = stock.size() < 2 || stock.get(stock.size() - 1).getAsDouble() >= stock.get(stock.size() - 2).getAsDouble();
                stats.add(o("type", "sharePrice", "name", str(co, "companyTicker"), "value", str(co, "companySharePrice"), "sign", up ? "+" : "-",
                        "color", up ? "#10AC84" : "#EE5253", "companyName", str(co, "companyName")));
            }
            List<JsonObject> social = render(articles(a -> social(a) && followsCompany(c.user, a)).stream().limit(5).collect(Collectors.toList()), c.user);
            return ok(List.of(o("id", 1, "type", "popularNews", "title", "Top Articles", "articles", top), o("id", 2, "type", "companyStats", "title", "My Accounts", "results", stats),
                    o("id", 3, "type", "topSocialActivity", "title", "Top Social Activity", "articles", social)));
        });
        r.put("digest/v1/spotlight_top_entities/", c -> ok(o("companies", companies(ids(c.user, "_companies"), c.user), "executives", people(ids(c.user, "_people"), c.user))));
        r.put("digest/v1/spotlight_pulse/", c -> ok(o("pulse", pulse(articles(a -> followsCompany(c.user, a))))));
        r.put("digest/v1/spotlight_intent/", c -> {
            List<String> values = new ArrayList<>();
            for (long companyId : ids(c.user, "_companies")) {
                JsonObject co = byId("companies", "companyId", companyId);
                list(co, "_intent").forEach(i -> values.add(str(co, "companyName") + ": " + i.getAsString()));
            }
            return ok(o("id", 1, "name", "intent", "title", "Buying Intent", "values", values));
        });

        // ---- industries ----
        r.put("industry/v1/add/", c -> {
            List<Long> ids = c.ids("industryId", "industryIds");
            if (ids.isEmpty()) throw new Failure("Missing industryId");
            for (long i : ids) toggle(c.user, "_industries", id(must("industries", "id", i, "Industry"), "id"), true);
            return ok("Industry followed", o("industryId", String.valueOf(ids.get(0))));
        });
        r.put("industry/v1/remove/", c -> {
            List<Long> ids = c.ids("industryIds", "industryId");
            for (long i : ids) toggle(c.user, "_industries", i, false);
            return ok("Industry removed", o("industryIds", ids.stream().map(String::valueOf).collect(Collectors.toList())));
        });
        r.put("industry/v1/user_industries/", c -> {
            List<JsonObject> followed = ids(c.user, "_industries").stream().map(i -> industry(byId("industries", "id", i), c.user)).collect(Collectors.toList());
            List<JsonObject> rest = all("industries", i -> !has(c.user, "_industries", id(i, "id"))).stream().map(i -> industry(i, c.user)).collect(Collectors.toList());
            return ok(o("followedIndustries", followed, "followedIndustriesCount", followed.size(), "recommendedIndustries", rest, "recommendedIndustriesCount", rest.size()));
        });
        r.put("industry/v1/news/", c -> industryPage(c, a -> ofType(a, "news"), "news"));
        r.put("industry/v1/social/", c -> industryPage(c, StubBackend::social, "social"));

        // ---- search ----
        r.put("search/v1/search_topics/", c -> ok(List.of(
                o("title", "Trending Topics", "type", "topics", "count", db.getAsJsonArray("searchTopics").size(), "searches", db.getAsJsonArray("searchTopics")),
                o("title", "Recent Searches", "type", "searches", "count", list(c.user, "_searches").size(), "searches", list(c.user, "_searches")),
                o("title", "Notifications", "type", "notificationsCount", "count", unread(c.user, alerts(c.user)), "searches", List.of()))));
        r.put("search/v1/search_content/", c -> search(c, c.f("type"), false));
        r.put("search/v1/company_extended_search/", c -> search(c, "Companies", true));
        r.put("search/v1/person_extended_search/", c -> search(c, "Executives", true));

        // ---- onboarding ----
        r.put("onboarding/v1/user_onboarding/", c -> {
            List<JsonObject> followedCompanies = companies(ids(c.user, "_companies"), c.user), followedPeople = people(ids(c.user, "_people"), c.user);
            List<JsonObject> otherCompanies = all("companies", co -> !has(c.user, "_companies", id(co, "companyId"))).stream().map(co -> company(co, c.user)).collect(Collectors.toList());
            List<JsonObject> otherPeople = notFollowedPeople(c.user);
            return ok(o("companies", otherCompanies, "companiesCount", otherCompanies.size(), "executives", otherPeople, "executivesCount", otherPeople.size(),
                    "followedCompanies", followedCompanies, "followedCompaniesCount", followedCompanies.size(), "followedPeople", followedPeople, "followedPeopleCount", followedPeople.size()));
        });
    }

    static boolean followsCompany(JsonObject u, JsonObject article) {
        return !str(article, "companyId").isEmpty() && has(u, "_companies", id(article, "companyId"));
    }

    /** The alerts of the user's followed companies: their articles that carry a trigger, newest first. */
    private static List<JsonObject> alerts(JsonObject u) {
        return articles(a -> followsCompany(u, a) && !list(a, "alerts").isEmpty());
    }

    /** How many of these alerts the user has not seen on the alerts page yet. */
    private static long unread(JsonObject u, List<JsonObject> alerts) {
        return alerts.stream().filter(a -> !has(u, "_seenAlerts", id(a, "articleId"))).count();
    }

    static List<Long> members(JsonObject group) {
        List<Long> out = new ArrayList<>();
        list(group, "_members").forEach(m -> out.add(id(m.getAsJsonObject(), "personId")));
        return out;
    }

    private static List<JsonObject> notFollowedPeople(JsonObject u) {
        return all("people", p -> !has(u, "_people", id(p, "personId")) && !(u.has("_personId") && id(u, "_personId") == id(p, "personId")))
                .stream().map(p -> person(p, u)).collect(Collectors.toList());
    }

    private static JsonObject industryPage(Call c, Predicate<JsonObject> kind, String listKey) {
        long industryId = id(must("industries", "id", c.l("industryId"), "Industry"), "id");
        Set<String> selected = c.set("filters", "filter");
        return newsPage(articles(a -> kind.test(a) && a.has("_industryId") && id(a, "_industryId") == industryId && alerted(a, selected)), c, listKey, selected);
    }

    /**
     * Companies, people, industries, news and the user's buyer groups whose names hold the query; one section or all.
     * The extended searches give the matches beyond search_content's first page (companies, and people as "results").
     */
    private static JsonObject search(Call c, String type, boolean extended) {
        String query = c.f("query", "searchTerm").trim();
        if (query.toLowerCase().startsWith("person:")) { query = query.substring(7).trim(); type = "Executives"; }
        if (query.toLowerCase().startsWith("company:")) { query = query.substring(8).trim(); type = "Companies"; }
        if (query.toLowerCase().startsWith("industry:")) { query = query.substring(9).trim(); type = "Industries"; }
        if (query.toLowerCase().startsWith("group:")) { query = query.substring(6).trim(); type = "Buyer Groups"; }
        if (!query.isEmpty() && !extended) {
            JsonElement q = GSON.toJsonTree(query);
            list(c.user, "_searches").remove(q);
            List<JsonElement> recent = new ArrayList<>(List.of(q));
            list(c.user, "_searches").forEach(recent::add);
            c.user.add("_searches", GSON.toJsonTree(recent.subList(0, Math.min(10, recent.size()))));
        }
        String q = query.toLowerCase();
        Predicate<String> hit = s -> s.toLowerCase().contains(q);
        String t = type.toLowerCase();
        Map<String, List<JsonObject>> found = new LinkedHashMap<>();
        found.put("Companies", all("companies", co -> hit.test(str(co, "companyName")) || hit.test(str(co, "companyTicker")) || hit.test(str(co, "companyDomain")))
                .stream().map(co -> company(co, c.user)).collect(Collectors.toList()));
        found.put("Executives", all("people", p -> hit.test(str(p, "personName")) || hit.test(str(p, "personDesignation")) || hit.test(str(p, "companyName")))
                .stream().map(p -> person(p, c.user)).collect(Collectors.toList()));
        found.put("Industries", all("industries", i -> hit.test(str(i, "name"))).stream().map(i -> industry(i, c.user)).collect(Collectors.toList()));
        found.put("News", render(articles(a -> hit.test(str(a, "title")) || hit.test(str(a, "summary"))), c.user));
        found.put("Buyer Groups", all("groups", g -> str(g, "_owner").equals(str(c.user, "_username")) && hit.test(str(g, "groupName")))
                .stream().map(g -> PeopleRoutes.group(g, c.user)).collect(Collectors.toList()));
        String[] keys = {"companies", "persons", "industries", "articles", "groups"};
        int only = t.contains("compan") ? 0 : t.contains("exec") || t.contains("people") || t.contains("person") ? 1
                : t.contains("indus") ? 2 : t.contains("news") || t.contains("article") ? 3 : t.contains("group") ? 4 : -1;
        List<JsonObject> sections = new ArrayList<>();
        JsonObject response = new JsonObject();
        int count = 0, k = 0;
        for (Map.Entry<String, List<JsonObject>> e : found.entrySet()) {
            boolean wanted = only < 0 || only == k;
            List<JsonObject> items = extended ? e.getValue().subList(Math.min(PAGE_SIZE, e.getValue().size()), e.getValue().size()) : e.getValue();
            List<JsonObject> page = wanted ? page(items, c) : List.of();
            response.add(keys[k], GSON.toJsonTree(page));
            if (wanted) { // an empty section tells the app there is nothing of that kind
                JsonObject s = o("title", e.getKey(), "type", e.getKey(), "count", items.size());
                for (String key : keys) s.add(key, GSON.toJsonTree(key.equals(keys[k]) ? page : List.of()));
                sections.add(s);
                count += items.size();
                if (k == 1) response.add("results", GSON.toJsonTree(page));
            }
            k++;
        }
        response.addProperty("count", count);
        response.addProperty("title", type); response.addProperty("type", type);
        response.add("searchResult", GSON.toJsonTree(sections));
        return o("status", true, "message", "Success", "page", Math.max(1, c.ids("page").stream().findFirst().orElse(1L).intValue()), "response", response);
    }
}
