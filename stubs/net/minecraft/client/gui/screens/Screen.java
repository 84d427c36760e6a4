// Stand-in for Minecraft's client Screen; its presence makes a run a client's.
package net.minecraft.client.gui.screens;

public class Screen { }
