/*
 * Keeps the wizard's dots and next button matched to the selected pager page. It redraws the dots
 * first, then picks the button's label, colours and listener by whether the page is the last one.
 * Only onPageSelected does work, and the two scroll callbacks are empty.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import unnamed.ActivityClickListener;
import unnamed.WizardClickListener;

public final class WizardPageListener implements ViewPager.OnPageChangeListener {

    public final StepperWizardLight wizard;

    public WizardPageListener(StepperWizardLight wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Dots are redrawn for every selection, including a swipe back to an earlier page.
        wizard.updateDots(position);
        // The last page is titles.length - 1, which is 2 for three titles. Only there is the click
        // listener replaced. Earlier pages reset the text and colors and get the Next listener back.
        if (position == wizard.titles.length - 1) {
            wizard.nextButton.setText(wizard.getString(R.string.GOT_IT));
            wizard.nextButton.setBackgroundColor(wizard.getResources().getColor(R.color.colorPrimary));
            wizard.nextButton.setTextColor(Color.WHITE);
            wizard.nextButton.setOnClickListener(new ActivityClickListener(12, this));
        } else {
            // Both branches set the label and colours because the button keeps whatever was set
            // last. Without this, swiping back from the last page would keep the got-it label.
            wizard.nextButton.setText(wizard.getString(R.string.NEXT));
            wizard.nextButton.setBackgroundColor(wizard.getResources().getColor(R.color.colorPrimary));
            wizard.nextButton.setTextColor(wizard.getResources().getColor(R.color.white));
            wizard.nextButton.setOnClickListener(new WizardClickListener(wizard, 0));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

}
