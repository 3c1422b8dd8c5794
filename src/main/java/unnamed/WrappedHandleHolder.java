/*
 * Immutable holder for one handle, given at construction and exposed as a final field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgke;

public final class WrappedHandleHolder {
  public final zzgke handle;

  public WrappedHandleHolder(zzgke handle) {
    this.handle = handle;
  }
}
