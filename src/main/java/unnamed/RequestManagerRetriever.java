/*
 * Supplies one shared RequestManager. On the main thread a wrapped context is first unwrapped to
 * its base. The first call then builds the manager from Glide and the application context, and
 * every later call returns that same instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

public final class RequestManagerRetriever implements Handler.Callback {
   public static final ObjectFactory FACTORY = new ObjectFactory(18);
   public volatile RequestManager requestManager;

   @Override
   public final boolean handleMessage(Message msg) {
      // Returning false leaves every message unhandled by this callback.
      return false;
   }

   public final RequestManager get(Context context) {
      if (context != null) {
         // Off the main thread, or for an Application or a context that is not a wrapper, the
         // context is used as is; unwrapping recurses one layer per call.
         if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application) && context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext().getApplicationContext() != null) {
               return this.get(wrapper.getBaseContext());
            }
         }

         // Double-checked locking on the volatile field builds the manager once even when threads
         // race; the context passed to later calls no longer matters.
         if (this.requestManager == null) {
            synchronized (this) {
               if (this.requestManager == null) {
                  Glide glide = Glide.get(context.getApplicationContext());
                  ResourceFactory resourceFactory = new ResourceFactory(17);
                  DecoderFactory decoderFactory = new DecoderFactory(21);
                  Context applicationContext = context.getApplicationContext();
                  this.requestManager = new RequestManager(glide, resourceFactory, decoderFactory, applicationContext);
               }
            }
         }

         return this.requestManager;
      }

      // A null context is passed to ContextGuard.reject; null is returned only if that call
      // returns.
      ContextGuard.reject("You cannot start a load on a null Context");
      return null;
   }
}
