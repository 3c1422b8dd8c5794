/*
 * Static pass-through that forwards an AudioAttributes builder and an int value to
 * AudioAttributesApi.configure.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;

public abstract class AudioAttributesBuilderHelper {

  @DoNotInline
  public static void configure(AudioAttributes.Builder builder, int value) {
    AudioAttributesApi.configure(builder, value);
  }
}
