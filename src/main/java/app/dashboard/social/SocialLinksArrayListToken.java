/*
 * Gson type token capturing ArrayList of SocialLinks, so deserialization yields that concrete list
 * type despite erasure.
 */
package app.dashboard.social;

import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.SocialLinks;

import java.util.ArrayList;

public final class SocialLinksArrayListToken extends TypeToken<ArrayList<SocialLinks>> {}
