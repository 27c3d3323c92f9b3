package retrofit2;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

/**
  a_3: hands the call to its call adapter and returns the result
  c_2: adapts the call, then suspends until its response arrives
  b_2: adapts the call, then suspends on its await
*/
public abstract class a_2<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  public final RequestFactory a;
  public final okhttp3.Call.Factory b;
  public final Converter<ResponseBody, ResponseT> c;

  public a_2(
      RequestFactory requestFactory,
      okhttp3.Call.Factory callFactory,
      Converter<ResponseBody, ResponseT> responseConverter) {
    this.a = requestFactory;
    this.b = callFactory;
    this.c = responseConverter;
  }

  /**
   * Every invocation builds a new OkHttpCall from the stored factories, converter and arguments,
   * then hands it to the subclass.
   */
  @Override public final ReturnT invoke(Object[] args) {
    Call<ResponseT> call = new OkHttpCall<>(a, args, b, c);
    return c(call, args);
  }

  /**
   * Subclasses turn the call into the method's return value. args is the full argument array.
   */
  public abstract ReturnT c(Call<ResponseT> call, Object[] args);

  public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> d;

    public a_3(
        RequestFactory requestFactory,
        okhttp3.Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override public ReturnT c(Call<ResponseT> call, Object[] args) {
      return d.adapt(call);
    }
  }

  public static final class c_2<ResponseT>
      extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;

    public c_2(
        RequestFactory requestFactory,
        okhttp3.Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override public Object c(Call<ResponseT> call, Object[] args) {
      call = d.adapt(call);

      // For a Kotlin suspend function the compiler passes the continuation as the last argument.
      Continuation<Response<ResponseT>> continuation = (Continuation<Response<ResponseT>>) args[args.length - 1];
      try {
        // The call is adapted and the cancellation hook installed before the request is enqueued
        // with its result callback.
        return KotlinExtensions.awaitResponse(call, continuation);
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }

  public static final class b_2<ResponseT>
      extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;
    public final boolean e;

    public b_2(
        RequestFactory requestFactory,
        okhttp3.Call.Factory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, Call<ResponseT>> callAdapter,
        boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.d = callAdapter;
      this.e = isNullable;
    }

    @Override public Object c(Call<ResponseT> call, Object[] args) {
      // This uses the same sequence as c_2, but awaits the body instead of the whole response.
      call = d.adapt(call);

      Continuation<ResponseT> continuation = (Continuation<ResponseT>) args[args.length - 1];
      try {
        return e
            ? KotlinExtensions.awaitNullable(call, continuation)
            : KotlinExtensions.await(call, continuation);
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }
}
