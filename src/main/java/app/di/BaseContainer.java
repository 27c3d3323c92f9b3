package app.di;

/**
 * ViewModelComponent extends this and overrides a() to return its providers keyed by class name.
 */
public abstract class BaseContainer implements fc.b_2.b_3, hc.a_2 {
}
