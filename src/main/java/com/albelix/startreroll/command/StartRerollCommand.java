/*
 * Registers a client-side /startreroll command whose four literal subcommands each store one
 * reroll delay in the config and echo it back, while the bare command only reports the current
 * delay. The config is the shared state: the pause-menu reroll button reads the delay stored here
 * to decide whether a reroll is still allowed.
 */
package com.albelix.startreroll.command;

import com.albelix.startreroll.config.StartRerollConfig;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.network.chat.Component;

public class StartRerollCommand {

    /**
     * Only adds a listener to the client command registration event; the command tree is built
     * when that event fires, so this is meant to be called once at client initialization.
     */
    public static void register() {
        // Registra il comando lato client
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommands.literal("startreroll")
                                .then(ClientCommands.literal("always")
                                        .executes(ctx -> {
                                            // Each literal maps to exactly one enum constant, so
                                            // typing /startreroll 5min stores FIVE_MIN and the
                                            // next pause menu uses it.
                                            StartRerollConfig.setDelay(StartRerollConfig.RerollDelay.ALWAYS);
                                            ctx.getSource().sendFeedback(Component.literal("[StartReroll] Reroll delay: Always available"));
                                            // Returning 1 tells the dispatcher the command
                                            // succeeded.
                                            return 1;
                                        }))
                                .then(ClientCommands.literal("1min")
                                        .executes(ctx -> {
                                            StartRerollConfig.setDelay(StartRerollConfig.RerollDelay.ONE_MIN);
                                            ctx.getSource().sendFeedback(Component.literal("[StartReroll] Reroll delay: 1 minute"));
                                            return 1;
                                        }))
                                .then(ClientCommands.literal("5min")
                                        .executes(ctx -> {
                                            StartRerollConfig.setDelay(StartRerollConfig.RerollDelay.FIVE_MIN);
                                            ctx.getSource().sendFeedback(Component.literal("[StartReroll] Reroll delay: 5 minutes"));
                                            return 1;
                                        }))
                                .then(ClientCommands.literal("30min")
                                        .executes(ctx -> {
                                            StartRerollConfig.setDelay(StartRerollConfig.RerollDelay.THIRTY_MIN);
                                            ctx.getSource().sendFeedback(Component.literal("[StartReroll] Reroll delay: 30 minutes"));
                                            return 1;
                                        }))
                                .executes(ctx -> {
                                    // With no argument nothing is changed; the stored delay's
                                    // label is read and printed.
                                    String current = StartRerollConfig.getDelay().label;
                                    ctx.getSource().sendFeedback(Component.literal("[StartReroll] Current delay: " + current));
                                    return 1;
                                })
                )
        );
    }
}
