/*
 * Runs the create-account wizard over a CreateAccountPlusTO that is supplied beforehand. addPages
 * splits that object into an account page, a person page and one child page per child entry, and
 * each page holds references to its part of the object. canFinish judges completeness from the
 * object's account and holder fields rather than from the widgets. performFinish writes each child
 * page's result into the child entry at the same index, drops incomplete children and
 * relationships, and copies the holder's email to the account. setAccountPlusTO and
 * setErrorMessage must be called before addPages, which reads both.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.wizards.ListenerWizard;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.core.runtime.CoreException;

/**
 * The Class NewAccountWizard.
 */
public class NewAccountWizard extends ListenerWizard {

    /** The account plus TO. */
    CreateAccountPlusTO accountPlusTO;

    /** The new account page. */
    NewAccountPage newAccountPage;

    /** The select person page. */
    SelectPersonPage selectPersonPage;

    /** The select child pages. */
    List<SelectChildPage> selectChildPages;

    /** The error message. */
    String errorMessage;

    /**
     * Instantiates a new new account wizard.
     */
    public NewAccountWizard() {
        setNeedsProgressMonitor(true);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages() {

        super.addPages();

        try {

            /*
             * Add the New Account Page
             */
            this.newAccountPage = new NewAccountPage(
                    "Account",
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.newAccountPage.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.newAccountPage.description"),
                    errorMessage);

            // Passes the same AccountTO object held by accountPlusTO, so the page's save writes
            // straight into it.
            this.newAccountPage.setAccount(this.accountPlusTO == null ? null : this.accountPlusTO.getAccount());
            addPage(this.newAccountPage);

            /*
             * Add the Select / Create Person Page
             */
            this.selectPersonPage = new SelectPersonPage(
                    "Person",
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.selectPersonPage.title"),
                    Messages
                            .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.selectPersonPage.description"),
                    null);

            this.selectPersonPage.setPerson(this.accountPlusTO == null ? null : this.accountPlusTO.getAccountHolder());
            addPage(this.selectPersonPage);

            /*
             * Add Select / Create Child Pages
             */

            this.selectChildPages = new ArrayList<>();

            // Creates one page per child entry, null entries included, in list order.
            // performFinish depends on this order when it pairs pages and entries by index.
            if (this.accountPlusTO != null && this.accountPlusTO.getChildren() != null) {

                for (CreateAccountPlusChildTO accountChild : this.accountPlusTO.getChildren()) {

                    SelectChildPage selectChildPage = new SelectChildPage(
                            "Child",
                            Messages
                                    .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.selectChildPage.title"),
                            Messages
                                    .getString("net.fenvinex.spikeclient.core.account.wizard.newAccount.selectChildPage.description"),
                            null);

                    // A null entry still gets a page, with both its child and its relationship set
                    // to null.
                    selectChildPage.setChild(accountChild == null ? null : accountChild.getChild());
                    selectChildPage.setRelationship(accountChild == null ? null : accountChild.getRelationship());

                    addPage(selectChildPage);
                    this.selectChildPages.add(selectChildPage);
                }
            }
        }
        catch (CoreException ce) {
            // Catches a CoreException from any page constructor, such as the account page's unit
            // map load. Pages added before the failure stay in the wizard, and the wizard is then
            // cancelled.
            System.out.println(ce.getMessage());
            performCancel();
        }
    }

    /**
     * Sets the error message shown on the new account page.
     * 
     * @param errorMessage
     *            the error message
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    @Override
    public boolean canFinish() {

        boolean canFinish = true;

        // Reads the transfer object's fields directly, so the page data counts here only after it
        // has been written into the account and holder.
        AccountTO account = accountPlusTO.getAccount();
        PersonTO person = accountPlusTO.getAccountHolder();

        // These are the same three account rules that NewAccountPage.validate enforces on the
        // widgets.
        canFinish = canFinish && (account.getName() != null && !account.getName().isEmpty());
        canFinish = canFinish && account.getAdministrationUnitId() != null;
        canFinish = canFinish && account.getOpenedDate() != null;

        if (canFinish) {
            // An existing holder is accepted on its id alone unless the person page's action
            // method is the create one. For example, a holder with id 12 under the create method
            // must still pass the name and gender checks.
            if (person.getId() != null && !SelectPersonPage.actionMethodCreatePerson.equals(selectPersonPage.getActionMethod())) {
                canFinish = canFinish && person.getId() != null;
            }

            else {
                canFinish = canFinish && (person.getFirstNames() != null && !person.getFirstNames().isEmpty());
                canFinish = canFinish && (person.getLastName() != null && !person.getLastName().isEmpty());
                canFinish = canFinish && person.getGender() != null;
            }
        }

        return canFinish;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @Override
    public boolean performFinish() {

        super.performFinish();

        for (int i = 0; i < this.selectChildPages.size(); i++) {

            SelectChildPage selectChildPage = this.selectChildPages.get(i);

            ChildTO child = selectChildPage.getChild();
            ChildRelationshipTO relationship = selectChildPage.getRelationship();

            // A child that already has an id is linked rather than created.
            boolean linkChild = child == null || child.getId() == null ? false
                    : true;
            // createChild is true only for a child that is not being linked and has first names,
            // last name, gender and date of birth. For example, a child with no id and no date of
            // birth gets neither flag.
            boolean createChild = linkChild
                    || child == null
                    || child.getFirstNames() == null
                    || child.getFirstNames().isEmpty()
                    || child.getLastName() == null
                    || child.getLastName().isEmpty()
                    || child.getGender() == null
                    || child.getDateOfBirth() == null ? false : true;
            boolean useRelationship = relationship == null || relationship.getRelationshipTypeId() == null ? false
                    : true;

            // Pairs page i with child entry i, which assumes the list was not changed after
            // addPages built the pages.
            CreateAccountPlusChildTO accountChild = accountPlusTO.getChildren().get(i);

            // A child that is neither linked nor complete is removed from its entry.
            accountChild.setChild(!linkChild && !createChild ? null : child);
            // A relationship is kept only when its type id is set.
            accountChild.setRelationship(!useRelationship ? null : relationship);

            if (accountChild.getChild() != null) {
                // The female flag is cleared on every child that is sent.
                accountChild.getChild().setFemale(null);
            }
        }

        // Takes whatever account and person objects the pages hold at this point.
        this.accountPlusTO.setAccount(this.newAccountPage.getAccount());
        this.accountPlusTO.setAccountHolder(this.selectPersonPage.getPerson());

        if (accountPlusTO.getAccount() != null && accountPlusTO.getAccountHolder() != null) {

            // The holder's email is trimmed, so a null or blank email leaves the account's email
            // untouched.
            String personEmail = accountPlusTO.getAccountHolder().getEmail() == null ? ""
                    : accountPlusTO.getAccountHolder().getEmail().trim();

            if (!personEmail.isEmpty()) {
                accountPlusTO.getAccount().setEmail(personEmail);
            }
        }

        if (accountPlusTO.getAccountHolder() != null) {
            // The female flag is cleared on the holder as well, just as it is for children.
            accountPlusTO.getAccountHolder().setFemale(null);
        }

        // Finishing always reports success; no step above can veto it.
        return true;
    }

    /**
     * Gets the account plus TO.
     * 
     * @return the account plus TO
     */
    public CreateAccountPlusTO getAccountPlusTO() {
        return accountPlusTO;
    }

    /**
     * Sets the account plus TO.
     * 
     * @param accountPlusTO
     *            the new account plus TO
     */
    public void setAccountPlusTO(CreateAccountPlusTO accountPlusTO) {
        this.accountPlusTO = accountPlusTO;
    }
}
