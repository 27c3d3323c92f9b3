/*
 * Sends each request on unchanged, reads the whole response body into a string, and returns a copy
 * of the response whose body is rebuilt from that string, so later readers get an unread body. A
 * 403 status first calls the application's logoutUnAuthorizedUser. The body's source is closed
 * after reading, whether reading succeeds or fails. withBody carries every response field over and
 * encodes the text again, adding charset=utf-8 to a content type that names no charset.
 */
package app.network.interceptors;

import com.elverel.app.xiQHiltApplication;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Handshake;
import okhttp3.Protocol;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ResponseRewritingInterceptor implements Interceptor {
   /**
    * The application whose logout hook runs when a response has status 403.
    */
   public final xiQHiltApplication application;

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      RealInterceptorChain realChain = (RealInterceptorChain) chain;
      // The body is consumed here, so the response must be rebuilt before it is returned, or the
      // caller would get an exhausted source.
      Response response = realChain.proceed(realChain.request());
      ResponseBody responseBody = response.body();
      // Reads the whole body, honouring its charset and a byte order mark.
      BufferedSource source = responseBody.source();
      String content;
      try {
         MediaType contentType = responseBody.contentType();
         Charset charset;
         // When there is no content type, or it names no charset, UTF-8 is used.
         if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
            charset = Charsets.UTF_8;
         }
         content = source.readString(Util.readBomAsCharset(source, charset));
      } catch (Throwable e) {
         // closeFinally closes the source and attaches any failure from closing to e as a
         // suppressed exception before e is rethrown.
         CloseableKt.closeFinally(source, e);
         throw e;
      }
      CloseableKt.closeFinally(source, null);

      try {
         // The logout runs only after the body has been fully buffered, and the caller still gets
         // the response back.
         if (response.code() == 403) {
            this.application.logoutUnAuthorizedUser();
         }
         return withBody(response, content);
      } catch (Exception e) {
         return withBody(response, content);
      }
   }

   // Copies the response with a fresh body made from the already consumed content.
   private static Response withBody(Response response, String content) {
      Request request = response.request();
      Protocol protocol = response.protocol();
      int code = response.code();
      String message = response.message();
      Handshake handshake = response.handshake();
      Headers.Builder headers = response.headers().newBuilder();
      Response networkResponse = response.networkResponse();
      Response cacheResponse = response.cacheResponse();
      Response priorResponse = response.priorResponse();
      long sentRequestAtMillis = response.sentRequestAtMillis();
      long receivedResponseAtMillis = response.receivedResponseAtMillis();
      Exchange exchange = response.exchange();
      // The content type is header metadata, so it can still be read after the body was consumed.
      MediaType contentType = response.body().contentType();
      Charset charset = Charsets.UTF_8;
      if (contentType != null) {
         // Passing null means a type without a charset returns null. For example,
         // "application/json" becomes "application/json; charset=utf-8" and is encoded as UTF-8.
         // With no content type, the body stays untyped and is encoded as UTF-8.
         charset = contentType.charset(null);
         if (charset == null) {
            contentType = MediaType.get(contentType + "; charset=utf-8");
            charset = Charsets.UTF_8;
         }
      }
      Buffer buffer = new Buffer().writeString(content, 0, content.length(), charset);
      // The length is the buffer's byte count, not content.length(). A string holding multi-byte
      // characters encodes to more bytes than it has chars.
      ResponseBody body = ResponseBody.create(buffer, contentType, buffer.size());

      // These checks match the preconditions okhttp's response builder enforces before it
      // constructs a Response.
      if (code < 0) {
         throw new IllegalStateException("code < 0: " + code);
      } else if (request == null) {
         throw new IllegalStateException("request == null");
      } else if (protocol == null) {
         throw new IllegalStateException("protocol == null");
      } else if (message == null) {
         throw new IllegalStateException("message == null");
      } else {
         Headers builtHeaders = headers.build();
         return new Response(request, protocol, message, code, handshake, builtHeaders, body, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
      }
   }

   public ResponseRewritingInterceptor(xiQHiltApplication application) {
      super();
      this.application = application;
   }
}
