/*
 * Singleton comparator ordering campaigns by ascending priority; Integer.compare avoids overflow,
 * so MIN_VALUE against 1 still sorts MIN_VALUE first.
 */
package inapp;

import java.util.Comparator;

import inappdata.Campaign;

/** Orders campaigns by priority, the lowest value first. */
public final class CampaignPriorityComparator implements Comparator<Object> {
    public static final CampaignPriorityComparator INSTANCE = new CampaignPriorityComparator();

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Campaign) a).getPriority(), ((Campaign) b).getPriority());
    }
}
