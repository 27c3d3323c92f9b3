// Stand-in for the app's backend: the person (person/v1) and buyer group (buyer_groups/v1) paths of
// app.api.ApiService. See StubBackend.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubs.StubBackend.*;

final class PeopleRoutes {
    private PeopleRoutes() {}

    static void register(Map<String, Route> r) {
        // ---- person ----
        r.put("person/v1/card/", c -> {
            JsonObject p = personOf(c), card = person(p, c.user);
            JsonObject co = byId("companies", "companyId", id(p, "companyId"));
            card.add("companyPersonality", co == null ? new JsonArray() : co.get("companyPersonality").deepCopy());
            card.addProperty("entityId", String.valueOf(id(p, "personId"))); card.addProperty("query", str(p, "personName"));
            List<JsonObject> links = new ArrayList<>();
            if (!str(p, "twitterId").isEmpty()) links.add(o("type", "twitter", "link", "https://www.twitter.com/@" + str(p, "twitterId")));
            List<JsonObject> result = List.of(
                    o("type", "personCard", "title", str(p, "personName"), "details", List.of(card)),
                    o("type", "socialLinks", "title", "Social", "details", links),
                    o("type", "career", "title", "Career", "count", list(p, "_career").size()),
                    // The insight pager's pages (behaviour, qualities, tips) and the DISC image, from the person's archetype.
                    o("type", "personalityInfo", "title", str(p.getAsJsonObject("archeType"), "name"), "data", List.of(
                            o("type", "behaviour", "title", str(p.getAsJsonObject("archeType"), "name"), "description", archetypeText(p)),
                            o("type", "qualities", "title", "Qualities", "dataList", list(archetype(p), "bullets")),
                            o("type", "tips", "title", "Tips", "dataList", list(p, "_tips")),
                            o("type", "discImage", "data", str(p.getAsJsonObject("archeType"), "image")))),
                    o("type", "personalDetails", "title", "Personal Details", "details", o("data", List.of(o("type", "highlightedInfo", "title", "Highlights", "data", List.of(
                            o("title", "Title", "value", str(p, "personDesignation")), o("title", "Company", "value", str(p, "companyName")),
                            o("title", "Location", "value", str(p, "location"))))))));
            return ok(o("result", result, "newNotes", 0, "personNotes", notes(c.user, id(p, "personId")).isEmpty() ? 0 : 1)); // a flag: 1 when the user has notes on them
        });
        r.put("person/v1/news/", c -> {
            long personId = id(personOf(c), "personId");
            return newsPage(articles(a -> mentions(a, personId) && ofType(a, "news")), c, "news", Set.of());
        });
        r.put("person/v1/career/", c -> ok(o("title", "Career", "type", "career", "data", List.of(o("title", "Work History", "type", "workHistory", "data", list(personOf(c), "_career"))))));
        r.put("person/v1/archtypes_details/", c -> {
            List<JsonObject> found = all("archetypes", a -> str(a, "type").equalsIgnoreCase(c.f("archetype")));
            if (found.isEmpty()) throw new Failure("Unknown archetype");
            return ok(found);
        });
        r.put("person/v1/insights/", c -> {
            JsonObject p = personOf(c), arche = p.getAsJsonObject("archeType");
            return ok(List.of(o("type", "archetypeHeader", "title", str(arche, "name"), "personName", str(p, "personName"), "archeType", str(arche, "name"),
                            "description", archetypeText(p), "data", arche),
                    o("type", "tips", "title", "Tips", "personName", str(p, "personName"), "dataList", list(p, "_tips"), "data", list(p, "_tips")),
                    // The archetype's dealing cards (the DISC screen's insight cards).
                    o("type", "dealingInfo", "title", "Dealing with " + str(p, "personName"), "personName", str(p, "personName"), "data", list(archetype(p), "_cards"))));
        });
        r.put("person/v1/headline/", c -> {
            JsonObject p = personOf(c);
            List<JsonObject> posts = articles(a -> mentions(a, id(p, "personId")) && social(a));
            return ok(o("personName", str(p, "personName"), "articles", o("title", "Social", "type", "social", "articles", render(page(posts, c), c.user)),
                    "total", posts.size(), "allowFullView", true, "showPlanPopup", 0, "filters", List.of()));
        });
        r.put("person/v1/video/", c -> {
            JsonObject p = personOf(c);
            return ok(o("personName", str(p, "personName"), "personVideo", render(page(articles(a -> mentions(a, id(p, "personId")) && ofType(a, "video")), c), c.user)));
        });
        r.put("person/v1/download/", c -> download(c, "person-" + id(personOf(c), "personId"), "pdf"));
        r.put("person/v1/edit_person_network/", c -> {
            List<Long> add = new ArrayList<>();
            if (!c.f("person_data").isEmpty())
                for (JsonElement e : JsonParser.parseString(c.f("person_data")).getAsJsonArray()) add.add(Long.parseLong(str(e.getAsJsonObject(), "entity_id")));
            List<Long> remove = c.ids("feedids");
            if (add.isEmpty() && remove.isEmpty()) throw new Failure("No person given");
            List<JsonObject> results = new ArrayList<>();
            for (long i : add) { toggle(c.user, "_people", id(must("people", "personId", i, "Person"), "personId"), true); results.add(o("person_id", String.valueOf(i), "feedid", String.valueOf(i), "status", "added")); }
            for (long i : remove) { toggle(c.user, "_people", i, false); results.add(o("person_id", String.valueOf(i), "feedid", String.valueOf(i), "status", "removed")); }
            // personIds names the people unfollowed: the app reads an empty list as a follow.
            List<String> ids = remove.stream().map(String::valueOf).collect(Collectors.toList());
            return ok(add.isEmpty() ? "Person Removed" : "Person Added", o("results", results, "personIds", ids, "personCount", ids(c.user, "_people").size(),
                    "groupCount", groups(c.user).size(), "groupIds", List.of(), "groupId", 0, "groupName", ""));
        });

        // ---- notes ----
        r.put("person/v1/get_notes/", c -> ok(o("notesResult", page(notes(c.user, id(personOf(c), "personId")), c).stream().map(n -> o("comment", note(n, c.user))).collect(Collectors.toList()))));
        r.put("person/v1/add_note/", c -> {
            long personId = id(personOf(c), "personId");
            if (c.f("note").isBlank()) throw new Failure("The note is empty");
            JsonObject n = o("noteId", nextId("notes", "noteId"), "_owner", str(c.user, "_username"), "_personId", personId, "text", c.f("note"),
                    "meta", c.f("meta"), "type", c.f("type"), "dateTimeStamp", now());
            db.getAsJsonArray("notes").add(n);
            return ok("Note saved", o("notesResult", List.of(o("comment", note(n, c.user)))));
        });
        r.put("person/v1/update/note/", c -> {
            JsonObject n = ownNote(c);
            if (c.f("note").isBlank()) throw new Failure("The note is empty");
            n.addProperty("text", c.f("note")); n.addProperty("meta", c.f("meta")); n.addProperty("changed", true);
            return ok("Note updated", o("notesResult", List.of(o("comment", note(n, c.user)))));
        });
        r.put("person/v1/delete/note/", c -> {
            db.getAsJsonArray("notes").remove(ownNote(c));
            return ok("Note deleted", null);
        });

        // ---- buyer groups ----
        r.put("buyer_groups/v1/user_groups/", c -> {
            List<JsonObject> mine = groups(c.user);
            return ok(o("type", "groups", "title", "Buyer Groups", "groupCount", mine.size(), "notificationCount", 0,
                    "data", page(mine, c).stream().map(g -> group(g, c.user)).collect(Collectors.toList())));
        });
        r.put("buyer_groups/v1/create_group/", c -> {
            if (c.f("groupName").isBlank()) throw new Failure("Please enter group name");
            List<Long> people = new ArrayList<>();
            if (!c.f("person_data").isEmpty())
                for (JsonElement e : JsonParser.parseString(c.f("person_data")).getAsJsonArray()) people.add(id(must("people", "personId", Long.parseLong(str(e.getAsJsonObject(), "entity_id")), "Person"), "personId"));
            if (c.f("companyId").matches("\\d+")) all("people", p -> id(p, "companyId") == c.l("companyId")).forEach(p -> people.add(id(p, "personId")));
            JsonObject g = o("groupId", nextId("groups", "groupId"), "groupName", c.f("groupName"), "_owner", str(c.user, "_username"),
                    "_members", people.stream().distinct().map(i -> o("personId", i, "category", "doers")).collect(Collectors.toList()), "_reasons", List.of());
            db.getAsJsonArray("groups").add(g);
            return ok("Buyer group created", List.of(group(g, c.user)));
        });
        r.put("buyer_groups/v1/rename_group/", c -> {
            if (c.f("groupName").isBlank()) throw new Failure("Please enter group name");
            group(c).addProperty("groupName", c.f("groupName"));
            return ok("Group renamed", null);
        });
        r.put("buyer_groups/v1/delete_group/", c -> {
            JsonObject g = group(c);
            db.getAsJsonArray("groups").remove(g);
            return ok("Group deleted", o("groupId", id(g, "groupId"), "groupName", str(g, "groupName"), "groupCount", groups(c.user).size()));
        });
        r.put("buyer_groups/v1/group_members/", c -> {
            JsonObject g = group(c);
            // The app's categories (doers, coaches, blockers); personCategory asks for one, listed even when empty.
            Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
            if (!c.f("personCategory").isEmpty()) byCategory.put(c.f("personCategory").toLowerCase(), new ArrayList<>());
            for (JsonElement m : list(g, "_members")) {
                JsonObject p = person(byId("people", "personId", id(m.getAsJsonObject(), "personId")), c.user);
                if (!str(p, "personName").toLowerCase().contains(c.f("query").toLowerCase())) continue;
                if (!c.f("personCategory").isEmpty() && !str(m.getAsJsonObject(), "category").equals(c.f("personCategory").toLowerCase())) continue;
                p.addProperty("peopleType", str(m.getAsJsonObject(), "category"));
                byCategory.computeIfAbsent(str(m.getAsJsonObject(), "category"), k -> new ArrayList<>()).add(p);
            }
            // A category's info tip (categoryTips in the seed), where one is given.
            List<JsonObject> data = byCategory.entrySet().stream().map(e -> o("type", e.getKey(), "title", e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1), "persons", page(e.getValue(), c),
                    "toolTip", db.getAsJsonObject("categoryTips").get(e.getKey()))).collect(Collectors.toList());
            return ok(List.of(o("membersCount", list(g, "_members").size(), "title", str(g, "groupName"), "type", "members", "data", data)));
        });
        r.put("buyer_groups/v1/change_category/", c -> {
            JsonObject g = group(c), m = member(g, c.l("personId"));
            m.addProperty("category", c.f("categoryNext").toLowerCase());
            if (!c.f("reasonText").isBlank()) list(g, "_reasons").add(o("reasonId", groups(c.user).stream().flatMap(x -> items(x, "_reasons").stream())
                    .mapToLong(x -> id(x, "reasonId")).max().orElse(0) + 1, "personId", c.l("personId"), "heading", c.f("categoryNext"), "text", c.f("reasonText"), "dateTimeStamp", now()));
            return ok("Category changed", null);
        });
        r.put("buyer_groups/v1/list_reasons/", c -> {
            JsonObject g = group(c);
            long personId = c.l("personId");
            JsonObject p = person(must("people", "personId", personId, "Person"), c.user);
            return ok(o("notes", page(items(g, "_reasons").stream().filter(x -> id(x, "personId") == personId).collect(Collectors.toList()), c).stream().map(x -> o("person", p, "comment", o("heading", str(x, "heading"),
                    "text", str(x, "text"), "dateTimeStamp", str(x, "dateTimeStamp"), "editable", true, "reasonId", id(x, "reasonId"), "changed", x.has("changed") ? 1 : 0, "person", p))).collect(Collectors.toList())));
        });
        r.put("buyer_groups/v1/edit_reason/", c -> {
            if (c.f("reasonText").isBlank()) throw new Failure("The reason is empty");
            // The app sends only reasonId and reasonText: the reason is looked up in the user's groups.
            JsonObject reason = groups(c.user).stream().flatMap(x -> items(x, "_reasons").stream())
                    .filter(x -> String.valueOf(id(x, "reasonId")).equals(c.f("reasonId"))).findFirst().orElse(null);
            if (reason == null) {
                JsonObject g = group(c);
                long personId = c.l("personId");
                reason = o("reasonId", items(g, "_reasons").stream().mapToLong(x -> id(x, "reasonId")).max().orElse(0) + 1, "personId", personId,
                        "heading", str(member(g, personId), "category"));
                list(g, "_reasons").add(reason);
            }
            reason.addProperty("text", c.f("reasonText")); reason.addProperty("dateTimeStamp", now()); reason.addProperty("changed", true);
            return ok("Reason saved", null);
        });
        r.put("buyer_groups/v1/group_highlights/", c -> {
            JsonObject g = group(c);
            List<Long> members = FeedRoutes.members(g);
            List<String> companies = members.stream().map(i -> str(byId("people", "personId", i), "companyId")).collect(Collectors.toList());
            List<JsonObject> arts = articles(a -> members.stream().anyMatch(i -> mentions(a, i)) || companies.contains(str(a, "companyId")));
            return ok(o("groupId", String.valueOf(id(g, "groupId")), "groupName", str(g, "groupName"), "title", "Highlights", "type", "highlights", "articles", render(page(arts, c), c.user)));
        });
        r.put("buyer_groups/v1/top_group_people/", c -> {
            JsonObject g = group(c);
            List<JsonObject> top = people(FeedRoutes.members(g), c.user).stream()
                    .sorted(Comparator.comparingLong((JsonObject p) -> articles(a -> mentions(a, id(p, "personId"))).size()).reversed()).collect(Collectors.toList());
            return ok(o("groupId", String.valueOf(id(g, "groupId")), "groupName", str(g, "groupName"), "title", "Top People", "type", "topPeople", "data", top));
        });
        r.put("buyer_groups/v1/list_org_people/", c -> ok(o("executives", page(all("people", p -> str(p, "personName").toLowerCase().contains(c.f("query").toLowerCase())), c)
                .stream().map(p -> person(p, c.user)).collect(Collectors.toList()))));
    }

    private static JsonObject personOf(Call c) { return must("people", "personId", c.l("personId", "person_id"), "Person"); }

    /** The seed's description of the person's archetype (an empty one where the seed has none). */
    private static JsonObject archetype(JsonObject p) {
        return all("archetypes", a -> str(a, "type").equalsIgnoreCase(str(p.getAsJsonObject("archeType"), "name"))).stream().findFirst().orElse(new JsonObject());
    }

    private static String archetypeText(JsonObject p) { return str(archetype(p), "Description"); }

    private static List<JsonObject> items(JsonObject owner, String key) {
        List<JsonObject> out = new ArrayList<>();
        list(owner, key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The user's own notes about the person, newest first. */
    private static List<JsonObject> notes(JsonObject u, long personId) {
        return all("notes", n -> str(n, "_owner").equals(str(u, "_username")) && id(n, "_personId") == personId).stream()
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "dateTimeStamp")).reversed()).collect(Collectors.toList());
    }

    private static JsonObject ownNote(Call c) {
        JsonObject n = must("notes", "noteId", c.l("noteId"), "Note");
        if (!str(n, "_owner").equals(str(c.user, "_username"))) throw new Failure("Note not found");
        return n;
    }

    /** A note as the app shows it: its author (the signed-in user's own person card) and its @mentions. */
    private static JsonObject note(JsonObject n, JsonObject u) {
        JsonArray mentions = new JsonArray();
        try {  // the app sends meta as {"entities":{"personMentions":[...]}}
            JsonElement meta = JsonParser.parseString(str(n, "meta"));
            mentions = meta.isJsonArray() ? meta.getAsJsonArray() : meta.getAsJsonObject().getAsJsonObject("entities").getAsJsonArray("personMentions");
        } catch (RuntimeException ignored) { }
        return o("noteId", id(n, "noteId"), "text", str(n, "text"), "dateTimeStamp", str(n, "dateTimeStamp"), "editable", true,
                "changed", n.has("changed"), "person", person(byId("people", "personId", id(u, "_personId")), u), "entities", o("personMentions", mentions));
    }

    private static List<JsonObject> groups(JsonObject u) {
        return all("groups", g -> str(g, "_owner").equals(str(u, "_username")));
    }

    /** The signed-in user's group named by groupId. */
    private static JsonObject group(Call c) {
        JsonObject g = must("groups", "groupId", c.l("groupId", "group_id"), "Group");
        if (!str(g, "_owner").equals(str(c.user, "_username"))) throw new Failure("Group not found");
        return g;
    }

    private static JsonObject member(JsonObject g, long personId) {
        return items(g, "_members").stream().filter(m -> id(m, "personId") == personId).findFirst().orElseThrow(() -> new Failure("Person is not in this group"));
    }

    /** The BuyerGroups model of a group: the first four members (a row's four faces) and the count of all. */
    static JsonObject group(JsonObject g, JsonObject u) {
        List<JsonObject> persons = people(FeedRoutes.members(g), u);
        return o("groupId", id(g, "groupId"), "groupName", str(g, "groupName"), "personsCount", String.valueOf(persons.size()), "persons", persons.subList(0, Math.min(4, persons.size())),
                "companyLogos", persons.stream().map(p -> str(p, "companyLogo")).distinct().collect(Collectors.toList()), "groupPersonality", personality(persons));
    }

    /** The members' personality colours, each a stretch of the ring as long as its share of their summed scores. */
    private static List<JsonObject> personality(List<JsonObject> persons) {
        Map<String, Double> byColor = new LinkedHashMap<>();
        for (JsonObject p : persons) for (JsonObject t : items(p, "personalityTypes")) byColor.merge(str(t, "color"), Double.parseDouble(str(t, "value")), Double::sum);
        double total = byColor.values().stream().mapToDouble(Double::doubleValue).sum(), sum = 0;
        List<JsonObject> out = new ArrayList<>();
        long start = 0;
        for (Map.Entry<String, Double> e : byColor.entrySet()) {
            long end = Math.round(100 * (sum += e.getValue()) / total);
            out.add(o("color", e.getKey(), "percentage", String.valueOf(end - start), "start", start + "%", "end", end + "%"));
            start = end;
        }
        return out;
    }
}
