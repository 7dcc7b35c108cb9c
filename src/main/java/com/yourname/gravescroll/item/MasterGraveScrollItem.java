/*
 * A scroll that, after a 60-tick hold, returns the player to their last death position in any
 * dimension. On the server, the use handler only requires that a death position is stored before
 * starting the hold, and the client-side tick handler draws a denser five-emitter spiral with
 * louder sounds. On completion, the finish handler looks up the death dimension's world through
 * the server; if it exists, the player is moved across or within dimensions, effects play in the
 * destination world, the death position is cleared, one scroll is consumed and the dimension's
 * path is reported. If the lookup yields no world, nothing is consumed.
 */
package com.yourname.gravescroll.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MasterGraveScrollItem extends class_1792 {
    
    // Usage duration in ticks (3 seconds = 60 ticks)
    private static final int USE_DURATION = 60;
    
    public MasterGraveScrollItem(class_1792.class_1793 properties) {
        super(properties.method_7889(64)); // Maximum stack size 64
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // Uses this scroll's own translation key and a different formatting colour from the basic
        // scroll.
        tooltip.add(class_2561.method_43471("item.gravescroll.master_grave_scroll.desc").method_27692(class_124.field_1064));
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Returned unchanged on every path; consumption waits for the finish handler.
        class_1799 itemStack = player.method_5998(hand);
        
        // Server-only check, so the client always starts the hold. There is no dimension
        // comparison, so a death in another dimension is accepted.
        if (!level.method_8608()) {
            // Check if player has death location (any dimension allowed)
            var deathPos = player.method_43122();
            if (deathPos.isEmpty()) {
                player.method_7353(class_2561.method_43471("message.gravescroll.no_death_location"), true);
                // Failing here stops the hold from starting, and the reason is shown as an overlay
                // message.
                return class_1271.method_22431(itemStack);
            }
        }
        
        // Start using item
        player.method_6019(hand);
        // Success without changing the stack; the hold lasts the 60 ticks given by the duration
        // method.
        return class_1271.method_22428(itemStack);
    }
    
    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remainingUseDuration) {
        // Client-only per-tick effects; with 45 ticks left, progress is 1 − 45/60 = 0.25.
        if (level.method_8608()) {
            // Enhanced particle effects for master scroll
            double progress = 1.0 - (double)remainingUseDuration / USE_DURATION;
            
            // More particle emitters, evenly spaced around player
            int particleCount = 5;
            
            // At progress 0.25: baseAngle is π, the emitters sit 2π/5 (72 degrees) apart, radius
            // is 0.6 + 0.15 = 0.75 and height is 0.625. At progress 1, radius reaches 1.2 and
            // height 2.5.
            for (int i = 0; i < particleCount; i++) {
                // Spiral rotation
                double baseAngle = progress * Math.PI * 4.0;
                double angleOffset = i * Math.PI * 2.0 / particleCount;
                double angle = baseAngle + angleOffset;
                double radius = 0.6 + (progress * 0.6); // Larger radius
                double height = progress * 2.5; // Faster rise
                
                double x = Math.cos(angle) * radius;
                double z = Math.sin(angle) * radius;
                
                // Mixed particle effects
                level.method_8406(class_2398.field_11216,
                    entity.method_23317() + x,
                    entity.method_23318() + height,
                    entity.method_23321() + z,
                    0.0, 0.1, 0.0);
                
                // Two independent rolls per emitter: this particle shows about 40% of the time and
                // the next about 30%, and both can show on the same tick.
                if (level.field_9229.method_43057() < 0.4f) {
                    level.method_8406(class_2398.field_23190,
                        entity.method_23317() + x,
                        entity.method_23318() + height,
                        entity.method_23321() + z,
                        0.0, 0.05, 0.0);
                }
                
                if (level.field_9229.method_43057() < 0.3f) {
                    level.method_8406(class_2398.field_11249,
                        entity.method_23317() + x,
                        entity.method_23318() + height,
                        entity.method_23321() + z,
                        0.0, 0.08, 0.0);
                }
            }
            
            // Higher pitch sound effects
            if (remainingUseDuration % 10 == 0) {
                // Plays whenever the remaining count is a multiple of 10, at volume 0.5; with 30
                // ticks left, pitch is 1.2 + 0.5 × 0.4 = 1.4.
                level.method_8486(
                    entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_14816,
                    class_3419.field_15248,
                    0.5f,
                    1.2f + (float)progress * 0.4f,
                    false
                );
            }
        }
    }
    
    /**
     * With no stored death position, a non-server player, or a missing target world, the stack is
     * returned untouched, so the scroll and the death position are both kept.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        if (entity instanceof class_1657 player && !level.method_8608()) {
            var deathPos = player.method_43122();
            
            if (deathPos.isPresent()) {
                var globalPos = deathPos.get();
                
                // Only the player needs the server type here; the origin particles also need a
                // server level, but the origin sound runs without one.
                if (player instanceof class_3222 serverPlayer) {
                    // Create particle effects at current location
                    if (level instanceof class_3218 serverLevel) {
                        createMasterTeleportParticles(serverLevel, player.method_23317(), player.method_23318(), player.method_23321());
                    }
                    
                    // Powerful teleportation sound
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                        class_3417.field_19197, class_3419.field_15248, 1.0f, 0.8f);
                    
                    // Cross-dimensional teleportation
                    var targetLevel = serverPlayer.method_5682().method_3847(globalPos.method_19442());
                    // Resolves the death dimension through the player's server; a null result
                    // skips the teleport, the effects, the clearing and the consumption.
                    if (targetLevel != null) {
                        // Block-centred target, so a death at (-20, 70, 5) becomes (-19.5, 70.0,
                        // 5.5). A death in another dimension uses the world-changing teleport,
                        // which keeps the player's current yaw and pitch; the same dimension uses
                        // the plain position teleport.
                        double x = globalPos.method_19446().method_10263() + 0.5;
                        double y = globalPos.method_19446().method_10264();
                        double z = globalPos.method_19446().method_10260() + 0.5;
                        
                        // Different teleport methods based on dimension
                        if (globalPos.method_19442() != level.method_27983()) {
                            // Cross-dimensional teleport
                            serverPlayer.method_14251(targetLevel, x, y, z, serverPlayer.method_36454(), serverPlayer.method_36455());
                        } else {
                            // Same dimension teleport
                            serverPlayer.method_5859(x, y, z);
                        }
                        
                        // Create particle effects at destination
                        createMasterTeleportParticles(targetLevel, x, y, z);
                        
                        // Powerful teleportation sound at destination
                        targetLevel.method_43128(null, x, y, z, 
                            class_3417.field_14550, class_3419.field_15248, 1.2f, 1.0f);
                        // The destination sounds and particles go through targetLevel, not level,
                        // so after a cross-dimensional move they play in the world the player
                        // arrived in.
                        targetLevel.method_43128(null, x, y, z, 
                            class_3417.field_14981, class_3419.field_15248, 0.8f, 1.5f);
                        targetLevel.method_43128(null, x, y, z, 
                            class_3417.field_14833, class_3419.field_15248, 0.6f, 0.8f);
                        
                        // Clear death location
                        serverPlayer.method_43120(Optional.empty());
                        
                        // Consume one item
                        stack.method_7934(1);
                        
                        // Special success message with dimension name
                        String dimensionKey = globalPos.method_19442().method_29177().method_12832();
                        // Appends the dimension identifier's path, without its namespace, as
                        // literal text in parentheses; a key whose path is the_nether gives "...
                        // (the_nether)".
                        player.method_7353(
                            class_2561.method_43471("message.gravescroll.teleported_master")
                                .method_27693(" (").method_10852(class_2561.method_43470(dimensionKey)).method_27693(")"), 
                            true
                        );
                    }
                }
            }
        }
        
        // The same stack object, one smaller only after a successful teleport.
        return stack;
    }
    
    /**
     * Four layers give 70 + 40 + 30 + 20 = 160 single-particle server calls per burst, each with a
     * fresh random spread.
     */
    private void createMasterTeleportParticles(class_3218 level, double x, double y, double z) {
        // Enhanced particle effects for master scroll
        for (int i = 0; i < 70; i++) {
            // First layer: horizontal spread [-0.3, 0.3), vertical [0, 0.6), centred 1.0 above the
            // point, speed 0.15.
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.6;
            double offsetY = level.field_9229.method_43058() * 0.6;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.6;
            
            level.method_14199(class_2398.field_11216,
                x, y + 1.0, z,
                1, offsetX, offsetY, offsetZ, 0.15);
        }
        
        // Second particle layer for magical effect
        for (int i = 0; i < 40; i++) {
            // The second layer narrows the horizontal spread to [-0.2, 0.2), with a vertical
            // spread of [0, 0.5).
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.4;
            double offsetY = level.field_9229.method_43058() * 0.5;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.4;
            
            level.method_14199(class_2398.field_23190,
                x, y + 1.0, z,
                1, offsetX, offsetY, offsetZ, 0.1);
        }
        
        // Third particle layer for dimensional travel
        for (int i = 0; i < 30; i++) {
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.3;
            double offsetY = level.field_9229.method_43058() * 0.4;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.3;
            
            level.method_14199(class_2398.field_11249,
                x, y + 1.0, z,
                1, offsetX, offsetY, offsetZ, 0.1);
        }
        
        // Higher particle layer for special effect
        for (int i = 0; i < 20; i++) {
            // The top layer sits 1.5 above the point, the highest of the four, with the tightest
            // horizontal spread [-0.1, 0.1) and the fastest speed, 0.2.
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.2;
            double offsetY = level.field_9229.method_43058() * 0.6;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.2;
            
            level.method_14199(class_2398.field_11207,
                x, y + 1.5, z,
                1, offsetX, offsetY, offsetZ, 0.2);
        }
    }
    
    @Override
    public int method_7881(class_1799 stack) {
        // The same constant drives progress in the tick handler and charge time in the cancel
        // handler.
        return USE_DURATION;
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
    
    // Enable enchanted model
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    // Handle cancellation when player stops holding right-click
    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
        // Server-only. Releasing with 20 ticks left gives a charge time of 40, which is under 60,
        // so the cancel feedback plays; the scroll and the death position are kept.
        if (entity instanceof class_1657 player && !level.method_8608()) {
            // Get how long the player was charging
            int chargeTime = USE_DURATION - timeLeft;
            
            // If cancelled before completion, show message and play cancel sound
            if (chargeTime < USE_DURATION) {
                player.method_7353(class_2561.method_43471("message.gravescroll.cancelled"), true);
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.5f, 1.5f);
            }
        }
    }
}
