// Stand-in for Flurry's internal streaming configuration (no Flurry SDK is served): each setting holds the
// value it is given.
package telemetry;

public class x3_2 {
    private static final x3_2 INSTANCE = new x3_2();

    public static class Setting {
        public String value;
        public boolean q;

        public void l(String value) {
            this.value = value;
        }

        /** Applies the setting. */
        public void a() {
        }
    }

    public final Setting a = new Setting(), b = new Setting(), c = new Setting(), d = new Setting(),
            e = new Setting(), f = new Setting(), g = new Setting(), h = new Setting(), i = new Setting(),
            j = new Setting(), k = new Setting(), l = new Setting(), n = new Setting(), o = new Setting(),
            p = new Setting();

    public static x3_2 a() {
        return INSTANCE;
    }
}
