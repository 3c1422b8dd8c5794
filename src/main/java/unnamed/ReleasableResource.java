package unnamed;

import com.bumptech.glide.load.engine.Resource;

/** A Glide resource that is recycled once on release. */
public final class ReleasableResource {
  public final Resource resource;
  private boolean released;

  public ReleasableResource(Resource resource) {
    this.resource = resource;
  }

  public synchronized void release() {
    if (!released) {
      released = true;
      resource.recycle();
    }
  }
}
