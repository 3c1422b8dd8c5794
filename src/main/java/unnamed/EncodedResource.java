/*
 * Glide disk-cache writer: when the cache hands it a file, the encoder writes the held resource
 * there with the stored options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Writes a resource to the cache file through its encoder. */
public final class EncodedResource implements DiskCache.Writer {
  public final ResourceEncoder encoder;
  public final ReleasableResource resource;
  public final Options options;

  public EncodedResource(ResourceEncoder encoder, ReleasableResource resource, Options options) {
    this.encoder = encoder;
    this.resource = resource;
    this.options = options;
  }

  @Override
  public boolean write(File file) {
    // Returns the encoder's success flag, which tells the cache whether to keep the file.
    return encoder.encode(resource.resource, file, options);
  }
}
