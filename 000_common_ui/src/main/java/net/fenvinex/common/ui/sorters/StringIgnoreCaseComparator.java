/*
 * Orders two strings by their case-insensitive order, so labels differing only in case sort
 * together; s1 must not be null.
 */
package net.fenvinex.common.ui.sorters;

import java.util.Comparator;

/**
 * Orders strings alphabetically without regard to case, for example as the label comparator of a
 * ViewerComparator.
 */
public class StringIgnoreCaseComparator implements Comparator<String> {

	@Override
	public int compare(String s1, String s2) {
		return s1.compareToIgnoreCase(s2);
	}
}
