package app.network.interceptors;

import com.elverel.app.xiQHiltApplication;

import de.f_2;

import telemetry.l1_2;

import le.i_2;

import okhttp3.Handshake;
import okhttp3.Protocol;

import yd.a0;
import yd.o_2;
import yd.q_2;
import yd.r;
import yd.u_2;
import yd.y_2;
import yd.z_2;

import java.nio.charset.Charset;

public final class ResponseRewritingInterceptor implements q_2 {
   public final xiQHiltApplication application;

   @Override
   public y_2 a(q_2.a_2 chain) {
      f_2 realChain = (f_2) chain;
      // The request goes on unchanged; only the response is rewritten.
      y_2 response = realChain.b(realChain.f);
      z_2 responseBody = response.n;
      // Reads the whole body, honouring its charset and a byte order mark.
      i_2 source = responseBody.e();
      String content;
      try {
         r contentType = responseBody.b();
         Charset charset;
         // When there is no content type, or it names no charset, dd.a_2.b is used.
         if (contentType == null || (charset = contentType.a(dd.a_2.b)) == null) {
            charset = dd.a_2.b;
         }
         content = source.C0(zd.c_2.r(source, charset));
      } catch (Throwable e) {
         l1_2.r(source, e);
         throw e;
      }
      // The body is consumed at this point, so every returned response carries a new body built
      // from content.
      l1_2.r(source, null);

      // An exception from the 403 callback is dropped, and the response is still returned.
      try {
         if (response.k == 403) {
            this.application.onForbiddenResponse();
         }
         return withBody(response, content);
      } catch (Exception e) {
         return withBody(response, content);
      }
   }

   // Copies the response with a fresh body made from the already consumed content.
   private static y_2 withBody(y_2 response, String content) {
      u_2 request = response.h;
      Protocol protocol = response.i;
      int code = response.k;
      String message = response.j;
      Handshake handshake = response.l;
      o_2.a_2 headers = response.m.c();
      y_2 networkResponse = response.o;
      y_2 cacheResponse = response.p;
      y_2 priorResponse = response.q;
      long sentRequestAtMillis = response.r;
      long receivedResponseAtMillis = response.s;
      ce.c_2 exchange = response.t;
      r contentType = response.n.b();
      Charset charset = dd.a_2.b;
      // Only a content type that has no charset is rebuilt with utf-8 appended; an absent one
      // stays null.
      if (contentType != null) {
         charset = contentType.a(null);
         if (charset == null) {
            contentType = r.a_2.b(contentType + "; charset=utf-8");
            charset = dd.a_2.b;
         }
      }
      // The whole string, from 0 to its length, is encoded into a fresh buffer.
      le.f_2 buffer = new le.f_2().F0(content, 0, content.length(), charset);
      a0 body = new a0(buffer, contentType, buffer.h);

      if (code < 0) {
         throw new IllegalStateException("code < 0: " + code);
      } else if (request == null) {
         throw new IllegalStateException("request == null");
      } else if (protocol == null) {
         throw new IllegalStateException("protocol == null");
      } else if (message == null) {
         throw new IllegalStateException("message == null");
      } else {
         o_2 builtHeaders = headers.d();
         return new y_2(request, protocol, message, code, handshake, builtHeaders, body, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
      }
   }

   public ResponseRewritingInterceptor(xiQHiltApplication application) {
      super();
      this.application = application;
   }
}
