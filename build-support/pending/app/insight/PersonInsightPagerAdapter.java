package app.insight;

import com.elverel.app.data.model.PersonDetailsData;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class PersonInsightPagerAdapter {
    public java.util.ArrayList<PersonDetailsData> items;
    public PersonDetailsData behavior;
    public PersonDetailsData qualities;
    public PersonDetailsData tips;
    public PersonDetailsData discImage;
    public androidx.navigation.NavController navController;
}
