/*
 * Orders AuthorBeans by rank, highest first. compare returns b.rank minus a.rank, so rank 9 sorts
 * before rank 3. A null on either side compares equal.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

import java.util.Comparator;

public class RankComparator implements Comparator {

  @Override public int compare(Object a, Object b) {
    return compareByRank((AuthorBean) a, (AuthorBean) b);
  }

  public int compareByRank(AuthorBean a, AuthorBean b) {
    if (a == null || b == null) {
      return 0;
    }
    long gap = b.rank - a.rank;
    return (int) gap;
  }
}
