/*
 * Makes a new ChildRelationshipTO holding the same values as the given one, copying each property
 * from getter to setter with no conditions or changes.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;

public class ChildRelationshipTOFactory {

    /**
     * A null argument throws NullPointerException at the first getter; each value goes across as
     * its getter returns it, and this method clones nothing.
     */
    public static ChildRelationshipTO copy( ChildRelationshipTO childRelationship ) {
            
        ChildRelationshipTO newChildRelationship = new ChildRelationshipTO();      
        
        newChildRelationship.setAccessDetails(childRelationship.getAccessDetails());
        newChildRelationship.setAccessRestriction(childRelationship.isAccessRestriction());
        newChildRelationship.setChildId(childRelationship.getChildId());
        newChildRelationship.setCollectionAuthority(childRelationship.isCollectionAuthority());
        newChildRelationship.setEmergencyContact(childRelationship.isEmergencyContact());
        newChildRelationship.setEmergencyContactPriority(childRelationship.getEmergencyContactPriority());
        newChildRelationship.setGuardian(childRelationship.isGuardian());
        newChildRelationship.setId(childRelationship.getId());
        newChildRelationship.setPersonId(childRelationship.getPersonId());
        newChildRelationship.setRelationshipTypeId(childRelationship.getRelationshipTypeId());

        return newChildRelationship;
    }
    
}
