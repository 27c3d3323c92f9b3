// Stand-in for Flurry's FlurryModule (no Flurry SDK is served).
package i4;

public interface c_2 {
}
