/*
 * Declares the two lifetime counters and increment defaults that cap them.
 */
package net.selbevia.zaytwenty.data.needle;

public interface NeedleData {

    int MAX_HITS = 250;
    int MAX_POISON_APPLICATIONS = 150;
    int getHits();
    void setHits(int hits);
    default void incrementHits() {
        // At 250 the sum is 251 and min returns 250, so further calls stay there. setHits alone
        // has no cap.
        setHits(Math.min(getHits() + 1, MAX_HITS));
    }

    int getPoisonApplications();
    void setPoisonApplications(int applications);
    default void incrementPoisonApplications() {
        setPoisonApplications(Math.min(getPoisonApplications() + 1, MAX_POISON_APPLICATIONS));
    }

}
