/*
 * Turns one of a child's consents on and off from the child consents view and confirms each state
 * on the server. It then follows another row to its administration unit's editor and checks that
 * the unit's consents view is in front.
 */
package net.fenvinex.spikeclient.tests;

import static net.fenvinex.spikeclient.tests.ChildDataSteps.*;
import static net.fenvinex.spikeclient.tests.UI.*;

import net.fenvinex.spike.spikeclient.jaxws.ChildConsentTO;
import net.fenvinex.spikeclient.core.editors.AdministrationUnitEditor;
import net.fenvinex.spikeclient.core.views.AdministrationUnitConsentsView;
import net.fenvinex.spikeclient.core.views.ChildConsentsView;

import org.eclipse.swt.widgets.Table;

/**
 * J22: a child's consents: consented, not consented; the unit's consents open from the view.
 */
public class J22ConsentsTest {

	public void testConsentedNotConsentedOpenUnitConsents() throws Exception {
		openChild("Citizen Lily");
		Table consents = table(showView(ChildConsentsView.class));
		waitUntil("the consents shown", 10000, () -> hasRow(consents, "PH") && hasRow(consents, "SS"));

		selectRow(consents, "SS");
		chooseMenuItem(consents, "Consented");
		// The SS row is checked through consent 2; TRUE.equals and FALSE.equals tell a set flag
		// apart from one that is still null.
		waitUntil("consented", 10000, () -> Boolean.TRUE.equals(consent(2L).isConsented()));

		selectRow(consents, "SS");
		chooseMenuItem(consents, "Not Consented");
		waitUntil("not consented", 10000, () -> Boolean.FALSE.equals(consent(2L).isConsented()));

		selectRow(consents, "PH");
		chooseMenuItem(consents, "Open Administration Unit Consents");
		// Both the editor type and a title naming the unit must hold, so another unit's editor
		// would not pass.
		waitUntil("the unit's editor", 10000, () -> page().getActiveEditor() instanceof AdministrationUnitEditor
				&& page().getActiveEditor().getTitle().contains("Sunny Days North"));
		waitUntil("its consents in front", 10000, () -> sync(() -> page().isPartVisible(
				page().findView(AdministrationUnitConsentsView.class.getName()))));
		cleanUp();
	}

	static ChildConsentTO consent(Long consentId) throws Exception {
		// Child 1's consents come wrapped in a list object; returns the first with the consent id,
		// or null.
		for (ChildConsentTO consent : Session.client().getChildConsents(1L).getChildConsents())
			if (consentId.equals(consent.getConsentId()))
				return consent;
		return null;
	}
}
