/*
 * Double-dispatch callback with separate visit overloads for the personal-details and sibling page
 * types.
 */
package net.fenvinex.spikeclient.core.wizards.childenrolment;

public interface ChildEnrolmentPageVisitor {
	
	public void visit(Child_1_PersonalDetailsPage page);
	public void visit(Child_2_SiblingPage page);

}
