/*
 * Gives a player three random potion effects when they drink the random-potion item. onPotionDrink
 * confirms the stack is a potion carrying the item's tag, then calls randomPotionEffect three
 * times. Each call draws its own type, duration and level from the potionEffects pool.
 */
package wtf.n1zamu.listener;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import wtf.n1zamu.Items;

public class PotionsListener implements Listener {

    PotionEffectType[] potionEffects = {
            PotionEffectType.FIRE_RESISTANCE,
            PotionEffectType.ABSORPTION,
            PotionEffectType.BLINDNESS,
            PotionEffectType.DAMAGE_RESISTANCE,
            PotionEffectType.INCREASE_DAMAGE,
            PotionEffectType.SPEED,
            PotionEffectType.HEALTH_BOOST,
            PotionEffectType.JUMP,
            PotionEffectType.REGENERATION,
            PotionEffectType.LUCK,
            PotionEffectType.UNLUCK,
            PotionEffectType.LEVITATION,
            PotionEffectType.LUCK,
            PotionEffectType.CONFUSION,
            PotionEffectType.NIGHT_VISION,
            PotionEffectType.INVISIBILITY,
            PotionEffectType.WATER_BREATHING
    };
    @EventHandler
    public void onPotionDrink(PlayerItemConsumeEvent event) {
        if(event.getItem().getType()==Material.POTION && Items.getItem(event.getItem(),Items.RANDOM_POTION)!=null) {
            // Each call draws independently, so the same effect type can come up more than once.
            randomPotionEffect(event.getPlayer(),15, 80, 0, 2, potionEffects);
            randomPotionEffect(event.getPlayer(),15, 80, 0, 2, potionEffects);
            randomPotionEffect(event.getPlayer(),15, 80, 0, 2, potionEffects);
        }
    }

    public void randomPotionEffect(Player player, int minDuration, int maxDuration, int minAmplifier, int maxAmplifier, PotionEffectType... effects) {
        Random rand = new Random();
        PotionEffectType type = effects[rand.nextInt(effects.length)];
        // Both bounds are inclusive: with 15 and 80, nextInt(66) gives 0 to 65, shifted to 15 to
        // 80 seconds.
        int duration = rand.nextInt(maxDuration - minDuration + 1) + minDuration;
        int amplifier = rand.nextInt(maxAmplifier - minAmplifier + 1) + minAmplifier;
        // Seconds are converted to ticks at 20 per second, so 40 s becomes 800 ticks.
        player.addPotionEffect(new PotionEffect(type, duration * 20, amplifier));
    }

}
