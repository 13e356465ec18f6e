/*
 * Single-method callback that pages register to learn the wizard changed.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

public interface WizardChangeListener {

	public void hasChanged();
}
