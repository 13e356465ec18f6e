/*
 * Single no-argument callback; the enrolment wizard calls hasChanged on each registered listener.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

public interface AdultChangeListener {

	public void hasChanged();

}
