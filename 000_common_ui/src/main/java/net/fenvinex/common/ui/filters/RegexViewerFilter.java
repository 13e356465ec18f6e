package net.fenvinex.common.ui.filters;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Base for filters that test a text value against an optional regex. Subclasses supply select.
 */
abstract public class RegexViewerFilter extends ViewerFilter
{
  Pattern pattern;

  /**
   * Set the regex pattern to use for the filter.
   * If it is set to null, then the regex is ignored.
   *
   * @param regexPattern a regex pattern or null
   */
  public void setRegexPattern(final String regexPattern)
  {
    // An invalid regex throws PatternSyntaxException here, and the previous pattern is kept
    // because the assignment never runs.
    pattern = regexPattern == null ? null : Pattern.compile(regexPattern);
  }

  /**
   * Test a filter value - e.g. table entry value, and see if the
   * filter regex pattern matches the value. If the regex
   * is null then this always returns true.
   *
   * @param filter the value to be tested
   * @return true if the filter 'passed' the test, false otherwise
   */
  protected boolean patternMatches(final String filter)
  {
    // matches() requires the whole value to match, not just a substring.
    return pattern == null ? true : pattern.matcher(filter).matches();
  }

}
