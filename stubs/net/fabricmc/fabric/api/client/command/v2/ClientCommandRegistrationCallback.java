package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import java.util.*;

/** Stand-in for Fabric API's client command event. */
public interface ClientCommandRegistrationCallback {
    List<ClientCommandRegistrationCallback> LISTENERS = new ArrayList<>();
    Event EVENT = LISTENERS::add;

    /**
     * registryAccess is a plain Object here, not a CommandBuildContext.
     */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);

    interface Event { void register(ClientCommandRegistrationCallback listener); }
}
