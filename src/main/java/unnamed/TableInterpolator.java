package unnamed;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public TableInterpolator(float[] values) {
    this.values = values;
    // A table needs at least two entries; with one, length - 1 is zero and step becomes infinite.
    this.step = 1.0F / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    // Inputs outside 0..1 are clamped to the ends, so the table is read only strictly inside.
    if (input >= 1.0F) {
      return 1.0F;
    } else {
      if (input <= 0.0F) {
        return 0.0F;
      } else {
        // Picks the table segment containing the input and interpolates inside it
        // With 5 values, step is 0.25; input 0.6 gives index 2 and fraction 0.4. The min keeps
        // index + 1 inside the table.
        int index = Math.min((int)((values.length - 1) * input), values.length - 2);
        float start = values[index];
        return start + (input - index * step) / step * (values[index + 1] - start);
      }
    }
  }
}
