/*
 * Glide options class that mirrors ImageRequestBuilder: each override calls the superclass and
 * casts back, so chained option calls keep this type. ImageRequestManager stores its default
 * options as this class, building one through applyOptions when handed plain RequestOptions. No
 * override changes an argument or adds behaviour.
 */
package app.db.migration;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ImageRequestOptions extends RequestOptions {
   @Override
   public RequestOptions useAnimationPool(boolean flag) {
      // Every cast here expects the superclass to return an ImageRequestOptions, which holds while
      // it returns this object or one of its clones.
      return (ImageRequestOptions)super.useAnimationPool(flag);
   }

   @Override
   public RequestOptions apply(BaseRequestOptions options) {
      return (ImageRequestOptions)super.apply(options);
   }

   /**
    * clone returns an ImageRequestOptions copy.
    */
   @Override
   public ImageRequestOptions clone() {
      return (ImageRequestOptions)super.clone();
   }

   @Override
   public RequestOptions autoClone() {
      // After autoClone, later option calls work on a copy, which the casts still expect to be
      // this class.
      return (ImageRequestOptions)super.autoClone();
   }


   @Override
   public RequestOptions decode(Class resourceClass) {
      return (ImageRequestOptions)super.decode(resourceClass);
   }

   @Override
   public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      // The strategy decides what the disk cache keeps, such as only source data.
      return (ImageRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public RequestOptions dontAnimate() {
      return (ImageRequestOptions)super.dontAnimate();
   }

   @Override
   public RequestOptions downsample(DownsampleStrategy strategy) {
      return (ImageRequestOptions)super.downsample(strategy);
   }

   @Override
   public RequestOptions error(int resourceId) {
      return (ImageRequestOptions)super.error(resourceId);
   }

   /**
    * Locks the options through the superclass and returns this instance.
    */
   @Override
   public RequestOptions lock() {
      return (ImageRequestOptions)super.lock();
   }

   @Override
   public RequestOptions optionalCenterCrop() {
      return (ImageRequestOptions)super.optionalCenterCrop();
   }

   @Override
   public RequestOptions optionalCenterInside() {
      return (ImageRequestOptions)super.optionalCenterInside();
   }

   @Override
   public RequestOptions optionalCircleCrop() {
      return (ImageRequestOptions)super.optionalCircleCrop();
   }

   @Override
   public RequestOptions override(int width, int height) {
      // Width and height are target pixel sizes used in place of the view's.
      return (ImageRequestOptions)super.override(width, height);
   }

   @Override
   public RequestOptions placeholder(int resourceId) {
      // The resource id is shown while the load runs.
      return (ImageRequestOptions)super.placeholder(resourceId);
   }

   @Override
   public RequestOptions priority(Priority priority) {
      return (ImageRequestOptions)super.priority(priority);
   }

   @Override
   public RequestOptions set(Option option, Object value) {
      return (ImageRequestOptions)super.set(option, value);
   }

   @Override
   public RequestOptions signature(Key key) {
      return (ImageRequestOptions)super.signature(key);
   }

   @Override
   public RequestOptions skipMemoryCache(boolean flag) {
      return (ImageRequestOptions)super.skipMemoryCache(flag);
   }

   /**
    * Same as apply, but typed as ImageRequestOptions, which ImageRequestManager.setRequestOptions relies on.
    */
   public ImageRequestOptions applyOptions(BaseRequestOptions<?> options) {
      return (ImageRequestOptions)super.apply(options);
   }
}
