// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157), handed to command callbacks.
package net.minecraft;

public interface class_7157 {
}
