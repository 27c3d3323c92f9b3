/*
 * Shared base for repositories: apiService and userDao must be assigned before use, because their
 * getters throw UninitializedPropertyAccessException while a field is unset. buildHeaders$default
 * builds request headers around a bearer token taken from the first stored user or from the
 * supplied token. logAnalytics tags an event map with the first stored user's details and runs the
 * request on the IO dispatcher, and formatElapsedSeconds renders a time span in seconds.
 */
package com.elverel.app.repo;

import app.api.ApiService;

import com.elverel.app.data.model.User;

import app.data.dao.UserDao;

import com.elverel.app.data.model.ApiResponse;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRepo {
    public ApiService apiService;
    public UserDao userDao;

    // Bit 2 of mask selects the default for isMultipart, bit 4 the default for userToken.
    public static HashMap<String, String> buildHeaders$default(BaseRepo baseRepo, String name, boolean isMultipart, String userToken, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isMultipart = false;
        }
        if ((mask & 4) != 0) {
            userToken = "";
        }
        String format;
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        // A stored user wins: userToken is used only when the DAO returns no users.
        List<User> users = baseRepo.getUserDao().getUsers();
        if (users == null || users.isEmpty()) {
            if (userToken.length() > 0) {
                format = String.format("Bearer %s", Arrays.copyOf(new Object[]{userToken}, 1));
            } else {
                // With no user and no token, %s uses only the first empty argument and ignores the
                // second, giving the header "Bearer " with a trailing space.
                format = String.format("Bearer %s", Arrays.copyOf(new Object[]{"", ""}, 2));
            }
        } else {
            format = String.format("Bearer %s", Arrays.copyOf(new Object[]{users.get(0).getAccessToken()}, 1));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String contentType;
        if (isMultipart) {
            contentType = "multipart/form-data";
        } else {
            contentType = "application/x-www-form-urlencoded";
        }
        // Example: isMultipart false with a stored user gives Authorization as Bearer plus that
        // user's access token, Content-Type application/x-www-form-urlencoded, and User-Agent
        // Android.
        return MapsKt.hashMapOf(new Pair<>("Authorization", format), new Pair<>("Content-Type", contentType), new Pair<>("User-Agent", "Android"));
    }

    public final Flow<Response<ApiResponse>> logAnalytics(String eventName, HashMap<String, String> map) {
        // The caller's map is changed in place; with no stored user it is sent without the
        // username, eventname or version keys.
        if (!getUserDao().getUsers().isEmpty()) {
            map.put("username", getUserDao().getUsers().get(0).getEmail());
            map.put("eventname", eventName);
            map.put("version", "Nimbus 2.1.5");
        }
        return FlowKt.flowOn(BaseRepoLogAnalyticsKt.logAnalytics(this, map), Dispatchers.getIO());
    }

    public final String formatElapsedSeconds(long startMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator may be a comma; a start
        // 2300 ms ago gives 2.3.
        String elapsed = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) (currentTimeMillis - startMillis)) / 1000)}, 1));
        Intrinsics.checkNotNullExpressionValue(elapsed, "format(this, *args)");
        return elapsed;
    }

    public final ApiService getApiService() {
        ApiService apiService = this.apiService;
        if (apiService != null) {
            return apiService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiService");
        throw null;
    }

    public final UserDao getUserDao() {
        UserDao userDao = this.userDao;
        if (userDao != null) {
            return userDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDao");
        throw null;
    }
}
