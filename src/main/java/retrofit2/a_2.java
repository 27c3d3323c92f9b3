package retrofit2;

import ed.i_2;

import hf.f_2;
import hf.j_2;
import hf.k_2;
import hf.l_2;
import hf.s_2;
import hf.w_2;

import s6.o0_2;

import yd.d_2;
import yd.z_2;

/**
  a_3: hands the call to its call adapter and returns the result
  c_2: adapts the call, then suspends until its response arrives
  b_2: adapts the call, then suspends on its await
*/
public abstract class a_2<ResponseT, ReturnT> extends w_2<ReturnT> {
  public final s_2 a;
  public final d_2.a_2 b;
  public final f_2<z_2, ResponseT> c;

  public a_2(
      s_2 requestFactory,
      d_2.a_2 callFactory,
      f_2<z_2, ResponseT> responseConverter) {
    this.a = requestFactory;
    this.b = callFactory;
    this.c = responseConverter;
  }

  /**
   * Every invocation builds a new l_2 call from the stored factories, converter and arguments,
   * then hands it to the subclass.
   */
  @Override public final ReturnT a(Object[] args) {
    hf.b_2<ResponseT> call = new l_2<>(a, args, b, c);
    return c(call, args);
  }

  /**
   * Subclasses turn the call into the method's return value. args is the full argument array.
   */
  public abstract ReturnT c(hf.b_2<ResponseT> call, Object[] args);

  public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
    public final hf.c_2<ResponseT, ReturnT> d;

    public a_3(
        s_2 requestFactory,
        d_2.a_2 callFactory,
        f_2<z_2, ResponseT> responseConverter,
        hf.c_2<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override public ReturnT c(hf.b_2<ResponseT> call, Object[] args) {
      return d.a(call);
    }
  }

  public static final class c_2<ResponseT>
      extends a_2<ResponseT, Object> {
    public final hf.c_2<ResponseT, hf.b_2<ResponseT>> d;

    public c_2(
        s_2 requestFactory,
        d_2.a_2 callFactory,
        f_2<z_2, ResponseT> responseConverter,
        hf.c_2<ResponseT, hf.b_2<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override public Object c(hf.b_2<ResponseT> call, Object[] args) {
      call = d.a(call);

      // For a Kotlin suspend function the compiler passes the continuation as the last argument.
      qc.c_2 continuation = (qc.c_2) args[args.length - 1];
      try {
        i_2 cancellable = new i_2<>(o0_2.n(continuation), 1);
        cancellable.z(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
        // The call is adapted and the cancellation hook installed before the request is enqueued
        // with its result callback.
        call.R(new k_2(cancellable));
        return cancellable.w();
      } catch (Exception e) {
        return KotlinExtensions.a(e, continuation);
      }
    }
  }

  public static final class b_2<ResponseT>
      extends a_2<ResponseT, Object> {
    public final hf.c_2<ResponseT, hf.b_2<ResponseT>> d;

    public b_2(
        s_2 requestFactory,
        d_2.a_2 callFactory,
        f_2<z_2, ResponseT> responseConverter,
        hf.c_2<ResponseT, hf.b_2<ResponseT>> callAdapter,
        boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override public Object c(hf.b_2<ResponseT> call, Object[] args) {
      // This uses the same sequence as c_2, but with j_2 as the callback instead of k_2.
      call = d.a(call);

      qc.c_2 continuation = (qc.c_2) args[args.length - 1];
      try {
        i_2 cancellable = new i_2<>(o0_2.n(continuation), 1);
        cancellable.z(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
        call.R(new j_2(cancellable));
        return cancellable.w();
      } catch (Exception e) {
        return KotlinExtensions.a(e, continuation);
      }
    }
  }
}
