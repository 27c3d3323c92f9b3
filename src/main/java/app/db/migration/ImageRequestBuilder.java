/*
 * Glide request builder whose chaining methods each call the superclass and cast the result back
 * to ImageRequestBuilder, so an option chain started from ImageRequestManager keeps this runtime
 * type. It adds no behaviour of its own: every override forwards its arguments unchanged. It
 * extends the raw RequestBuilder and hands transcodeClass to it, so the type parameter only shows
 * in the constructor and clone.
 */
package app.db.migration;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
   /**
    * Built by ImageRequestManager.as for each request; transcodeClass is the resource type the
    * request produces, such as Bitmap or Drawable.
    */
   public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public BaseRequestOptions useAnimationPool(boolean flag) {
      // Each cast throws ClassCastException if the superclass hands back a builder of another
      // class.
      return (ImageRequestBuilder)super.useAnimationPool(flag);
   }

   @Override
   public RequestBuilder addListener(RequestListener listener) {
      return (ImageRequestBuilder) super.addListener(listener);
   }

   @Override
   public RequestBuilder apply(BaseRequestOptions options) {
      return (ImageRequestBuilder) super.apply(options);
   }

   /**
    * Both load forms go through the superclass's load, so both model kinds take the same path.
    */
   @Override
   public RequestBuilder load(Object model) {
      return (ImageRequestBuilder) super.load(model);
   }

   @Override
   public RequestBuilder load(String model) {
      return (ImageRequestBuilder) super.load(model);
   }


   @Override
   public ImageRequestBuilder<TranscodeType> clone() {
      // Object cloning keeps the runtime class, so the copy is still an ImageRequestBuilder.
      return (ImageRequestBuilder)super.clone();
   }


   @Override
   public BaseRequestOptions decode(Class resourceClass) {
      return (ImageRequestBuilder)super.decode(resourceClass);
   }

   @Override
   public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      // loadImage passes DiskCacheStrategy.DATA here, which caches only the fetched source data.
      return (ImageRequestBuilder)super.diskCacheStrategy(strategy);
   }

   @Override
   public BaseRequestOptions dontAnimate() {
      return (ImageRequestBuilder)super.dontAnimate();
   }

   @Override
   public BaseRequestOptions downsample(DownsampleStrategy strategy) {
      return (ImageRequestBuilder)super.downsample(strategy);
   }

   @Override
   public BaseRequestOptions error(int resourceId) {
      // The resource id is shown when the load fails; loadImage passes a color resource.
      return (ImageRequestBuilder)super.error(resourceId);
   }

   /**
    * Locks the options through the superclass and returns this builder.
    */
   @Override
   public BaseRequestOptions lock() {
      return (ImageRequestBuilder) super.lock();
   }

   @Override
   public BaseRequestOptions optionalCenterCrop() {
      return (ImageRequestBuilder)super.optionalCenterCrop();
   }

   @Override
   public BaseRequestOptions optionalCenterInside() {
      return (ImageRequestBuilder)super.optionalCenterInside();
   }

   @Override
   public BaseRequestOptions optionalCircleCrop() {
      return (ImageRequestBuilder)super.optionalCircleCrop();
   }

   /**
    * Width and height are target pixel sizes used in place of the view's size.
    */
   @Override
   public BaseRequestOptions override(int width, int height) {
      return (ImageRequestBuilder)super.override(width, height);
   }

   @Override
   public BaseRequestOptions placeholder(int resourceId) {
      // The resource id is shown while the load runs.
      return (ImageRequestBuilder)super.placeholder(resourceId);
   }

   @Override
   public BaseRequestOptions priority(Priority priority) {
      return (ImageRequestBuilder)super.priority(priority);
   }

   @Override
   public BaseRequestOptions set(Option option, Object value) {
      return (ImageRequestBuilder)super.set(option, value);
   }

   @Override
   public BaseRequestOptions signature(Key key) {
      return (ImageRequestBuilder)super.signature(key);
   }

   @Override
   public BaseRequestOptions skipMemoryCache(boolean flag) {
      return (ImageRequestBuilder)super.skipMemoryCache(flag);
   }
}
