/*
 * Plays a cosmetic effect at a block's position for every player in that block's world. Each
 * trigger method first checks the block there and returns without doing anything if it is AIR.
 * Otherwise it sends each player in the world its own particle burst and sound at the block's
 * coordinates. The trigger methods share only the random generator used for sound pitch.
 */
package com.torreza.drills.cosmetic.all;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class BlockBreak {
    /**
     * Shared by every trigger for the sound pitch; only triggerExplosion draws from more than one
     * value.
     */
    Random rand = new Random();

    public void triggerExplosion(Location loc){
        // The caller must run the trigger before the block is cleared: once the block is AIR,
        // nothing plays.
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            // The effect is sent to each player rather than to the world, so only players in the
            // world at this call see it; the count is 1 here and 15 to 25 in the other triggers.
            p.spawnParticle(Particle.EXPLOSION_LARGE, loc.getX(), loc.getY(), loc.getZ(), 1);
            // nextInt(3) gives 0 to 2, so the pitch is 1, 2 or 3 at random, e.g. 2 + 1 = 3.
            p.playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1, rand.nextInt(3) + 1);
        }
    }
    public void triggerEnder(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.PORTAL, loc.getX(), loc.getY(), loc.getZ(), 25);
            // nextInt(1) is always 0, so this trigger and the ones after it always play at pitch
            // 1.
            p.playSound(loc, Sound.ENTITY_ENDERMEN_TELEPORT, 1, rand.nextInt(1) + 1);
        }
    }
    public void triggerLava(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.LAVA, loc.getX(), loc.getY(), loc.getZ(), 15);
            // Volume 2 is twice that of every other trigger.
            p.playSound(loc, Sound.BLOCK_LAVA_POP, 2, rand.nextInt(1) + 1);
        }
    }
    public void triggerCrit(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.CRIT, loc.getX(), loc.getY(), loc.getZ(), 20);
            p.playSound(loc, Sound.ENTITY_PLAYER_ATTACK_CRIT, 1, rand.nextInt(1) + 1);
        }
    }
    public void triggerSnow(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.SNOWBALL, loc.getX(), loc.getY(), loc.getZ(), 20);
            p.playSound(loc, Sound.ENTITY_SNOWBALL_THROW, 1, rand.nextInt(1) + 1);
        }
    }
    public void triggerHappy(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.VILLAGER_HAPPY, loc.getX(), loc.getY(), loc.getZ(), 15);
            p.playSound(loc, Sound.ENTITY_VILLAGER_YES, 1, rand.nextInt(1) + 1);
        }
    }
    public void triggerSpell(Location loc){
        if(loc.getBlock().getType() == Material.AIR){
            return;
        }
        for(Player p : loc.getWorld().getPlayers()){
            p.spawnParticle(Particle.SPELL, loc.getX(), loc.getY(), loc.getZ(), 20);
            p.playSound(loc, Sound.ENTITY_EVOCATION_ILLAGER_CAST_SPELL, 1, rand.nextInt(1) + 1);
        }
    }
}
