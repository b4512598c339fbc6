// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData: haki experience and haoshoku colour of an entity.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public interface IHakiData {
    float getTotalHakiExp();

    int getHaoshokuHakiColour();

    /** Host setters. */
    void setTotalHakiExp(float exp);

    void setHaoshokuHakiColour(int colour);
}
