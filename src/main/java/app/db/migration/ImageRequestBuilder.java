package app.db.migration;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override delegates and casts the result to ImageRequestBuilder, so it throws
 * ClassCastException if the superclass returns another builder type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
   public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public a4.a_2 B(boolean flag) {
      return (ImageRequestBuilder)super.B(flag);
   }

   @Override
   public RequestBuilder C(a4.d_2 listener) {
      return (ImageRequestBuilder) super.C(listener);
   }

   @Override
   public RequestBuilder D_2(a4.a_2 options) {
      return (ImageRequestBuilder) super.D_2(options);
   }

   /**
    * J and K both go through L, so both model kinds take the same path.
    */
   @Override
   public RequestBuilder J(Object model) {
      return (ImageRequestBuilder) this.L(model);
   }

   @Override
   public RequestBuilder K(String model) {
      return (ImageRequestBuilder) this.L(model);
   }

   /**
    * c delegates to D_2 rather than super.c, so both names apply options in the same way.
    */
   @Override
   public a4.a_2 c(a4.a_2 options) {
      return (ImageRequestBuilder)super.D_2(options);
   }

   @Override
   public ImageRequestBuilder<TranscodeType> clone() {
      return (ImageRequestBuilder)super.clone();
   }

   /**
    * Returns clone(), giving a copy rather than this builder.
    */
   @Override
   public a4.a_2 g_5() {
      return this.clone();
   }

   @Override
   public a4.a_2 h(Class resourceClass) {
      return (ImageRequestBuilder)super.h(resourceClass);
   }

   @Override
   public a4.a_2 i(k3.d_2 strategy) {
      return (ImageRequestBuilder)super.i(strategy);
   }

   @Override
   public a4.a_2 j() {
      return (ImageRequestBuilder)super.j();
   }

   @Override
   public a4.a_2 k(DownsampleStrategy strategy) {
      return (ImageRequestBuilder)super.k(strategy);
   }

   @Override
   public a4.a_2 l(int resourceId) {
      return (ImageRequestBuilder)super.l(resourceId);
   }

   /**
    * Sets z and returns this without calling the superclass.
    */
   @Override
   public a4.a_2 n() {
      this.z = true;
      return this;
   }

   @Override
   public a4.a_2 o() {
      return (ImageRequestBuilder)super.o();
   }

   @Override
   public a4.a_2 p() {
      return (ImageRequestBuilder)super.p();
   }

   @Override
   public a4.a_2 q() {
      return (ImageRequestBuilder)super.q();
   }

   @Override
   public a4.a_2 s(int width, int height) {
      return (ImageRequestBuilder)super.s(width, height);
   }

   @Override
   public a4.a_2 t(int resourceId) {
      return (ImageRequestBuilder)super.t(resourceId);
   }

   @Override
   public a4.a_2 u(Priority priority) {
      return (ImageRequestBuilder)super.u(priority);
   }

   @Override
   public a4.a_2 w(i3.c_2 option, Object value) {
      return (ImageRequestBuilder)super.w(option, value);
   }

   @Override
   public a4.a_2 x(i3.b_2 key) {
      return (ImageRequestBuilder)super.x(key);
   }

   @Override
   public a4.a_2 y(boolean flag) {
      return (ImageRequestBuilder)super.y(flag);
   }
}
