// Stand-in for Flurry's internal configuration singleton (no Flurry SDK is served): i is the API key, h the
// key in use.
package q1;

public class k_2 {
    private static final k_2 INSTANCE = new k_2();

    public String h;
    public String i;

    public static k_2 a() {
        return INSTANCE;
    }
}
