/*
 * Mutable holder for a parsed ad response: ad items, flags, message, tags, codes, count and
 * timestamps.
 */
package com.quaralix.sdk;

import java.util.List;

public final class AdResponse {
    public List<AdItem> items;
    public int flags;
    public String message;
    public List<String> tags;
    public List<Integer> codes;
    public int count;
    public long startTime;
    public long endTime;
}
