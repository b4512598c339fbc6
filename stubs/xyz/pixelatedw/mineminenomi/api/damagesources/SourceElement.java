// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement: elements an ability's damage can carry.
package xyz.pixelatedw.mineminenomi.api.damagesources;

public enum SourceElement {
    POISON, SMOKE
}
