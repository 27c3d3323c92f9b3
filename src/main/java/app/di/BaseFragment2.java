package app.di;

/**
 * Abstract and memberless, it joins the fragment-level interfaces so one concrete subclass
 * implements them all.
 */
public abstract class BaseFragment2 implements cc.a_2,
    dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
    hc.a_2 {
}
