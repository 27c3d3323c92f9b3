// Stand-in for the app's backend: the company paths (company/v1) of app.api.ApiService. See StubBackend.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.StubBackend.*;

final class CompanyRoutes {
    private CompanyRoutes() {}

    static void register(Map<String, Route> r) {
        r.put("company/v1/add/", c -> follow(c, true));
        r.put("company/v1/remove/", c -> follow(c, false));
        r.put("company/v1/company_profile/", c -> {
            JsonObject co = companyOf(c), profile = company(co, c.user);
            List<JsonObject> staff = staff(co, c.user);
            staff.stream().filter(p -> str(p, "executiveType").equals("CEO")).findFirst().ifPresent(ceo -> profile.add("companyCeo",
                    o("personId", id(ceo, "personId"), "personName", str(ceo, "personName"), "personImage", str(ceo, "personImage"), "linkedinUrl", str(ceo, "linkedinUrl"), "archeType", ceo.get("archeType"), "personalityTypes", ceo.get("personalityTypes"))));
            profile.add("companyExecutives", GSON.toJsonTree(staff));
            profile.addProperty("userCompanyFollowers", followers("_companies", id(co, "companyId")));
            List<JsonObject> reports = new ArrayList<>(List.of(o("name", "sharePrice", "title", "Share price", "value", str(co, "companySharePrice")),
                    o("name", "latestEarnings", "title", "Latest Earnings", "value", "")));
            if (!list(co, "_secFilings").isEmpty()) reports.add(o("name", "secFiling", "title", "SEC Filings", "value", String.valueOf(list(co, "_secFilings").size())));
            profile.add("companyFinancialInfo", o("title", "Financials", "type", "financials", "status", str(co, "companyTicker").isEmpty() ? "Private" : "Public",
                    "earningAndReports", reports));
            profile.add("ranking", GSON.toJsonTree(List.of()));
            profile.addProperty("companyPdfFlag", true);
            int quota = c.user.has("quota") ? c.user.get("quota").getAsInt() : 0, used = c.user.has("_downloads") ? c.user.get("_downloads").getAsInt() : 0;
            profile.add("userAccountDetails", o("total", quota, "remaining", Math.max(0, quota - used), "allowFullView", true, "showPlanPopup", 0));
            return ok(profile);
        });
        r.put("company/v1/download_company_ppt_pdf/", c -> download(c, "company-" + id(companyOf(c), "companyId"), c.f("ispdf").equalsIgnoreCase("false") ? "ppt" : "pdf"));
        r.put("company/v1/stock_chart/", c -> {
            JsonObject co = companyOf(c);
            List<JsonObject> points = new ArrayList<>();
            int x = 0;
            for (JsonElement y : list(co, "_stock")) points.add(o("x", x++, "y", y.getAsDouble()));
            return ok(o("companyName", str(co, "companyName"), "status", rising(co) ? "up" : "down", "chartsData", o("dailyData", points, "annualData", points),
                    "graphDay", "1D", "graphYear", "1Y", "graphOriginal", str(co, "companySharePrice")));
        });
        r.put("company/v1/company_news/", c -> {
            JsonObject co = companyOf(c);
            Set<String> selected = c.set("newsFilters", "filters", "filter");
            return ok(o("companyName", str(co, "companyName"), "companyNews", render(page(articles(a -> about(a, co) && ofType(a, "news") && alerted(a, selected)), c), c.user), "filters", filters(selected)));
        });
        r.put("company/v1/company_social/", c -> {
            JsonObject co = companyOf(c);
            Set<String> selected = c.set("socialFilters", "filters", "filter");
            return ok(o("companyName", str(co, "companyName"), "companySocial", render(page(articles(a -> about(a, co) && social(a) && alerted(a, selected)), c), c.user), "filters", filters(selected)));
        });
        r.put("company/v1/company_video/", c -> {
            JsonObject co = companyOf(c);
            return ok(o("companyName", str(co, "companyName"), "companyVideo", render(page(articles(a -> about(a, co) && ofType(a, "video")), c), c.user)));
        });
        r.put("company/v1/notable_staff/", c -> {
            JsonObject co = companyOf(c);
            List<JsonObject> staff = staff(co, c.user);
            return ok(List.of(o("title", "Notable Staff", "type", "notableStaff", "companyName", str(co, "companyName"), "count", staff.size(), "data", page(staff, c), "filters", List.of())));
        });
        r.put("company/v1/company_staff/", c -> {
            List<JsonObject> staff = staff(companyOf(c), c.user);
            return ok(List.of(o("title", "Followed Staff", "type", "followedStaff", "data", staff.stream().filter(p -> p.get("personAdded").getAsBoolean()).collect(Collectors.toList())),
                    o("title", "Executives", "type", "executives", "data", staff)));
        });
        r.put("company/v1/swot_analysis/", c -> {
            JsonObject co = companyOf(c);
            return ok(o("createdAt", "2024-03-01", "swotAnalysis", list(co, "_swot"), "painPoints", list(co, "_painPoints")));
        });
        r.put("company/v1/company_sec_filing/", c -> ok(o("companyReports", list(companyOf(c), "_secFilings"))));
        r.put("company/v1/company_intent/", c -> ok(o("companyIntent", list(companyOf(c), "_intent"), "workbenchIntentPermission", 1, "generate_intent_url", "")));
        r.put("company/v1/company_executives_competitors/", c -> {
            JsonObject co = companyOf(c);
            List<JsonObject> executives = staff(co, c.user), rivals = companies(ids(co, "_competitors"), c.user);
            List<JsonObject> rivalStaff = ids(co, "_competitors").stream().flatMap(i -> staff(byId("companies", "companyId", i), c.user).stream()).collect(Collectors.toList());
            return ok(o("companyName", str(co, "companyName"), "companyExecutives", executives, "companyExecutivesCount", String.valueOf(executives.size()),
                    "companyCompetitors", rivals, "companyCompetitorsCount", String.valueOf(rivals.size()),
                    "companyCompetitorExecutives", rivalStaff, "companyCompetitorExecutivesCount", String.valueOf(rivalStaff.size())));
        });
    }

    private static JsonObject companyOf(Call c) { return must("companies", "companyId", c.l("companyId", "company_id"), "Company"); }

    private static JsonObject follow(Call c, boolean add) {
        List<Long> ids = c.ids("companyId", "company_id");
        if (ids.isEmpty()) throw new Failure("Missing companyId");
        for (long i : ids) toggle(c.user, "_companies", id(must("companies", "companyId", i, "Company"), "companyId"), add);
        return ok(add ? "Added to My Accounts" : "Removed from My Accounts", o("companyIds", ids.stream().map(String::valueOf).collect(Collectors.toList()),
                "subcribedCompaniesCount", ids(c.user, "_companies").size(), "popUpResponse", o("showPlanPopup", 0),
                "isCompanyAddedSuccessfully", add, "isCompanyRemovedSuccessfully", !add));
    }

    private static List<JsonObject> staff(JsonObject co, JsonObject u) {
        return all("people", p -> id(p, "companyId") == id(co, "companyId")).stream().map(p -> person(p, u)).collect(Collectors.toList());
    }

    private static boolean about(JsonObject article, JsonObject co) { return str(article, "companyId").equals(str(co, "companyId")); }

    private static boolean rising(JsonObject co) {
        List<Double> s = new ArrayList<>();
        list(co, "_stock").forEach(e -> s.add(e.getAsDouble()));
        return s.size() < 2 || s.get(s.size() - 1) >= s.get(s.size() - 2);
    }
}
