/*
 * Orders templates by ascending index: for indices 2 and 5, compare returns -3, so index 2 sorts
 * first.
 */
package com.qihoo360.videosdk.template;

import java.util.Comparator;

final class IndexComparator implements Comparator {
	@Override
	public int compare(Object object0, Object object1) {
		BaseTemplate template0 = (BaseTemplate) object0;
		BaseTemplate template1 = (BaseTemplate) object1;
		return compareByIndex(template0, template1);
	}

	public int compareByIndex(BaseTemplate template0, BaseTemplate template1) {
		return template0.index - template1.index;
	}
}
