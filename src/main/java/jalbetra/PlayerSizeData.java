/*
 * Stores one double, "size", per player inside a "jalbetra_data" compound in the player's
 * persistent data. getSizeData returns the caller's default when the player is null, the compound
 * is absent, or the key is absent. setSizeData writes the value and puts the compound back.
 */
package jalbetra;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class PlayerSizeData {
   private static final String DATA_TAG = "jalbetra_data";
   private static final String SIZE_KEY = "size";

   private PlayerSizeData() {
   }

   public static double getSizeData(Player player, double defaultValue) {
      if (player == null) {
         return defaultValue;
      } else {
         CompoundTag persistentData = player.getPersistentData();
         // Tag type 10 is the NBT compound type, so a value of any other type under this key also
         // counts as absent.
         if (!persistentData.m_128425_(DATA_TAG, 10)) {
            return defaultValue;
         } else {
            CompoundTag jalbetraData = persistentData.m_128469_(DATA_TAG);
            return jalbetraData.m_128441_(SIZE_KEY) ? jalbetraData.m_128459_(SIZE_KEY) : defaultValue;
         }
      }
   }

   public static void setSizeData(Player player, double size) {
      if (player == null) {
         return;
      }

      CompoundTag persistentData = player.getPersistentData();
      // When absent, the lookup gives a new empty compound that is not attached to the player
      // data, so the put on the last line is needed to keep the value.
      CompoundTag jalbetraData = persistentData.m_128469_(DATA_TAG);
      jalbetraData.m_128347_(SIZE_KEY, size);
      persistentData.m_128365_(DATA_TAG, jalbetraData);
   }
}
