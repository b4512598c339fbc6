/*
 * Registers the Buccaneer race through AbilityRegistryHelper from a static initializer. The
 * supplier builds the character-creator page: seven ability cores go in the top row and the
 * passive core in the bottom row. It then returns a Race that carries that info.
 */
package jalbetra;

import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;

public class BuccaneerRaces {
   public static final RegistryObject<Race> BUCCANEER;

   /**
    * The body is empty. Calling it loads the class, which runs the static block below and so
    * registers BUCCANEER.
    */
   public static void init() {
   }

   static {
      BUCCANEER = AbilityRegistryHelper.registerRace("buccaneer", "Buccaneer", () -> {
         CharacterCreatorSelectionInfo info = new CharacterCreatorSelectionInfo(AddonTextures.buccaneerRace, 99);
         info.addTopAbilities(() -> {
            return BuccaneerRageAbility.CORE;
         }, () -> {
            return BuccaneerFortitudeAbility.CORE;
         }, () -> {
            return TitanGuardAbility.CORE;
         }, () -> {
            return BuccaneerRushAbility.CORE;
         }, () -> {
            return BuccaneerRampageAbility.CORE;
         }, () -> {
            return BuccaneerPunchAbility.CORE;
         }, () -> {
            return WillOfOppressionAbility.CORE;
         });
         info.addBottomAbilities(() -> {
            return BuccaneerPassiveAbility.CORE;
         });
         return new Race().setBookDetails(info).setRenderFeatures();
      });
   }
}
