/*
 * Handles the light stepper wizard's two buttons by id. Next moves the ViewPager one page forward,
 * or finishes the wizard on the last page; close finishes it at once.
 */
package unnamed;

import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.StepperWizardLight;

/**
 * 0 Next: the next page, or finish on the last one. 1 close: finish.
 */
public final class WizardClickListener implements View.OnClickListener {
  public final StepperWizardLight wizard;
  public final int id;

  public WizardClickListener(StepperWizardLight wizard, int id) {
    this.wizard = wizard;
    this.id = id;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0: {
        int current = wizard.viewPager.getCurrentItem();
        // The page count is titles.length. Example: with three titles, pages 0 and 1 move forward
        // and page 2 finishes.
        if (current < wizard.titles.length - 1) {
          wizard.viewPager.setCurrentItem(current + 1);
        } else {
          wizard.finish();
        }
        break;
      }
      case 1:
        wizard.finish();
        break;
    }
  }
}
