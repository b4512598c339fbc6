// Stand-in for the host class xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility: a haki punch ability, known here by its core and its punch checks.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility;

public class HaoshokuHakiInfusionAbility extends PunchAbility {
    public static final AbilityCore<HaoshokuHakiInfusionAbility> INSTANCE =
            new AbilityCore.Builder<HaoshokuHakiInfusionAbility>("haoshoku_haki_infusion", "Haoshoku Haki: Infusion", AbilityCategory.HAKI, HaoshokuHakiInfusionAbility::new).build();

    public HaoshokuHakiInfusionAbility(AbilityCore<HaoshokuHakiInfusionAbility> core) {
        super(core);
    }
}
