package app.data.dao;

import com.elverel.app.data.model.PersonCard;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures the list of PersonCard type for Gson, which UserDaoImpl uses to read the personCard
 * column back.
 */
public final class SearchIncludeBinding extends TypeToken<ArrayList<PersonCard>> {
}
