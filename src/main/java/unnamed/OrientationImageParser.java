/*
 * Image header parser that only reports orientation, read from the EXIF Orientation tag. Type
 * detection always answers UNKNOWN, and multi-picture checks always answer false. The ByteBuffer
 * overload wraps the buffer in a ByteBufferStream and delegates to the stream overload.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class OrientationImageParser implements ImageHeaderParser {
  @Override
  public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
    return ImageHeaderParser$ImageType.UNKNOWN;
  }

  @Override
  public final int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException {
    int orientation;
    // A missing tag and an unparsable value both fall back to orientation 1.
    ExifReader reader = new ExifReader(inputStream);
    ExifTag tag = reader.getAttribute("Orientation");
    if (tag != null) {
      try {
        // The reader's byte order is passed so that multi-byte tag values decode correctly.
        orientation = tag.getIntValue(reader.byteOrder);
      } catch (NumberFormatException unused) {
        orientation = 1;
      }
    } else {
      orientation = 1;
    }
    // A stored 0 becomes -1, and every other value is returned unchanged. Example: tag value 6
    // returns 6, tag value 0 returns -1, and no tag returns 1.
    return orientation == 0 ? -1 : orientation;
  }

  @Override
  public final boolean hasMultiPictureFormat(ByteBuffer byteBuffer, BufferPool bufferPool) {
    return false;
  }

  @Override
  public final int getOrientation(ByteBuffer byteBuffer, BufferPool bufferPool) throws IOException {
    AtomicReference atomicReference = Cache.BUFFER_REF;
    return getOrientation(new ByteBufferStream(byteBuffer), bufferPool);
  }

  @Override
  public final boolean hasMultiPictureFormat(InputStream inputStream, BufferPool bufferPool) {
    return false;
  }

  @Override
  public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
    return ImageHeaderParser$ImageType.UNKNOWN;
  }
}
