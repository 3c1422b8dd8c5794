/*
 * One click listener class shared by two screens and chosen by id; owner must have the type that
 * id casts it to, or the click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.FlagSearchActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.WizardPageListener;

/**
 * 7: FlagSearchActivity's back arrow finishes it. 12: the wizard's "GOT IT" finishes the wizard.
 */
public final class ActivityClickListener implements View.OnClickListener {
  public final int id;
  public final Object owner;

  public ActivityClickListener(int id, Object owner) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Any other id does nothing.
    switch (id) {
      case 7:
        ((FlagSearchActivity) owner).finish();
        break;
      case 12:
        ((WizardPageListener) owner).wizard.finish();
        break;
    }
  }
}
