package com.yourname.gravescroll.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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

/**
 * Same-dimension return to the death location, like the grave scroll. It also grants two timed
 * status effects on arrival.
 */
public class ShadowScrollItem extends class_1792 {
    
    // Usage duration in ticks (3 seconds = 60 ticks)
    private static final int USE_DURATION = 60;
    
    public ShadowScrollItem(class_1792.class_1793 properties) {
        super(properties.method_7889(64)); // Maximum stack size 64
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.gravescroll.shadow_scroll.desc").method_27692(class_124.field_1063));
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        
        // The checks run only on the server. On the client, charging always starts.
        if (!level.method_8608()) {
            // Check if player has death location
            var deathPos = player.method_43122();
            // With no recorded death, use fails before charging.
            if (deathPos.isEmpty()) {
                player.method_7353(class_2561.method_43471("message.gravescroll.no_death_location"), true);
                return class_1271.method_22431(itemStack);
            }
            
            // Check if death location is in same dimension
            var globalPos = deathPos.get();
            // A death location in another dimension is refused, as with the grave scroll.
            if (globalPos.method_19442() != level.method_27983()) {
                player.method_7353(class_2561.method_43471("message.gravescroll.wrong_dimension"), true);
                return class_1271.method_22431(itemStack);
            }
        }
        
        // Start using item
        player.method_6019(hand);
        return class_1271.method_22428(itemStack);
    }
    
    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remainingUseDuration) {
        if (level.method_8608()) {
            // Client-side particle effects during charging - similar to GraveScroll but with shadow theme
            double progress = 1.0 - (double)remainingUseDuration / USE_DURATION;
            
            // Calculate 3 swirling particle emitters evenly spaced around player
            int particleCount = 3;
            
            for (int i = 0; i < particleCount; i++) {
                // Calculate spiral position for each emitter
                double baseAngle = progress * Math.PI * 4.0; // Spiral rotation speed
                // With 3 emitters the offsets are 120 degrees apart.
                double angleOffset = i * Math.PI * 2.0 / particleCount; // Distribute emitters around the circle
                double angle = baseAngle + angleOffset;
                // At half progress the radius is 0.75 blocks and the height 1.0.
                double radius = 0.5 + (progress * 0.5); // Grows from 0.5 to 1.0 blocks
                double height = progress * 2.0; // Rises slowly
                
                double x = Math.cos(angle) * radius;
                double z = Math.sin(angle) * radius;
                
                // Create swirling particle trail with shadow effects
                level.method_8406(class_2398.field_11237,
                    entity.method_23317() + x,
                    entity.method_23318() + height,
                    entity.method_23321() + z,
                    0.0, 0.08, 0.0);
                
                // Add some extra particles for shadowy effect
                if (level.field_9229.method_43057() < 0.4f) {
                    level.method_8406(class_2398.field_11233,
                        entity.method_23317() + x,
                        entity.method_23318() + height,
                        entity.method_23321() + z,
                        0.0, 0.05, 0.0);
                }
                
                // Add dark particles for mysterious feel
                if (level.field_9229.method_43057() < 0.3f) {
                    level.method_8406(class_2398.field_11251,
                        entity.method_23317() + x,
                        entity.method_23318() + height,
                        entity.method_23321() + z,
                        0.0, 0.06, 0.0);
                }
            }
            
            // Sound effects every 10 ticks
            if (remainingUseDuration % 10 == 0) {
                level.method_8486(
                    entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_15163,
                    class_3419.field_15248,
                    0.2f, // Very quiet
                    2.0f + (float)progress * 0.3f, // Rising pitch for mysterious effect
                    false
                );
            }
        }
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Server only. The death location is read again at completion.
        if (entity instanceof class_1657 player && !level.method_8608()) {
            var deathPos = player.method_43122();
            if (deathPos.isPresent()) {
                var globalPos = deathPos.get();
                
                if (player instanceof class_3222 serverPlayer &&
                    level instanceof class_3218 serverLevel) {
                    
                    // Shadow particle burst at start location
                    createShadowTeleportParticles(serverLevel, player.method_23317(), player.method_23318(), player.method_23321());
                    
                    // Sound effect at current location - mysterious sound
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                        class_3417.field_14879, class_3419.field_15248, 0.5f, 0.8f);
                    
                    // Teleport to death location
                    double x = globalPos.method_19446().method_10263() + 0.5;
                    // Y is not offset, so the player lands at the bottom of the recorded block. X
                    // and Z are centred with +0.5.
                    double y = globalPos.method_19446().method_10264();
                    double z = globalPos.method_19446().method_10260() + 0.5;
                    
                    serverPlayer.method_5859(x, y, z);
                    
                    // Apply temporary shadow buffs
                    applyShadowEffects(serverPlayer);
                    
                    // Shadow particle burst at destination
                    createShadowTeleportParticles(serverLevel, x, y, z);
                    
                    // Sound effect at destination - epic activation sound
                    level.method_43128(null, x, y, z, 
                        class_3417.field_14879, class_3419.field_15248, 1.2f, 1.0f);
                    level.method_43128(null, x, y, z, 
                        class_3417.field_14688, class_3419.field_15248, 0.8f, 2.0f);
                    level.method_43128(null, x, y, z, 
                        class_3417.field_14865, class_3419.field_15248, 0.4f, 1.5f); // Add mysterious sound at destination
                    
                    // Clear death location
                    serverPlayer.method_43120(Optional.empty());
                    
                    // Consume one item
                    stack.method_7934(1);
                    
                    player.method_7353(class_2561.method_43471("message.gravescroll.shadow_activated"), true);
                }
            }
        }
        
        return stack;
    }
    
    private void applyShadowEffects(class_3222 player) {
        // Grant a temporary effect (30 seconds = 600 ticks)
        player.method_6092(new class_1293(
            class_1294.field_5905, 600, 0, false, false));
        
        // Grant a second temporary effect (30 seconds = 600 ticks, amplifier 1)
        player.method_6092(new class_1293(
            class_1294.field_5904, 600, 1, false, false));
    }
    
    /**
     * Burst of 110 particles in four layers (40, 30, 25, 15). The last two use the same particle
     * type at heights of 0.5 and 1.2.
     */
    private void createShadowTeleportParticles(class_3218 level, double x, double y, double z) {
        // Create a particle burst at the specified location with shadow theme
        for (int i = 0; i < 40; i++) {
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.4;
            double offsetY = level.field_9229.method_43058() * 0.4;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.4;
            
            // Mix of shadow particle types for dark effect
            level.method_14199(class_2398.field_11237,
                x, y + 1.0, z,
                1, offsetX, offsetY, offsetZ, 0.1);
        }
        
        // Add a second particle layer for dark atmosphere
        for (int i = 0; i < 30; i++) {
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.3;
            double offsetY = level.field_9229.method_43058() * 0.5;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.3;
            
            level.method_14199(class_2398.field_11233,
                x, y + 1.0, z,
                1, offsetX, offsetY, offsetZ, 0.08);
        }
        
        // Add a lower particle layer for shadowy swirl effect
        for (int i = 0; i < 25; i++) {
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.25;
            double offsetY = level.field_9229.method_43058() * 0.4;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.25;
            
            level.method_14199(class_2398.field_11251,
                x, y + 0.5, z,
                1, offsetX, offsetY, offsetZ, 0.1);
        }
        
        // Add some higher particles for magical shadow energy
        for (int i = 0; i < 15; i++) {
            double offsetX = (level.field_9229.method_43058() - 0.5) * 0.2;
            double offsetY = level.field_9229.method_43058() * 0.3;
            double offsetZ = (level.field_9229.method_43058() - 0.5) * 0.2;
            
            level.method_14199(class_2398.field_11251,
                x, y + 1.2, z,
                1, offsetX, offsetY, offsetZ, 0.15);
        }
    }
    
    @Override
    public int method_7881(class_1799 stack) {
        // Charge length in ticks. It must match the divisor in the progress formula of
        // method_7852.
        return USE_DURATION;
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
    
    // Always show the enchanted model
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    // Handle cancellation when player stops holding right-click
    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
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
