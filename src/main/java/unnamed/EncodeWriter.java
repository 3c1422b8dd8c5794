/*
 * Writes a resource into the provider's cache under the stored key, wrapped with its encoder and
 * the given options, inside a trace section.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.util.pool.GlideTrace;

public final class EncodeWriter {
  public Key key;
  public ResourceEncoder encoder;
  public ReleasableResource resource;

  public final void encode(CacheProvider cacheProvider, Options options) {
    GlideTrace.beginSection("DecodeJob.encode");
    try {
      cacheProvider.getCache().put(this.key, new EncodedResource(this.encoder, this.resource, options));
    } finally {
      // Runs even when the cache put throws, so each call releases the resource.
      this.resource.release();
      GlideTrace.endSection();
    }
  }
}
