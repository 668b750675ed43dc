/*
 * Client entry point: loads the saved reroll settings, then registers the /startreroll command
 * that changes or shows the reroll delay.
 */
package com.albelix.startreroll.client;

import com.albelix.startreroll.command.StartRerollCommand;
import com.albelix.startreroll.config.StartRerollConfig;

import net.fabricmc.api.ClientModInitializer;

public class StartRerollClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        StartRerollConfig.load();
        StartRerollCommand.register();
    }
}
