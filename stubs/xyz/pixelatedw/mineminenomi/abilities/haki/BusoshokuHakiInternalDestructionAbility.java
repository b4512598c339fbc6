// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility: a haki punch ability, known here by its core and its punch checks.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;

public class BusoshokuHakiInternalDestructionAbility extends PunchAbility {
    public static final AbilityCore<BusoshokuHakiInternalDestructionAbility> INSTANCE =
            new AbilityCore.Builder<BusoshokuHakiInternalDestructionAbility>("busoshoku_haki_internal_destruction", "Busoshoku Haki: Internal Destruction", AbilityCategory.HAKI, BusoshokuHakiInternalDestructionAbility::new).build();

    public BusoshokuHakiInternalDestructionAbility(AbilityCore<BusoshokuHakiInternalDestructionAbility> core) {
        super(core);
    }
}
