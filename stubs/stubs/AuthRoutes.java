// Stand-in for the app's backend: the account paths (auth/v1) of app.api.ApiService. See StubBackend.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.StubBackend.*;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register(Map<String, Route> r) {
        r.put("auth/v1/signup/", c -> {
            String name = c.f("username"), email = c.f("email"), password = c.f("password");
            if (name.isEmpty() || !email.contains("@") || password.isEmpty()) throw new Failure("Username, a valid email and a password are required");
            if (findUser(name) != null || findUser(email) != null) throw new Failure("An account with this username or email already exists");
            JsonObject u = o("_username", name, "_password", password, "id", nextId("users", "id"), "email", email, "notifyEmail", email,
                    "fullName", name, "firstName", name, "lastName", "", "active", 0, "skipOnBoarding", false, "emailNotification", 1,
                    "userPlan", "Free", "quota", 1, "profilePic", "", "promotionCode", c.f("promotioncode"), "deviceToken", c.f("deviceToken"));
            db.getAsJsonArray("users").add(u);
            return ok("A verification code has been sent to " + email, userJson(u, issueToken(u)));
        });
        r.put("auth/v1/login/", c -> {
            JsonObject u = findUser(c.f("username"));
            if (u == null || !str(u, "_password").equals(c.f("password"))) throw new Failure("Invalid username or password");
            JsonArray devices = list(u, "_devices");
            boolean known = false;
            for (JsonElement d : devices) known |= str(d.getAsJsonObject(), "device").equals(c.f("deviceToken"));
            JsonObject user = userJson(u, issueToken(u));
            if (!known && devices.size() >= db.get("maxDevices").getAsInt()) {
                user.addProperty("show_popup", "2");
                user.addProperty("popup_text", "You are signed in on " + devices.size() + " devices. Sign out of the others to continue.");
                return o("status", false, "message", "Device limit reached", "response", user);
            }
            if (!known) devices.add(o("id", devices.size() + 1, "device", c.f("deviceToken"), "lastActivity", now()));
            user.add("loggedDevices", devices.deepCopy());
            return ok("Login successful", user);
        });
        r.put("auth/v1/forgot_password/", c -> {
            JsonObject u = findUser(c.f("email"));
            if (u == null) throw new Failure("No account uses this email");
            resetKeys.put(UUID.randomUUID().toString(), str(u, "_username"));
            return ok("A link to reset your password has been sent to " + str(u, "email"), null);
        });
        r.put("auth/v1/reset_password/", c -> {
            String name = resetKeys.get(c.f("key"));
            if (name == null) throw new Failure("This reset link is invalid or has expired");
            if (c.f("password").isEmpty()) throw new Failure("A new password is required");
            findUser(name).addProperty("_password", c.f("password"));
            resetKeys.remove(c.f("key"));
            return ok("Your password has been reset", null);
        });
        r.put("auth/v1/profile_login/", c -> ok(userJson(c.user, c.token)));
        r.put("auth/v1/logout/", c -> {
            tokens.remove(c.token);
            JsonArray devices = list(c.user, "_devices");
            for (int i = devices.size() - 1; i >= 0; i--) if (str(devices.get(i).getAsJsonObject(), "device").equals(c.f("deviceToken"))) devices.remove(i);
            return ok("Logged out", null);
        });
        r.put("auth/v1/logout_device/", c -> {
            JsonArray devices = list(c.user, "_devices");
            for (int i = devices.size() - 1; i >= 0; i--) if (c.f("logoutId").isEmpty() || str(devices.get(i).getAsJsonObject(), "id").equals(c.f("logoutId"))) devices.remove(i);
            return ok("Signed out of the other devices", null);
        });
        r.put("auth/v1/oidc_config/", c -> ok(pub(sso(c.f("email")))));
        r.put("auth/v1/sso_auth_callback/", c -> {
            JsonObject sso = sso(c.f("email"));
            if (!c.f("code").equals(str(sso, "_code")) || !c.f("company_id").equals(str(sso, "companyDomainId"))) throw new Failure("Single sign-on failed");
            JsonObject u = findUser(c.f("email"));
            if (u == null) {
                u = o("_username", c.f("email"), "_password", UUID.randomUUID().toString(), "id", nextId("users", "id"), "email", c.f("email"),
                        "notifyEmail", c.f("email"), "fullName", c.f("email"), "active", 1, "skipOnBoarding", false, "userPlan", "Free", "quota", 1);
                db.getAsJsonArray("users").add(u);
            }
            return ok("Login successful", userJson(u, issueToken(u)));
        });
        r.put("auth/v1/user_verify/", c -> {
            JsonObject u = account(c.f("username"));
            if (!c.f("code").equals(verificationCode())) throw new Failure("Invalid verification code");
            u.addProperty("active", 1);
            return ok("Your account is verified", null);
        });
        r.put("auth/v1/send_verification/", c -> ok("A new verification code has been sent to " + str(account(c.f("username")), "email"), null));
        r.put("auth/v1/email_verification/", c -> {
            if (!c.f("email").contains("@")) throw new Failure("Invalid email address");
            if (findUser(c.f("email")) != null) throw new Failure("This email is already registered");
            return ok("This email is available", null);
        });
        r.put("auth/v1/change_settings/", c -> {
            JsonObject u = c.user;
            if (c.form.containsKey("password")) {
                if (!c.f("old_password").equals(str(u, "_password"))) throw new Failure("Your old password is incorrect");
                if (c.f("password").isEmpty()) throw new Failure("A new password is required");
                u.addProperty("_password", c.f("password"));
            } else if (!c.f("subscription").isEmpty()) {
                u.addProperty("emailNotification", List.of("1", "true", "True").contains(c.f("subscription")) ? 1 : 0);
            }
            String email = c.f("email");
            if (!email.isEmpty() && !email.equalsIgnoreCase(str(u, "email"))) {
                if (findUser(email) != null) throw new Failure("This email is already registered");
                u.addProperty("email", email); u.addProperty("notifyEmail", email);
            }
            if (!c.f("fullname").isEmpty()) {
                String[] parts = c.f("fullname").trim().split("\\s+", 2);
                u.addProperty("fullName", c.f("fullname").trim()); u.addProperty("firstName", parts[0]); u.addProperty("lastName", parts.length > 1 ? parts[1] : "");
            }
            return ok("Your settings have been saved", o("token", c.token, "refresh_token", c.token, "csrf_token", "", "expiry_date", ""));
        });
        r.put("auth/v1/change_profile_pic/", c -> {
            byte[] picture = c.files.values().stream().findFirst().orElseThrow(() -> new Failure("No picture was sent"));
            String path = "media/avatar-" + id(c.user, "id") + "-" + UUID.randomUUID() + ".jpg";
            media.put(path, picture);
            c.user.addProperty("profilePic", baseUrl + path);
            return ok("Your profile picture has been updated", o("profilePic", baseUrl + path, "avatarImage", baseUrl + path));
        });
    }

    private static JsonObject account(String name) {
        JsonObject u = findUser(name);
        if (u == null) throw new Failure("No account with this username");
        return u;
    }

    /** The single sign-on setup of the email's domain. */
    private static JsonObject sso(String email) {
        String domain = email.substring(email.indexOf('@') + 1);
        return all("sso").stream().filter(s -> str(s, "_domain").equalsIgnoreCase(domain)).findFirst()
                .orElseThrow(() -> new Failure("Single sign-on is not set up for this email domain"));
    }
}
