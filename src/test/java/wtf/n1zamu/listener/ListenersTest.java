/*
 * Fires events at the in-memory server and checks what each item listener does, with Steve
 * receiving items through the nitems command. Every test starts a fresh server and stops it
 * afterwards, but WorldGuard regions sit in a static container and carry over between tests.
 * Helpers fire an event and hand it back, so a test can read what listeners left on it, and
 * expected messages come from config.yml with '&' codes translated.
 */
package wtf.n1zamu.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import server.ServerPlayer;
import wtf.n1zamu.*;

class ListenersTest {
    static final PotionEffect SPEED = new PotionEffect(PotionEffectType.SPEED, 600, 1);

    @TempDir
    File plugins;
    ServerPlayer steve;
    PlayerInventory inventory;
    World world;

    @BeforeEach
    void start() throws Exception {
        Bukkit.start(plugins);
        steve = Bukkit.join("Steve");
        inventory = steve.getInventory();
        world = steve.getWorld();
    }

    @AfterEach
    void stop() {
        Bukkit.stop();
    }

    /**
     * Returns the main-hand stack after the command, which is the given item only when the command
     * put it in the held slot.
     */
    ItemStack give(String item) {
        Bukkit.dispatchCommand(message -> {}, "nitems " + item + " Steve");
        return inventory.getItemInMainHand();
    }

    static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    PlayerInteractEvent click(Block block) {
        return call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, inventory.getItemInMainHand(), block));
    }

    Block spawner(int x) {
        Block block = world.getBlockAt(x, 64, 5);
        block.setType(Material.SPAWNER);
        return block;
    }

    /** Regions outlive a server, so each test guards its own x. */
    ProtectedRegion guard(int x) {
        // Example: guard(100) covers x 100, y 0 to 255, z 0 to 9; its only owner is a fresh random
        // UUID, so Steve is neither owner nor member until a test adds him.
        ProtectedRegion region = new ProtectedCuboidRegion("base" + x, BlockVector3.at(x, 0, 0), BlockVector3.at(x, 255, 9));
        region.getOwners().addPlayer(UUID.randomUUID());
        WorldGuard.getInstance().getPlatform().getRegionContainer().addRegion(region);
        return region;
    }

    static String config(String path) {
        return ChatColor.translateAlternateColorCodes('&', NItems.config().getString(path));
    }

    String lastMessage() {
        return steve.received.get(steve.received.size() - 1);
    }

    /** Seconds left are cut down, so one less once a millisecond has passed. */
    void assertCooldown(String path, int seconds) {
        // Example: for items.shears.isBreaked and 25, the last message must be that text with
        // %time% as 25 or 24.
        assertTrue(Set.of(seconds, seconds - 1).stream().map(left -> config(path).replace("%time%", "" + left)).toList().contains(lastMessage()));
    }

    static int age(Block block) {
        return ((Ageable) block.getBlockData()).getAge();
    }

    @Test
    void shearsTakeASpawnerForOneUseThenCoolDown() {
        give("SHEARS");
        Block block = spawner(1);
        // x 1 is in no guarded column, so the shears break it: the block turns to air and a
        // spawner item lands in slot 1.
        click(block);
        assertEquals(Material.AIR, block.getType());
        assertEquals(Material.SPAWNER, inventory.getContents()[1].getType());
        assertEquals(4, NItems.getUsesLeft(inventory.getItemInMainHand().getItemMeta()));

        // A second spawner straight after stays in place, and the cooldown text reports 25
        // seconds.
        assertEquals(Material.SPAWNER, click(spawner(2)).getClickedBlock().getType());
        assertCooldown("items.shears.isBreaked", 25);
    }

    @Test
    void shearsAreRefusedInAnotherOwnersRegion() {
        ProtectedRegion region = guard(100);
        give("SHEARS");
        Block block = spawner(100);
        assertTrue(click(block).isCancelled());
        assertEquals(Material.SPAWNER, block.getType());
        assertEquals(config("items.shears.inRegion"), lastMessage());

        // Membership alone is enough; Steve never becomes an owner.
        region.getMembers().addPlayer(steve.getUniqueId());
        assertFalse(click(block).isCancelled());
        assertEquals(Material.AIR, block.getType());
    }

    @Test
    void theLastUseRemovesTheShearsButNotInAnotherOwnersRegion() throws Exception {
        // The server is stopped so the edited config.yml is read on the next start; start()
        // rejoins Steve, and the @AfterEach method stops this second server.
        Bukkit.stop();
        Path config = plugins.toPath().resolve("NItems/config.yml");
        Files.writeString(config, Files.readString(config).replace("&65", "&61"));
        start();
        guard(200);
        give("SHEARS");
        // In another owner's region this last use is refused with the cantBreak text, not the
        // inRegion text of the test above.
        assertTrue(click(spawner(200)).isCancelled());
        assertEquals(config("items.shears.cantBreak"), lastMessage());

        Block block = spawner(1);
        click(block);
        assertEquals(Material.AIR, block.getType());
        // The break used the shears up, so the main hand is empty while the spawner still reaches
        // slot 1.
        assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
        assertEquals(Material.SPAWNER, inventory.getContents()[1].getType());
        assertEquals(config("items.shears.breakMessage"), lastMessage());
    }

    @Test
    void draconidTotemHoldsTheOffHandForOneTickOnALethalHit() {
        inventory.setItemInMainHand(new ItemStack(Material.TOTEM_OF_UNDYING));
        give("DRACONID_TOTEM");
        inventory.setItemInOffHand(new ItemStack(Material.STONE));
        // With a plain totem in the main hand, the off hand still holds stone after this 20-damage
        // hit and the 5-damage hit that follows.
        call(new EntityDamageEvent(steve, 20));
        inventory.setItemInMainHand(null);
        call(new EntityDamageEvent(steve, 5));
        assertEquals(Material.STONE, inventory.getItemInOffHand().getType());

        // With the main hand empty, a 20-damage hit moves the tagged totem from slot 1 into the
        // off hand, and one tick later the stone is back.
        call(new EntityDamageEvent(steve, 20));
        assertEquals(Items.DRACONID_TOTEM, Items.getItem(inventory.getItemInOffHand(), Items.DRACONID_TOTEM));
        assertEquals(Material.AIR, inventory.getContents()[1].getType());
        Bukkit.tick();
        assertEquals(Material.STONE, inventory.getItemInOffHand().getType());
    }

    @Test
    void witchTotemGivesTheEffectsBackOneTickAfterResurrection() {
        give("WITCH_TOTEM");
        steve.addPotionEffect(SPEED);
        call(new EntityResurrectEvent(steve));
        // Removing SPEED after the event shows that the tick restores the effects held at
        // resurrection.
        steve.removePotionEffect(PotionEffectType.SPEED);
        Bukkit.tick();
        assertEquals(List.of(SPEED), List.copyOf(steve.getActivePotionEffects()));
    }

    @Test
    void onlyTheRandomPotionGivesEffects() {
        ItemStack potion = give("RANDOM_POTION");
        call(new PlayerItemConsumeEvent(steve, new ItemStack(Material.POTION)));
        assertTrue(steve.getActivePotionEffects().isEmpty());
        call(new PlayerItemConsumeEvent(steve, potion));
        assertFalse(steve.getActivePotionEffects().isEmpty());
    }

    @Test
    void onlyAClearArrowClearsTheEffectsOfThePlayerItHits() {
        ItemStack arrows = give("CLEAR_ARROW");
        ServerPlayer alex = Bukkit.join("Alex");
        alex.addPotionEffect(SPEED);
        // The plain arrow goes first; the check at the top of the second pass proves it left
        // Alex's effects.
        for (ItemStack consumable : List.of(new ItemStack(Material.ARROW), arrows)) {
            assertFalse(alex.getActivePotionEffects().isEmpty());
            Projectile arrow = (Projectile) world.spawnEntity(steve.getLocation(), EntityType.ARROW);
            call(new EntityShootBowEvent(steve, consumable, arrow));
            call(new ProjectileHitEvent(arrow, alex));
        }
        assertTrue(alex.getActivePotionEffects().isEmpty());
    }

    @Test
    void farmBallInTheOffHandRipensCropsInRangeOncePerCooldown() {
        // Steve stands at x 0.5, z 0.5, so near is about 1.6 blocks off and far about 8.5; the
        // ball's range lies between.
        Block near = world.getBlockAt(2, 64, 0), far = world.getBlockAt(9, 64, 0);
        near.setType(Material.WHEAT);
        far.setType(Material.WHEAT);
        give("FARM_BALL");
        call(new PlayerToggleSneakEvent(steve));
        assertEquals(0, age(near));

        // Held in the main hand, the ball did nothing; moved to the off hand, it ripens near to
        // age 7.
        inventory.setItemInOffHand(inventory.getItemInMainHand());
        inventory.setItemInMainHand(null);
        call(new PlayerToggleSneakEvent(steve));
        assertEquals(7, age(near));
        assertEquals(0, age(far));
        assertEquals(config("notification.messageText"), lastMessage());

        // Replanted within the cooldown, near stays at 0 and the player gets the 60-second
        // cooldown text.
        near.setType(Material.WHEAT);
        call(new PlayerToggleSneakEvent(steve));
        assertEquals(0, age(near));
        assertCooldown("farmBallCooldown", 60);
    }

    @Test
    void randomEggSpawnsOneMobForOneEggAndLeavesPlainEggsToVanilla() {
        give("RANDOM_EGG");
        Block ground = world.getBlockAt(0, 63, 3);
        // A plain spawn egg is left uncancelled and spawns nothing in the test world.
        assertFalse(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.PIG_SPAWN_EGG), ground)).isCancelled());
        assertTrue(world.getEntities().isEmpty());

        // The tagged egg spends one of three and spawns one mob at 63 + 1 = block y 64, on top of
        // the ground block.
        assertTrue(click(ground).isCancelled());
        assertEquals(2, inventory.getItemInMainHand().getAmount());
        assertEquals(1, world.getEntities().size());
        assertEquals(64, world.getEntities().get(0).getLocation().getBlockY());
    }

    @Test
    void draculaHeadHealsItsWearerByHalfTheDamageUpToMaximumHealth() {
        inventory.setItemInMainHand(new ItemStack(Material.PLAYER_HEAD));
        ItemStack head = give("DRACULA_HEAD");
        assertEquals(1, head.getAmount());
        Entity zombie = world.spawnEntity(steve.getLocation(), EntityType.ZOMBIE);
        steve.setHealth(10);
        // Steve is the damager, so his health changes only through the listener; without the
        // helmet it stays 10.
        call(new EntityDamageByEntityEvent(steve, zombie, 6));
        assertEquals(10, steve.getHealth());

        inventory.setHelmet(head);
        call(new EntityDamageByEntityEvent(steve, zombie, 6));
        // With the helmet, 10 + 6 / 2 = 13.
        assertEquals(13, steve.getHealth());
        steve.setHealth(19);
        call(new EntityDamageByEntityEvent(steve, zombie, 6));
        // At 19, 19 + 3 = 22 is capped at the maximum, 20.
        assertEquals(20, steve.getHealth());
    }
}
