/*
 * Gson type token capturing a List of SocialLinks, so deserialization keeps the element type
 * despite erasure.
 */
package app.dashboard.social;

import com.google.gson.reflect.TypeToken;
import com.elverel.app.data.model.SocialLinks;

import java.util.List;

public final class SocialLinksListToken extends TypeToken<List<? extends SocialLinks>> {}
