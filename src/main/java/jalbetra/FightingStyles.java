/*
 * Registers two fighting styles, Gunpowder Fist and Precision Needle, by handing
 * AbilityRegistryHelper.registerFightingStyle an id, a display name and a supplier that builds the
 * FightingStyle. Each supplier fills a CharacterCreatorSelectionInfo with an icon, a number, top
 * abilities and bottom abilities, then sets it as book details with martial-arts training
 * affinity. Registration runs in the static field initializers, so nothing is registered until the
 * class is loaded.
 */
package jalbetra;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.enums.TrainingPointType;

public class FightingStyles {
    /**
     * Has no body of its own; calling it initializes the class, which runs both
     * registerFightingStyle calls below.
     */
    public static void init() {
    }

    public static final RegistryObject<FightingStyle> GUNPOWDER_FIST = AbilityRegistryHelper.registerFightingStyle(
            "gunpowder_fist", "Gunpowder Fist", () -> {
                CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(
                        ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/gunpowder/gunpowder_fist.png"),
                        50
                );
                // Each ability is wrapped in a supplier, so its static field is read only when
                // that supplier is called, not while this lambda runs.
                info.addTopAbilities(
                        () -> GunpowderCoatAbility.GUNPOWDER_COAT,
                        () -> EmberStrikeAbility.EMBER_STRIKE,
                        () -> BlastKnuckleAbility.BLAST_KNUCKLE,
                        () -> PowderBarrageAbility.POWDER_BARRAGE,
                        () -> ShockwaveSlamAbility.SHOCKWAVE_SLAM,
                        () -> IgnitionFistAbility.IGNITION_FIST,
                        () -> DetonationCrossAbility.DETONATION_CROSS,
                        () -> DetonationGripAbility.DETONATION_GRIP,
                        () -> GrandDetonationAbility.GRAND_DETONATION
                );
                info.addBottomAbilities(
                        () -> PowderAuraAbility.POWDER_AURA
                );
                return new FightingStyle()
                        .setBookDetails(info)
                        .setTrainingAffinity(TrainingPointType.MARTIAL_ARTS);
            }
    );

    /**
     * NeedleBarrage's unlock check compares the entity's style with PRECISION_NEEDLE.get(), so
     * renaming or removing this entry changes who can unlock Needle Barrage.
     */
    public static final RegistryObject<FightingStyle> PRECISION_NEEDLE = AbilityRegistryHelper.registerFightingStyle(
            "precision_needle", "Precision Needle", () -> {
                CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(
                        ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/abilities/needle/precision_needle.png"),
                        51
                );
                info.addTopAbilities(
                        () -> NeedleDashAbility.NEEDLE_DASH,
                        () -> PhantomNeedleAbility.CORE,
                        () -> NeedleBarrage.CORE,
                        () -> SmokeBombAbility.CORE,
                        () -> InjectionHealAbility.CORE
                );
                info.addBottomAbilities(
                        () -> NeedlePassiveAbility.NEEDLE_PASSIVE
                );
                return new FightingStyle()
                        .setBookDetails(info)
                        .setTrainingAffinity(TrainingPointType.MARTIAL_ARTS);
            }
    );
}
