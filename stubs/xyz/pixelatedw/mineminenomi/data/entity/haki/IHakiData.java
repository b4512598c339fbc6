// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData: haki experience and haoshoku colour of an entity (no colour is set here, so it stays 0).
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public interface IHakiData {
    float getTotalHakiExp();

    int getHaoshokuHakiColour();

    void setTotalHakiExp(float exp);
}
