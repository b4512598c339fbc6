// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature: haki natures an ability's damage can carry.
package xyz.pixelatedw.mineminenomi.api.damagesources;

public enum SourceHakiNature {
    HARDENING, SPECIAL
}
