/*
 * Holds an optional compiled regular expression that subclasses can test strings against while
 * filtering.
 */
package net.fenvinex.spikeclient.reporting.filters;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class RegexViewerFilter extends ViewerFilter {

	Pattern pattern;
	
	public RegexViewerFilter() {

	}
	
	public void setRegexPattern(String regexPattern) {
		pattern = (regexPattern == null ? null : Pattern.compile(regexPattern));
	}
	
	protected boolean patternMatches(String filter) {
		// With no pattern every string passes; otherwise matches() needs the whole string to
		// match, not just part of it.
		return (pattern == null ? true : pattern.matcher(filter).matches());
	}
}
