package app.db.migration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class ImageRequestManager extends RequestManager {
   public ImageRequestManager(Glide glide, x3.i_2 lifecycle, x3.n_2 treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * Every builder made here is an ImageRequestBuilder, which the casts in j, k and m rely on.
    */
   @Override
   public <ResourceType> RequestBuilder<ResourceType> i(Class<ResourceType> resourceClass) {
      return new ImageRequestBuilder(this.g, this, resourceClass, this.h);
   }

   @Override
   public RequestBuilder<Bitmap> j() {
      return (ImageRequestBuilder)this.i(Bitmap.class).D_2(RequestManager.q);
   }

   @Override
   public RequestBuilder<Drawable> k() {
      return (ImageRequestBuilder)this.i(Drawable.class);
   }

   @Override
   public RequestBuilder<Drawable> m(String model) {
      return (ImageRequestBuilder)this.k().K(model);
   }

   /**
    * Options that are not already ImageRequestOptions are copied into a new instance. An
    * ImageRequestOptions argument is passed on as is.
    */
   @Override
   public void p(a4.e options) {
      a4.e appliedOptions = options;
      if (!(options instanceof ImageRequestOptions)) {
         appliedOptions = (new ImageRequestOptions()).applyOptions(options);
      }

      super.p(appliedOptions);
   }
}
