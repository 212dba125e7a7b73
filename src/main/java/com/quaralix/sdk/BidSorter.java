/*
 * Holds one bid ordering: higher price first, then earlier time, then larger id, with the identity
 * hash as the last tie-break.
 */
package com.quaralix.sdk;

import com.quaralix.sdk.core.InteractionStyle;
import com.quaralix.sdk.core.LossReason;

import java.util.Comparator;

public final class BidSorter implements LossReason, InteractionStyle {

    public static final Comparator<BidItem> BID_ORDER = new Comparator<BidItem>() {
        @Override
        public int compare(BidItem bid, BidItem other) {
            int i;
            // Arguments are swapped for price and id so those sort descending; for example prices
            // 2.0 and 1.5 put the 2.0 bid first, and with equal prices a time of 100 comes before
            // 200.
            int nv1 = Float.compare(other.getPrice(), bid.getPrice());
            if (nv1 != 0) {
                i = nv1;
            } else {
                int nv2 = Long.compare(bid.getTime(), other.getTime());
                if (nv2 != 0) {
                    i = nv2;
                } else {
                    int nv3 = Long.compare(other.getId(), bid.getId());
                    if (nv3 != 0) {
                        i = nv3;
                    } else {
                        i = Integer.compare(System.identityHashCode(bid), System.identityHashCode(other));
                    }
                }
            }
            return i;
        }
    };
}
