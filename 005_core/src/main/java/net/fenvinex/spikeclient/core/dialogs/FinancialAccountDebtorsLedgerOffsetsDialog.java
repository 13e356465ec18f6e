package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog for offsetting the debit and credit debtors ledger balances of a financial account against each other
 */
public class FinancialAccountDebtorsLedgerOffsetsDialog extends TitleAreaDialog {
	/** The financial account that the offsets shown are for */
	private Long financialAccountId = null;

	/** Map each debtors ledger entry ID to the debtors ledger entry with balance */
	private final Map<Long, DebtorsLedgerEntryPlusBalanceTO> debtorsLedgerBalancesMap = new HashMap<Long, DebtorsLedgerEntryPlusBalanceTO>();

	/** Map each financial account ID to a financial account */
	private final Map<Long, FinancialAccountTO> financialAccountMap = new HashMap<Long, FinancialAccountTO>();

	/** Map of each debtors ledger ID to its working balance */
	private final Map<Long, Long> debtorsLedgerWorkingBalancesMap = new HashMap<Long, Long>();

	/** Orders debtors ledger IDs by date, then by ID */
	private class DebtorsLedgerIdDateComparator implements Comparator<Long> {
		/**
		 * Both IDs must already be keys of debtorsLedgerBalancesMap, since the two TreeSets call
		 * this comparator on every add and lookup. An ID with no entry or no date sorts before any
		 * dated one.
		 */
		@Override
		public int compare(Long o1,
				Long o2) {
			int returnValue = -1;
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerBalance1 = debtorsLedgerBalancesMap.get(o1);
			DebtorsLedgerEntryPlusBalanceTO debtorsLedgerBalance2 = debtorsLedgerBalancesMap.get(o2);
			DebtorsLedgerEntryTO debtorsLedger1 = debtorsLedgerBalance1 == null ? null : debtorsLedgerBalance1
					.getDebtorsLedgerEntry();
			DebtorsLedgerEntryTO debtorsLedger2 = debtorsLedgerBalance2 == null ? null : debtorsLedgerBalance2
					.getDebtorsLedgerEntry();
			XMLGregorianCalendar debtorsLedger1Date = debtorsLedger1 == null ? null : debtorsLedger1.getDate();
			XMLGregorianCalendar debtorsLedger2Date = debtorsLedger2 == null ? null : debtorsLedger2.getDate();
			if (debtorsLedger1Date == null) {
				returnValue = -1;
			} else if (debtorsLedger2Date == null) {
				returnValue = 1;
			} else {
				// XMLGregorianCalendar.compare returns -1, 0 or 1, or 2 when the order is
				// indeterminate, so an indeterminate pair sorts as greater.
				returnValue = debtorsLedger1Date.compare(debtorsLedger2Date);
				if (returnValue == 0) {
					// Entries on the same date are ordered by ID. A TreeSet treats a result of
					// zero as a duplicate, so without this tie-break a second entry on the same
					// date would never enter its set.
					returnValue = debtorsLedger1.getId().compareTo(debtorsLedger2.getId());
				}
			}
			return returnValue;
		}
	}

	/** Orders debtors ledger entries by date */
	private final DebtorsLedgerIdDateComparator debtorsLedgerIdDateComparator = new DebtorsLedgerIdDateComparator();

	/** Set of debtors ledger IDs ordered by date whose balances are credits */
	private final Set<Long> creditBalancesDebtorsLedgerIds = new TreeSet<Long>(debtorsLedgerIdDateComparator);

	/** Set of debtors ledger IDs ordered by date whose balances are debits */
	private final Set<Long> debitBalancesDebtorsLedgerIds = new TreeSet<Long>(debtorsLedgerIdDateComparator);

	/** Map entry composite PK consisting of debit/credit ledger IDs */
	private class DebtorsLedgerOffsetPK {
		/**
		 * Identifies an unordered pair of debtors ledger entries. equals and hashCode use only
		 * lowestId and highestId, so (a, b) and (b, a) find the same map entry. display builds its
		 * keys as (credit, debit) and calculateWorkingBalances as (debit, credit), and both reach
		 * the same offset.
		 */
		private long debitDebtorsLedgerId;
		private long creditDebtorsLedgerId;
		private Long lowestId;
		private Long highestId;

		public DebtorsLedgerOffsetPK(long debitDebtorsLedgerId,
				long creditDebtorsLedgerId) {
			this.debitDebtorsLedgerId = debitDebtorsLedgerId;
			this.creditDebtorsLedgerId = creditDebtorsLedgerId;
			orderIds();
		}

		public long getDebitDebtorsLedgerId() {
			return debitDebtorsLedgerId;
		}

		public void setDebitDebtorsLedgerId(long debitDebtorsLedgerId) {
			this.debitDebtorsLedgerId = debitDebtorsLedgerId;
			orderIds();
		}

		public long getCreditDebtorsLedgerId() {
			return creditDebtorsLedgerId;
		}

		public void setCreditDebtorsLedgerId(long creditDebtorsLedgerId) {
			this.creditDebtorsLedgerId = creditDebtorsLedgerId;
			orderIds();
		}

		public long getLowestId() {
			return lowestId;
		}

		public long getHighestId() {
			return highestId;
		}

		/**
		 * Every setter calls this so that lowestId and highestId keep matching the two IDs. A key
		 * already stored in a HashMap must not be changed through these setters, because its hash
		 * would move.
		 */
		private void orderIds() {
			if (debitDebtorsLedgerId <= creditDebtorsLedgerId) {
				lowestId = debitDebtorsLedgerId;
				highestId = creditDebtorsLedgerId;
			} else {
				lowestId = creditDebtorsLedgerId;
				highestId = debitDebtorsLedgerId;
			}
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((highestId == null) ? 0 : highestId.hashCode());
			result = prime * result + ((lowestId == null) ? 0 : lowestId.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			DebtorsLedgerOffsetPK other = (DebtorsLedgerOffsetPK) obj;
			if (highestId == null) {
				if (other.highestId != null) {
					return false;
				}
			} else if (!highestId.equals(other.highestId)) {
				return false;
			}
			if (lowestId == null) {
				if (other.lowestId != null) {
					return false;
				}
			} else if (!lowestId.equals(other.lowestId)) {
				return false;
			}
			return true;
		}
	}

	/** Map debtors ledger offsets keyed by composite keys consisting of debit/credit ledger IDs */
	private final Map<DebtorsLedgerOffsetPK, DebtorsLedgerOffsetTO> debtorsLedgerOffsetsMap = new HashMap<DebtorsLedgerOffsetPK, DebtorsLedgerOffsetTO>();

	/** The main table viewer for displaying details */
	private TableViewer viewer;

	/** Whether the debit balance entries are the group-by rows, with credit balance entries as sub-rows */
	private boolean groupByDebitBalances = true;

	/** The dialog title */
	private String title;

	/** The dialog message */
	private String message;

	/** Dialog error message */
	private String errorMessage;

	/** A reference to the OK button so its enabled state can be set */
	private Button okButton;

	/** An object responsible for responding to modifications in custom controls */
	private Listener modifyListener;

	/** Holder for access to user interface elements; currently has no members */
	class UserInterfaceAdaptor {
	}

	/** The user interface adaptor */
	private UserInterfaceAdaptor userInterfaceAdaptor;

	/**
	 * The content provider
	 */
	private IStructuredContentProvider contentProvider;

	/**
	 * Label providers for each column
	 */

	/** Provides left hand side column 1 values */
	private class DebtorsLedgerDateLabelProvider extends ColumnLabelProvider {
		private Font boldFont = null;

		public DebtorsLedgerDateLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			Font font = null;
			if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				if (boldFont == null) {
					// The bold font has not yet been created, do so now
					Font defaultFont = viewer.getControl().getFont();
					boldFont = new Font(defaultFont.getDevice(), defaultFont.getFontData()[0].getName(), defaultFont
							.getFontData()[0].getHeight(), SWT.BOLD);
				}
				font = boldFont;
			}
			return font;
		}

		@Override
		public void dispose() {
			if (boldFont != null) {
				boldFont.dispose();
				boldFont = null;
			}
			super.dispose();
		}

		@Override
		public String getText(Object element) {
			DebtorsLedgerEntryPlusBalanceTO balance = null;
			boolean indentText = false;
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				balance = getSubBalance(offset);
				indentText = true;
			} else if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				balance = (DebtorsLedgerEntryPlusBalanceTO) element;
			}
			XMLGregorianCalendar debtorsLedgerDate = balance == null
					|| balance.getDebtorsLedgerEntry() == null ? null : balance.getDebtorsLedgerEntry().getDate();
			String dateString = debtorsLedgerDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
					debtorsLedgerDate.toGregorianCalendar().getTimeZone()).format(
					debtorsLedgerDate.toGregorianCalendar().getTime());
			StringBuffer returnValue = new StringBuffer();
			// Offset rows are indented under their group-by row.
			if (indentText) {
				returnValue.append("  ");
			}
			returnValue.append(dateString);
			return returnValue.toString();
		}
	}

	/** Provides left hand side column 2 values */
	private class InverseFinancialAccountLabelProvider extends ColumnLabelProvider {
		private Font boldFont = null;

		public InverseFinancialAccountLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			Font font = null;
			if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				if (boldFont == null) {
					// The bold font has not yet been created, do so now
					Font defaultFont = viewer.getControl().getFont();
					boldFont = new Font(defaultFont.getDevice(), defaultFont.getFontData()[0].getName(), defaultFont
							.getFontData()[0].getHeight(), SWT.BOLD);
				}
				font = boldFont;
			}
			return font;
		}

		@Override
		public void dispose() {
			if (boldFont != null) {
				boldFont.dispose();
				boldFont = null;
			}
			super.dispose();
		}

		@Override
		public String getText(Object element) {
			DebtorsLedgerEntryPlusBalanceTO balance = null;
			boolean indentText = false;
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				balance = getSubBalance(offset);
				indentText = true;
			} else if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				balance = (DebtorsLedgerEntryPlusBalanceTO) element;
			}
			// Shows the other side of the entry. When this account is the entry's credit account,
			// the debit account is shown, and otherwise the credit account. The account ID is
			// shown when the account is unknown or has no name.
			DebtorsLedgerEntryTO debtorsLedger = balance.getDebtorsLedgerEntry();
			Long sourceFinancialAccountId = debtorsLedger.getCreditFinancialAccountId().equals(financialAccountId) ? debtorsLedger
					.getDebitFinancialAccountId() : debtorsLedger.getCreditFinancialAccountId();
			FinancialAccountTO sourceFinancalAccount = financialAccountMap.get(sourceFinancialAccountId);
			String accountName = sourceFinancalAccount == null || sourceFinancalAccount.getName() == null ? String
					.valueOf(sourceFinancialAccountId) : sourceFinancalAccount.getName();
			StringBuffer returnValue = new StringBuffer();
			if (indentText) {
				returnValue.append("  ");
			}
			returnValue.append(accountName);
			return returnValue.toString();
		}
	}

	/** Provides left hand side column 3 values */
	private class DebtorsLedgerDescriptionLabelProvider extends ColumnLabelProvider {
		private Font boldFont = null;

		public DebtorsLedgerDescriptionLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			Font font = null;
			if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				if (boldFont == null) {
					// The bold font has not yet been created, do so now
					Font defaultFont = viewer.getControl().getFont();
					boldFont = new Font(defaultFont.getDevice(), defaultFont.getFontData()[0].getName(), defaultFont
							.getFontData()[0].getHeight(), SWT.BOLD);
				}
				font = boldFont;
			}
			return font;
		}

		@Override
		public void dispose() {
			if (boldFont != null) {
				boldFont.dispose();
				boldFont = null;
			}
			super.dispose();
		}

		@Override
		public String getText(Object element) {
			DebtorsLedgerEntryPlusBalanceTO balance = null;
			boolean indentText = false;
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				balance = getSubBalance(offset);
				indentText = true;
			} else if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				balance = (DebtorsLedgerEntryPlusBalanceTO) element;
			}
			String description = balance == null || balance.getDebtorsLedgerEntry() == null ? null : balance
					.getDebtorsLedgerEntry().getDescription();
			StringBuffer returnValue = new StringBuffer();
			if (indentText) {
				returnValue.append("  ");
			}
			returnValue.append(description);
			return returnValue.toString();
		}
	}

	/** Provides right hand side column 1 values */
	private class DebtorsLedgerOffsetAmountLabelProvider extends ColumnLabelProvider {
		public DebtorsLedgerOffsetAmountLabelProvider() {
			super();
		}

		@Override
		public String getText(Object element) {
			String returnValue = "";
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				// Amounts are in cents, so 123456 is shown as 1,234.56. Only offset rows have an
				// amount, and balance rows are left blank.
				DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");
				returnValue = decimalFormat.format(offset.getAmount() / 100d);
			}
			return returnValue;
		}
	}

	/**
	 * Provides right hand side column 2 values
	 */
	private class DebtorsLedgerWorkingBalanceLabelProvider extends ColumnLabelProvider {
		Font boldFont = null;

		public DebtorsLedgerWorkingBalanceLabelProvider() {
			super();
		}

		@Override
		public Font getFont(Object element) {
			Font font = null;
			if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				if (boldFont == null) {
					// The bold font has not yet been created, do so now
					Font defaultFont = viewer.getControl().getFont();
					boldFont = new Font(defaultFont.getDevice(), defaultFont.getFontData()[0].getName(), defaultFont
							.getFontData()[0].getHeight(), SWT.BOLD);
				}
				font = boldFont;
			}
			return font;
		}

		@Override
		public void dispose() {
			if (boldFont != null) {
				boldFont.dispose();
				boldFont = null;
			}
			super.dispose();
		}

		public String getText(Object element) {
			String returnValue = "";
			DebtorsLedgerEntryPlusBalanceTO balance = null;
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				balance = getSubBalance(offset);
			} else if (element instanceof DebtorsLedgerEntryPlusBalanceTO) {
				balance = (DebtorsLedgerEntryPlusBalanceTO) element;
			}
			// Falls back to the original balance for entries without a working balance. A zero
			// balance is left blank, so settled entries show no figure.
			Long workingBalance = debtorsLedgerWorkingBalancesMap.get(balance.getDebtorsLedgerEntry().getId());
			if (workingBalance == null) {
				workingBalance = balance.getBalance();
			}
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");
			returnValue = workingBalance == 0 ? "" : decimalFormat.format(workingBalance / 100d);
			return returnValue;
		}
	}

	/* Editing support for the offset amount column */
	private class VacancyAvailablePlacesEditingSupport extends EditingSupport {
		private TextCellEditor cellEditor;

		public VacancyAvailablePlacesEditingSupport(TableViewer viewer) {
			super(viewer);
			this.cellEditor = new TextCellEditor(viewer.getTable());
		}

		@Override
		protected boolean canEdit(Object element) {
			// Only offset rows can be edited, and balance rows show no amount.
			return element instanceof DebtorsLedgerOffsetTO;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			String returnValue = "0";
			if (element instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) element;
				if (offset.getAmount() != null) {
					DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");
					returnValue = decimalFormat.format(offset.getAmount() / 100d);
				}
			}
			return returnValue;
		}

		@Override
		protected void setValue(Object element,
				Object value) {
			if (element instanceof DebtorsLedgerOffsetTO && value instanceof String) {
				DebtorsLedgerOffsetTO offset = ((DebtorsLedgerOffsetTO) element);
				try {
					// Text that cannot be parsed as an amount throws ParseException, which is
					// caught below and leaves the offset unchanged.
					double newDollarAmount = new DecimalFormat("#,##0.00;-#,##0.00").parse((String) value)
							.doubleValue();
					// The input is in currency units and amounts are held in cents. The result
					// is rounded to the nearest cent, so 12.349 becomes 1235.
					long newOffsetAmount = Math.round(newDollarAmount * 100);
					DebtorsLedgerEntryPlusBalanceTO debitedBalance = debtorsLedgerBalancesMap.get(offset
							.getDebitDebtorsLedgerId());
					DebtorsLedgerEntryPlusBalanceTO creditedBalance = debtorsLedgerBalancesMap.get(offset
							.getCreditDebtorsLedgerId());
					Long debitedWorkingBalance = debtorsLedgerWorkingBalancesMap
							.get(offset.getDebitDebtorsLedgerId());
					Long creditedWorkingBalance = debtorsLedgerWorkingBalancesMap.get(offset
							.getCreditDebtorsLedgerId());
					if (debitedWorkingBalance == null) {
						debitedWorkingBalance = debitedBalance.getBalance();
					}
					if (creditedWorkingBalance == null) {
						creditedWorkingBalance = creditedBalance.getBalance();
					}
					// Undo this offset's own effect on both working balances, so the limits below
					// take into account only the other offsets on each entry.
					long adjustedDebitedWorkingBalance = debitedWorkingBalance - offset.getAmount();
					long adjustedCreditedWorkingBalance = creditedWorkingBalance + offset.getAmount();
					// The amount that would bring the debited entry to zero, and the amount that
					// would bring the credited entry to zero. For example, with a debited entry at
					// -3000, a credited entry at 5000 and a current offset of 1000, the working
					// balances are -2000 and 4000. They adjust back to -3000 and 5000, the limits
					// become 3000 and 5000, and the allowed range is 0 to 3000, so an entry of
					// 40.00 is stored as 3000.
					long debitOptimalOffsetAmount = -adjustedDebitedWorkingBalance;
					long creditOptimalOffsetAmount = adjustedCreditedWorkingBalance;
					long lowestOffsetAmount = 0;
					long highestOffsetAmount = 0;
					// A positive optimal debit offset sets the upper limit for the offset, otherwise the lower limit
					if (debitOptimalOffsetAmount > 0) {
						highestOffsetAmount = debitOptimalOffsetAmount < creditOptimalOffsetAmount ? debitOptimalOffsetAmount
								: creditOptimalOffsetAmount;
					} else {
						lowestOffsetAmount = debitOptimalOffsetAmount > creditOptimalOffsetAmount ? debitOptimalOffsetAmount
								: creditOptimalOffsetAmount;
					}
					// Clamping keeps either entry from being offset past zero. Zero is always
					// inside the range.
					if (newOffsetAmount < lowestOffsetAmount) {
						newOffsetAmount = lowestOffsetAmount;
					} else if (newOffsetAmount > highestOffsetAmount) {
						newOffsetAmount = highestOffsetAmount;
					}
					offset.setAmount(newOffsetAmount);
					// Changing an amount can zero a working balance. display then adds or removes
					// placeholder rows, so the shell is resized to fit.
					calculateWorkingBalances();
					display();
					Point point = getInitialSize();
					getShell().setSize(point);
				} catch (NumberFormatException e) {
				} catch (ParseException e) {
				}
			}
		}
	}

	/**
	 * The default constructor. Makes an object responsible for responding to modifications in controls and one for
	 * providing access to user interface elements. Also provides the content provider.
	 * 
	 * @param parentShell
	 */
	public FinancialAccountDebtorsLedgerOffsetsDialog(Shell parentShell,
			String title,
			String message,
			String errorMessage) {
		super(parentShell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.contentProvider = new BalancesAndOffsetsContentProvider();
		this.userInterfaceAdaptor = new UserInterfaceAdaptor();
	}

	/** Gets the financial account ID for which offsets are to be accumulated */
	public Long getFinancialAccountId() {
		return financialAccountId;
	}

	/** Sets the financial account ID for which offsets are to be accumulated */
	public void setFinancialAccountId(Long financialAccountId) {
		this.financialAccountId = financialAccountId;
	}

	/** Sets a list of the debtors ledger balances to display */
	public void setDebtorsLedgerBalances(List<DebtorsLedgerEntryPlusBalanceTO> debtorsLedgerBalances) {
		// The balance map is filled before each ID is added to a TreeSet, because the sets'
		// comparator reads the entry's date from this map. setFinancialAccountId must be called
		// first, since only entries for that account are kept. A balance above zero is a debit,
		// and a zero or negative balance is treated as a credit.
		debtorsLedgerBalancesMap.clear();
		debitBalancesDebtorsLedgerIds.clear();
		creditBalancesDebtorsLedgerIds.clear();
		for (DebtorsLedgerEntryPlusBalanceTO debtorsLedgerBalance : debtorsLedgerBalances) {
			// getFinancialAccountId is compared with equals, so the Long values are compared by
			// value and not by reference.
			if (debtorsLedgerBalance.getFinancialAccountId().equals(financialAccountId)) {
				Long debtorsLedgerId = debtorsLedgerBalance.getDebtorsLedgerEntry().getId();
				debtorsLedgerBalancesMap.put(debtorsLedgerId, debtorsLedgerBalance);
				if (debtorsLedgerBalance.getBalance() > 0) {
					debitBalancesDebtorsLedgerIds.add(debtorsLedgerId);
				} else {
					creditBalancesDebtorsLedgerIds.add(debtorsLedgerId);
				}
			}
		}
	}

	/** Sets a list of financial accounts linked to the debtors ledger balances */
	public void setFinancialAccounts(List<FinancialAccountTO> financialAccounts) {
		financialAccountMap.clear();
		for (FinancialAccountTO financialAccount : financialAccounts) {
			financialAccountMap.put(financialAccount.getId(), financialAccount);
		}
	}

	/** Gets a list of the debtors ledger offsets carried out */
	public List<DebtorsLedgerOffsetTO> getDebtorsLedgerOffsets() {
		List<DebtorsLedgerOffsetTO> debtorsLedgerOffsets = new ArrayList<DebtorsLedgerOffsetTO>();
		// Zero-amount offsets are the placeholder rows that display adds for editing, so only real
		// offsets are returned. The order follows the HashMap and is unspecified.
		for (DebtorsLedgerOffsetTO debtorsLedgerOffset : debtorsLedgerOffsetsMap.values()) {
			if (debtorsLedgerOffset.getAmount().longValue() != 0) {
				debtorsLedgerOffsets.add(debtorsLedgerOffset);
			}
		}
		return debtorsLedgerOffsets;
	}

	/** Sets a list of debtors ledger offsets to display */
	public void setDebtorsLedgerOffsets(List<DebtorsLedgerOffsetTO> debtorsLedgerOffsets) {
		debtorsLedgerOffsetsMap.clear();
		for (DebtorsLedgerOffsetTO debtorsLedgerOffset : debtorsLedgerOffsets) {
			// Call this after setDebtorsLedgerBalances. Offsets of zero, and offsets that name an
			// entry not loaded for this account, are dropped. Two offsets for the same pair of
			// entries, in either direction, share one key, so the later one replaces the earlier.
			if (debtorsLedgerOffset.getAmount().longValue() != 0
					&& debtorsLedgerBalancesMap.containsKey(debtorsLedgerOffset.getDebitDebtorsLedgerId())
					&& debtorsLedgerBalancesMap.containsKey(debtorsLedgerOffset.getCreditDebtorsLedgerId())) {
				debtorsLedgerOffsetsMap.put(new DebtorsLedgerOffsetPK(debtorsLedgerOffset.getDebitDebtorsLedgerId(),
						debtorsLedgerOffset.getCreditDebtorsLedgerId()), debtorsLedgerOffset);
			}
		}
		calculateWorkingBalances();
	}

	/** Updates working balances for display based on proposed offsets */
	private void calculateWorkingBalances() {
		// Working balances are always rebuilt from the original balances, so repeating the
		// calculation never applies an offset twice. Each debit and credit pair is visited exactly
		// once. When one side has no entries the map stays empty, and readers fall back to
		// getBalance().
		debtorsLedgerWorkingBalancesMap.clear();
		for (Long debitBalanceDebtorsLedgerId : debitBalancesDebtorsLedgerIds) {
			for (Long creditBalanceDebtorsLedgerId : creditBalancesDebtorsLedgerIds) {
				DebtorsLedgerOffsetPK offsetPK = new DebtorsLedgerOffsetPK(debitBalanceDebtorsLedgerId,
						creditBalanceDebtorsLedgerId);
				DebtorsLedgerOffsetTO offset = debtorsLedgerOffsetsMap.get(offsetPK);
				// Without an offset record neither balance is adjusted
				long debitBalanceDebtorsLedgerAdjustment = 0;
				long creditBalanceDebtorsLedgerAdjustment = 0;
				if (offset != null) {
					// The entry named as the offset's debit ledger gains the amount and the other
					// entry loses it, so the sum of the pair never changes. For example, a debit
					// entry of 5000 and a credit entry of -3000, with an offset of 2000 whose
					// debit ID is the credit entry, become 3000 and -1000.
					debitBalanceDebtorsLedgerAdjustment = offset.getDebitDebtorsLedgerId().equals(
							debitBalanceDebtorsLedgerId) ? offset.getAmount() : -offset.getAmount();
					creditBalanceDebtorsLedgerAdjustment = -debitBalanceDebtorsLedgerAdjustment;
				}
				// Pairs without an offset still store the current balance here, so that later
				// pairs for the same entry add to the running total rather than restarting from
				// the original balance.
				Long debitDebtorsLedgerWorkingBalance = debtorsLedgerWorkingBalancesMap
						.get(debitBalanceDebtorsLedgerId);
				if (debitDebtorsLedgerWorkingBalance == null) {
					debitDebtorsLedgerWorkingBalance = debtorsLedgerBalancesMap.get(debitBalanceDebtorsLedgerId)
							.getBalance();
				}
				long debitDebtorsLedgerAdjustedWorkingBalance = debitDebtorsLedgerWorkingBalance
						+ debitBalanceDebtorsLedgerAdjustment;
				debtorsLedgerWorkingBalancesMap.put(debitBalanceDebtorsLedgerId,
						debitDebtorsLedgerAdjustedWorkingBalance);
				Long creditDebtorsLedgerWorkingBalance = debtorsLedgerWorkingBalancesMap
						.get(creditBalanceDebtorsLedgerId);
				if (creditDebtorsLedgerWorkingBalance == null) {
					creditDebtorsLedgerWorkingBalance = debtorsLedgerBalancesMap.get(creditBalanceDebtorsLedgerId)
							.getBalance();
				}
				long creditDebtorsLedgerAdjustedWorkingBalance = creditDebtorsLedgerWorkingBalance
						+ creditBalanceDebtorsLedgerAdjustment;
				debtorsLedgerWorkingBalancesMap.put(creditBalanceDebtorsLedgerId,
						creditDebtorsLedgerAdjustedWorkingBalance);
			}
		}
	}

	/* (non-Javadoc) Overrides the parent to set the title, message and error message */
	@Override
	public void create() {
		// super.create builds the contents, and along the way createButtonsForButtonBar calls
		// validate, which clears the error message. The message passed to the constructor is
		// therefore set afterwards so that it stays visible.
		super.create();
		setTitle(title);
		setMessage(message);
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}
	}

	/*
	 * (non-Javadoc) Overrides the parent to set up the table viewer, cell editor and modify listener. The dialog area
	 * consists of an enumeration of the debtors ledger balances with their working balances and the offsets applied
	 * between them.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite = new Composite(parent, 0);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		Composite viewerComposite = new Composite(composite, SWT.NONE);
		viewerComposite.setBackground(composite.getBackground());
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		viewerComposite.setLayoutData(gridData);
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		// Column weights give the relative share of spare width, and the second value is each
		// column's minimum width in pixels.
		viewer = new TableViewer(viewerComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);

		TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DebtorsLedgerDateLabelProvider());
		column.getColumn().setText(
				Messages
						.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.tableColumn.date"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(10, 90));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new InverseFinancialAccountLabelProvider());
		column.getColumn()
				.setText(
						Messages
								.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.tableColumn.sourceAccount"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 180));

		column = new TableViewerColumn(viewer, SWT.NONE);
		column.setLabelProvider(new DebtorsLedgerDescriptionLabelProvider());
		column
				.getColumn()
				.setText(
						Messages
								.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.tableColumn.description"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(40, 350));

		column = new TableViewerColumn(viewer, SWT.RIGHT);
		column.setLabelProvider(new DebtorsLedgerOffsetAmountLabelProvider());
		// Only the offset amount column can be edited.
		column.setEditingSupport(new VacancyAvailablePlacesEditingSupport(viewer));
		column.getColumn()
				.setText(
						Messages
								.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.tableColumn.offsetAmount"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(10, 90));

		column = new TableViewerColumn(viewer, SWT.RIGHT);
		column.setLabelProvider(new DebtorsLedgerWorkingBalanceLabelProvider());
		column.getColumn()
				.setText(
						Messages
								.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.tableColumn.outstandingBalance"));
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(10, 90));

		// The content provider must be set before display calls setInput.
		viewer.setContentProvider(contentProvider);
		viewer.getTable().setHeaderVisible(true);

		// Fill the viewer with the balances and offsets
		display();

		// Computes default error message and enables buttons
		modifyListener.handleEvent(null);
		return composite;
	}

	@Override
	public boolean close() {
		return super.close();
	}

	/**
	 * Adds the clear, OK and cancel buttons to the bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Button 19 is the clear button. Dialog.buttonPressed acts only on the OK and Cancel IDs,
		// so this button does not close the dialog, and it is handled in buttonPressed below.
		createButton(parent, 19,
				Messages.getString("net.fenvinex.spikeclient.core.financialAccount.outstandingBalancesDialog.button.clear"),
				false);
		okButton = createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
		okButton.setEnabled(validate());
	}

	/*
	 * (non-Javadoc) Overrides parent method to allow the clear button to return the dialog to an initial state
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
		if (buttonId == 19) {
			// Clearing discards every offset, including those passed to setDebtorsLedgerOffsets.
			// display then recreates zero placeholders for every pair where both balances are
			// non-zero.
			debtorsLedgerOffsetsMap.clear();
			calculateWorkingBalances();
			display();
			Point point = getInitialSize();
			getShell().setSize(point);
		}
	}

	/*
	 * (non-Javadoc) Overrides parent method to set the initial size to be, at least, a minimal size and no larger than
	 * display client area.
	 */
	@Override
	protected Point getInitialSize() {
		// The size is at least 800 by 400 and never larger than the display's client area. The
		// same size is applied again after edits and after clearing.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x = Math.max(point.x, 800);
		point.y = Math.max(point.y, 400);
		Rectangle display = this.getShell().getDisplay().getClientArea();
		point.x = Math.min(point.x, display.width);
		point.y = Math.min(point.y, display.height);
		return point;
	}

	/**
	 * Closes the dialog with the OK return code.
	 */
	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Rebuilds the viewer input from the balances and offsets
	 */
	private void display() {
		List<Object> balancesAndOffsetsList = new ArrayList<Object>();
		// If grouping by debit balances then that is the group-by rows and credit balances are the sub-rows, otherwise
		// it is the reverse
		Set<Long> groupByDebtorLedgerIds = null;
		Set<Long> subCategoryDebtorsLedgerIds = null;
		if (groupByDebitBalances) {
			groupByDebtorLedgerIds = debitBalancesDebtorsLedgerIds;
			subCategoryDebtorsLedgerIds = creditBalancesDebtorsLedgerIds;
		} else {
			groupByDebtorLedgerIds = creditBalancesDebtorsLedgerIds;
			subCategoryDebtorsLedgerIds = debitBalancesDebtorsLedgerIds;
		}
		for (Long groupByDebtorsLedgerId : groupByDebtorLedgerIds) {
			DebtorsLedgerEntryPlusBalanceTO groupByBalance = debtorsLedgerBalancesMap.get(groupByDebtorsLedgerId);
			Long groupByDebtorsLedgerWorkingBalance = debtorsLedgerWorkingBalancesMap.get(groupByDebtorsLedgerId);
			if (groupByDebtorsLedgerWorkingBalance == null) {
				groupByDebtorsLedgerWorkingBalance = groupByBalance.getBalance();
			}
			balancesAndOffsetsList.add(groupByBalance);
			for (Long subCategoryDebtorsLedgerId : subCategoryDebtorsLedgerIds) {
				// Swap the IDs when grouping by credit balances
				Long debitBalanceDebtorsLedgerId = groupByDebitBalances ? groupByDebtorsLedgerId
						: subCategoryDebtorsLedgerId;
				Long creditBalanceDebtorsLedgerId = groupByDebitBalances ? subCategoryDebtorsLedgerId
						: groupByDebtorsLedgerId;

				DebtorsLedgerEntryPlusBalanceTO subCategoryBalance = debtorsLedgerBalancesMap
						.get(subCategoryDebtorsLedgerId);
				Long subCategoryDebtorsLedgerWorkingBalance = debtorsLedgerWorkingBalancesMap
						.get(subCategoryDebtorsLedgerId);
				if (subCategoryDebtorsLedgerWorkingBalance == null) {
					subCategoryDebtorsLedgerWorkingBalance = subCategoryBalance.getBalance();
				}
				DebtorsLedgerOffsetPK offsetPK = new DebtorsLedgerOffsetPK(creditBalanceDebtorsLedgerId,
						debitBalanceDebtorsLedgerId);
				DebtorsLedgerOffsetTO offset = debtorsLedgerOffsetsMap.get(offsetPK);
				if (offset == null) {
					// No offset record exists, only create one if both working balances are non-zero
					if (groupByDebtorsLedgerWorkingBalance != 0 && subCategoryDebtorsLedgerWorkingBalance != 0) {
						// A new placeholder names the credit-balance entry as its debit ledger.
						// With that direction a positive amount raises the credit balance and
						// lowers the debit balance, both toward zero, which matches the limits in
						// setValue.
						offset = new DebtorsLedgerOffsetTO();
						offset.setDebitDebtorsLedgerId(creditBalanceDebtorsLedgerId);
						offset.setCreditDebtorsLedgerId(debitBalanceDebtorsLedgerId);
						offset.setAmount(0l);
						debtorsLedgerOffsetsMap.put(offsetPK, offset);
					}
				} else if (offset.getAmount() == 0
						&& (groupByDebtorsLedgerWorkingBalance == 0 || subCategoryDebtorsLedgerWorkingBalance == 0)) {
					// Remove a zero offset if either working balance has become zero
					debtorsLedgerOffsetsMap.remove(offsetPK);
					offset = null;
				}
				if (offset != null) {
					// Include any remaining offset in the display list
					balancesAndOffsetsList.add(offset);
				}
			}
		}
		viewer.setInput(balancesAndOffsetsList);
	}

	/**
	 * Validates the settings for valid values and sets the overall error message if errors are detected. Enable the OK
	 * button if the validation is successful.
	 * 
	 * @return true if the validation is successful
	 */
	private boolean validate() {
		// Nothing to validate
		setErrorMessage(null);
		return true;
	}

	/*
	 * Responsible for responding to modifications in controls.
	 */
	class ModifyListener implements Listener {
		public void handleEvent(Event event) {
			// Refreshes labels before the OK button state is recomputed. validate currently always
			// succeeds.
			viewer.refresh();
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/** Gets the balance of the sub-column so either a credit or a debit one depending on the group-by value */
	private DebtorsLedgerEntryPlusBalanceTO getSubBalance(DebtorsLedgerOffsetTO offset) {
		// The sub-row shows whichever of the offset's two entries lies in the sub-category set.
		// This relies on every loaded ID being in exactly one of the two sets.
		DebtorsLedgerEntryPlusBalanceTO subBalance = null;
		if (groupByDebitBalances) {
			// Grouping by debit entry so credit entry is in inner columns
			if (creditBalancesDebtorsLedgerIds.contains(offset.getCreditDebtorsLedgerId())) {
				// The credit debtors ledger ID is on the inner category side
				subBalance = debtorsLedgerBalancesMap.get(offset.getCreditDebtorsLedgerId());
			} else {
				// The debit debtors ledger ID is on the inner category side
				subBalance = debtorsLedgerBalancesMap.get(offset.getDebitDebtorsLedgerId());
			}
		} else {
			// Grouping by credit entry so debit entry is in inner columns
			if (debitBalancesDebtorsLedgerIds.contains(offset.getCreditDebtorsLedgerId())) {
				// The credit debtors ledger ID is on the inner category side
				subBalance = debtorsLedgerBalancesMap.get(offset.getCreditDebtorsLedgerId());
			} else {
				// The debit debtors ledger ID is on the inner category side
				subBalance = debtorsLedgerBalancesMap.get(offset.getDebitDebtorsLedgerId());
			}
		}
		return subBalance;
	}

	/* Content provider for the table viewer - list of balances and their offset rows */
	private class BalancesAndOffsetsContentProvider implements IStructuredContentProvider {
		/**
		 * The structured viewer will send this message when the table is ready to be updated. The content provider
		 * should return a collection of objects, usually by getting them from the domain model. The viewer will then
		 * fill in the items in the visible part of the table.
		 */
		public Object[] getElements(Object inputElement) {
			Object[] returnValue = null;
			// Any Collection gives its elements and a Map gives its values. Null or any other
			// input gives an empty table.
			if (inputElement != null) {
				if (inputElement instanceof List || inputElement instanceof Set
						|| inputElement instanceof Collection<?>) {
					returnValue = ((Collection<?>) inputElement).toArray();
				} else if (inputElement instanceof Map) {
					returnValue = ((Map<?, ?>) inputElement).values().toArray();
				}
			}
			if (returnValue == null) {
				returnValue = new Object[0];
			}
			return returnValue;
		}

		/**
		 * Disposes any created resources
		 */
		public void dispose() {
		}

		/**
		 * Called when the input changes
		 */
		public void inputChanged(Viewer viewer,
				Object oldInput,
				Object newInput) {
		}
	}
}
