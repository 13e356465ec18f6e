/*
 * Abstract base for payment-provider clients bound to one transaction processor. Subclasses say
 * whether they are active and which credential kinds they accept, and implement token generation
 * and submission. The shared helpers look up an existing processor account and derive a combined
 * modification time. isSupported combines a credential's contents with the subclass's enabled
 * flags.
 */
package net.fenvinex.spikeclient.webservices;

import java.util.Objects;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;

import org.eclipse.core.runtime.CoreException;

public abstract class EftProviderClient {

    final SpikeWSClient wsClient;
    /**
     * Its id is the value matched in findTransactionProcessorAccount, so a processor with a null
     * id never matches any credential.
     */
    final EftTransactionProcessorTO transactionProcessor;

    public EftProviderClient(SpikeWSClient wsClient, EftTransactionProcessorTO transactionProcessor)
    throws CoreException {
        super();

        this.wsClient = wsClient;
        this.transactionProcessor = transactionProcessor;
    }

    public abstract boolean isActive();
    public abstract boolean isBankAccountsEnabled();
    public abstract boolean isCreditCardsEnabled();

    public abstract String generateToken(EftCredentialPlusTO credential)
    throws CoreException;

    public abstract EftCredentialPlusTO submit(EftCredentialPlusTO credential, String token)
    throws CoreException;

    /**
     * Fetches the credentials of the source credential's financial account through the web service
     * client. Returns the first one whose processor account names both this processor and the
     * source credential's id, or null if none does. The source must hold a non-null credential,
     * because its financial account id and id are read directly.
     */
    public EftCredentialPlusTO findTransactionProcessorAccount(EftCredentialPlusTO sourceCredential)
            throws CoreException {
        // get transaction processor account
        EftCredentialPlusTO transactionProcessorAccount = wsClient.getFinancialAccountEftCredentials(sourceCredential.getCredential().getFinancialAccountId()).stream().
                filter(Objects::nonNull).
                filter(cr -> cr.getTransactionProcessorAccount() != null).
                filter(cr -> cr.getTransactionProcessorAccount().getTransactionProcessorId() != null).
                filter(cr -> cr.getTransactionProcessorAccount().getTransactionProcessorId().equals(transactionProcessor.getId())).
                filter(cr -> cr.getTransactionProcessorAccount().getSourceCredentialId() != null).
                filter(cr -> cr.getTransactionProcessorAccount().getSourceCredentialId().equals(sourceCredential.getCredential().getId())).
                findFirst().orElse(null);

        return transactionProcessorAccount;
    }

    /**
     * Keeps the latest of the credential, bank account, credit card and processor account times;
     * on a tie the one checked first stays. compare can also return
     * DatatypeConstants.INDETERMINATE (2), e.g. when only one value has a time zone, and that
     * passes > 0 too. The clone stops callers from altering the credential's own calendar; null
     * means none of the four was set.
     */
    public XMLGregorianCalendar getLastModified(EftCredentialPlusTO credential) {

        XMLGregorianCalendar lastModified = null;

        // credential's last modified is set to latest modified from credential, bank account, credit card or transaction processor account
        if (credential.getCredential() != null && credential.getCredential().getModified() != null) {
            lastModified = credential.getCredential().getModified();
        }
        if (credential.getBankAccount() != null && credential.getBankAccount().getModified() != null) {
            XMLGregorianCalendar bankAccountModified = credential.getBankAccount().getModified();
            if (lastModified == null || bankAccountModified.compare(lastModified) > 0) {
                lastModified = bankAccountModified;
            }
        }
        if (credential.getCreditCard() != null && credential.getCreditCard().getModified() != null) {
            XMLGregorianCalendar creditCardModified = credential.getCreditCard().getModified();
            if (lastModified == null || creditCardModified.compare(lastModified) > 0) {
                lastModified = creditCardModified;
            }
        }
        // transaction processor account
        if (credential.getTransactionProcessorAccount() != null && credential.getTransactionProcessorAccount().getModified() != null) {
            XMLGregorianCalendar transactionProcessorAccountModified = credential.getTransactionProcessorAccount().getModified();
            if (lastModified == null || transactionProcessorAccountModified.compare(lastModified) > 0) {
                lastModified = transactionProcessorAccountModified;
            }
        }

        return lastModified == null ? null : (XMLGregorianCalendar)lastModified.clone();
    }

    /**
     * A credential holding both a bank account and a credit card is supported when either kind is
     * enabled; one holding neither is never supported.
     */
    public boolean isSupported(EftCredentialPlusTO sourceCredential) {
        // checks if enabled and supported
        boolean supported = (sourceCredential.getBankAccount() != null && isBankAccountsEnabled()) || (sourceCredential.getCreditCard() != null && isCreditCardsEnabled());
        return supported;
    }
}
