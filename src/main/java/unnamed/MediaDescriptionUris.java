/*
 * Static helpers that read the media URI from an Android MediaDescription and set one on a
 * MediaDescription.Builder, with no null handling of their own.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUris {
  public static Uri getUri(MediaDescription mediaDescription) {
    return mediaDescription.getMediaUri();
  }

  public static void setUri(MediaDescription.Builder builder, Uri uri) {
    builder.setMediaUri(uri);
  }
}
