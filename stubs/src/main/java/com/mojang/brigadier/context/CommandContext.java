// Stand-in for Brigadier's CommandContext: what a command is run with.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
