package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.LiteralArgumentBuilder;

/** Stand-in for Fabric API's client command builders. */
public class ClientCommands {
    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
