package jalbetra;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class PlayerSizeData {
   private static final String DATA_TAG = "jalbetra_data";
   private static final String SIZE_KEY = "size";

   private PlayerSizeData() {
   }

   /**
    * A null player, a missing data compound or a missing size key all return defaultValue.
    */
   public static double getSizeData(Player player, double defaultValue) {
      if (player == null) {
         return defaultValue;
      } else {
         CompoundTag persistentData = player.getPersistentData();
         if (!persistentData.m_128425_("jalbetra_data", 10)) {
            return defaultValue;
         } else {
            CompoundTag jalbetraData = persistentData.m_128469_("jalbetra_data");
            return jalbetraData.m_128441_("size") ? jalbetraData.m_128459_("size") : defaultValue;
         }
      }
   }

   /**
    * A null player is ignored. The compound is put back under the same key after the size is set.
    */
   public static void setSizeData(Player player, double size) {
      if (player == null) {
         return;
      }

      CompoundTag persistentData = player.getPersistentData();
      CompoundTag jalbetraData = persistentData.m_128469_("jalbetra_data");
      jalbetraData.m_128347_("size", size);
      persistentData.m_128365_("jalbetra_data", jalbetraData);
   }
}
