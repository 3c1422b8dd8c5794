/*
 * Keeps the API 29 setAllowedCapturePolicy call out of its callers, and @DoNotInline stops it
 * being inlined back; callers must run on API 29 or later.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public final class AudioAttributesApi {
  /**
   * Static use only.
   */
  private AudioAttributesApi() {}

  /** Sets the allowed capture policy (AudioAttributes.ALLOW_CAPTURE_BY_*). */
  @DoNotInline
  public static void configure(AudioAttributes.Builder builder, int value) {
    builder.setAllowedCapturePolicy(value);
  }
}
