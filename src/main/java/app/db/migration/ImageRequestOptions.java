package app.db.migration;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override calls the superclass and casts the result back, so a superclass call that returns
 * any other options type throws ClassCastException.
 */
public final class ImageRequestOptions extends a4.e {
   @Override
   public a4.a_2 B(boolean flag) {
      return (ImageRequestOptions)super.B(flag);
   }

   @Override
   public a4.a_2 c(a4.a_2 options) {
      return (ImageRequestOptions)super.c(options);
   }

   /**
    * clone goes through g_5, so both return the same kind of copy.
    */
   @Override
   public Object clone() {
      return (ImageRequestOptions)super.g_5();
   }

   @Override
   public a4.a_2 d() {
      return (ImageRequestOptions)super.d();
   }

   @Override
   public a4.a_2 g_5() {
      return (ImageRequestOptions)super.g_5();
   }

   @Override
   public a4.a_2 h(Class resourceClass) {
      return (ImageRequestOptions)super.h(resourceClass);
   }

   @Override
   public a4.a_2 i(k3.d_2 strategy) {
      return (ImageRequestOptions)super.i(strategy);
   }

   @Override
   public a4.a_2 j() {
      return (ImageRequestOptions)super.j();
   }

   @Override
   public a4.a_2 k(DownsampleStrategy strategy) {
      return (ImageRequestOptions)super.k(strategy);
   }

   @Override
   public a4.a_2 l(int resourceId) {
      return (ImageRequestOptions)super.l(resourceId);
   }

   /**
    * Sets z and returns this directly, without calling the superclass.
    */
   @Override
   public a4.a_2 n() {
      this.z = true;
      return this;
   }

   @Override
   public a4.a_2 o() {
      return (ImageRequestOptions)super.o();
   }

   @Override
   public a4.a_2 p() {
      return (ImageRequestOptions)super.p();
   }

   @Override
   public a4.a_2 q() {
      return (ImageRequestOptions)super.q();
   }

   @Override
   public a4.a_2 s(int width, int height) {
      return (ImageRequestOptions)super.s(width, height);
   }

   @Override
   public a4.a_2 t(int resourceId) {
      return (ImageRequestOptions)super.t(resourceId);
   }

   @Override
   public a4.a_2 u(Priority priority) {
      return (ImageRequestOptions)super.u(priority);
   }

   @Override
   public a4.a_2 w(i3.c_2 option, Object value) {
      return (ImageRequestOptions)super.w(option, value);
   }

   @Override
   public a4.a_2 x(i3.b_2 key) {
      return (ImageRequestOptions)super.x(key);
   }

   @Override
   public a4.a_2 y(boolean flag) {
      return (ImageRequestOptions)super.y(flag);
   }

   /**
    * Same as c, but typed as ImageRequestOptions, which ImageRequestManager.p relies on.
    */
   public ImageRequestOptions applyOptions(a4.a_2<?> options) {
      return (ImageRequestOptions)super.c(options);
   }
}
