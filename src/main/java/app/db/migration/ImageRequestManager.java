/*
 * Glide request manager that makes every request builder an ImageRequestBuilder and every default
 * options object an ImageRequestOptions. asBitmap reaches as through the superclass, asDrawable
 * and load call it directly, and setRequestOptions converts other options before storing them.
 */
package app.db.migration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {
   public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * Every builder made here is an ImageRequestBuilder, which the casts in asBitmap, asDrawable and load rely on.
    */
   @Override
   public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      return new ImageRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public RequestBuilder<Bitmap> asBitmap() {
      return (ImageRequestBuilder)super.asBitmap();
   }

   @Override
   public RequestBuilder<Drawable> asDrawable() {
      return (ImageRequestBuilder)this.as(Drawable.class);
   }

   @Override
   public RequestBuilder<Drawable> load(String model) {
      // Strings load as Drawables because the builder comes from asDrawable.
      return (ImageRequestBuilder)this.asDrawable().load(model);
   }

   @Override
   protected void setRequestOptions(RequestOptions options) {
      RequestOptions appliedOptions = options;
      // Options already of this type are stored as given; others are copied onto a fresh
      // ImageRequestOptions through applyOptions.
      if (!(options instanceof ImageRequestOptions)) {
         appliedOptions = (new ImageRequestOptions()).applyOptions(options);
      }

      super.setRequestOptions(appliedOptions);
   }
}
