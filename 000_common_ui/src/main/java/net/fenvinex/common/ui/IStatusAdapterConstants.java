/*
 * Three QualifiedName keys in one namespace, shared by code that sets StatusAdapter properties and
 * by the status handler that reads them.
 */
package net.fenvinex.common.ui;

import org.eclipse.core.runtime.QualifiedName;

/**
 * Property keys set on a StatusAdapter. The first two tell the status handler which buttons to
 * offer; the handler answers under SHOULD_RETRY with a Boolean.
 */
public interface IStatusAdapterConstants {

	public static final QualifiedName SHOW_REPORT_BUG_BUTTON = new QualifiedName("net.fenvinex.common.ui", "showReportBugButton"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final QualifiedName SHOW_RETRY_BUTTON = new QualifiedName("net.fenvinex.common.ui", "showRetryButton"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final QualifiedName SHOULD_RETRY = new QualifiedName("net.fenvinex.common.ui", "shouldRetry"); //$NON-NLS-1$ //$NON-NLS-2$
}
