/*
 * Registers the client config screen with Mod Menu, whose factory passes the parent screen to
 * LockSlotConfigScreen.create and gets the built screen back.
 */
package com.example.lockslot.compat;

import com.example.lockslot.config.LockSlotConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class LockSlotModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LockSlotConfigScreen::create;
    }
}
