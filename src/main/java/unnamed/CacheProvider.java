package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

/** Hands out the disk cache to write to. */
public interface CacheProvider {
  DiskCache getCache();
}
