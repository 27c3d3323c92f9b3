// Stand-in for Flurry's internal endpoint set (no Flurry SDK is served): no endpoints are known.
package telemetry;

public class p2_2 {
    public static p2_2 p;

    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;
}
