package net.mcreator.durability;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DisguiseTracker {

    /**
     * Keyed by player UUID. ConcurrentHashMap rejects null keys, so playerId must never be null.
     */
    private static final Map<UUID, String> DISGUISES = new ConcurrentHashMap<>();

    /**
     * Sets or removes the disguise for a player.
     * If targetName is null or empty, removes the disguise.
     */
    public static void setDisguise(UUID playerId, String targetName) {
        if (targetName == null || targetName.isEmpty()) {
            DISGUISES.remove(playerId); // No disguise
        } else {
            DISGUISES.put(playerId, targetName);
        }
    }

    /**
     * Gets the disguised skin target for a player, or null if no disguise.
     */
    public static String getDisguise(UUID playerId) {
        return DISGUISES.get(playerId);
    }
}
