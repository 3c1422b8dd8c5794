package unnamed;

import androidx.transition.TransitionListenerAdapter;

/**
 * Listener of the contact-card container transform; it needs nothing done at its events.
 */
public final class TransitionListener extends TransitionListenerAdapter {
}
